/*
 * Holds app state as a sequence of immutable State snapshots driven by update functions. Callers
 * pass a Function<State, State> to update(), which feeds it into a UnicastSubject. A scan seeded
 * with the empty State applies each function to the previous snapshot to get the next one. The
 * resulting stream is replayed to subscribers, and its latest value is cached in a volatile field
 * for getState().
 */
package com.lorrorix.travel.data.state;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.lorrorix.travel.data.Eventbus.NewOrderEvent;
import com.lorrorix.travel.data.database.DatabaseHelper;
import com.lorrorix.travel.data.model.BaseOrder;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.model.location.AgencyInfo;

import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

/**
 * the store that control the state of app
 */

public final class OrderStateStore {

    private final Observable<State> states;
    private final Observable<List<BaseOrder>> orders;
    private volatile State state;
    /**
     * Single-subscriber subject carrying pending update functions. It buffers them until the
     * replayed chain subscribes, so updates sent before then are not lost.
     */
    private final Subject<io.reactivex.functions.Function<State, State>> subject;

    private final DatabaseHelper repository;
    private final Gson gson;

    public OrderStateStore(DatabaseHelper repository, Gson gson) {
        this.repository = repository;
        this.gson = gson;

        subject = io.reactivex.subjects.UnicastSubject.create();
        // scanWith emits the seed first, then one State per update. replay(1).autoConnect()
        // subscribes to the subject only once and hands later subscribers the latest State, which
        // the single-observer UnicastSubject requires. doOnNext sits after the shared part, so it
        // runs for each subscriber on each State. An exception from an update function ends the
        // stream with an error.
        states = subject.scanWith(
                new InitialStateCallable(this),
                (State stateStore, io.reactivex.functions.Function<State, State> stateStateFunction) -> stateStateFunction.apply(stateStore))
                .replay(1)
                .autoConnect()
                .doOnNext((io.reactivex.functions.Consumer<State>) this::setState)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());

        //side-effect
        orders = states.map(State::getOrders);
        // This first subscription triggers autoConnect, so updates are applied even with no other
        // subscriber. subscribeOn moves the connection onto the io scheduler, so it may lag behind
        // the constructor.
        states.subscribe(NoOpConsumer.INSTANCE);
    }

    private void setState(State state) {
        this.state = state;
    }

    public final Observable<State> getStates() {
        return states;
    }

    /**
     * Returns null until the seed State has passed through doOnNext; after that it is the latest
     * snapshot delivered to a subscriber.
     */
    public final State getState() {
        return state;
    }

    /**
     * Synchronized because a Subject's onNext must not be called from several threads at once. The
     * function is applied to whatever State the scan holds when it arrives, not to the State the
     * caller last read.
     */
    public synchronized final void update(io.reactivex.functions.Function<State, State> updateFunction) {
        subject.onNext(updateFunction);
    }


    /**
     * Sets the driver detail; the driver counts as online while a detail is set.
     *
     * @param detail driver detail, or null when there is none
     */
    public final void updateDriverDetail(Order detail) {
        update(state -> {
            // Starts from a full copy of the previous state, so orders, agency and the other
            // fields carry over unchanged.
            State.Builder builder = State.toBuilder(state).setDriverDetail(detail);
            if (detail == null) {
                builder.setOnline(false);
            } else {
                builder.setOnline(true);
            }
            return builder.build();
        });
    }

    public final void updateAgency(AgencyInfo agency) {
        update(state -> State.toBuilder(state).setAgency(agency).build());
    }

    /**
     * Snapshot produced by the scan, filled in the constructor from a Builder. Each list is held
     * twice: once as given and once as an ImmutableList copy.
     */
    public static class State {

        /**
         * Returns the ImmutableList copy, not the list passed to setOrderList, so callers cannot
         * change the state's orders through it.
         */
        public final List<BaseOrder> getOrders() {
            return orders;
        }

        public final List<NewOrderEvent> getNewOrders() {
            return newOrderEvents;
        }

        @Nullable
        private BaseOrder getCurrentOrder() {
            return currentOrder;
        }

        @Nullable
        public final Order getDriverDetail() {
            return driverDetail;
        }

        @Nullable
        private AgencyInfo getAgency() {
            return agency;
        }

        public final boolean isOnline() {
            return online;
        }

        /**
         * Whether a refresh keeps an order that the server reports as completed.
         */
        public final boolean isKeepCompleted() {
            return keepCompleted;
        }

        com.google.common.collect.ImmutableList<NewOrderEvent> newOrderEvents;
        com.google.common.collect.ImmutableList<BaseOrder> orders;

        List<BaseOrder> orderList;
        List<NewOrderEvent> newOrderEventList;

        @Nullable
        BaseOrder currentOrder;
        @Nullable
        Order driverDetail;
        @Nullable
        AgencyInfo agency;
        boolean online;
        boolean keepCompleted;

        public State(Builder builder) {
            this.newOrderEvents = builder.newOrderEvents;
            this.orders = builder.orders;
            this.orderList = builder.orderList;

            this.currentOrder = builder.currentOrder;
            this.newOrderEventList = builder.newOrderEventList;
            this.driverDetail = builder.driverDetail;
            this.agency = builder.agency;
            this.online = builder.online;
            this.keepCompleted = builder.keepCompleted;
        }

        private volatile static State instance;

        /**
         * @return the empty state
         */
        public static State empty() {
            // Double-checked lazy initialization. The volatile field lets the unlocked first check
            // see a fully built State, and the lock stops two threads from both creating one, so
            // every call returns the same instance.
            if (instance == null) {
                synchronized (State.class) {
                    if (instance == null) {
                        instance = toBuilder(null).build();
                    }
                }
            }
            return instance;
        }


        /**
         * With null, starts from empty lists, online false, and null order, detail and agency.
         * Otherwise it copies every field of the given State, setting keepCompleted directly
         * because Builder has no setter for it.
         */
        public static Builder toBuilder(@Nullable State copy) {
            Builder builder = new Builder();
            if (copy == null) {
                builder.setOrderList(Collections.emptyList());
                builder.setNewOrderEventList(Collections.emptyList());
                builder.setOnline(false);
            } else {
                // Passes the original list rather than the ImmutableList, so setOrderList copies
                // it again. The new-order list below is taken from its ImmutableList copy instead.
                builder.setOrderList(copy.orderList);

                builder.setCurrentOrder(copy.getCurrentOrder());
                builder.setNewOrderEventList(copy.getNewOrders());
                builder.setDriverDetail(copy.getDriverDetail());
                builder.setAgency(copy.getAgency());
                builder.setOnline(copy.online);
                builder.keepCompleted = copy.keepCompleted;
            }

            return builder;
        }

        public static final class Builder {

            com.google.common.collect.ImmutableList<BaseOrder> orders;

            private Builder setOrders(com.google.common.collect.ImmutableList<BaseOrder> orders) {
                this.orders = orders;
                return this;
            }

            List<BaseOrder> orderList;

            /**
             * Keeps the given list together with an ImmutableList copy. ImmutableList.copyOf
             * throws NullPointerException for a null list or a null element.
             */
            public final Builder setOrderList(@NonNull List<BaseOrder> orderList) {
                this.orderList = orderList;
                return setOrders(ImmutableList.copyOf(orderList));

            }

            BaseOrder currentOrder;

            public final Builder setCurrentOrder(BaseOrder currentOrder) {
                this.currentOrder = currentOrder;
                return this;
            }

            com.google.common.collect.ImmutableList<NewOrderEvent> newOrderEvents;


            private Builder setNewOrderEvents(com.google.common.collect.ImmutableList<NewOrderEvent> newOrderEvents) {
                this.newOrderEvents = newOrderEvents;
                return this;
            }

            List<NewOrderEvent> newOrderEventList;

            public final Builder setNewOrderEventList(@NonNull List<NewOrderEvent> newOrderEventList) {
                this.newOrderEventList = newOrderEventList;
                return setNewOrderEvents(ImmutableList.copyOf(newOrderEventList));
            }



            Order driverDetail;

            public final Builder setDriverDetail(Order driverDetail) {
                this.driverDetail = driverDetail;
                return this;
            }

            AgencyInfo agency;

            public final Builder setAgency(AgencyInfo agency) {
                this.agency = agency;
                return this;
            }

            boolean online;
            boolean keepCompleted;

            public final Builder setOnline(boolean online) {
                this.online = online;
                return this;
            }

            public final State build() {
                return new State(this);
            }
        }


    }


    static State emptyState() {
        return State.empty();
    }

    final static State emptyStateOrThrow() throws Exception {
        return State.empty();
    }

    /**
     * Queues a function that replaces the current state with the empty State, which clears orders,
     * detail and agency and sets online to false.
     */
    public final void reset() {
        update(InitialStateFunction.INSTANCE);
    }

}
