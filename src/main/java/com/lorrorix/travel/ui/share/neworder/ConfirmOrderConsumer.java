package com.lorrorix.travel.ui.share.neworder;

/**
 * Ignores the emitted value; each emission passes the text, order and holder captured at
 * construction to the listener's confirm.
 */
final class ConfirmOrderConsumer implements io.reactivex.functions.Consumer {
    private final ConfirmListener listener;
    private final String text;
    private final NewOrder order;
    private final ConfirmOrderAdapter.OrderViewHolder holder;

    ConfirmOrderConsumer(ConfirmListener listener, String text, NewOrder order, ConfirmOrderAdapter.OrderViewHolder holder) {
        this.listener = listener;
        this.text = text;
        this.order = order;
        this.holder = holder;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.listener.confirm(this.text, this.order, this.holder);
    }

    /**
     * The step run once a failed pick has been shown: it drops the order or re-enables the row's
     * button, as ConfirmOrderAdapter's pick error handler does.
     */
    interface ConfirmListener {
        void confirm(String text, NewOrder order, ConfirmOrderAdapter.OrderViewHolder holder) throws Exception;
    }
}
