/*
 * Click handler for a row's pick area that starts the grab command by passing its order and
 * command to ConfirmOrderAdapter.onPickRide.
 */
package com.lorrorix.travel.ui.share.neworder;

import android.view.View;

import com.lorrorix.command.Memoized;

final class PickClickListener implements View.OnClickListener {
  private final NewOrder order;
  private final Memoized pickMemo;

  PickClickListener(NewOrder order, Memoized pickMemo) {
    this.order = order;
    this.pickMemo = pickMemo;
  }

  @Override public void onClick(View v) {
    ConfirmOrderAdapter.onPickRide(order, pickMemo);
  }
}
