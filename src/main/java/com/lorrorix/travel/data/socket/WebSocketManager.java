/*
 * Keeps one authenticated binary WebSocket session alive and routes traffic over it. Connect,
 * hello, auth, send, receive and close steps all run as tasks on a single-thread executor, one at
 * a time in submission order. The volatile flags connecting, connected, closed and reconnecting
 * let listener callbacks and timers read the state. A connect opens the socket and sends a hello;
 * an OK auth reply starts a message query and location reports. Alarm-driven heartbeats ping the
 * server and force a close-and-reconnect when no pong arrives. Apart from the hello and auth
 * frames, each frame is a one-byte message id followed by a protobuf body.
 */
package com.lorrorix.travel.data.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import com.lorrorix.travel.data.Eventbus.DriverWebSocketEvent;
import com.lorrorix.travel.data.Eventbus.WebSocketAuthSuccessEvent;
import com.lorrorix.travel.data.api.PushMessageHandler;
import com.lorrorix.travel.data.api.TokenManager;
import com.lorrorix.travel.data.model.Profile;
import com.lorrorix.travel.data.model.Token;
import com.lorrorix.travel.data.model.location.AgencyInfo;
import com.lorrorix.travel.data.restful.TokenUtils;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.TokenStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.websocket.WebSocketClient;
import com.lorrorix.travel.websocket.WebSocketConnection;
import com.lorrorix.travel.websocket.WebSocketListener;
import com.lorrorix.travel.message.LocationProvider;
import com.lorrorix.travel.ui.NotificationHelper;
import com.lorrorix.travel.ui.base.BaseApplication;
import com.lorrorix.travel.util.NetworkUtils;
import com.lorrorix.travel.util.PrefsUtils;
import com.lorrorix.travel.util.RxBus;

import io.reactivex.Observable;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.OkHttpClient;
import okio.Buffer;
import okio.ByteString;

import pb.Msgs;

import timber.log.Timber;

public final class WebSocketManager {

    private final Context context;
    private final RxBus eventBus;
    private final LocationProvider locationProvider;
    private final ExecutorService executor;
    private final WebSocketAlarm alarmScheduler;
    private final NotificationHelper dialogs;
    /**
     * This is the current connection. Listener callbacks compare against it to drop events from a
     * replaced socket, and CloseTask sets it to null.
     */
    private volatile WebSocketClient socket;

    /**
     * ConnectTask sets this before opening, and auth success or a close clears it. While it is set
     * and connected is not, the next incoming frame is taken as the auth reply.
     */
    private volatile boolean connecting;
    private volatile boolean connected;
    /**
     * Set by a close or failure so that CloseTask does not close the same socket again; onOpen
     * clears it.
     */
    private volatile boolean closed;
    private PushMessageHandler messageHandler;
    /**
     * Tells CloseTask whether to start a new connect after closing. disconnect clears it and
     * closeAndReconnect sets it.
     */
    private volatile boolean reconnecting;
    private TokenManager tokenRefresher;
    private io.reactivex.disposables.Disposable locationSubscription;
    private UserDataStore userInfoStore;
    /**
     * This is null from the moment a ping is armed until the next pong. If it is still null when
     * the 3-second timer fires, the ping went unanswered.
     */
    private volatile org.threeten.bp.Instant lastPongTime;
    private TaxiStatusStore locationSource;
    /**
     * Holds the pending 3-second pong timeout, if any.
     */
    private io.reactivex.disposables.Disposable heartbeatSubscription;
    private TokenStore tokenStore;
    private OrderStateStore locationStore;

    public WebSocketManager(PushMessageHandler messageHandler,
                            RxBus eventBus,
                            LocationProvider locationProvider,
                            Context context,
                            NotificationHelper dialogs,
                            TokenManager tokenRefresher,
                            UserDataStore userInfoStore,
                            TaxiStatusStore locationSource,
                            TokenStore tokenStore,
                            OrderStateStore locationStore
    ) {
        this.eventBus = eventBus;
        this.locationProvider = locationProvider;
        this.context = context;
        this.messageHandler = messageHandler;
        this.tokenRefresher = tokenRefresher;
        // A single thread keeps tasks from overlapping. For example, a ConnectTask queued from
        // inside CloseTask runs only after CloseTask returns.
        this.executor = Executors.newSingleThreadExecutor();
        this.alarmScheduler = new WebSocketAlarm();
        this.dialogs = dialogs;
        this.userInfoStore = userInfoStore;
        this.locationSource = locationSource;
        this.tokenStore = tokenStore;
        this.locationStore = locationStore;
        // skip(1) drops the first emitted token, so only later changes act. A switch to the
        // default token, compared by reference, tears the session down without reconnecting; any
        // other token reconnects with it.
        tokenStore
                .getTokenStream()
                .skip(1)
                .subscribe(token -> {
                    Timber.e("token changed");
                    if (token == Token.getDefault()) {
                        disconnect();
                    } else {
                        reconnect();
                    }
                })
        ;
        registerNetworkReceiver();
    }

    /**
     * Queues the connect and starts the 30-second heartbeat alarm. ConnectTask returns early while
     * a session is connecting or connected, so repeated calls do not open a second socket.
     */
    public final void connect() {
        this.executor.execute(new ConnectTask());
        scheduleHeartbeat();
    }


    /**
     * Heartbeat timer, alarm and service are stopped first, because HeartbeatTask reconnects when
     * it finds no connection. Clearing reconnecting keeps this close final.
     */
    public final void disconnect() {
        cancelHeartbeat();
        reconnecting = false;
        executor.execute(new CloseTask());
    }

    /**
     * Used by every error path: CloseTask resets the state and then calls connect again.
     */
    private void closeAndReconnect() {
        reconnecting = true;
        executor.execute(new CloseTask());
    }

    void reconnect() {
        closeAndReconnect();
    }

    private void cancelHeartbeat() {
        Timber.e("clear heartbeat");
        if (heartbeatSubscription != null) {
            heartbeatSubscription.dispose();
            heartbeatSubscription = null;
        }
        // cancelAlarm also stops WebSocketService.
        WebSocketAlarm.cancelAlarm(context);
    }

    public final void sendHeartbeat() {
        // WebSocketService calls this on each alarm start.
        this.executor.execute(new HeartbeatTask());
    }

    private void scheduleHeartbeat() {
        Timber.e("schedule heartbeat");
        WebSocketAlarm.scheduleAlarm(context);
    }

     /**
      * Clears lastPongTime and then arms a one-shot 3-second timer. A pong before it fires sets
      * lastPongTime again, so the timeout does nothing.
      */
     void scheduleHeartbeatTimeout() {
        Timber.i("schedule heartbeat timeout");
        lastPongTime = null;
        heartbeatSubscription = Observable
                .timer(3, TimeUnit.SECONDS)
                .subscribe(new HeartbeatTimeoutAction(this));
    }


    /**
     * call back from heart timeout timer.
     */
     void onHeartbeatTimeout() throws Exception {
        // Does nothing when the session is no longer connected, or when a pong has set
        // lastPongTime since the ping.
        if (connected && lastPongTime == null) {
            closeAndReconnect();
        }
    }

    /**
     * Emits the taxi-status enabled flag. It skips states without a status and repeats of a value,
     * so true, true, false comes out as true, false.
     */
    private Observable<Boolean> observeLocationState() {
        return locationSource
                .getStates()
                .filter(state -> state.getTaxiStatus() != null)
                .map(state -> state.getTaxiStatus().isEnabled())
                .distinctUntilChanged()
                ;
    }


    void sendQueryMessage() {
        // The revision is stored per user: for profile id 42 the preference key is revision42.
        Profile profile = userInfoStore.getUserData();
        Msgs.QueryMsgRequest request = Msgs.QueryMsgRequest
                .newBuilder()
                .setRevision(PrefsUtils.getLoginLong("revision" + profile.getId()))
                .build();
        // Frame layout: the message id byte first, then the protobuf bytes.
        ByteString payload = ByteString.of(new byte[]{(byte) Msgs.MessageId.QUERY_MESSAGES.getNumber()});
        sendBytes(new Buffer().write(payload).write(request.toByteArray()).readByteArray());
    }


    private void sendBytes(byte[] bytes) {
        this.executor.execute(new SendMessageTask(bytes));
    }

    /**
     * The pong timeout is armed before the ping because arming it clears lastPongTime; pinging
     * first could let an early pong be wiped out. When not connected, a heartbeat becomes a
     * reconnect.
     */
    final class HeartbeatTask implements Runnable {

        @Override
        public final void run() {
            if (connected) {
                scheduleHeartbeatTimeout();
                socket.ping();
            } else {
                reconnect();
            }
        }
    }

    /**
     * Sends only while authenticated. Frames queued while disconnected are logged and dropped, not
     * buffered, and an IllegalStateException from send closes and reconnects.
     */
    final class SendMessageTask implements Runnable {

        byte[] payload;

        SendMessageTask(byte[] payload) {
            this.payload = payload;
        }

        @Override
        public final void run() {
            if (connected) {
                try {
                    Timber.i("send Message %s", Msgs.MessageId.forNumber(payload[0]));
                    socket.send(ByteString.of(payload));
                } catch (IllegalStateException e) {
                    Timber.e(e);
                    closeAndReconnect();
                }
            } else {
                Timber.e("can't send message since the socket is not connected.");
            }
        }

    }

    /**
     * Decodes one frame: byte 0 selects the message type and the rest is parsed as that type's
     * protobuf. Ids that forNumber does not know are skipped.
     */
    final class ReceivedMessageTask implements Runnable {

        ByteString frame;

        ReceivedMessageTask(ByteString frame) {
            this.frame = frame;
        }

        @Override
        public final void run() {
            Msgs.MessageId messageId = Msgs.MessageId.forNumber(frame.getByte(0));
            if (messageId == null) {
                Timber.e("messageId is null, skip");
                return;
            }
            Timber.e("handleReceivedMessage messageId:" + messageId.toString());

            GeneratedMessageLite lite = null;
            // A kick whose device id differs from this device's id disconnects without
            // reconnecting and then notifies the user. A kick naming this device leaves the
            // session open and is not dispatched.
            if (Msgs.MessageId.KICK_REQUEST == messageId) {
                Msgs.KickRequest request = null;
                try {
                    request = Msgs.KickRequest.parseFrom(frame.substring(1).toByteArray());
                    lite = request;
                } catch (InvalidProtocolBufferException e) {
                    Timber.e(e);
                }
                String deviceId = request.getDeviceId();
                new DeviceIdentity(context);
                String identity = DeviceIdentity.getDeviceId().toString();
                if (!deviceId.equals(identity)) {
                    disconnect();
                    onKicked(request);
                }
            } else {
                // Only NOTIFICATION and MESSAGES are parsed. Any other id, or a body that fails to
                // parse, leaves lite null, and nothing is dispatched.
                switch (messageId) {
                    case NOTIFICATION:
                        try {
                            lite = Msgs.Notification.parseFrom(frame.substring(1).toByteArray());
                        } catch (InvalidProtocolBufferException e) {
                            Timber.e(e);
                        }
                        break;

                    case MESSAGES:
                        try {
                            lite = Msgs.Messages.parseFrom(frame.substring(1).toByteArray());
                        } catch (InvalidProtocolBufferException e) {
                            Timber.e(e);
                        }
                        break;
                    case UNRECOGNIZED:
                        Timber.e("UNRECOGNIZED: " + messageId);
                        break;
                    default:
                        break;
                }

                if (lite != null) {
                    dispatchMessage(lite, messageId);
                } else {
                    Timber.e("lite is null");
                }

            }


        }
    }

    /**
     * Handles the server's answer to the hello, parsed from the whole frame with no id byte.
     * Anything other than a parsed reply with error OK, including a parse failure, closes and
     * reconnects.
     */
    final class AuthResponseTask implements Runnable {
        byte[] payload;

        AuthResponseTask(byte[] payload) {
            this.payload = payload;
        }

        @Override
        public final void run() {
            if (!connecting) {
                Timber.e("socket is not in connecting state, could not say hello to client.");
                return;
            }
            Msgs.Hello2Client client = null;


            try {
                client = Msgs.Hello2Client.parseFrom(payload);
            } catch (InvalidProtocolBufferException ignored) {
            }

            // The flags flip before sendQueryMessage is queued, so its SendMessageTask finds
            // connected set and is not dropped.
            if (client != null && client.getError() == Msgs.Hello2Client.AuthError.OK) {
                Timber.e("authorised OK");
                connected = true;
                connecting = false;
                postConnectState("success");
                eventBus.post(new WebSocketAuthSuccessEvent());
                sendQueryMessage();
                startLocationReport();
            } else {
                Timber.e("authorised Fail");
                closeAndReconnect();
            }
        }
    }

    /**
     * Sends the first frame after open: a raw Hello2Server protobuf with no id byte. It carries
     * the stored access token, this device's id and a fresh random session id for each hello.
     */
    final class HelloTask implements Runnable {
        @Override
        public final void run() {
            if (!connecting) {
                Timber.e("socket is not in connecting state, could not say hello to server.");
                return;
            }

            Token accessToken = tokenStore.getToken();
            String sessionId = UUID.randomUUID().toString();
            String description = String.format(
                    "",
                    Build.BRAND, Build.MODEL);
            new DeviceIdentity(context);
            Msgs.Hello2Server hello2Server = Msgs.Hello2Server.newBuilder()
                    .setAccessToken(accessToken.getName())
                    .setDeviceId(DeviceIdentity.getDeviceId().toString())
                    .setDeviceDesc(description)
                    .setSessionId(sessionId)
                    .setOS("Android")
                    .setOSVersion(String.valueOf(Build.VERSION.SDK_INT))
                    .setAppBundleId("com.lorrorix.taxi.driver")
                    .setAppVersion("1.2.2")
                    .build();

            Timber.e("hello to server.");
            socket.send(ByteString.of(hello2Server.toByteArray()));
        }
    }

    /**
     * The shared end of every close path. It resets all flags, drops the socket so late callbacks
     * from it fail the identity check, and stops location reports. When reconnecting is set, it
     * waits 500 ms on the executor thread, which delays other queued tasks too, and then calls
     * connect.
     */
    final class CloseTask implements Runnable {

        @Override
        public final void run() {
            if (socket != null && !closed) {
                // 1000 is the normal-closure code, which onClosed ignores, so this close does not
                // start a second reconnect.
                socket.close(1000, "");
            }
            connecting = false;
            connected = false;
            closed = true;
            socket = null;
            stopLocationReport();
            if (reconnecting) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
                postConnectState("");
                connect();
            }
        }
    }

    /**
     * Each callback first drops events from any socket other than the current one, so a socket
     * replaced by a reconnect cannot change state. Any follow-up work is queued on the executor.
     */
    final class SocketListener extends WebSocketListener {

        @Override
        public final void onPing() {
            Timber.i("ping");
        }

        @Override
        public final void onPong() {
            Timber.i("pong");
            // Any pong after the ping satisfies the pending heartbeat timeout.
            lastPongTime = org.threeten.bp.Instant.now();
        }

        @Override
        public final void onClosed(WebSocketConnection webSocket, int code) {
            if (socket != webSocket) {
                return;
            }
            Timber.e("onClosed:" + code);
            // Only abnormal close codes reconnect; 1000 is the code CloseTask itself sends.
            if (code != 1000) {
                connected = false;
                closed = true;
                closeAndReconnect();
            }

        }

        @Override
        public final void onOpen(WebSocketConnection webSocket) {
            if (socket != webSocket) {
                return;
            }
            Timber.e("onOpen");
            closed = false;
            executor.execute(new HelloTask());

        }

        @Override
        public final void onMessage(WebSocketConnection webSocket, ByteString message) {
            if (socket != webSocket) {
                return;
            }
            Timber.e("onMessage");
            // Until auth succeeds, the frame is handed to AuthResponseTask. After that, empty
            // frames are dropped because they have no id byte to read.
            if (connecting && !connected) {
                executor.execute(new AuthResponseTask(message.toByteArray()));
            } else {
                if (message.size() > 0) {
                    executor.execute(new ReceivedMessageTask(message));
                } else {
                    Timber.e("the message size is zero.");
                }
            }
        }

        @Override
        public final void onFailure(WebSocketConnection webSocket, Throwable t) {
            if (socket != webSocket) {
                return;
            }
            Timber.e("onFailure", t);
            connected = false;
            closed = true;
            closeAndReconnect();

        }
    }

    /**
     * Opens only when there is an access token that is also valid. If the token is present but not
     * valid, it refreshes instead, and if the refresh stores a new token, the constructor's token
     * subscription reconnects. With no access token it does nothing. Without a network it only
     * posts the state and leaves retrying to NetworkReceiver.
     */
    final class ConnectTask implements Runnable {

        @Override
        public final void run() {
            if (connecting || connected) {
                Timber.i("socket is connecting or connected.");
                return;
            }
            if (NetworkUtils.isNetworkAvailable()) {
                Token token = tokenStore.getToken();
                boolean hasAccessToken = TokenUtils.hasAccessToken(token);
                boolean isTokenValid = TokenUtils.isTokenValid(token);
                if (hasAccessToken && isTokenValid) {
                    Timber.e("open with access token");
                    connecting = true;
                    postConnectState("");
                    openSocket();
                } else if (hasAccessToken) {
                    Timber.e("refresh token");
                    refreshToken();
                }
            } else {
                Timber.i("network not available");

                postConnectState("");
            }
        }

        //region IN_ANOTHER_THREAD
        private void refreshToken() {
            try {
                tokenRefresher.refreshToken();
            } catch (Exception e) {
                Timber.e(e);
                // A failed refresh goes through the close path and, with reconnecting set, tries
                // connect again.
                closeAndReconnect();
            }
        }

        private void openSocket() {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();


            Request request = new Request.Builder()
                    .url("wss://ws.example:1443/node")
                    .build();

            // socket is assigned before connect, so the listener's identity checks match this
            // socket from its first callback.
            socket = new WebSocketClient(request, new SocketListener(), new SecureRandom());
            socket.connect(client);
        }
        //endregion
    }

    /**
     * msg is "success" after auth and empty at connect attempts, reconnects and when the network
     * is missing.
     */
    void postConnectState(String msg) {
        Timber.e("post connected state: " + msg);
        DriverWebSocketEvent.WebSocketConnectStatus e = new DriverWebSocketEvent.WebSocketConnectStatus();
        e.msg = msg;
        eventBus.post(e);
    }


    //region 消息处理
    void dispatchMessage(GeneratedMessageLite lite, Msgs.MessageId messageId) {
        try {
            // A notification with an empty id is not passed to the handler; it only prompts a
            // fresh query for messages.
            if (messageId == Msgs.MessageId.NOTIFICATION && ((Msgs.Notification) lite).getNotificationId().equals("")) {
                Timber.e("");
                sendQueryMessage();
            } else {
                messageHandler.handleMessage(lite, messageId);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the kick three ways: a system notification, a KickEvent on the bus and a kick_out
     * local broadcast. The last two carry the kicking device's description.
     */
    void onKicked(Msgs.KickRequest message) {
        DriverWebSocketEvent.KickEvent e = new DriverWebSocketEvent.KickEvent();
        e.description = message.getDeviceDescription();
        dialogs.showNotificationWithIntent("你已被踢下线",
                "如果不是您主动操作，请把此情况反馈给开发人员",
                false);
        eventBus.post(e);

        Intent kick_success = new Intent("kick_out");
        kick_success.putExtra("msg", message.getDeviceDescription());
        LocalBroadcastManager.getInstance(BaseApplication.getInstance())
                .sendBroadcast(kick_success);

    }
    //endregion


    // region 位置上报

    void startLocationReport() {
        // combineLatest waits for at least one location and one status, then pairs the newest of
        // each. throttleFirst passes the first pair in each 30-second window, so pairs at 0 s, 5 s
        // and 31 s are sent at 0 s and 31 s only.
        locationSubscription = Observable
                .combineLatest(LocationProvider.observeDefaultLocation(), observeLocationState(), Pair::new)
                .throttleFirst(30, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe((io.reactivex.functions.Consumer<Pair>) pair -> {
                    AgencyInfo bDLocation = (AgencyInfo) pair.first;
                    Timber.i("bdLocation, longitude: %f, latitude: %f", bDLocation.longitude, bDLocation.latitude);
                    locationStore.updateAgency(bDLocation);
                    // The second value is the taxi-status enabled flag, sent as isListening.
                    boolean hasPassenger = (Boolean) pair.second;
                    Msgs.Location location = Msgs.Location.newBuilder()
                            .setLongitude(bDLocation.longitude)
                            .setLatitude(bDLocation.latitude)
                            .setAltitude(bDLocation.altitude)
                            .setDirection(bDLocation.direction)
                            .setSpeed(bDLocation.speed)
                            .setAccuracy(bDLocation.accuracy)
                            .setCoordType(Msgs.CoordTypes.GCJ02)
                            .setTimestamp(System.currentTimeMillis())
                            .build();

                    Msgs.ReportLocation reportLocation = Msgs.ReportLocation.newBuilder()
                            .setLocation(location)
                            .setIsListening(hasPassenger).build();
                    // The report goes through sendBytes, so reports made while not connected are
                    // dropped.
                    sendBytes(new Buffer().writeByte(Msgs.MessageId.REPORT_LOCATION.getNumber()).write(reportLocation.toByteArray()).readByteArray());
                });


    }


    /**
     * Called by CloseTask so that reports stop with every close and restart only after the next
     * successful auth.
     */
    void stopLocationReport() {
        if (locationSubscription != null) {
            locationSubscription.dispose();
            locationSubscription = null;
        }
    }
    //endregion

    //region 监听网络变化

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new NetworkReceiver(), filter);
    }

    final class NetworkReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Acts only when the network is up and the stored token has an access token that is
            // valid. It waits 2 seconds and then calls connect, whose own checks skip the attempt
            // if a session is already connecting or connected.
            if (NetworkUtils.isNetworkAvailable()) {
                Timber.e("received broadcast: network available.");
                Token token = tokenStore.getToken();
                boolean hasToken = TokenUtils.hasAccessToken(token);
                boolean isTokenValid = TokenUtils.isTokenValid(token);
                if (hasToken && isTokenValid) {
                    Observable
                            .timer(2, TimeUnit.SECONDS)
                            .subscribe(new NetworkRetryAction(this));
                }
            }
        }


        final void retry() throws Exception {
            connect();
        }

    }

    //endregion
}
