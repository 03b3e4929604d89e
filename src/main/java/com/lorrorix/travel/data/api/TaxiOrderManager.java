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
import com.lorrorix.travel.data.model.TripLeg;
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

import io.reactivex.c.f;
import io.reactivex.c.g;
import io.reactivex.i.d;
import io.reactivex.k;
import io.reactivex.l;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

/**
 * Keeps the driver's current taxi order and the list of pushed new orders in step with push events
 * and server calls. Each kind of order change is announced again through its own *Subject field.
 */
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
    private d<Long> countdownSubject;
    private d<Order> reassignedSubject;
    private d<Order> acceptedSubject;
    private d<Order> completedSubject;
    private d<Order> paidOnlineSubject;
    private d<Order> inProgressSubject;
    private io.reactivex.b.a_2 disposables;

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

        this.countdownSubject = io.reactivex.i.b_2.a();
        this.reassignedSubject = io.reactivex.i.b_2.a();
        this.acceptedSubject = io.reactivex.i.b_2.a();
        this.completedSubject = io.reactivex.i.b_2.a();
        this.paidOnlineSubject = io.reactivex.i.b_2.a();
        this.inProgressSubject = io.reactivex.i.b_2.a();
        this.disposables = new io.reactivex.b.a_2();

        // A cancel push always removes any matching new-order entry. It clears the current order
        // only when that order has the cancelled id.
        eventBus.toObservable(TaxiEvent.Canceled.class).c((f<TaxiEvent.Canceled>) taxi -> {
            removeNewOrderByTaxiId(taxi.id);
            if (findTaxiById(taxi.id) != null) {
                c.a.a_2.d("cancel taxi " + taxi.id);
                clearTaxi();
            }
            // The id is sent to the countdown subject even when no current order matched.
            countdownSubject.b_(taxi.id);
        });

        // A reassigned order is announced only if it was the current one. It is read before
        // clearing, because findTaxiById returns null afterwards.
        eventBus.toObservable(TaxiEvent.Reassigned.class).c((f<TaxiEvent.Reassigned>) taxi -> {
            removeNewOrderByTaxiId(taxi.id);
            Order item = findTaxiById(taxi.id);
            if (item != null) {
                clearTaxi();
                reassignedSubject.b_(item);
            }
        });

        k<Order> pendingTaxi = eventBus.toObservable(TaxiEvent.Accepted.class)
                .c(5L, TimeUnit.SECONDS)
                .b((g) ((g<TaxiEvent.Accepted, io.reactivex.n>) taxi -> {
                    // An order that is already the current one is not fetched again. Only pushes
                    // for other ids trigger a fetch.
                    return findTaxiById(taxi.id) != null ? k.c() :
                            fetchTaxi(taxi.id)
                                    .a((f<Throwable>) c.a.a_2::a)
                                    .d(k.c());
                }));

        pendingTaxi.c((f<Order>) taxi -> {
            // The fetched order is kept only if the server still reports "accepted". A status that
            // has moved on in the meantime is ignored.
            if (taxi.getStatus().equals("accepted")) {
                storeTaxi(taxi);
                acceptedSubject.b_(taxi);
            }
        });

        eventBus.toObservable(TaxiEvent.Arrived.class)
                .c(5L, TimeUnit.SECONDS)
                .b((g) ((g<TaxiEvent.Arrived, io.reactivex.n>) taxi -> {
                    return findTaxiById(taxi.id) != null ? k.c() :
                            fetchTaxi(taxi.id)
                                    .a((f<Throwable>) c.a.a_2::a)
                                    .d(k.c());
                }))
                .c((f<Order>) taxi -> {
                    // An arrival is stored but not announced on any subject.
                    if (taxi.getStatus().equals("arrived")) {
                        storeTaxi(taxi);
                    }
                });
        eventBus.toObservable(TaxiEvent.InProgress.class)
                .c(5L, TimeUnit.SECONDS)
                .b((g) ((g<TaxiEvent.InProgress, io.reactivex.n>) taxi -> {
                    return findTaxiById(taxi.id) != null ? k.c() :
                            fetchTaxi(taxi.id)
                                    .a((f<Throwable>) c.a.a_2::a)
                                    .d(k.c());
                }))
                .c((f<Order>) taxi -> {
                    // Stored and announced only while the server still reports "in_progress".
                    if (taxi.getStatus().equals("in_progress")) {
                        storeTaxi(taxi);
                        inProgressSubject.b_(taxi);
                    }
                });

        // The held order is announced, not the push payload, so an unknown id emits nothing.
        eventBus.toObservable(TaxiEvent.Completed.class).c((f<TaxiEvent.Completed>) taxi -> {
            Order item = findTaxiById(taxi.id);
            if (item != null) {
                clearTaxi();
                completedSubject.b_(item);
            }
        });
        // A recall drops the pending entry and silences the spoken alert. The current order is
        // left as it is.
        eventBus.toObservable(TaxiEvent.Recall.class).c((f<TaxiEvent.Recall>) taxi -> {
            removeNewOrderByTaxiId(taxi.id);
            alertHelper.stop();
        });
        // 这里注册的是推送的新出租车订单
        eventBus.toObservable(TaxiEvent.NewTaxi.class).b((f<TaxiEvent.NewTaxi>) taxi -> {
            if (configStore.getCurrentState().getSettings().isNotificationEnabled()) {
                dialogHelper.showNotificationWithIntent("正在为您获取新出租车订单详情", "订单ID：" + taxi.id, true);
            }
        }).b((g) ((g<TaxiEvent.NewTaxi, io.reactivex.n>) taxi -> {
            // A 4xx reply is taken as a cancelled order and yields false. Any other error yields
            // true only while the order has not expired and no current order is held.
            k<Order> req = api.getTaxi(taxi.id)
                    .b((io.reactivex.c.i<Throwable>) e -> {
                        if (e instanceof HttpException) {
                            int code = ((HttpException) e).a();
                            // Integer division groups the status codes: 404 / 100 = 4, while 500 /
                            // 100 = 5.
                            if (code / 100 == 4) {
                                c.a.a_2.d("event = " + taxi);
                                dialogHelper.showNotification("订单已被取消", String.format("code：%d", code));
                                return false;
                            }
                        }
                        return GeoUtils.isOffsetPositive(taxi.expiresTime)
                                && taxiStore.getState().getDriverDetail() == null;
                    })
                    .a((f<Throwable>) e -> {
                        CrashReport.postCatchedException(new ApplicationModule.NetworkException("接单失败", e));
                        if (configStore.getCurrentState().getSettings().isNotificationEnabled()) {
                            dialogHelper.showNotificationWithIntent("获取新出租车订单详情失败", "订单ID：" + taxi.id, true);
                        }
                    });
            // Pairs the push event (first) with the fetched order (second), so the expiry data
            // from the push travels with the details.
            return k.b(k.b(taxi), req, Pair::new).d(k.c());
        }))
                .c((f<Pair>) pair -> {
                    // 提醒打开app，订单未过期则添加到本地
                    tracker.remindToOpenApp();
                    TaxiEvent.NewTaxi taxi = (TaxiEvent.NewTaxi) pair.first;
                    // Expiry is checked again because the fetch may finish after the order has
                    // expired.
                    if (GeoUtils.isOffsetPositive(taxi.expiresTime)) {
                        if (configStore.getCurrentState().getSettings().isNotificationEnabled()) {
                            dialogHelper.showNotificationWithIntent("获取新出租车订单详情成功", "订单ID：" + taxi.id, true);
                        }
                        addNewOrder(NewOrderEvent.create(taxi.dispatchTime, taxi.expiresTime, (BaseOrder) pair.second,
                                taxi.distance));
                    } else {
                        if (configStore.getCurrentState().getSettings().isNotificationEnabled()) {
                            dialogHelper.showNotificationWithIntent("新出租车订单已经过期", "订单ID:" + taxi.id, true);
                        }
                        c.a.a_2.d("order expires or is not in listening state.");
                    }
                });
        // Payment pushes re-read the order from the server rather than trusting the event.
        eventBus.toObservable(PaymentEvent.TaxiPaymentEvent.class)
                .f(event -> fetchTaxi(event.id)
                        .a(new ErrorHandler() {
                            @Override
                            public final void onError(String title, String message) {
                                super.onError(title, message);
                            }
                        })
                        .d(k.c()))
                .c((f<Order>) taxi -> {
                    if (findTaxiById(taxi.getId()) != null) {
                        // A held order paid but not online counts as finished and is cleared.
                        // Otherwise the fresher copy replaces it.
                        if (taxi.isPaid() && !taxi.isPaidOnline()) {
                            clearTaxi();
                        } else {
                            storeTaxi(taxi);
                        }
                    }
                    // These announcements happen even when the order is not the current one.
                    if (taxi.isPaidOnline()) {
                        c.a.a_2.b("taxi paid online");
                        paidOnlineSubject.b_(taxi);
                    } else if (taxi.isPaidInCash()) {
                        completedSubject.b_(taxi);
                    }
                });
        // Logout releases the subscriptions collected in disposables.
        eventBus.toObservable(LogoutEvent.class)
                .c(new LogoutListener(this));
    }

    final void clearDisposables() throws Exception {
        disposables.c();
    }

    /**
     * Pure state step apart from vibrating. It never changes old's list, and it returns a new
     * state.
     */
    static OrderStateStore.State addNewOrderToState(final OrderStateStore.State old,
                                                    final NewOrderEvent data) {
        // A copy-on-write list has an iterator that cannot remove, so removeMatchingOrders
        // collects entries first and removes them afterwards.
        final List<NewOrderEvent> orders = new CopyOnWriteArrayList<>(old.getNewOrders());
        removeMatchingOrders(orders, data);
        // Only a pending order is added. A non-pending update with a known id removes the old
        // entry and adds nothing.
        if (isPendingStatus(data.orderItem().getStatus())) {
            final Vibrator vibrator = (Vibrator) BaseApplication.getInstance()
                    .getSystemService("vibrator");
            // Vibrates for 1000 ms, once per accepted pending order.
            vibrator.vibrate(1000L);
            c.a.a_2.d("post new taxi");
            orders.add(data);
        }
        return OrderStateStore.State.toBuilder(old).setNewOrders(orders).build();
    }

    /**
     * Leaves at most one entry per order id, and drops every Order entry that is no longer
     * pending.
     */
    private static void removeMatchingOrders(List<NewOrderEvent> taxiList, NewOrderEvent taxi) {
        final Iterator<NewOrderEvent> itor = taxiList.iterator();
        List<NewOrderEvent> waitingToRemove = new ArrayList<>();
        while (itor.hasNext()) {
            final NewOrderEvent cachedTaxi = itor.next();
            BaseOrder cachedOrder = cachedTaxi.orderItem();
            // Non-Order entries are never dropped for their status, only for an id match.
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
     * Serialises new-order appends made through this manager.
     */
    private synchronized void addNewOrder(final NewOrderEvent order) {
        taxiStore.update(new NewOrderAppender(this, order));
    }

    /**
     * Removes only the first matching entry. When none matches, the same state object is returned
     * unchanged.
     */
    static OrderStateStore.State withoutNewOrder(final OrderStateStore.State old,
                                                 final long orderId) {
        final NewOrderEvent at = findNewOrderEventByTaxiId(old, orderId);
        if (at != null) {
            List<NewOrderEvent> list = new ArrayList<>(old.getNewOrders());
            list.remove(at);
            return OrderStateStore.State.toBuilder(old).setNewOrders(list).build();
        } else {
            //无需改变state
            return old;
        }
    }

    private void removeNewOrderByTaxiId(long id) {
        taxiStore.update(new TaxiRemover(this, id));
    }

    private static NewOrderEvent findNewOrderEventByTaxiId(OrderStateStore.State old, long id) {
        for (final NewOrderEvent order : old.getNewOrders()) {
            // Only Order entries match, so other BaseOrder kinds with the same id are skipped.
            if (order.orderItem().getId() == id && order.orderItem() instanceof Order) {
                c.a.a_2.d("findNewOrderEventAtStoreByTaxiId " + id);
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
     * Returns the current order only if its id matches. Otherwise, including when nothing is held,
     * it returns null.
     */
    private static Order findTaxiInStoreById(OrderStateStore.State old, long id) {
        Order finVo = old.getDriverDetail();
        if (finVo != null && finVo.getId() == id) {
            c.a.a_2.d("findTaxiAtStoreById " + id);
        } else {
            finVo = null;
        }
        return finVo;
    }

    /**
     * Only "pending" counts. A null status gives false.
     */
    private static boolean isPendingStatus(String status) {
        final String[] pendingStatuses = {"pending"};
        return Arrays.asList(pendingStatuses).contains(status);
    }

    // 返回最新的当前接到的订单
    public final k<Order> observeTaxi() {
        // States without a current order are skipped, so clearing never emits null to observers.
        return taxiStore.getStates()
                .a((io.reactivex.c.i<OrderStateStore.State>) state -> state.getDriverDetail() != null)
                .c(state -> {
                    return state.getDriverDetail();
                });
    }

    // 保存当前接到的订单
    private void storeTaxi(final Order order) {
        // update driverDetail value of OrderStateStore
        taxiStore.updateDriverDetail(order);
    }

    /**
     * A null driver detail is what "no current order" means throughout this class.
     */
    private void clearTaxi() {
        storeTaxi(null);
    }

    public final void clearIfCompleted(final Order order) {
        if (findTaxiById(order.getId()) != null) {
            // The status is taken from the passed order, not from the stored copy.
            if ("completed".equals(order.getStatus())) {
                clearTaxi();
            }
        }
    }

    // 刷新订单状态
    public final void refreshAccepted(Order taxi) {
        disposables.a(fetchTaxi(taxi.getId())
                .a((f<Order>) result -> {
                    // check the new taxi status if not change, do nothing.
                    if (result.getStatus().equals("accepted")) {
                        // if accepted, then store it as driver detail.
                        storeTaxi(result);
                        acceptedSubject.b_(result);
                    }
                }, NoopConsumer.INSTANCE));
    }

    // 失败时每隔2秒重试
    private k<Order> fetchTaxi(long id) {
        return api.getTaxi(id)
                .e(errors -> errors.c(2L, TimeUnit.SECONDS));
    }

    // 通过订单ID获取订单详细
    public final k<Order> fetchTaxiById(long id) {
        final Profile user = userStore.getUserData();
        return api.getUserTaxi(user.getId(), id);
    }

    /**
     * Only the first active order is examined. It is kept if accepted or in progress, or if
     * completed while the store asks to keep completed orders.
     */
    private k<List<Order>> fetchCurrentTaxi() {
        final Profile user = userStore.getUserData();
        return api.getActiveTaxis(user.getId())
                .a((f<Throwable>) e -> {
                    com.google.a.a.a.a.a.a_2.a(e);
                })
                .b((f<List<Order>>) taxis -> {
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
                    // An empty list or any other status clears the current order.
                    clearTaxi();
                });
    }

    public final k<List<Order>> observeCurrentTaxi() {
        return fetchCurrentTaxi()
                .e(errors -> errors.c(2L, TimeUnit.SECONDS));
    }

    public final k<List<Order>> refreshCurrentTaxi() {
        return fetchCurrentTaxi()
                .a(RxUtils.transformer());
    }

    /**
     * Start taxi.
     *
     * @param id {@link Order#getId()}
     */
    public final k<Order> startTaxi(long id) {
        return api.progressTaxi(id)
                .a(retryOnError(id))
                .b(TaxiStoreSetter.create(taxiStore))
                .b(SubjectNextConsumer.create(inProgressSubject));
    }

    public final k<Order> finishTaxi(long id) {
        return api.completeTaxi(id)
                .a(retryOnError(id))
                .b((f<Order>) taxiStore::updateDriverDetail)
                .b((f<Order>) this::clearIfCompleted);
    }

    /**
     * Sends the reject request for this id and returns the server's text reply.
     */
    public final k<String> fetchTaxiStatus(long id) {
        return api.rejectTaxi(id);
    }

    public final k<Order> updateTaxi(long id, HashMap<String, Object> changes) {
        return api.updateTaxi(id, changes)
                .a(retryOnError(id));
    }

    private k<TripLeg> postTaxiRequest(long id, HashMap<String, String> options) {
        return driverApi.pay(id, options);
    }

    public final k<Order> submitTaxiRequest(long id,
                                            HashMap<String, String> options) {
        // After paying, the order is fetched again by id, and the refreshed copy becomes the
        // current order.
        return postTaxiRequest(id, options)
                .b(new FetchByIdFunction(this, id))
                .b((f<Order>) this::storeTaxi);
    }

    final io.reactivex.n fetchTaxiSingle(long id) throws Exception {
        return fetchTaxi(id);
    }

    public final k<Order> completeTaxiPayment(long id) {
        return driverApi.payByCash(id)
                .b((g) ((g<TripLeg, io.reactivex.n>) leg -> {
                    // The fetch uses the taxi id carried by the payment result, not the id passed
                    // in.
                    return fetchTaxi(leg.getTaxiId()).a(retryOnError(leg.getTaxiId()));
                }))
                .b((f<Order>) this::clearIfCompleted)
                .b((f<Order>) order -> {
                    // Announced as completed whatever status the fetched order has.
                    completedSubject.b_(order);
                });
    }

    public final k<Order> reassignTaxi(long id, long driverId) {
        return api.reassignTaxi(id, driverId)
                .a(retryOnError(id))
                .b(new RefreshConsumer(this))
                .b((f<Order>) reassignedSubject::b_);
    }

    /**
     * Only clears the current order, nothing else.
     */
    final void markReassignReasonTime() throws Exception {
        clearTaxi();
    }

    //取消接单的操作
    public final k<Order> confirmTaxiAccept(long id, long reason) {
        return api.driverCancelTaxi(id, reason)
                .a(retryOnError(id))
                .b(new LoadConsumer(this))
                .b((f<Order>) order -> {
                    // Announces the cancelled order's id on the countdown subject, as the cancel
                    // push does.
                    countdownSubject.b_(order.getId());
                });
    }

    /**
     * Only clears the current order.
     */
    final void onTaxiRecalled() throws Exception {
        clearTaxi();
    }

    // 4xx 或 EOF 错误时重新获取订单
    private io.reactivex.o<Order, Order> retryOnError(final long id) {
        // A 4xx or truncated (EOF) reply is answered by re-reading the order from the server. All
        // other errors pass through unchanged.
        return upstream -> upstream.d(e -> {
            if (e instanceof HttpException) {
                int code = ((HttpException) e).a();
                if (code / 100 == 4) {
                    return fetchTaxi(id);
                }
            }
            if (e instanceof EOFException) {
                return fetchTaxi(id);
            }
            return k.a(e);
        });
    }

    public final k<List<Order>> listTaxiHistory(int offset, int limit) {
        return api.getCompletedTaxis(userStore.getUserData().getId(), offset, limit)
                .l();
    }

    /**
     * 返回CachedRecord列表的observable对象，先返回未过期的缓存结果，再返回网络请求的结果
     */
    public final k<List<CachedRecord>> loadCachedTaxis() {

        // The cached driver cancel reasons are offered first, then the network result, which also
        // refreshes the cache.
        return k.a(new io.reactivex.m<List<CachedRecord>>() {
            @Override
            public final void a(l<List<CachedRecord>> emitter) throws Exception {
                //现在从数据库中获取司机原因
                List<CachedRecord> cachedReasons = CachedRecord.queryWhere("taxi_driver",
                        cacheStore.getDatabase());
                long driverReasonExpiredTime = PrefsUtils.getLoginLong(
                        "cancel_reason_taxi_date") + 604800000L;
                long currentTime = System.currentTimeMillis();
                //如果缓存结果没有超期,且缓存,结果数量大于0，将缓存中取到的数据向网络查询结果的observer传递
                if (cachedReasons.size() > 0 && currentTime < driverReasonExpiredTime) {
                    emitter.a(cachedReasons);
                }
                emitter.c();
            }
        }).b(io.reactivex.h.a_2.b())
                .c(api.getCancelReasons()
                        .l()
                        .b((f<List<CachedRecord>>) onNext -> {
                            // The old rows are deleted before the insert, so the cache holds
                            // exactly the latest server list.
                            CachedRecord.deleteWhere("taxi_driver", cacheStore
                                    .getDatabaseInstance());
                            CachedRecord.insertAll(onNext, cacheStore
                                    .getDatabaseInstance());
                        })
                        .b(CancelReasonTimeAction.INSTANCE))
                .f()
                .h_();
    }

    //缓存取消原因时间
    static final void markCancelReasonTime() throws Exception {
        // Restarts the 7-day window that loadCachedTaxis checks.
        PrefsUtils.saveLoginLong("cancel_reason_taxi_date", System.currentTimeMillis());
    }

    /**
     * Same cache-then-network pattern as loadCachedTaxis, for reassign reasons, with their own
     * timestamp key.
     */
    public final k<List<SearchRecord>> loadCachedReassignReasons() {
        return k.a(new io.reactivex.m<List<SearchRecord>>() {
            @Override
            public final void a(l<List<SearchRecord>> emitter) throws Exception {
                List<SearchRecord> cachedReasons = SearchRecord.queryWhere(
                        "taxi_driver",
                        cacheStore.getDatabase());
                long cacheExpiredTime = PrefsUtils.getLoginLong(
                        "reassign_reason_taxi_date") + 604800000L;
                long currentTime = System.currentTimeMillis();
                if (cachedReasons.size() > 0 && currentTime < cacheExpiredTime) {
                    emitter.a(cachedReasons);
                }
                emitter.c();
            }
        }).b(io.reactivex.h.a_2.b())
                .c(api.getReassignReasons()
                        .l()
                        .b((f<List<SearchRecord>>) result -> {
                            SearchRecord.deleteWhere("taxi_driver", cacheStore
                                    .getDatabaseInstance());
                            SearchRecord.insertAll(result, cacheStore
                                    .getDatabaseInstance());
                        })
                        .b(ReassignReasonTimeAction.INSTANCE))
                .f()
                .h_();
    }

    static final void markReassignReasonTimeStamp() throws Exception {
        // Restarts the 7-day window that loadCachedReassignReasons checks.
        PrefsUtils.saveLoginLong("reassign_reason_taxi_date", System.currentTimeMillis());
    }

    public final k<Long> getCountdown() {
        return countdownSubject;
    }

    public final k<Order> getReassignedTaxi() {
        return reassignedSubject;
    }

    public final k<Order> getAcceptedTaxi() {
        return acceptedSubject;
    }

    public final k<Order> getPaidOnlineTaxi() {
        return paidOnlineSubject;
    }

    public final k<Order> getCompletedTaxi() {
        return completedSubject;
    }

    public final k<Order> getInProgressTaxi() {
        return inProgressSubject;
    }
}
