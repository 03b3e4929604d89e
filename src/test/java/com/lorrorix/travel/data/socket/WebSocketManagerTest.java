/*
 * Tests the push socket against the backend: the connect on login, the reconnects after a refused
 * hello, a server close and regained network, the catch-up query with its stored revision, and
 * unknown frames. events collects RxBus posts and is reused by WebSocketServiceTest; frame builds
 * the wire form of one id byte followed by the protobuf body. Delays run on RxJava's computation
 * scheduler, which a test replaces with a TestScheduler and resets in finally.
 */
package com.lorrorix.travel.data.socket;

import android.content.Intent;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lorrorix.travel.data.Eventbus.ChauffeurDispatchEvent;
import com.lorrorix.travel.data.Eventbus.TaxiEvent;
import com.lorrorix.travel.data.Eventbus.WebSocketAuthSuccessEvent;
import com.lorrorix.travel.util.PrefsUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import pb.Msgs;

import static com.lorrorix.travel.TestApp.app;
import static com.lorrorix.travel.TestApp.await;
import static com.lorrorix.travel.TestApp.backend;
import static com.lorrorix.travel.TestApp.login;
import static com.lorrorix.travel.TestApp.loginDriver;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The login's new token opens the push socket; its hello exchange, its reconnect
 * paths, the catch-up query and the frame rules.
 */
@RunWith(RobolectricTestRunner.class)
public class WebSocketManagerTest {

    /**
     * Looked up each time so calls reach the socket of the app's current component.
     */
    private WebSocketManager socket() {
        return app().getAppComponent().getSocketClient();
    }

    /** Every event of the type that the app posts on its RxBus from now on. */
    static <T> List<T> events(Class<T> type) {
        List<T> list = new CopyOnWriteArrayList<>();
        app().getAppComponent().getDeviceInfo().toObservable(type).subscribe(list::add);
        return list;
    }

    /** [MessageId][protobuf], as the frames on the socket are. */
    static byte[] frame(Msgs.MessageId id, byte[] body) {
        // The frame is one byte longer than the body. Only the low 8 bits of the id's number are
        // kept, so a 2-byte body for QUERY_MESSAGES gives a 3-byte frame with the id at index 0.
        byte[] frame = new byte[body.length + 1];
        frame[0] = (byte) id.getNumber();
        System.arraycopy(body, 0, frame, 1, body.length);
        return frame;
    }

    /** Disconnects, and takes the driver off dispatch so that later tests' orders do not go to it. */
    @After
    public void disconnect() {
        socket().disconnect();
        // Reads the driver id from stored user data, so each test must have logged in.
        backend().setOnline(app().getAppComponent().getSettings().getUserData().getId(), false);
    }

    @Test
    public void loginConnectsWithTheTokenAndDeviceId() {
        // Subscribed before login so the auth event posted while connecting is not missed.
        List<WebSocketAuthSuccessEvent> auth = events(WebSocketAuthSuccessEvent.class);
        long id = loginDriver("13800049001", true);
        await("the socket's auth", () -> auth.size() == 1);
        assertTrue(backend().isConnected(id));
        assertEquals(DeviceIdentity.getDeviceId().toString(), backend().deviceId(id));
    }

    @Test
    public void refusedHelloReconnectsUntilTheRefreshedTokenIsTaken() {
        List<WebSocketAuthSuccessEvent> auth = events(WebSocketAuthSuccessEvent.class);
        long id = loginDriver("13800049002", true);
        await("the socket's auth", () -> auth.size() == 1);
        // The server no longer takes the stored token, which the app still counts as valid.
        backend().expireTokens(id);
        // Closing with code 1001 makes the app reconnect with the token the backend now refuses.
        // Three hellos are the first, the refused one, and one more after FAILED.
        backend().closeSocket(id, 1001);
        await("a second hello after FAILED", () -> backend().hellos(id) >= 3);
        // The refused hellos post no auth event, so the count stays at the login's one.
        assertEquals(1, auth.size());
        assertFalse(backend().isConnected(id));
        // A refresh (as the REST authenticator makes it) stores a new token, which reconnects.
        app().getAppComponent().getSessionStore().refreshToken();
        await("the socket's auth", () -> auth.size() >= 2 && backend().isConnected(id));
    }

    @Test
    public void expiredTokenIsRefreshedBeforeTheHello() {
        List<WebSocketAuthSuccessEvent> auth = events(WebSocketAuthSuccessEvent.class);
        // Logging in with a 15 s token lifetime leaves the stored token expiring. The finally
        // restores 7200 for later tests even if login throws.
        backend().setTokenLifetime(15);
        long id;
        try {
            id = loginDriver("13800049003", true);
        } finally {
            backend().setTokenLifetime(7200);
        }
        await("the socket's auth", () -> auth.size() == 1);
        // A single hello shows the token was refreshed before the first hello, not after a
        // refusal.
        assertEquals(1, backend().hellos(id));
        assertTrue(backend().isConnected(id));
    }

    @Test
    public void serverCloseReconnects() {
        List<WebSocketAuthSuccessEvent> auth = events(WebSocketAuthSuccessEvent.class);
        long id = loginDriver("13800049004", true);
        await("the socket's auth", () -> auth.size() == 1);
        // A server close with 1001 must end in a second auth on a new connection.
        backend().closeSocket(id, 1001);
        await("the auth after the reconnect", () -> auth.size() == 2);
        assertTrue(backend().isConnected(id));
    }

    @Test
    public void regainedNetworkConnectsTwoSecondsLater() {
        long id = loginDriver("13800049006", true);
        await("the socket", () -> backend().isConnected(id));
        // Disconnected from the app's side, so only the connectivity broadcast can bring the
        // socket back.
        socket().disconnect();
        await("the close", () -> !backend().isConnected(id));
        TestScheduler clock = new TestScheduler();
        // The 2 s delay before connecting runs on the computation scheduler, so this clock decides
        // when it fires.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            app().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            // Delivers the broadcast first, so the delayed connect is already scheduled on the
            // clock when it is advanced.
            ShadowLooper.idleMainLooper();
            clock.advanceTimeBy(2, TimeUnit.SECONDS);
            await("the socket again", () -> backend().isConnected(id));
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void catchUpQueriesFromTheStoredRevisionAndStoresTheHighest() {
        String phone = "13800051001";
        // Seeded without logging in, so the three dispatches happen while the driver has no
        // socket.
        long id = backend().addDriver(phone, "司机1001", true);
        // Three orders are dispatched while the driver has no socket: revisions 1, 2, 3.
        backend().setOnline(id, true);
        List<Long> taxis = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            long taxi = backend().createTaxi("起点" + i, "116.40,39.90", "终点" + i, "116.45,39.95", "1390000510" + i, 5);
            backend().dispatchTaxi(taxi, 600);
            taxis.add(taxi);
        }
        // With revision 1 stored for this driver, the catch-up query asks for later messages only.
        // That yields the 2nd and 3rd taxis, and 3 is then stored.
        PrefsUtils.saveLoginLong("revision" + id, 1);
        List<TaxiEvent.NewTaxi> newTaxis = events(TaxiEvent.NewTaxi.class);
        login(phone);
        await("the messages after revision 1", () -> newTaxis.size() == 2);
        assertEquals(taxis.subList(1, 3), Arrays.asList(newTaxis.get(0).id, newTaxis.get(1).id));
        assertEquals(3, PrefsUtils.getLoginLong("revision" + id));
        byte[] query = Msgs.QueryMsgRequest.newBuilder().setRevision(1).build().toByteArray();
        // The app's first frame on the socket is the query carrying the stored revision.
        assertArrayEquals(frame(Msgs.MessageId.QUERY_MESSAGES, query), backend().framesFrom(id).get(0));
    }

    @Test
    public void notificationWithoutIdAsksForTheMessagesAgain() throws InvalidProtocolBufferException {
        long id = loginDriver("13800051002", true);
        // The login's own query is waited for first, so a second frame can only come from the
        // notification below.
        await("the catch-up query", () -> backend().framesFrom(id).size() == 1);
        // Changed after the first query, so a 7 in the second query shows the revision is read
        // when the query is built.
        PrefsUtils.saveLoginLong("revision" + id, 7);
        byte[] body = Msgs.Notification.newBuilder().setNotificationId("").build().toByteArray();
        backend().sendFrame(id, frame(Msgs.MessageId.NOTIFICATION, body));
        await("the second query", () -> backend().framesFrom(id).size() == 2);
        byte[] query = backend().framesFrom(id).get(1);
        assertEquals(Msgs.MessageId.QUERY_MESSAGES.getNumber(), query[0]);
        assertEquals(7, Msgs.QueryMsgRequest.parseFrom(Arrays.copyOfRange(query, 1, query.length)).getRevision());
    }

    @Test
    public void framesWithIdsTheAppDoesNotHandleAreIgnored() {
        List<WebSocketAuthSuccessEvent> auth = events(WebSocketAuthSuccessEvent.class);
        List<ChauffeurDispatchEvent.TaxiStatusEvent> status = events(ChauffeurDispatchEvent.TaxiStatusEvent.class);
        List<Object> all = events(Object.class);
        long id = loginDriver("13800049005", true);
        await("the socket's auth", () -> auth.size() == 1);
        await("the catch-up query", () -> backend().framesFrom(id).size() == 1);
        int before = all.size();
        // One frame with unhandled id 99 and a body, and one NEW_MESSAGE_NOTIFY frame with no
        // body.
        backend().sendFrame(id, new byte[]{99, 1, 2, 3});
        backend().sendFrame(id, new byte[]{(byte) Msgs.MessageId.NEW_MESSAGE_NOTIFY.getNumber()});
        // The online push is sent after both frames; once its status event arrives, the frames
        // before it have been handled.
        backend().setOnline(id, true);
        await("the notification after them", () -> status.size() == 1);
        // Only the status event was added to everything posted, so neither frame posted an event.
        // One hello shows neither caused a reconnect.
        assertEquals(before + 1, all.size());
        assertEquals(1, backend().hellos(id));
    }
}
