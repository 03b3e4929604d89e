/*
 * Checks that pushes sent by the backend over the app's websocket become the right RxBus events
 * and store changes. Each test logs a driver in and subscribes with events before any push it
 * expects. It then waits with connected until the socket has sent its catch-up query, drives the
 * backend, and waits for the events or the state. The collected events are compared as strings
 * built by describe. The list is copy-on-write, so await can read it while the subscriber appends
 * to it.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.Eventbus.PaymentEvent;
import com.lorrorix.travel.data.Eventbus.TaxiEvent;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.injection.component2.AppComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.login;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertEquals;

/** Websocket pushes become the app's RxBus events. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {

    /**
     * Fetched on each call rather than kept in a field, because TestApp.restart replaces the app's
     * component and later calls must see the current one.
     */
    private static AppComponent graph() {
        return app().getAppComponent();
    }

    /** The events of the given types that the app posts from now on, each as "Type:id[:state]". */
    private static List<String> events(Class<?>... types) {
        // Subscribes to everything posted on getDeviceInfo's bus and keeps an event only when its
        // exact class is among types. For example, events(NewTaxi.class, Recall.class) drops a
        // Canceled event.
        List<String> list = new CopyOnWriteArrayList<>();
        graph().getDeviceInfo().toObservable(Object.class)
                .filter(e -> Arrays.asList(types).contains(e.getClass()))
                .subscribe(e -> list.add(describe(e)));
        return list;
    }

    /**
     * TaxiPaymentEvent also shows its state. Every other type is read through a public field named
     * id found by reflection, so a type passed to events without such a field fails the test with
     * an AssertionError.
     */
    private static String describe(Object e) {
        String type = e.getClass().getSimpleName();
        if (e instanceof PaymentEvent.TaxiPaymentEvent) {
            return type + ":" + ((PaymentEvent.TaxiPaymentEvent) e).id + ":" + ((PaymentEvent.TaxiPaymentEvent) e).state;
        }
        try {
            return type + ":" + e.getClass().getField("id").get(e);
        } catch (ReflectiveOperationException x) {
            throw new AssertionError(x);
        }
    }

    /** The login's token opened the socket, and the catch-up query after its auth has been answered. */
    private static void connected(long id) {
        // The backend has a frame from this driver only once the app has sent the catch-up query
        // that follows the socket's auth. Returning here therefore means the socket is up for the
        // pushes that follow.
        await("the catch-up query", () -> !backend().framesFrom(id).isEmpty());
    }

    /**
     * Fixed route with fare argument 5; only the passenger phone varies, so each test's orders
     * have their own passenger.
     */
    private static long newTaxi(String passenger) {
        return backend().createTaxi("国贸", "116.46,39.91", "西单", "116.37,39.91", passenger, 5);
    }

    @After
    public void disconnect() {
        graph().getSocketClient().disconnect();
        // Reads the driver id from the stored user data, so every test must have logged a driver
        // in before this runs.
        backend().setOnline(graph().getSettings().getUserData().getId(), false);
    }

    @Test
    public void dispatchMessagesPostNewTaxiUnlessExpiredAndRecall() {
        long id = loginDriver("13800052101", true);
        List<String> events = events(TaxiEvent.NewTaxi.class, TaxiEvent.Recall.class);
        connected(id);
        backend().setOnline(id, true);
        long expired = newTaxi("13900052101");
        // A negative lifetime dispatches an order that has already expired. The expected list
        // below holds only the live taxi's events, so this dispatch must post nothing.
        backend().dispatchTaxi(expired, -60);
        long live = newTaxi("13900052102");
        backend().dispatchTaxi(live, 600);
        backend().recallTaxi(live);
        await("the new taxi and its recall", () -> events.size() == 2);
        assertEquals(Arrays.asList("NewTaxi:" + live, "Recall:" + live), events);
    }

    @Test
    public void taxiNotificationsPostStatusAndPaymentEvents() {
        long id = loginDriver("13800052102", true);
        long taxi = newTaxi("13900052103");
        // Assigns the taxi to the driver on the backend before the socket connects, so the status
        // pushes below are about the driver's own order.
        backend().grab(id, taxi);
        List<String> events = events(TaxiEvent.Arrived.class, TaxiEvent.InProgress.class, TaxiEvent.Canceled.class,
                TaxiEvent.Reassigned.class, TaxiEvent.Completed.class, PaymentEvent.TaxiPaymentEvent.class);
        connected(id);
        backend().pushStatus(taxi, "arrived");
        backend().pushStatus(taxi, "in_progress");
        backend().passengerCheckout(taxi);
        backend().passengerPay(taxi, "WechatPayment");
        backend().pushStatus(taxi, "completed");
        backend().pushStatus(taxi, "driver_canceled");
        backend().pushStatus(taxi, "pending");
        // Each push maps to one event, in order: arrived to Arrived, in_progress to InProgress,
        // checkout to a TaxiPaymentEvent in_progress, payment to a TaxiPaymentEvent completed,
        // completed to Completed, driver_canceled to Canceled, and pending to Reassigned.
        await("seven events", () -> events.size() == 7);
        assertEquals(Arrays.asList("Arrived:" + taxi, "InProgress:" + taxi,
                "TaxiPaymentEvent:" + taxi + ":in_progress", "TaxiPaymentEvent:" + taxi + ":completed",
                "Completed:" + taxi, "Canceled:" + taxi, "Reassigned:" + taxi), events);
    }

    @Test
    public void dispatchStatusPushRefreshesTheOnlineState() {
        long id = loginDriver("13800052201", true);
        // The result is unused; the call only obtains this object from the graph before the online
        // pushes arrive.
        graph().getDriverStore();
        TaxiStatusStore status = graph().getOrderRepository();
        connected(id);
        backend().setOnline(id, true);
        // Each setOnline sends a dispatch-status push, and the store's taxi status follows it in
        // both directions.
        await("online", () -> status.getCurrentState().getTaxiStatus().isEnabled());
        backend().setOnline(id, false);
        await("offline", () -> !status.getCurrentState().getTaxiStatus().isEnabled());
    }

    @Test
    public void socketAuthStartsPollingTheCurrentOrder() {
        String phone = "13800053001";
        long id = backend().addDriver(phone, "司机3001", true);
        long taxi = newTaxi("13900053001");
        backend().grab(id, taxi);
        // Obtained from the graph before login, like getDriverStore above; the result is unused.
        graph().getDataStore();
        // The driver and its grabbed taxi are seeded directly, so the app learns of the current
        // order only by polling after the socket's auth.
        login(phone);
        await("the current order", () -> graph().getLocationRepository().getState().getDriverDetail() != null);
        assertEquals(taxi, graph().getLocationRepository().getState().getDriverDetail().getId());
    }
}
