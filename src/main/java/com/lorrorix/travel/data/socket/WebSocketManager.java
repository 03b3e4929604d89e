package com.lorrorix.travel.data.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.n;
import com.lorrorix.travel.data.Eventbus.DriverWebSocketEvent;
import com.lorrorix.travel.data.Eventbus.WebSocketAuthSuccessEvent;
import com.lorrorix.travel.data.api.PushMessageHandler;
import com.lorrorix.travel.data.api.TokenManager;
import com.lorrorix.travel.data.model.Profile;
import com.lorrorix.travel.data.model.Span;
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

import io.reactivex.k;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.aa;
import okhttp3.x;

import pb.Msgs;

public final class WebSocketManager {

    private final Context context;
    private final RxBus eventBus;
    private final LocationProvider locationProvider;
    private final ExecutorService executor;
    private final WebSocketAlarm alarmScheduler;
    private final NotificationHelper dialogs;
    private volatile WebSocketClient socket;

    private volatile boolean connecting;
    private volatile boolean connected;
    private volatile boolean closed;
    private PushMessageHandler messageHandler;
    private volatile boolean reconnecting;
    private TokenManager tokenRefresher;
    private io.reactivex.b.b_2 locationSubscription;
    private UserDataStore userInfoStore;
    private volatile org.threeten.bp.d lastPongTime;
    private TaxiStatusStore locationSource;
    private io.reactivex.b.b_2 heartbeatSubscription;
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
        this.executor = Executors.newSingleThreadExecutor();
        this.alarmScheduler = new WebSocketAlarm();
        this.dialogs = dialogs;
        this.userInfoStore = userInfoStore;
        this.locationSource = locationSource;
        this.tokenStore = tokenStore;
        this.locationStore = locationStore;
        tokenStore
                .getTokenStream()
                .p()
                .c(token -> {
                    c.a.a_2.d("token changed");
                    if (token == Span.getDefault()) {
                        disconnect();
                    } else {
                        reconnect();
                    }
                })
        ;
        registerNetworkReceiver();
    }

    public final void connect() {
        this.executor.execute(new ConnectTask());
        scheduleHeartbeat();
    }


    public final void disconnect() {
        cancelHeartbeat();
        reconnecting = false;
        executor.execute(new CloseTask());
    }

    private void closeAndReconnect() {
        reconnecting = true;
        executor.execute(new CloseTask());
    }

    void reconnect() {
        closeAndReconnect();
    }

    private void cancelHeartbeat() {
        c.a.a_2.d("clear heartbeat");
        if (heartbeatSubscription != null) {
            heartbeatSubscription.a();
            heartbeatSubscription = null;
        }
        WebSocketAlarm.cancelAlarm(context);
    }

    public final void sendHeartbeat() {
        this.executor.execute(new HeartbeatTask());
    }

    private void scheduleHeartbeat() {
        c.a.a_2.d("schedule heartbeat");
        WebSocketAlarm.scheduleAlarm(context);
    }

     void scheduleHeartbeatTimeout() {
        c.a.a_2.c("schedule heartbeat timeout");
        lastPongTime = null;
        heartbeatSubscription = k
                .b(3, TimeUnit.SECONDS)
                .c(new HeartbeatTimeoutAction(this));
    }


    /**
     * call back from heart timeout timer.
     */
     void onHeartbeatTimeout() throws Exception {
        if (connected && lastPongTime == null) {
            closeAndReconnect();
        }
    }

    private k<Boolean> observeLocationState() {
        return locationSource
                .getStates()
                .a(state -> state.getTaxiStatus() != null)
                .c(state -> state.getTaxiStatus().isListening())
                .e()
                ;
    }


    void sendQueryMessage() {
        Profile profile = userInfoStore.getUserData();
        Msgs.QueryMsgRequest request = Msgs.QueryMsgRequest
                .newBuilder()
                .setRevision(PrefsUtils.getLoginLong("revision" + profile.getId()))
                .build();
        b.f payload = b.f.a(new byte[]{});
        sendBytes(new b.c_2().a(payload).b(request.toByteArray()).r());
    }


    private void sendBytes(byte[] bytes) {
        this.executor.execute(new SendMessageTask(bytes));
    }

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

    final class SendMessageTask implements Runnable {

        byte[] payload;

        SendMessageTask(byte[] payload) {
            this.payload = payload;
        }

        @Override
        public final void run() {
            if (connected) {
                try {
                    c.a.a_2.c("send Message %s", Msgs.MessageId.forNumber(payload[0]));
                    socket.send(b.f.a(payload));
                } catch (IllegalStateException e) {
                    c.a.a_2.a(e);
                    closeAndReconnect();
                }
            } else {
                c.a.a_2.d("can't send message since the socket is not connected.");
            }
        }

    }

    final class ReceivedMessageTask implements Runnable {

        b.f frame;

        ReceivedMessageTask(b.f frame) {
            this.frame = frame;
        }

        @Override
        public final void run() {
            Msgs.MessageId messageId = Msgs.MessageId.forNumber(frame.b(0));
            if (messageId == null) {
                c.a.a_2.d("messageId is null, skip");
                return;
            }
            c.a.a_2.d("handleReceivedMessage messageId:" + messageId.toString());

            n lite = null;
            if (Msgs.MessageId.KICK_REQUEST == messageId) {
                Msgs.KickRequest request = null;
                try {
                    request = Msgs.KickRequest.parseFrom(frame.a(1).h());
                    lite = request;
                } catch (InvalidProtocolBufferException e) {
                    c.a.a_2.a(e);
                }
                String deviceId = request.getDeviceId();
                new DeviceIdentity(context);
                String identity = DeviceIdentity.getDeviceId().toString();
                if (!deviceId.equals(identity)) {
                    disconnect();
                    onKicked(request);
                }
            } else {
                switch (messageId) {
                    case NOTIFICATION:
                        try {
                            lite = Msgs.Notification.parseFrom(frame.a(1).h());
                        } catch (InvalidProtocolBufferException e) {
                            c.a.a_2.a(e);
                        }
                        break;

                    case MESSAGES:
                        try {
                            lite = Msgs.Messages.parseFrom(frame.a(1).h());
                        } catch (InvalidProtocolBufferException e) {
                            c.a.a_2.a(e);
                        }
                        break;
                    case UNRECOGNIZED:
                        c.a.a_2.d("UNRECOGNIZED: " + messageId);
                        break;
                    default:
                        break;
                }

                if (lite != null) {
                    dispatchMessage(lite, messageId);
                } else {
                    c.a.a_2.d("lite is null");
                }

            }


        }
    }

    final class AuthResponseTask implements Runnable {
        byte[] payload;

        AuthResponseTask(byte[] payload) {
            this.payload = payload;
        }

        @Override
        public final void run() {
            if (!connecting) {
                c.a.a_2.d("socket is not in connecting state, could not say hello to client.");
                return;
            }
            Msgs.Hello2Client client = null;


            try {
                client = Msgs.Hello2Client.parseFrom(payload);
            } catch (InvalidProtocolBufferException ignored) {
            }

            if (client != null && client.getError() == Msgs.Hello2Client.AuthError.OK) {
                c.a.a_2.d("authorised OK");
                connected = true;
                connecting = false;
                postConnectState("success");
                eventBus.post(new WebSocketAuthSuccessEvent());
                sendQueryMessage();
                startLocationReport();
            } else {
                c.a.a_2.d("authorised Fail");
                closeAndReconnect();
            }
        }
    }

    final class HelloTask implements Runnable {
        @Override
        public final void run() {
            if (!connecting) {
                c.a.a_2.d("socket is not in connecting state, could not say hello to server.");
                return;
            }

            Span accessToken = tokenStore.getToken();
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

            c.a.a_2.d("hello to server.");
            socket.send(b.f.a(hello2Server.toByteArray()));
        }
    }

    final class CloseTask implements Runnable {

        @Override
        public final void run() {
            if (socket != null && !closed) {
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

    final class SocketListener extends WebSocketListener {

        @Override
        public final void onPing() {
            c.a.a_2.c("ping");
        }

        @Override
        public final void onPong() {
            c.a.a_2.c("pong");
            lastPongTime = org.threeten.bp.d.a();
        }

        @Override
        public final void onClosed(WebSocketConnection webSocket, int code) {
            if (socket != webSocket) {
                return;
            }
            c.a.a_2.d("onClosed:" + code);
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
            c.a.a_2.d("onOpen");
            closed = false;
            executor.execute(new HelloTask());

        }

        @Override
        public final void onMessage(WebSocketConnection webSocket, b.f message) {
            if (socket != webSocket) {
                return;
            }
            c.a.a_2.d("onMessage");
            if (connecting && !connected) {
                executor.execute(new AuthResponseTask(message.h()));
            } else {
                if (message.g() > 0) {
                    executor.execute(new ReceivedMessageTask(message));
                } else {
                    c.a.a_2.d("the message size is zero.");
                }
            }
        }

        @Override
        public final void onFailure(WebSocketConnection webSocket, Throwable t) {
            if (socket != webSocket) {
                return;
            }
            c.a.a_2.d("onFailure", t);
            connected = false;
            closed = true;
            closeAndReconnect();

        }
    }

    final class ConnectTask implements Runnable {

        @Override
        public final void run() {
            if (connecting || connected) {
                c.a.a_2.c("socket is connecting or connected.");
                return;
            }
            if (NetworkUtils.isNetworkAvailable()) {
                Span token = tokenStore.getToken();
                boolean hasAccessToken = TokenUtils.hasAccessToken(token);
                boolean isTokenValid = TokenUtils.isTokenValid(token);
                if (hasAccessToken && isTokenValid) {
                    c.a.a_2.d("open with access token");
                    connecting = true;
                    postConnectState("");
                    openSocket();
                } else if (hasAccessToken) {
                    c.a.a_2.d("refresh token");
                    refreshToken();
                }
            } else {
                c.a.a_2.c("network not available");

                postConnectState("");
            }
        }

        //region IN_ANOTHER_THREAD
        private void refreshToken() {
            try {
                tokenRefresher.refreshToken();
            } catch (Exception e) {
                c.a.a_2.a(e);
                closeAndReconnect();
            }
        }

        private void openSocket() {
            x client = new x.a_2()
                    .a(TimeUnit.SECONDS)
                    .a(15, TimeUnit.SECONDS)
                    .e();


            aa request = new aa.a_2()
                    .a("wss://ws.example:1443/node")
                    .d();

            socket = new WebSocketClient(request, new SocketListener(), new SecureRandom());
            socket.connect(client);
        }
        //endregion
    }

    void postConnectState(String msg) {
        c.a.a_2.d("post connected state: " + msg);
        DriverWebSocketEvent.WebSocketConnectStatus e = new DriverWebSocketEvent.WebSocketConnectStatus();
        e.msg = msg;
        eventBus.post(e);
    }


    //region 消息处理
    void dispatchMessage(n lite, Msgs.MessageId messageId) {
        try {
            if (messageId == Msgs.MessageId.NOTIFICATION && ((Msgs.Notification) lite).getNotificationId().equals("")) {
                c.a.a_2.d("");
                sendQueryMessage();
            } else {
                messageHandler.handleMessage(lite, messageId);
            }

        } catch (IOException e) {
            com.google.a.a.a.a.a.a_2.a(e);
        }
    }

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
        locationSubscription = k
                .a(LocationProvider.observeDefaultLocation(), observeLocationState(), Pair::new)
                .d(30, TimeUnit.SECONDS)
                .b(io.reactivex.h.a_2.b())
                .c((io.reactivex.c.f<Pair>) pair -> {
                    AgencyInfo bDLocation = (AgencyInfo) pair.first;
                    c.a.a_2.c("bdLocation, longitude: %f, latitude: %f", bDLocation.longitude, bDLocation.latitude);
                    locationStore.updateAgency(bDLocation);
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
                    sendBytes(new b.c_2().b(Msgs.MessageId.REPORT_LOCATION.getNumber()).b(reportLocation.toByteArray()).r());
                });


    }


    void stopLocationReport() {
        if (locationSubscription != null) {
            locationSubscription.a();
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
            if (NetworkUtils.isNetworkAvailable()) {
                c.a.a_2.d("received broadcast: network available.");
                Span token = tokenStore.getToken();
                boolean hasToken = TokenUtils.hasAccessToken(token);
                boolean isTokenValid = TokenUtils.isTokenValid(token);
                if (hasToken && isTokenValid) {
                    k
                            .b(2, TimeUnit.SECONDS)
                            .c(new NetworkRetryAction(this));
                }
            }
        }


        final void retry() throws Exception {
            connect();
        }

    }

    //endregion
}
