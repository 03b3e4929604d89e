package com.lorrorix.travel;

import com.lorrorix.travel.data.api.UserRepository;
import com.lorrorix.travel.data.model.Order;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.injection.component2.AppComponent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Backend;
import io.reactivex.Observable;
import okhttp3.HttpUrl;

/** What the tests share: the backend stand-in, the app as Android made it, waiting for its async work. */
public final class TestApp {

    private static Backend backend;

    private TestApp() {
    }

    /** The backend stand-in, started once on the port of api.base_url (set by surefire). */
    public static synchronized Backend backend() {
        if (backend == null) {
            backend = new Backend();
            try {
                backend.start(HttpUrl.get(System.getProperty("api.base_url")).port());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    public static MainApp app() {
        return (MainApp) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first value of an observable, or its error thrown, while the main looper runs. */
    public static <T> T first(Observable<T> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.take(1).subscribe(result::set, result::set);
        await("a result", () -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    /** A new driver of the backend, logged in through the app's own UserRepository as the login screen does. */
    public static long loginDriver(String phone, boolean withVehicle) {
        long id = backend().addDriver(phone, "司机" + phone.substring(phone.length() - 4), withVehicle);
        login(phone);
        return id;
    }

    /** A driver already seeded in the backend logs in through the app's own UserRepository. */
    public static void login(String phone) {
        UserRepository users = app().getAppComponent().getPaymentRepository();
        // The token store listens for new tokens only once it has loaded (on an io thread).
        first(app().getAppComponent().getUserRepository().getTokenStream());
        first(users.requestLoginCode(phone));
        first(users.login(phone, backend().lastCode(phone)));
    }

    /**
     * A taxi booked by passengerPhone, dispatched to the logged-in driver and grabbed through the
     * app's own NewOrderManager; returns once the app holds it as the current order.
     */
    public static long grabTaxi(long driverId, String passengerPhone) {
        long id = backend().createTaxi("西湖", "120.15,30.25", "灵隐寺", "120.10,30.24", passengerPhone, 5.6);
        backend().setOnline(driverId, true);
        backend().dispatchTaxi(id, 60);
        Order offered = first(app().getAppComponent().getOrderStore().fetchTaxi(id));
        first(app().getAppComponent().getDataStore().grab(offered));
        OrderStateStore store = app().getAppComponent().getLocationRepository();
        await("the grabbed taxi", () -> store.getState().getDriverDetail() != null);
        return id;
    }

    /** What a restart does to the app's data: MainApp builds a new component graph over the same database. */
    public static AppComponent restart() {
        app().appComponent = null;
        return app().getAppComponent();
    }
}
