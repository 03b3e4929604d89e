/*
 * A stand-in for the app's backend, which is not rebuilt. It runs on 127.0.0.1 only (OkHttp's
 * MockWebServer with a Dispatcher plus its websocket) and answers the REST paths and websocket
 * messages that the app uses from the state it keeps in memory: drivers, verification codes,
 * tokens, taxis with their payments, online state, reasons, bound withdraw accounts and pictures.
 * This class holds the state, the pushes and the API for tests and the start command;
 * BackendRest answers the REST calls, BackendSocket the websocket frames.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.protobuf.ByteString;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import okhttp3.WebSocket;
import okhttp3.mockwebserver.MockWebServer;
import pb.Msgs;

public final class Backend {

    static final String[] ACTIVE = {"accepted", "arrived", "in_progress"};
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    private final MockWebServer server = new MockWebServer();
    private final BackendRest rest = new BackendRest(this);

    // State, guarded by this object's monitor.
    final Map<Long, Driver> drivers = new LinkedHashMap<>();
    final Map<String, Code> codes = new LinkedHashMap<>();
    final Map<String, Token> tokens = new LinkedHashMap<>();
    final Map<Long, Taxi> taxis = new LinkedHashMap<>();
    final Map<Long, Payment> payments = new LinkedHashMap<>();
    final List<Reason> reasons = new ArrayList<>();
    final Map<String, Picture> pictures = new LinkedHashMap<>();
    final Map<String, byte[]> objects = new LinkedHashMap<>();
    long tokenLifetime = 7200;
    /** The payout channels of relay.global_config (withdraw to WeChat, Alipay, bank card). */
    boolean wechatPayout = true, alipayPayout = true, bankPayout = true;
    long codeLifetime = 600;
    /** Seconds the server's clock (the Date header) runs ahead of this machine's. */
    long clockSkew;
    /** While true the server is down for maintenance: every REST call gets 503. */
    boolean down;
    private long nextDriverId = 1001, nextTaxiId = 50001, nextPaymentId = 90001, nextPictureId = 1, nextPassengerId = 7001;

    static final class Driver {
        final long id;
        final String phone;
        final String name;
        boolean vehicle;
        final String createdAt = now();
        boolean online;
        Msgs.Location location;
        boolean listening;
        WebSocket socket;
        String deviceId, deviceDesc, sessionId;
        long revision;
        int hellos, pings;
        boolean answerPings = true;
        final List<Msgs.Message> messages = new ArrayList<>();
        final List<byte[]> framesIn = new ArrayList<>();
        final List<byte[]> framesOut = new ArrayList<>();
        Map<String, Object> wechat, alipay, bankCard;

        Driver(long id, String phone, String name, boolean vehicle) {
            this.id = id;
            this.phone = phone;
            this.name = name;
            this.vehicle = vehicle;
        }
    }

    static final class Code {
        String code, action;
        long issuedAt;
    }

    static final class Token {
        String access, refresh;
        long driverId, createdAt, expiresIn;

        boolean valid() {
            return System.currentTimeMillis() / 1000 < createdAt + expiresIn;
        }
    }

    static final class Taxi {
        long id, passengerId;
        String status = "pending";
        String origin, originCoordinate, destination, destinationCoordinate, passengerPhone, passengerName;
        double tip, taxiFee, otherFee;
        Long driverId;
        String createdAt, updatedAt, confirmedAt, feedback;
        final Set<Long> offered = new LinkedHashSet<>();
        final List<Long> legs = new ArrayList<>();
    }

    static final class Payment {
        long id, taxiId;
        double fee;
        String uuid, state = "pending", method, createdAt, updatedAt;
    }

    static final class Reason {
        long id;
        String kind, type, text, createdAt = now();

        Reason(long id, String kind, String type, String text) {
            this.id = id;
            this.kind = kind;
            this.type = type;
            this.text = text;
        }
    }

    static final class Picture {
        long id;
        String objectKey;
    }

    public Backend() {
        reasons.add(new Reason(1, "cancel", "taxi_driver", "乘客联系不上"));
        reasons.add(new Reason(2, "cancel", "taxi_driver", "乘客要求取消"));
        reasons.add(new Reason(3, "cancel", "taxi_driver", "车辆故障"));
        reasons.add(new Reason(4, "cancel", "passenger", "行程有变"));
        reasons.add(new Reason(11, "reassign", "taxi_driver", "距离太远"));
        reasons.add(new Reason(12, "reassign", "taxi_driver", "临时有事"));
        reasons.add(new Reason(13, "reassign", "dispatcher", "调度改派"));
        server.setDispatcher(rest);
    }

    // ---------------------------------------------------------------- server

    /** Starts on 127.0.0.1 at a free port. */
    public void start() throws IOException {
        start(0);
    }

    public void start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Base URL for the app's REST calls, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** URL of the push socket (the app's wss://ws.example:1443/node). */
    public String wsUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/node";
    }

    // ---------------------------------------------------------------- drivers, codes, tokens

    /** Seeds a driver; without a vehicle the app routes it to onboarding. Returns its user/driver id. */
    public synchronized long addDriver(String phone, String name, boolean withVehicle) {
        Driver d = new Driver(nextDriverId++, phone, name, withVehicle);
        drivers.put(d.id, d);
        return d.id;
    }

    public synchronized void setVehicle(long driverId, boolean withVehicle) {
        driver(driverId).vehicle = withVehicle;
    }

    /** The driver id for a phone, or null. */
    public synchronized Long driverIdByPhone(String phone) {
        Driver d = byPhone(phone);
        return d == null ? null : d.id;
    }

    public synchronized boolean isOnline(long driverId) {
        return driver(driverId).online;
    }

    /** True while the driver has a socket that passed the hello exchange. */
    public synchronized boolean isConnected(long driverId) {
        return driver(driverId).socket != null;
    }

    public synchronized String deviceId(long driverId) {
        return driver(driverId).deviceId;
    }

    /** Issues a fresh login code for a seeded phone, as POST verification_codes does; null for an unknown phone. */
    public synchronized String issueCode(String phone) {
        return byPhone(phone) == null ? null : newCode(phone, "taxi_login");
    }

    /** The code last issued to the phone, or null. */
    public synchronized String lastCode(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.code;
    }

    /** Lifetime (seconds) of the tokens issued from now on. */
    public synchronized void setTokenLifetime(long seconds) {
        tokenLifetime = seconds;
    }

    /** Takes the server down for maintenance (every REST call gets 503) or back up. */
    public synchronized void setDown(boolean down) {
        this.down = down;
    }

    /** Sets the server's clock this many seconds ahead of this machine's (negative: behind). */
    public synchronized void setClockSkew(long seconds) {
        clockSkew = seconds;
    }

    /** Makes every token of the driver expired, so its next call gets 401 and must refresh. */
    public synchronized void expireTokens(long driverId) {
        for (Token t : tokens.values()) {
            if (t.driverId == driverId) t.createdAt -= t.expiresIn;
        }
    }

    /** Revokes every token of the driver: its calls get 401 and its refresh token is refused (401). */
    public synchronized void revokeTokens(long driverId) {
        tokens.values().removeIf(t -> t.driverId == driverId);
    }

    /** The bytes of an object put to the OSS stand-in under the key, or null. */
    public synchronized byte[] object(String objectKey) {
        return objects.get(objectKey);
    }

    // ---------------------------------------------------------------- taxis (passenger and dispatch side)

    /** A passenger books a taxi; coordinates are "lng,lat" (GCJ02). It stays pending until dispatched and grabbed. */
    public synchronized long createTaxi(String origin, String originCoordinate, String destination,
                                        String destinationCoordinate, String passengerPhone, double dispatchFee) {
        Taxi t = new Taxi();
        t.id = nextTaxiId++;
        t.passengerId = nextPassengerId++;
        t.passengerPhone = passengerPhone;
        t.passengerName = "乘客" + passengerPhone.substring(Math.max(0, passengerPhone.length() - 4));
        t.origin = origin;
        t.originCoordinate = originCoordinate;
        t.destination = destination;
        t.destinationCoordinate = destinationCoordinate;
        t.tip = dispatchFee;
        t.createdAt = now();
        t.updatedAt = t.createdAt;
        taxis.put(t.id, t);
        return t.id;
    }

    /**
     * Offers a pending taxi to every online driver that has no active taxi: a "dispatch/new_taxi"
     * message (headers Date + expires, payload taxi_id + distance in metres from the driver's last location).
     * Returns the drivers it went to.
     */
    public synchronized List<Long> dispatchTaxi(long taxiId, int expiresSeconds) {
        Taxi t = taxi(taxiId);
        List<Long> sent = new ArrayList<>();
        if (!"pending".equals(t.status)) return sent;
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC).withNano(0);
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("Date", now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        header.put("expires", now.plusSeconds(expiresSeconds).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        for (Driver d : drivers.values()) {
            if (!d.online || activeTaxiOf(d.id) != null || !d.vehicle) continue;
            Map<String, Object> payload = new LinkedHashMap<>();
            payload.put("taxi_id", t.id);
            payload.put("distance", d.location == null ? 0.0
                    : Math.round(1000 * km(d.location.getLongitude(), d.location.getLatitude(), t.originCoordinate)));
            t.offered.add(d.id);
            addMessage(d, "dispatch/new_taxi", header, payload);
            sent.add(d.id);
        }
        return sent;
    }

    /** Dispatch takes the offer back: "dispatch/recall_taxi" to every driver it was offered to. */
    public synchronized void recallTaxi(long taxiId) {
        recall(taxi(taxiId), null);
    }

    /** The passenger cancels: the driver gets status_changed, drivers with an open offer a recall. */
    public synchronized void passengerCancel(long taxiId) {
        Taxi t = taxi(taxiId);
        recall(t, null);
        setStatus(t, "passenger_canceled");
        if (t.driverId != null) notifyTaxi(t.driverId, "backend/taxi/status_changed", t);
    }

    /**
     * The passenger asks for the bill of an in_progress taxi: a pending payment over the current
     * fees is made (unless one is open) and the driver gets "backend/taxi/checkout".
     */
    public synchronized void passengerCheckout(long taxiId) {
        Taxi t = taxi(taxiId);
        if (openPayment(t) == null) newPayment(t);
        t.updatedAt = now();
        if (t.driverId != null) notifyTaxi(t.driverId, "backend/taxi/checkout", t);
    }

    /**
     * The passenger pays online ("WechatPayment" or "AlipayMethod"): the open payment completes,
     * the taxi is completed and the driver gets "backend/taxi/paid".
     */
    public synchronized void passengerPay(long taxiId, String method) {
        Taxi t = taxi(taxiId);
        Payment p = openPayment(t);
        if (p == null) p = newPayment(t);
        p.state = "completed";
        p.method = method;
        p.updatedAt = now();
        setStatus(t, "completed");
        if (t.driverId != null) notifyTaxi(t.driverId, "backend/taxi/paid", t);
    }

    /**
     * Sets a taxi's status from the backend's side (e.g. "arrived", or "pending" for a reassign by
     * dispatch) and pushes "backend/taxi/status_changed" to its driver.
     */
    public synchronized void pushStatus(long taxiId, String status) {
        Taxi t = taxi(taxiId);
        Long driverId = t.driverId;
        setStatus(t, status);
        if ("pending".equals(status)) t.driverId = null;
        if (driverId != null) notifyTaxi(driverId, "backend/taxi/status_changed", t);
    }

    public synchronized String taxiStatus(long taxiId) {
        return taxi(taxiId).status;
    }

    /** Replaces the reasons of a kind ("cancel"/"reassign") and type that GET *_reasons answers; ids count from firstId. */
    public synchronized void setReasons(String kind, String type, long firstId, String... texts) {
        reasons.removeIf(r -> r.kind.equals(kind) && r.type.equals(type));
        for (int i = 0; i < texts.length; i++) reasons.add(new Reason(firstId + i, kind, type, texts[i]));
    }

    /**
     * The grabbed taxi's trip runs to its end as its driver's calls make it (progress, the bill of
     * taxiFee + otherFee) and is paid by method ("Cash", "WechatPayment" or "AlipayMethod").
     */
    public synchronized void finishTrip(long taxiId, double taxiFee, double otherFee, String method) {
        Taxi t = taxi(taxiId);
        t.taxiFee = taxiFee;
        t.otherFee = otherFee;
        Payment p = openPayment(t);
        if (p == null) p = newPayment(t);
        p.fee = taxiFee + otherFee;
        p.state = "completed";
        p.method = method;
        p.updatedAt = now();
        setStatus(t, "completed");
    }

    /** Another driver grabs the taxi, as its phone's POST drivers/{id}/taxis/accept does; true if it got it. */
    public synchronized boolean grab(long driverId, long taxiId) {
        return rest.accept(driver(driverId), taxiId).getStatus().contains(" 200 ");
    }

    /** True while the taxi's offer to the driver stands (dispatched, not rejected, recalled or taken). */
    public synchronized boolean isOffered(long taxiId, long driverId) {
        return taxi(taxiId).offered.contains(driverId);
    }

    /** The driver that accepted the taxi, or null. */
    public synchronized Long taxiDriver(long taxiId) {
        return taxi(taxiId).driverId;
    }

    /** The taxi as GET taxis/{id} answers it. */
    public synchronized String taxiJson(long taxiId) {
        return gson.toJson(taxiMap(taxi(taxiId)));
    }

    // ---------------------------------------------------------------- online state, socket

    /**
     * Dispatch changes the driver's listening state: online gives "dispatch/status_changed",
     * offline "dispatch/offline" (header type "Taxi").
     */
    public synchronized void setOnline(long driverId, boolean online) {
        Driver d = driver(driverId);
        d.online = online;
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("type", "Taxi");
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("driver_id", d.id);
        payload.put("online", online);
        sendNotification(d, online ? "dispatch/status_changed" : "dispatch/offline", header, payload);
    }

    /** Hellos sent with the driver's tokens (answered OK or FAILED). */
    public synchronized int hellos(long driverId) {
        return driver(driverId).hellos;
    }

    /** Heartbeat "ping"s received from the driver's socket. */
    public synchronized int pings(long driverId) {
        return driver(driverId).pings;
    }

    /** Whether the driver's pings get their "pong" (true at first); false plays a silent server. */
    public synchronized void answerPings(long driverId, boolean answer) {
        driver(driverId).answerPings = answer;
    }

    /** Closes the driver's socket from the server's side with the given close code. */
    public synchronized void closeSocket(long driverId, int code) {
        Driver d = driver(driverId);
        if (d.socket != null) d.socket.close(code, "server closed");
    }

    /** Sends a raw frame (e.g. with a MessageId the app does not know) on the driver's socket. */
    public synchronized void sendFrame(long driverId, byte[] frame) {
        Driver d = driver(driverId);
        d.framesOut.add(frame);
        if (d.socket != null) d.socket.send(okio.ByteString.of(frame));
    }

    /** The location from the driver's last REPORT_LOCATION frame, or null. */
    public synchronized Msgs.Location lastLocation(long driverId) {
        return driver(driverId).location;
    }

    /** is_listening from the driver's last REPORT_LOCATION frame. */
    public synchronized boolean lastListening(long driverId) {
        return driver(driverId).listening;
    }

    /** Frames the app sent after its hello (each [MessageId byte][protobuf]). */
    public synchronized List<byte[]> framesFrom(long driverId) {
        return new ArrayList<>(driver(driverId).framesIn);
    }

    /** Frames pushed to the driver (hello replies excluded). */
    public synchronized List<byte[]> framesTo(long driverId) {
        return new ArrayList<>(driver(driverId).framesOut);
    }

    // ---------------------------------------------------------------- withdraw accounts

    /** Turns the payout channels of the global config on or off. */
    public synchronized void setPayout(boolean wechat, boolean alipay, boolean bank) {
        wechatPayout = wechat;
        alipayPayout = alipay;
        bankPayout = bank;
    }

    /** Binds a bank card (the app's RN screen does this; tests use it to see a bound card). */
    public synchronized void bindBankCard(long driverId, String bankName, String cardNumber, String holder, String bankEnum) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("bank_name", bankName);
        card.put("card_number", cardNumber);
        card.put("bank_enum", bankEnum);
        card.put("name", holder);
        driver(driverId).bankCard = card;
    }

    /** Unbinds the bank card (the app's RN screen "UnBindBankCard" does this). */
    public synchronized void unbindBankCard(long driverId) {
        driver(driverId).bankCard = null;
    }

    // ---------------------------------------------------------------- start command

    /** Runs the stand-in: args = [port] [phone ...]; each phone is seeded as a driver with a vehicle. */
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend();
        backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (int i = 1; i < args.length; i++) {
            long id = backend.addDriver(args[i], "司机" + args[i].substring(Math.max(0, args[i].length() - 4)), true);
            System.out.println("driver " + id + " phone " + args[i]);
        }
        System.out.println("backend " + backend.url() + " socket " + backend.wsUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- state helpers (callers hold the lock)

    Driver driver(long id) {
        Driver d = drivers.get(id);
        if (d == null) throw new IllegalArgumentException("no driver " + id);
        return d;
    }

    Taxi taxi(long id) {
        Taxi t = taxis.get(id);
        if (t == null) throw new IllegalArgumentException("no taxi " + id);
        return t;
    }

    Driver byPhone(String phone) {
        for (Driver d : drivers.values()) {
            if (d.phone.equals(phone)) return d;
        }
        return null;
    }

    String newCode(String phone, String action) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.action = action;
        c.issuedAt = System.currentTimeMillis() / 1000;
        codes.put(phone, c);
        return c.code;
    }

    Token newToken(long driverId) {
        Token t = new Token();
        t.access = hex(32);
        t.refresh = hex(32);
        t.driverId = driverId;
        t.createdAt = System.currentTimeMillis() / 1000;
        t.expiresIn = tokenLifetime;
        tokens.put(t.access, t);
        return t;
    }

    /** The driver's accepted/arrived/in_progress taxi, or null. */
    Taxi activeTaxiOf(long driverId) {
        for (Taxi t : taxis.values()) {
            if (t.driverId != null && t.driverId == driverId && Arrays.asList(ACTIVE).contains(t.status)) return t;
        }
        return null;
    }

    Payment openPayment(Taxi t) {
        for (Long id : t.legs) {
            Payment p = payments.get(id);
            if ("pending".equals(p.state)) return p;
        }
        return null;
    }

    Payment newPayment(Taxi t) {
        Payment p = new Payment();
        p.id = nextPaymentId++;
        p.taxiId = t.id;
        p.fee = t.taxiFee + t.otherFee;
        p.uuid = java.util.UUID.randomUUID().toString();
        p.createdAt = now();
        p.updatedAt = p.createdAt;
        payments.put(p.id, p);
        t.legs.add(p.id);
        return p;
    }

    Picture picture(String hash, String objectKey) {
        Picture p = pictures.get(hash);
        if (p == null) {
            p = new Picture();
            p.id = nextPictureId++;
            p.objectKey = objectKey;
            pictures.put(hash, p);
        }
        return p;
    }

    void setStatus(Taxi t, String status) {
        t.status = status;
        t.updatedAt = now();
    }

    /** Sends "dispatch/recall_taxi" to every driver the taxi is offered to, except one. */
    void recall(Taxi t, Long except) {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("taxi_id", t.id);
        for (Long id : t.offered) {
            if (!id.equals(except)) addMessage(driver(id), "dispatch/recall_taxi", new LinkedHashMap<String, Object>(), payload);
        }
        t.offered.clear();
    }

    // ---------------------------------------------------------------- pushes

    /** Keeps a message under the driver's next revision and pushes it as a MESSAGES frame. */
    void addMessage(Driver d, String type, Map<String, Object> header, Map<String, Object> payload) {
        Msgs.Message m = Msgs.Message.newBuilder()
                .setRevision(++d.revision)
                .setMessageTypeId(type)
                .setHeader(gson.toJson(header))
                .setPayload(ByteString.copyFromUtf8(gson.toJson(payload)))
                .build();
        d.messages.add(m);
        List<Msgs.Message> one = new ArrayList<>();
        one.add(m);
        sendMessages(d, one);
    }

    /** MESSAGES(12) with the given messages. */
    void sendMessages(Driver d, List<Msgs.Message> list) {
        push(d, Msgs.MessageId.MESSAGES, Msgs.Messages.newBuilder().addAllMessages(list).build().toByteArray());
    }

    /** NOTIFICATION(16) backend/taxi/... with payload {taxi_id, status}. */
    void notifyTaxi(long driverId, String id, Taxi t) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("type", "Taxi");
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("taxi_id", t.id);
        payload.put("status", t.status);
        sendNotification(driver(driverId), id, header, payload);
    }

    void sendNotification(Driver d, String id, Map<String, Object> header, Map<String, Object> payload) {
        push(d, Msgs.MessageId.NOTIFICATION, Msgs.Notification.newBuilder()
                .setNotificationId(id)
                .setHeader(gson.toJson(header))
                .setPayload(ByteString.copyFromUtf8(gson.toJson(payload)))
                .build().toByteArray());
    }

    /** Sends [MessageId][protobuf] on the driver's socket, if it has one. */
    void push(Driver d, Msgs.MessageId id, byte[] body) {
        byte[] frame = new byte[body.length + 1];
        frame[0] = (byte) id.getNumber();
        System.arraycopy(body, 0, frame, 1, body.length);
        d.framesOut.add(frame);
        if (d.socket != null) d.socket.send(okio.ByteString.of(frame));
    }

    // ---------------------------------------------------------------- JSON shapes (read by the app's Gson adapters)

    /** Profile (GET me): id, username, phone_number, avatar. */
    Map<String, Object> profileMap(Driver d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("username", d.name);
        m.put("phone_number", d.phone);
        Map<String, Object> avatar = image(d.id, "avatars/" + d.id + ".jpg");
        avatar.put("url", avatar.get("origin"));
        avatar.put("name", d.id + ".jpg");
        m.put("avatar", avatar);
        return m;
    }

    /**
     * Driver (GET drivers/{id}, and a taxi's driver). Without a vehicle the driver has not been through
     * onboarding: the vehicle parts and taxi_driver_detail (what the app checks for "has driver detail") are null.
     */
    Map<String, Object> driverMap(Driver d) {
        int completed = 0;
        for (Taxi t : taxis.values()) {
            if (t.driverId != null && t.driverId == d.id && "completed".equals(t.status)) completed++;
        }
        String identity = String.format("1101011990%08d", d.id);
        String plate = String.format("京T%05d", d.id % 100000);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("username", d.name);
        m.put("phone_number", d.phone);
        m.put("total_driver_orders", completed);
        m.put("birthday", null);
        m.put("gender", null);
        m.put("email", null);
        m.put("avatar", image(d.id, "avatars/" + d.id + ".jpg"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("real_name", d.name);
        detail.put("identity", identity);
        detail.put("first_acquisition_date", "2010-01-01");
        detail.put("is_active", true);
        detail.put("created_at", d.createdAt);
        detail.put("updated_at", d.createdAt);
        detail.put("identity_card_front", image(d.id * 10 + 1, "identity/" + d.id + "_front.jpg"));
        detail.put("identity_card_back", image(d.id * 10 + 2, "identity/" + d.id + "_back.jpg"));
        detail.put("driver_license", image(d.id * 10 + 3, "license/" + d.id + "_driver.jpg"));
        detail.put("vehicle_license", image(d.id * 10 + 4, "license/" + d.id + "_vehicle.jpg"));
        detail.put("rating", 5.0);
        m.put("driver_detail", detail);
        Map<String, Object> vehicle = null, taxiVehicle = null;
        if (d.vehicle) {
            vehicle = new LinkedHashMap<>();
            vehicle.put("brand", "大众");
            vehicle.put("model", "桑塔纳");
            vehicle.put("color", "黄色");
            vehicle.put("plate_number", plate);
            vehicle.put("registration_date", "2016-01-01");
            vehicle.put("traffic_compulsory_insurance", "JQ" + identity);
            vehicle.put("commercial_auto_insurance", "SY" + identity);
            vehicle.put("created_at", d.createdAt);
            vehicle.put("updated_at", d.createdAt);
            vehicle.put("picture", image(d.id * 10 + 5, "vehicle/" + d.id + ".jpg"));
            vehicle.put("seats", 4);
            taxiVehicle = new LinkedHashMap<>();
            taxiVehicle.put("brand", "大众");
            taxiVehicle.put("model", "桑塔纳");
            taxiVehicle.put("color", "黄色");
            taxiVehicle.put("plate_number", plate);
            taxiVehicle.put("trading_certificate", "YY" + d.id);
            taxiVehicle.put("vehicle_license", "XS" + d.id);
        }
        m.put("vehicle_detail", vehicle);
        Map<String, Object> taxiDriver = new LinkedHashMap<>();
        taxiDriver.put("driver_license", "JZ" + identity);
        taxiDriver.put("real_name", d.name);
        taxiDriver.put("work_license", "CY" + d.id);
        m.put("taxi_driver_detail", d.vehicle ? taxiDriver : null);
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("city", "北京市");
        company.put("name", "出租车公司");
        company.put("phone_number", "01012345678");
        company.put("province", "北京");
        m.put("taxi_company", company);
        m.put("taxi_vehicle_detail", taxiVehicle);
        return m;
    }

    /** Taxi (GET taxis/{id} and the other taxi answers). */
    Map<String, Object> taxiMap(Taxi t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("orderExpressType", "taxi");
        m.put("fee", t.taxiFee + t.otherFee);
        m.put("amount", null);
        m.put("currency", "CNY");
        m.put("rating", null);
        m.put("feedback", t.feedback);
        m.put("passengers", 1);
        m.put("status", t.status);
        m.put("origin", t.origin);
        m.put("origin_coordinate", t.originCoordinate);
        m.put("destination", t.destination);
        m.put("destination_coordinate", t.destinationCoordinate);
        m.put("created_at", t.createdAt);
        m.put("updated_at", t.updatedAt);
        m.put("driver", t.driverId == null ? null : driverMap(driver(t.driverId)));
        Map<String, Object> passenger = new LinkedHashMap<>();
        passenger.put("id", t.passengerId);
        passenger.put("phone_number", t.passengerPhone);
        passenger.put("gender", null);
        passenger.put("username", t.passengerName);
        passenger.put("birthday", null);
        passenger.put("created_at", t.createdAt);
        passenger.put("updated_at", t.createdAt);
        m.put("passenger", passenger);
        List<Object> legs = new ArrayList<>();
        for (Long id : t.legs) legs.add(paymentMap(payments.get(id)));
        m.put("payments", legs);
        m.put("confirmed_at", t.confirmedAt);
        String[] o = t.originCoordinate.split(",");
        m.put("estimate_total_mile", round1(km(Double.parseDouble(o[0].trim()), Double.parseDouble(o[1].trim()), t.destinationCoordinate)));
        m.put("tip", t.tip);
        m.put("taxi_fee", t.taxiFee);
        m.put("other_fee", t.otherFee);
        return m;
    }

    /** Payment leg: amount in cents, fee in yuan, state pending/completed, payment_method Cash/WechatPayment/AlipayMethod. */
    Map<String, Object> paymentMap(Payment p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("amount", Math.round(p.fee * 100));
        m.put("fee", p.fee);
        m.put("uuid", p.uuid);
        m.put("payment_order", "P" + p.id);
        m.put("state", p.state);
        m.put("order_id", p.taxiId);
        m.put("order_type", "taxi");
        m.put("payment_method", p.method);
        m.put("created_at", p.createdAt);
        m.put("updated_at", p.updatedAt);
        return m;
    }

    Map<String, Object> reasonMap(Reason r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("reason", r.text);
        m.put(r.kind + "_type", r.type);
        m.put("created_at", r.createdAt);
        return m;
    }

    /** Picture {id, origin, thumbnail}. A key with no upload behind it holds a plain grey square. */
    Map<String, Object> image(long id, String key) {
        objects.putIfAbsent(key, SQUARE);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("origin", url() + "pictures/" + key);
        m.put("thumbnail", url() + "pictures/" + key + "?x-oss-process=image/resize,w_200");
        return m;
    }

    // ---------------------------------------------------------------- small helpers

    /** The bytes of that grey square, encoded once. */
    private static final byte[] SQUARE = square();

    private static byte[] square() {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, 48, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).format(STAMP);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** Great-circle distance in km from (lng, lat) to a "lng,lat" coordinate. */
    static double km(double lng, double lat, String coordinate) {
        String[] p = coordinate.split(",");
        double lng2 = Double.parseDouble(p[0].trim()), lat2 = Double.parseDouble(p[1].trim());
        double dLat = Math.toRadians(lat2 - lat), dLng = Math.toRadians(lng2 - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }
}
