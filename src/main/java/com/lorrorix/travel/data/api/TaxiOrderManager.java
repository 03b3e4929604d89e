/*
 * Keeps a driver's taxi orders in OrderStateStore in step with push events and server calls. The
 * constructor subscribes once to RxBus events for cancel, reassign, accept, arrive, in-progress,
 * complete, recall, new-taxi push, payment and logout. Each handler edits either the pending
 * new-order list or the single current order (driver detail), and may then emit on one of six
 * PublishSubjects exposed by the getters at the end. Public methods wrap TaxiRepository and
 * PaymentRepository calls, often recovering through retryOnError, and write the result into the
 * same store. Cancel and reassign reasons come from the database for seven days after a stored
 * timestamp, otherwise from the network.
 */
package com.lorrorix.travel.data.api;

import android.os.Vibrator;
import android.support.v4.util.Pair;

import com.lorrorix.travel.data.Eventbus.LogoutEvent;
import com.lorrorix.travel.data.Eventbus.NewOrderEvent;
import com.lorrorix.travel.data.Eventbus.PaymentEvent;
import com.lorrorix.travel.data.Eventbus.TaxiEvent;
import com.lorrorix.travel.data.OpenAppReminder;
import com.lorrorix.travel.data.database.DatabaseHelper;
import com.lorrorix.travel.data.model.BaseOrder;
import com.lorrorix.travel.data.model.CachedRecord;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.model.Profile;
import com.lorrorix.travel.data.model.SearchRecord;
import com.lorrorix.travel.data.model.Payment;
import com.lorrorix.travel.data.remote.PaymentRepository;
import com.lorrorix.travel.data.remote.TaxiRepository;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.injection.module.ApplicationModule;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.ui.NotificationHelper;
import com.lorrorix.travel.ui.base.BaseApplication;
import com.lorrorix.travel.util.GeoUtils;
import com.lorrorix.travel.util.PrefsUtils;
import com.lorrorix.travel.util.RxBus;
import com.lorrorix.travel.util.callback.ErrorHandler;
import com.lorrorix.travel.util.rxjava.RxUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public final class TaxiOrderManager {
    TaxiRepository api;
    PaymentRepository driverApi;
    UserDataStore userStore;
    OrderStateStore taxiStore;
    TaxiStatusStore configStore;
    private RxBus eventBus;
    private SpeechManager alertHelper;
    private NotificationHelper dialogHelper;
    DatabaseHelper cacheStore;
    private OpenAppReminder tracker;
    /**
     * Emits order ids for every pushed cancel, whether or not that order is current, and after a
     * driver cancel in confirmTaxiAccept.
     */
    private Subject<Long> countdownSubject;
    private Subject<Order> reassignedSubject;
    private Subject<Order> acceptedSubject;
    private Subject<Order> completedSubject;
    private Subject<Order> paidOnlineSubject;
    private Subject<Order> inProgressSubject;
    /**
     * Only refreshAccepted adds to it and logout clears it; the event-bus subscriptions made in
     * the constructor are not added, so clearing does not stop them.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public TaxiOrderManager(TaxiRepository api, RxBus eventBus, SpeechManager alertHelper,
                            PaymentRepository driverApi, DatabaseHelper cacheStore,
                            OrderStateStore taxiStore, UserDataStore userStore,
                            TaxiStatusStore configStore, NotificationHelper dialogHelper,
                            OpenAppReminder tracker) {
        this.api = api;
        this.driverApi = driverApi;
        this.userStore = userStore;
        this.taxiStore = taxiStore;
        this.configStore = configStore;
        this.eventBus = eventBus;
        this.alertHelper = alertHelper;
        this.cacheStore = cacheStore;
        this.dialogHelper = dialogHelper;
        this.tracker = tracker;

        this.countdownSubject = io.reactivex.subjects.PublishSubject.create();
        this.reassignedSubject = io.reactivex.subjects.PublishSubject.create();
        this.acceptedSubject = io.reactivex.subjects.PublishSubject.create();
        this.completedSubject = io.reactivex.subjects.PublishSubject.create();
        this.paidOnlineSubject = io.reactivex.subjects.PublishSubject.create();
        this.inProgressSubject = io.reactivex.subjects.PublishSubject.create();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();

        // The pending entry goes first so a cancelled push can no longer be shown; the current
        // order is cleared only when its id matches, but the id is emitted either way.
        eventBus.toObservable(TaxiEvent.Canceled.class).subscribe((Consumer<TaxiEvent.Canceled>) taxi -> {
            removeNewOrderByTaxiId(taxi.id);
            if (findTaxiById(taxi.id) != null) {
                timber.log.Timber.e("cancel taxi " + taxi.id);
                clearTaxi();
            }
            countdownSubject.onNext(taxi.id);
        });

        eventBus.toObservable(TaxiEvent.Reassigned.class).subscribe((Consumer<TaxiEvent.Reassigned>) taxi -> {
            removeNewOrderByTaxiId(taxi.id);
            // The order is read before clearTaxi, which is what lets the subscriber receive the
            // order that was just taken away.
            Order item = findTaxiById(taxi.id);
            if (item != null) {
                clearTaxi();
                reassignedSubject.onNext(item);
            }
        });

        // Waits five seconds, then fetches the order only if the store does not already hold it as
        // current; fetch errors are logged and turned into an empty result so one failed request
        // does not end this bus subscription.
        Observable<Order> pendingTaxi = eventBus.toObservable(TaxiEvent.Accepted.class)
                .delay(5L, TimeUnit.SECONDS)
                .flatMap((Function) ((Function<TaxiEvent.Accepted, io.reactivex.ObservableSource>) taxi -> {
                    return findTaxiById(taxi.id) != null ? Observable.empty() :
                            fetchTaxi(taxi.id)
                                    .doOnError((Consumer<Throwable>) timber.log.Timber::e)
                                    .onErrorResumeNext(Observable.empty());
                }));

        pendingTaxi.subscribe((Consumer<Order>) taxi -> {
            // The server copy is stored only if it still says accepted; if the order moved on
            // during the delay, nothing is stored or emitted.
            if (taxi.getStatus().equals("accepted")) {
                storeTaxi(taxi);
                acceptedSubject.onNext(taxi);
            }
        });

        // Same delay and fetch as for accepted, but an arrived order is only stored; no subject is
        // told.
        eventBus.toObservable(TaxiEvent.Arrived.class)
                .delay(5L, TimeUnit.SECONDS)
                .flatMap((Function) ((Function<TaxiEvent.Arrived, io.reactivex.ObservableSource>) taxi -> {
                    return findTaxiById(taxi.id) != null ? Observable.empty() :
                            fetchTaxi(taxi.id)
                                    .doOnError((Consumer<Throwable>) timber.log.Timber::e)
                                    .onErrorResumeNext(Observable.empty());
                }))
                .subscribe((Consumer<Order>) taxi -> {
                    if (taxi.getStatus().equals("arrived")) {
                        storeTaxi(taxi);
                    }
                });
        // Same pattern again; an order still in_progress is stored and then emitted on
        // inProgressSubject.
        eventBus.toObservable(TaxiEvent.InProgress.class)
                .delay(5L, TimeUnit.SECONDS)
                .flatMap((Function) ((Function<TaxiEvent.InProgress, io.reactivex.ObservableSource>) taxi -> {
                    return findTaxiById(taxi.id) != null ? Observable.empty() :
                            fetchTaxi(taxi.id)
                                    .doOnError((Consumer<Throwable>) timber.log.Timber::e)
                                    .onErrorResumeNext(Observable.empty());
                }))
                .subscribe((Consumer<Order>) taxi -> {
                    if (taxi.getStatus().equals("in_progress")) {
                        storeTaxi(taxi);
                        inProgressSubject.onNext(taxi);
                    }
                });

        // No fetch here: a completion only matters when it is for the current order, which is
        // cleared and then emitted.
        eventBus.toObservable(TaxiEvent.Completed.class).subscribe((Consumer<TaxiEvent.Completed>) taxi -> {
            Order item = findTaxiById(taxi.id);
            if (item != null) {
                clearTaxi();
                completedSubject.onNext(item);
            }
        });
        // Recall drops the pending entry and stops the speech alert; the current order is left
        // untouched.
        eventBus.toObservable(TaxiEvent.Recall.class).subscribe((Consumer<TaxiEvent.Recall>) taxi -> {
            removeNewOrderByTaxiId(taxi.id);
            alertHelper.stop();
        });
        // 这里注册的是推送的新出租车订单
        eventBus.toObservable(TaxiEvent.NewTaxi.class).doOnNext((Consumer<TaxiEvent.NewTaxi>) taxi -> {
            // The notifications in this chain show only while the taxi status in configStore is
            // enabled; the fetch happens either way.
            if (configStore.getCurrentState().getTaxiStatus().isEnabled()) {
                dialogHelper.showNotificationWithIntent("正在为您获取新出租车订单详情", "订单ID：" + taxi.id, true);
            }
        }).flatMap((Function) ((Function<TaxiEvent.NewTaxi, io.reactivex.ObservableSource>) taxi -> {
            Observable<Order> req = api.getTaxi(taxi.id)
                    .retry((io.reactivex.functions.Predicate<Throwable>) e -> {
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).code();
                            if (code / 100 == 4) {
                                timber.log.Timber.e("event = " + taxi);
                                dialogHelper.showNotification("订单已被取消", String.format("code：%d", code));
                                return false;
                            }
                        }
                        return GeoUtils.isOffsetPositive(taxi.expiresTime)
                                && taxiStore.getState().getDriverDetail() == null;
                    })
                    .doOnError((Consumer<Throwable>) e -> {
                        // Runs once retrying has given up; the failure is reported through
                        // CrashReport wrapped in a NetworkException.
                        CrashReport.postCatchedException(new ApplicationModule.NetworkException("接单失败", e));
                        if (configStore.getCurrentState().getTaxiStatus().isEnabled()) {
                            dialogHelper.showNotificationWithIntent("获取新出租车订单详情失败", "订单ID：" + taxi.id, true);
                        }
                    });
            // zip pairs the push event with the fetched order so the subscriber has both the
            // push's timing data and the order; on error the pair is skipped and the outer stream
            // stays alive.
            return Observable.zip(Observable.just(taxi), req, Pair::new).onErrorResumeNext(Observable.empty());
        }))
                .subscribe((Consumer<Pair>) pair -> {
                    // 提醒打开app，订单未过期则添加到本地
                    tracker.remindToOpenApp();
                    TaxiEvent.NewTaxi taxi = (TaxiEvent.NewTaxi) pair.first;
                    // Expiry is checked again because retries may have run past expiresTime; only
                    // unexpired orders reach the pending list.
                    if (GeoUtils.isOffsetPositive(taxi.expiresTime)) {
                        if (configStore.getCurrentState().getTaxiStatus().isEnabled()) {
                            dialogHelper.showNotificationWithIntent("获取新出租车订单详情成功", "订单ID：" + taxi.id, true);
                        }
                        addNewOrder(NewOrderEvent.create(taxi.dispatchTime, taxi.expiresTime, (BaseOrder) pair.second,
                                taxi.distance));
                    } else {
                        if (configStore.getCurrentState().getTaxiStatus().isEnabled()) {
                            dialogHelper.showNotificationWithIntent("新出租车订单已经过期", "订单ID:" + taxi.id, true);
                        }
                        timber.log.Timber.e("order expires or is not in listening state.");
                    }
                });
        // switchMap drops a still-running fetch when a newer payment event arrives, so only the
        // latest event's order is handled.
        eventBus.toObservable(PaymentEvent.TaxiPaymentEvent.class)
                .switchMap(event -> fetchTaxi(event.id)
                        .doOnError(new ErrorHandler() {
                            @Override
                            public final void showToast(String title, String message) {
                                super.showToast(title, message);
                            }
                        })
                        .onErrorResumeNext(Observable.empty()))
                .subscribe((Consumer<Order>) taxi -> {
                    // Store changes apply only to the current order: one without online payment
                    // whose first segment is completed is cleared, any other is refreshed; the
                    // subject emissions below happen whether or not it was current.
                    if (findTaxiById(taxi.getId()) != null) {
                        if (taxi.isFirstSegmentCompleted() && !taxi.hasOnlinePayment()) {
                            clearTaxi();
                        } else {
                            storeTaxi(taxi);
                        }
                    }
                    // Online payment wins over cash: an order with both flags goes only to
                    // paidOnlineSubject; with neither, nothing is emitted.
                    if (taxi.hasOnlinePayment()) {
                        timber.log.Timber.d("taxi paid online");
                        paidOnlineSubject.onNext(taxi);
                    } else if (taxi.isPaidInCash()) {
                        completedSubject.onNext(taxi);
                    }
                });
        eventBus.toObservable(LogoutEvent.class)
                .subscribe(new LogoutListener(this));
    }

    /**
     * Called by LogoutListener on each LogoutEvent.
     */
    final void clearDisposables() throws Exception {
        disposables.clear();
    }

    /**
     * Reducer run through NewOrderAppender: copies the list so the old state is not changed,
     * prunes it, and appends the new event only if its order is pending, vibrating for one second.
     * Example: [A, an Order id 7 pending; B, an Order id 9 accepted] plus a new pending id 7 gives
     * [new 7]; plus a new accepted id 7 gives [].
     */
    static OrderStateStore.State addNewOrderToState(final OrderStateStore.State old,
                                                    final NewOrderEvent data) {
        final List<NewOrderEvent> orders = new CopyOnWriteArrayList<>(old.getNewOrders());
        removeMatchingOrders(orders, data);
        if (isPendingStatus(data.orderItem().getStatus())) {
            final Vibrator vibrator = (Vibrator) BaseApplication.getInstance()
                    .getSystemService("vibrator");
            vibrator.vibrate(1000L);
            timber.log.Timber.e("post new taxi");
            orders.add(data);
        }
        return OrderStateStore.State.toBuilder(old).setNewOrderEventList(orders).build();
    }

    /**
     * Marks entries to drop while iterating and removes them afterwards, since a
     * CopyOnWriteArrayList iterator does not support remove. Non-pending entries are dropped only
     * when they hold an Order; an id match drops any entry, so a new event replaces the older one
     * for the same order.
     */
    private static void removeMatchingOrders(List<NewOrderEvent> taxiList, NewOrderEvent taxi) {
        final Iterator<NewOrderEvent> itor = taxiList.iterator();
        List<NewOrderEvent> waitingToRemove = new ArrayList<>();
        while (itor.hasNext()) {
            final NewOrderEvent cachedTaxi = itor.next();
            BaseOrder cachedOrder = cachedTaxi.orderItem();
            if (cachedOrder instanceof Order) {
                //不是pending状态的出租车订单需要被删除
                if (!isPendingStatus(cachedOrder.getStatus())) {
                    waitingToRemove.add(cachedTaxi);
                }
            }
            //如果旧taxi的orderId与新的orderId一样也需要被覆盖
            if (cachedOrder.getId() == taxi.orderItem().getId()) {
                waitingToRemove.add(cachedTaxi);
            }
        }
        taxiList.removeAll(waitingToRemove);
    }

    /**
     * synchronized makes calls from this manager enter taxiStore.update one at a time; the change
     * itself is computed in addNewOrderToState.
     */
    private synchronized void addNewOrder(final NewOrderEvent order) {
        taxiStore.update(new NewOrderAppender(this, order));
    }

    /**
     * Removes only the first entry found for the id; when none is found the same state instance is
     * returned.
     */
    static OrderStateStore.State withoutNewOrder(final OrderStateStore.State old,
                                                 final long orderId) {
        final NewOrderEvent at = findNewOrderEventByTaxiId(old, orderId);
        if (at != null) {
            List<NewOrderEvent> list = new ArrayList<>(old.getNewOrders());
            list.remove(at);
            return OrderStateStore.State.toBuilder(old).setNewOrderEventList(list).build();
        } else {
            //无需改变state
            return old;
        }
    }

    private void removeNewOrderByTaxiId(long id) {
        taxiStore.update(new TaxiRemover(this, id));
    }

    /**
     * Matches by id and only entries whose order is an Order; returns the first hit or null.
     */
    private static NewOrderEvent findNewOrderEventByTaxiId(OrderStateStore.State old, long id) {
        for (final NewOrderEvent order : old.getNewOrders()) {
            if (order.orderItem().getId() == id && order.orderItem() instanceof Order) {
                timber.log.Timber.e("findNewOrderEventAtStoreByTaxiId " + id);
                return order;
            }
        }
        return null;
    }

    private Order findTaxiById(long id) {
        OrderStateStore.State old = taxiStore.getState();
        return findTaxiInStoreById(old, id);
    }

    /**
     * Returns the store's current order only when its id equals the one asked for, otherwise null,
     * so callers can test whether an id is the current order with one call.
     */
    private static Order findTaxiInStoreById(OrderStateStore.State old, long id) {
        Order finVo = old.getDriverDetail();
        if (finVo != null && finVo.getId() == id) {
            timber.log.Timber.e("findTaxiAtStoreById " + id);
        } else {
            finVo = null;
        }
        return finVo;
    }

    /**
     * Only "pending" counts; a null status gives false rather than an exception.
     */
    private static boolean isPendingStatus(String status) {
        final String[] pendingStatuses = {"pending"};
        return Arrays.asList(pendingStatuses).contains(status);
    }

    // 返回最新的当前接到的订单
    public final Observable<Order> observeTaxi() {
        // States with no current order are filtered out, so clearing the order emits nothing here
        // and subscribers keep the last order they got.
        return taxiStore.getStates()
                .filter((io.reactivex.functions.Predicate<OrderStateStore.State>) state -> state.getDriverDetail() != null)
                .map(state -> {
                    return state.getDriverDetail();
                });
    }

    // 保存当前接到的订单
    private void storeTaxi(final Order order) {
        // update driverDetail value of OrderStateStore
        taxiStore.updateDriverDetail(order);
    }

    /**
     * Writes a null driver detail; observeTaxi filters that state out, so clearing is not seen
     * there.
     */
    private void clearTaxi() {
        storeTaxi(null);
    }

    /**
     * Clears only when the order is the current one and its status is completed;
     * "completed".equals also keeps a null status from throwing.
     */
    public final void clearIfCompleted(final Order order) {
        if (findTaxiById(order.getId()) != null) {
            if ("completed".equals(order.getStatus())) {
                clearTaxi();
            }
        }
    }

    // 刷新订单状态
    public final void refreshAccepted(Order taxi) {
        // Errors go to NoopConsumer and are dropped; the subscription is kept in disposables so
        // logout cancels a refresh still waiting.
        disposables.add(fetchTaxi(taxi.getId())
                .subscribe((Consumer<Order>) result -> {
                    // check the new taxi status if not change, do nothing.
                    if (result.getStatus().equals("accepted")) {
                        // if accepted, then store it as driver detail.
                        storeTaxi(result);
                        acceptedSubject.onNext(result);
                    }
                }, NoopConsumer.INSTANCE));
    }

    // 失败时每隔2秒重试
    public final Observable<Order> fetchTaxi(long id) {
        // retryWhen with a delayed error stream resubscribes two seconds after every failure with
        // no limit, so callers get no error from this Observable, only a later success.
        return api.getTaxi(id)
                .retryWhen(errors -> errors.delay(2L, TimeUnit.SECONDS));
    }

    // 通过订单ID获取订单详细
    public final Observable<Order> fetchTaxiById(long id) {
        // Looks up the order under the logged-in user's id from userStore; no retry and no store
        // update.
        final Profile user = userStore.getUserData();
        return api.getUserTaxi(user.getId(), id);
    }

    /**
     * Only the first active order decides the store: it is kept if accepted or in_progress, or
     * completed while isKeepCompleted is set; an empty list or any other status clears the current
     * order. Example: [completed] with isKeepCompleted false clears it.
     */
    private Observable<List<Order>> fetchCurrentTaxi() {
        final Profile user = userStore.getUserData();
        return api.getActiveTaxis(user.getId())
                .doOnError((Consumer<Throwable>) e -> {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                })
                .doOnNext((Consumer<List<Order>>) taxis -> {
                    if (taxis.size() > 0) {
                        final Order taxi = taxis.get(0);
                        final String[] validStatus = {"accepted", "in_progress"};
                        if (Arrays.asList(validStatus).contains(taxi.getStatus())
                                || ("completed".equals(taxi.getStatus())
                                && taxiStore.getState().isKeepCompleted())) {
                            storeTaxi(taxi);
                            return;
                        }
                    }
                    clearTaxi();
                });
    }

    public final Observable<List<Order>> observeCurrentTaxi() {
        // Retries every two seconds without limit, like fetchTaxi; refreshCurrentTaxi below makes
        // one attempt passed through RxUtils.transformer instead.
        return fetchCurrentTaxi()
                .retryWhen(errors -> errors.delay(2L, TimeUnit.SECONDS));
    }

    public final Observable<List<Order>> refreshCurrentTaxi() {
        return fetchCurrentTaxi()
                .compose(RxUtils.transformer());
    }

    /**
     * Start taxi.
     *
     * @param id {@link Order#getId()}
     */
    public final Observable<Order> startTaxi(long id) {
        // On a 4xx or EOF the order is fetched again instead; either result is stored as the
        // current order before inProgressSubject is told, so listeners find the store already
        // updated.
        return api.progressTaxi(id)
                .compose(retryOnError(id))
                .doOnNext(TaxiStoreSetter.create(taxiStore))
                .doOnNext(SubjectNextConsumer.create(inProgressSubject));
    }

    public final Observable<Order> finishTaxi(long id) {
        // The result is stored first and then clearIfCompleted runs, so a completed order is
        // stored and cleared at once; an order in any other status stays current.
        return api.completeTaxi(id)
                .compose(retryOnError(id))
                .doOnNext((Consumer<Order>) taxiStore::updateDriverDetail)
                .doOnNext((Consumer<Order>) this::clearIfCompleted);
    }

    public final Observable<String> fetchTaxiStatus(long id) {
        // Passes the rejectTaxi result through unchanged, with no retry and no store update.
        return api.rejectTaxi(id);
    }

    public final Observable<Order> updateTaxi(long id, HashMap<String, Object> changes) {
        // Only the request is recovered by retryOnError; the returned order is not written to the
        // store.
        return api.updateTaxi(id, changes)
                .compose(retryOnError(id));
    }

    private Observable<Payment> postTaxiRequest(long id, HashMap<String, String> options) {
        return driverApi.pay(id, options);
    }

    public final Observable<Order> submitTaxiRequest(long id,
                                            HashMap<String, String> options) {
        // Pays through PaymentRepository, turns the payment into an Order with FetchByIdFunction,
        // then stores that order as current.
        return postTaxiRequest(id, options)
                .flatMap(new FetchByIdFunction(this, id))
                .doOnNext((Consumer<Order>) this::storeTaxi);
    }

    final io.reactivex.ObservableSource fetchTaxiSingle(long id) throws Exception {
        return fetchTaxi(id);
    }

    public final Observable<Order> completeTaxiPayment(long id) {
        return driverApi.payByCash(id)
                .flatMap((Function) ((Function<Payment, io.reactivex.ObservableSource>) leg -> {
                    // The payment's getSequence() is used as the order id for the refetch, which
                    // is also guarded by retryOnError.
                    return fetchTaxi(leg.getSequence()).compose(retryOnError(leg.getSequence()));
                }))
                .doOnNext((Consumer<Order>) this::clearIfCompleted)
                .doOnNext((Consumer<Order>) order -> {
                    // Emitted after clearIfCompleted, whatever the order's status.
                    completedSubject.onNext(order);
                });
    }

    public final Observable<Order> reassignTaxi(long id, long driverId) {
        return api.reassignTaxi(id, driverId)
                .compose(retryOnError(id))
                .doOnNext(new RefreshConsumer(this))
                .doOnNext((Consumer<Order>) reassignedSubject::onNext);
    }

    final void markReassignReasonTime() throws Exception {
        clearTaxi();
    }

    //取消接单的操作
    public final Observable<Order> confirmTaxiAccept(long id, long reason) {
        // Sends a driver cancel with the reason id; the order id then goes to countdownSubject,
        // the same stream a pushed cancel feeds.
        return api.driverCancelTaxi(id, reason)
                .compose(retryOnError(id))
                .doOnNext(new LoadConsumer(this))
                .doOnNext((Consumer<Order>) order -> {
                    countdownSubject.onNext(order.getId());
                });
    }

    final void onTaxiRecalled() throws Exception {
        clearTaxi();
    }

    // 4xx 或 EOF 错误时重新获取订单
    private io.reactivex.ObservableTransformer<Order, Order> retryOnError(final long id) {
        // Any 4xx (code / 100 == 4, so 400 to 499) or an EOFException is replaced by a refetch of
        // the order, so the caller gets the server's current copy; e.g. 409 refetches, while 500
        // passes the error on.
        return upstream -> upstream.onErrorResumeNext(e -> {
            if (e instanceof HttpException) {
                int code = ((HttpException) e).code();
                if (code / 100 == 4) {
                    return fetchTaxi(id);
                }
            }
            if (e instanceof EOFException) {
                return fetchTaxi(id);
            }
            return Observable.error(e);
        });
    }

    public final Observable<List<Order>> listTaxiHistory(int offset, int limit) {
        // retry(3) resubscribes up to three times, so at most four requests.
        return api.getCompletedTaxis(userStore.getUserData().getId(), offset, limit)
                .retry(3);
    }

    /**
     * 返回CachedRecord列表的observable对象，先返回未过期的缓存结果，再返回网络请求的结果
     */
    public final Observable<List<CachedRecord>> loadCachedTaxis() {

        // Cache first: the cached list is emitted only if non-empty and the stamp from
        // markCancelReasonTime is less than 604800000 ms (seven days) old. concatWith subscribes
        // to the network only after the cache part completes, and firstElement keeps the first
        // list, so a valid cache means no request is made. Example: stamp T, now T plus six days
        // gives the cache; T plus eight days gives the network.
        return Observable.create(new io.reactivex.ObservableOnSubscribe<List<CachedRecord>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<CachedRecord>> emitter) throws Exception {
                //现在从数据库中获取司机原因
                List<CachedRecord> cachedReasons = CachedRecord.queryWhere("taxi_driver",
                        cacheStore.getDatabase());
                long driverReasonExpiredTime = PrefsUtils.getLoginLong(
                        "cancel_reason_taxi_date") + 604800000L;
                long currentTime = System.currentTimeMillis();
                //如果缓存结果没有超期,且缓存,结果数量大于0，将缓存中取到的数据向网络查询结果的observer传递
                if (cachedReasons.size() > 0 && currentTime < driverReasonExpiredTime) {
                    emitter.onNext(cachedReasons);
                }
                // Completing even with nothing emitted is what lets concatWith move on to the
                // network request.
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .concatWith(api.getCancelReasons()
                        .retry(3)
                        .doOnNext((Consumer<List<CachedRecord>>) onNext -> {
                            // Network rows replace the "taxi_driver" rows in the table before
                            // ResetConsumer runs.
                            CachedRecord.deleteWhere("taxi_driver", cacheStore
                                    .getDatabaseInstance());
                            CachedRecord.insertAll(onNext, cacheStore
                                    .getDatabaseInstance());
                        })
                        .doOnNext(ResetConsumer.instance))
                .firstElement()
                .toObservable();
    }

    //缓存取消原因时间
    static final void markCancelReasonTime() throws Exception {
        // Stamping now starts the seven-day window that loadCachedTaxis checks.
        PrefsUtils.saveLoginLong("cancel_reason_taxi_date", System.currentTimeMillis());
    }

    public final Observable<List<SearchRecord>> loadCachedReassignReasons() {
        // Same cache-first scheme as loadCachedTaxis for SearchRecord reasons, with its own
        // timestamp key written by markReassignReasonTimeStamp, and ClearAllConsumer after the
        // database write.
        return Observable.create(new io.reactivex.ObservableOnSubscribe<List<SearchRecord>>() {
            @Override
            public final void subscribe(ObservableEmitter<List<SearchRecord>> emitter) throws Exception {
                List<SearchRecord> cachedReasons = SearchRecord.queryWhere(
                        "taxi_driver",
                        cacheStore.getDatabase());
                long cacheExpiredTime = PrefsUtils.getLoginLong(
                        "reassign_reason_taxi_date") + 604800000L;
                long currentTime = System.currentTimeMillis();
                if (cachedReasons.size() > 0 && currentTime < cacheExpiredTime) {
                    emitter.onNext(cachedReasons);
                }
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .concatWith(api.getReassignReasons()
                        .retry(3)
                        .doOnNext((Consumer<List<SearchRecord>>) result -> {
                            SearchRecord.deleteWhere("taxi_driver", cacheStore
                                    .getDatabaseInstance());
                            SearchRecord.insertAll(result, cacheStore
                                    .getDatabaseInstance());
                        })
                        .doOnNext(ClearAllConsumer.instance))
                .firstElement()
                .toObservable();
    }

    static final void markReassignReasonTimeStamp() throws Exception {
        // Stamping now starts the seven-day window that loadCachedReassignReasons checks.
        PrefsUtils.saveLoginLong("reassign_reason_taxi_date", System.currentTimeMillis());
    }

    public final Observable<Long> getCountdown() {
        // Each getter hands out the PublishSubject itself as an Observable; nothing is replayed,
        // so subscribers see only events after subscribing.
        return countdownSubject;
    }

    public final Observable<Order> getReassignedTaxi() {
        return reassignedSubject;
    }

    public final Observable<Order> getAcceptedTaxi() {
        return acceptedSubject;
    }

    public final Observable<Order> getPaidOnlineTaxi() {
        return paidOnlineSubject;
    }

    public final Observable<Order> getCompletedTaxi() {
        return completedSubject;
    }

    public final Observable<Order> getInProgressTaxi() {
        return inProgressSubject;
    }
}
