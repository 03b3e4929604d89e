/*
 * Runs the driver account lifecycle: requesting a login code, logging in, checking login state,
 * fetching driver details, syncing server time and logging out. Login is one Rx chain. It stores
 * the token, loads the user profile, then fetches and caches the driver details in AccountStore.
 * fetchDriverDetail reads the user id saved during that chain, so it only works after a login has
 * succeeded. logout clears every store that login and later calls fill.
 */
package com.lorrorix.travel.data.api;

import android.text.TextUtils;

import com.lorrorix.travel.data.Eventbus.LogoutEvent;
import com.lorrorix.travel.data.model.Driver;
import com.lorrorix.travel.data.model.Place;
import com.lorrorix.travel.data.model.Profile;
import com.lorrorix.travel.data.model.Token;
import com.lorrorix.travel.data.remote.AccountRepository;
import com.lorrorix.travel.data.restful.UserService;
import com.lorrorix.travel.data.socket.WebSocketManager;
import com.lorrorix.travel.data.state.AccountStore;
import com.lorrorix.travel.data.state.AuditStore;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.TokenStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.ui.NotificationHelper;
import com.lorrorix.travel.util.PrefsUtils;
import com.lorrorix.travel.util.RxBus;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.io.EOFException;

import retrofit2.Response;

public final class UserRepository {
    private AccountRepository store;
    private UserService userService;
    private WebSocketManager socketClient;
    private UserDataStore driverSession;
    private AuditStore appState;
    private TokenStore userStorage;
    private AccountStore preferences;
    private NotificationHelper activityManager;
    private RxBus eventBus;
    private OrderStateStore locationStore;
    private TaxiStatusStore sessionStore;

    public UserRepository(AccountRepository store, UserService userService, WebSocketManager socketClient, UserDataStore driverSession, AuditStore appState, TokenStore userStorage, AccountStore preferences, NotificationHelper activityManager, RxBus eventBus, OrderStateStore locationStore, TaxiStatusStore sessionStore) {
        //准备好 各种 服务和 存储
        this.store = store;
        this.userService = userService;
        this.socketClient = socketClient;
        this.preferences = preferences;
        this.driverSession = driverSession;
        this.appState = appState;
        this.userStorage = userStorage;
        this.activityManager = activityManager;
        this.eventBus = eventBus;
        this.locationStore = locationStore;
        this.sessionStore = sessionStore;
    }

    /**
     * 请求服务器发送一个验证码
     */
    public final Observable<String> requestLoginCode(String phone) {
        //约定好action=taxi_login 这个动作会发送验证码
        //然后返回获取验证的code
        return store.sendVerificationCode("taxi_login", phone)
                .doOnNext(new CacheClearAction(this, phone));
    }

    static void savePhone(String phone) throws Exception {
        storePhone(phone);
    }

    /**
     * 判断是不是已经登陆了
     */
    public final boolean isLoggedIn() {
        // 只要 userstorage里边的token有值是不是空 就代表着是 登录了
        return !TextUtils.isEmpty(userStorage.getToken().getName());
    }

    private static void storePhone(String phone) {
        //保存phone 号码
        //后面会用到
        PrefsUtils.saveLoginString("phone", phone);
    }

    /**
     * Returns true only if the cached or freshly fetched account has a non-null accountType. The
     * fetch blocks the calling thread until the network answers, so this must not run on the main
     * thread. Any fetch error is logged and treated as having no detail.
     */
    public final boolean hasDriverDetail() {
        //拿到 本地 用户信息
        Place cache = getCachedDriverDetail();
        //如果不是空 就返回 就代表 有用户的信息
        boolean result = cache != null && cache.accountType() != null;
        if (result) return true;

        //如果本地没有信息的话 去fetch 一下 看看
        try {
            //远程获取用户信息，同步阻塞等待结果
            cache = fetchDriverDetail().blockingFirst();
        } catch (Exception e) {
            e.printStackTrace();
            cache = null;
        }

        return cache != null && cache.accountType() != null;
    }

    private Place getCachedDriverDetail() {
        //获取 本地存储的账号信息
        return preferences.getState().getAccount();
    }

    /**
     * The method is synchronized, so two logouts never interleave. LogoutEvent is posted before
     * any store is cleared, which means subscribers still see the old data when they react to it.
     */
    public final synchronized void logout() {
        timber.log.Timber.e("logout");

        socketClient.disconnect();
        eventBus.post(new LogoutEvent());
        userStorage.clearToken();
        appState.clear();
        preferences.clear();
        driverSession.clearUserData();
        activityManager.cancelNotifications();

        locationStore.reset();
        sessionStore.reset();
    }

    /**
     * The phone number is saved as soon as this is called, before anyone subscribes. Nothing else
     * runs until the returned observable is subscribed on the io scheduler.
     */
    public final Observable<Place> login(String phone, String code) {
        //保存 登录的电话号码
        storePhone(phone);
        //去网络登录这个人的，让他去 验证下
        Observable<Token> loginObservable = store.login(phone, code)
                //如果登录时发生 eof异常 就重试
                .retry(7L, throwable -> throwable instanceof EOFException);

        //如果登陆的成功 就让把token存起来
        loginObservable = loginObservable.doOnNext(SaveDriverConsumer.create(userStorage));
        // The token has already been saved by this point, so the next step runs with the new
        // credentials.
        loginObservable = loginObservable.flatMap(new FetchOrdersFunction(this));

        Observable<Profile> observable = loginObservable.doOnNext(SaveOrderConsumer.create(driverSession));

        //然后再去 获取用户的信息
        Observable<Place> placeObservable = observable.flatMap(new Function<Profile, io.reactivex.ObservableSource<Driver>>() {
            @Override
            public io.reactivex.ObservableSource<Driver> apply(Profile profile) throws Exception {
                //profile里边有用户的id
                 Observable<Driver> accountObservable = userService.getDriverDetail(profile.getId());

                // If the driver detail request fails, it is resubscribed up to three more times
                // before the error reaches the subscriber.
                return accountObservable.retry(3);
            }
        })
        //转化数据 转化成 驾驶员信息
        .map(new ModelMapFunction(this))
        .doOnNext(new Consumer<Place>() {
            @Override
            public void accept(Place place) throws Exception {
                //保存到本地
                preferences.updateAccount(place);
            }
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io());

       return placeObservable;
    }

    /**
     * Resubscribes up to three times on error before passing the failure on.
     */
    final io.reactivex.ObservableSource fetchUserInfo() throws Exception {
        io.reactivex.ObservableSource driverObservable = userService.getUserInfo().retry(3);
        return driverObservable;
    }

    //去拉去 用户 driver的信息
    public final Observable<Place> fetchDriverDetail() {
        // The id comes from the profile saved during login. Each emitted Place overwrites the
        // cached account, which is also what hasDriverDetail reads.
        Observable<Place> user = userService.getDriverDetail(driverSession.getUserData().getId())
                .map(new ResponseMapper(this))
                .doOnNext(new Consumer<Place>() {

                    @Override
                    public void accept(Place place) throws Exception {
                        preferences.updateAccount(place);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()); //转换在 子线程
        return user;
    }

    /**
     * A driver with taxi detail becomes a full Place with license, name and detail. A driver
     * without it becomes a Place holding only the id.
     */
    static Place toDriverDetail(Driver driver) {
        Place account = driver.getTaxiDriverDetail() != null
                ? Place.create(driver.getId(), driver.getTaxiDriverDetail().getWorkLicense(), driver.getName(), driver.getTaxiDriverDetail())
                :Place.createWithId(driver.getId());

        return account;
    }

    public final Observable<Long> syncServerTime() {
        Observable<Long> time = userService.syncTime()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<Response, Long>() {
                    @Override
                    public Long apply(Response response) throws Exception {

                        // A missing or malformed Date header makes the parse throw, so the
                        // observable ends with an error instead of an offset.
                        org.threeten.bp.ZonedDateTime serverTime = org.threeten.bp.ZonedDateTime.parse(response.headers().get("Date"), org.threeten.bp.format.DateTimeFormatter.RFC_1123_DATE_TIME);
                        org.threeten.bp.ZonedDateTime localTime = org.threeten.bp.ZonedDateTime.now();
                        // The result is positive when the server is ahead. For example, a server
                        // time of 10:00:30 against a local time of 10:00:00 gives 30. The Date
                        // header has one-second resolution, so this offset does as well.
                        return org.threeten.bp.temporal.ChronoUnit.SECONDS.between(localTime, serverTime);
                    }
                });

        return time;
    }
}
