/*
 * A stand-in for the app's backend, which is not rebuilt. This Dispatcher answers the REST paths
 * the app uses (and upgrades /node to the push socket), computing each answer from the request and
 * Backend's state. Errors carry the body the app parses as ErrorMessage: {"error": .., "errors": [..]}.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Routes each mock HTTP request to a handler that reads and changes the shared Backend state, with
 * all routing and state changes done while holding the Backend lock. A request to /node with an
 * Upgrade: websocket header becomes a BackendSocket. Any other request is matched on its method
 * plus the path shape, where numeric segments become "*"; a number that fails to parse gives a
 * 404. Verification codes, token grants, OSS uploads and picture reads need no login. Every other
 * route needs a live bearer token, and a driver id in the path must match the caller or the answer
 * is 403. Each answer goes through respond, which stamps a Date shifted by Backend's clockSkew.
 */
final class BackendRest extends Dispatcher {

    private final Backend b;

    BackendRest(Backend backend) {
        this.b = backend;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> path = new ArrayList<>(url.pathSegments());
        while (!path.isEmpty() && path.get(path.size() - 1).isEmpty()) path.remove(path.size() - 1);
        if (path.equals(Collections.singletonList("node")) && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new BackendSocket(b));
        }
        synchronized (b) {
            try {
                return route(request.getMethod(), path, url, request);
            } catch (NumberFormatException e) {
                return error(404, "not_found", "资源不存在");
            }
        }
    }

    private MockResponse route(String method, List<String> p, HttpUrl url, RecordedRequest r) {
        String route = method + " " + shape(p);
        if (b.down) return error(503, "unavailable", "服务器维护中");
        // Paths that need no token.
        if (route.equals("POST verification_codes")) return verificationCode(form(r));
        if (route.equals("POST oauth/token")) return token(form(r));
        // The OSS SDK puts an object as PUT /<objectKey>, signed "OSS <key id>:<signature>".
        if (method.equals("PUT") && String.valueOf(r.getHeader("Authorization")).startsWith("OSS ")) return putObject(p, r);
        // Pictures are public, as on the file host: GET pictures/<objectKey> answers the stored object.
        if (route.startsWith("GET pictures/")) return getObject(p.subList(1, p.size()));

        Backend.Token token = bearer(r);
        if (token == null) return error(401, "invalid_token", "登录已过期，请重新登录");
        Backend.Driver me = b.driver(token.driverId);
        switch (route) {
            case "GET me":
                return ok(b.profileMap(me));
            case "GET drivers/*":
                if (Long.parseLong(p.get(1)) != me.id) return forbidden();
                return ok(b.driverMap(me));
            case "GET drivers/*/taxis":
                if (Long.parseLong(p.get(1)) != me.id) return forbidden();
                return driverTaxis(me, url);
            case "POST drivers/*/taxis/accept":
                if (Long.parseLong(p.get(1)) != me.id) return forbidden();
                return accept(me, Long.parseLong(form(r).get("id")));
            case "GET taxis/*":
                return getTaxi(me, Long.parseLong(p.get(1)));
            case "PATCH taxis/*":
                return updateFees(me, Long.parseLong(p.get(1)), json(r));
            case "POST taxis/*/progress":
                return progress(me, Long.parseLong(p.get(1)));
            case "POST taxis/*/reject":
                return reject(me, Long.parseLong(p.get(1)));
            case "POST taxis/*/driver_cancel":
                return driverCancel(me, Long.parseLong(p.get(1)), Long.parseLong(form(r).get("cancel_reason_id")));
            case "POST taxis/*/reassign":
                return reassign(me, Long.parseLong(p.get(1)), Long.parseLong(form(r).get("reassign_reason_id")));
            case "POST taxis/*/payments":
                return sendPayment(me, Long.parseLong(p.get(1)), json(r));
            case "POST payment_methods/cash/pay":
                return payByCash(me, Long.parseLong(form(r).get("payment_id")));
            case "GET cancel_reasons":
                return reasons("cancel", url.queryParameter("q[cancel_type_eq]"));
            case "GET reassign_reasons":
                return reasons("reassign", url.queryParameter("q[reassign_type_eq]"));
            case "GET listen/taxi_status":
                return onlineState(me);
            case "POST listen/online_taxi":
                me.online = true;
                return onlineState(me);
            case "POST listen/offline_taxi":
                me.online = false;
                return onlineState(me);
            case "GET sts_pictures/token":
                return stsToken();
            case "POST sts_pictures":
                return stsPicture(form(r));
            case "POST queries":
                return boundAccounts(me, json(r));
            case "GET api/v2/users/*/authorizations/wechat_taxi/link":
                if (Long.parseLong(p.get(3)) != me.id) return forbidden();
                return bindWechat(me, url.queryParameter("code"));
            case "GET api/v2/users/*/authorizations/alipay/link":
                if (Long.parseLong(p.get(3)) != me.id) return forbidden();
                return bindAlipay(me, url.queryParameter("auth_code"));
            case "POST api/v2/alipay/auth_code":
                return alipaySign(me, json(r));
            default:
                return error(404, "not_found", "没有这个接口: " + method + " " + url.encodedPath());
        }
    }

    // ---------------------------------------------------------------- login and tokens

    private MockResponse verificationCode(Map<String, String> f) {
        String phone = f.get("phone_number");
        String action = f.get("verification_action");
        if (phone == null || phone.isEmpty() || action == null || action.isEmpty()) {
            return error(422, "invalid_request", "手机号不能为空");
        }
        if (b.byPhone(phone) == null) return error(422, "not_found", "该手机号尚未注册为司机");
        b.newCode(phone, action);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phone_number", phone);
        m.put("verification_action", action);
        m.put("expires_in", b.codeLifetime);
        return ok(m);
    }

    /** OAuth token endpoint: a phone + verification code grant, or the refresh_token grant. */
    private MockResponse token(Map<String, String> f) {
        if ("refresh_token".equals(f.get("grant_type"))) {
            Backend.Token old = null;
            for (Backend.Token t : b.tokens.values()) {
                if (t.refresh.equals(f.get("refresh_token"))) old = t;
            }
            if (old == null) return error(401, "invalid_grant", "登录已失效，请重新登录");
            b.tokens.remove(old.access);
            return ok(tokenMap(b.newToken(old.driverId)));
        }
        String phone = f.get("phone_number");
        String code = f.get("verification_code");
        if (phone == null || code == null) return error(400, "invalid_request", "缺少手机号或验证码");
        Backend.Code issued = b.codes.get(phone);
        Backend.Driver d = b.byPhone(phone);
        if (issued == null || d == null || System.currentTimeMillis() / 1000 > issued.issuedAt + b.codeLifetime) {
            return error(400, "refetch_verification_codes", "验证码已失效，请重新获取");
        }
        if (!issued.code.equals(code)) return error(400, "invalid_grant", "验证码不正确");
        b.codes.remove(phone);
        return ok(tokenMap(b.newToken(d.id)));
    }

    private Map<String, Object> tokenMap(Backend.Token t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", t.access);
        m.put("token_type", "bearer");
        m.put("refresh_token", t.refresh);
        m.put("expires_in", t.expiresIn);
        m.put("created_at", t.createdAt);
        return m;
    }

    /** The token of "Authorization: Bearer ..", if this stand-in issued it and it has not expired. */
    private Backend.Token bearer(RecordedRequest r) {
        String h = r.getHeader("Authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        Backend.Token t = b.tokens.get(h.substring(7).trim());
        return t != null && t.valid() ? t : null;
    }

    // ---------------------------------------------------------------- taxis

    private MockResponse driverTaxis(Backend.Driver me, HttpUrl url) {
        List<String> statuses = url.queryParameterValues("q[status_in][]");
        List<Backend.Taxi> mine = new ArrayList<>();
        for (Backend.Taxi t : b.taxis.values()) {
            if (t.driverId != null && t.driverId == me.id && (statuses.isEmpty() || statuses.contains(t.status))) mine.add(t);
        }
        Collections.reverse(mine);
        int page = url.queryParameter("page") == null ? 1 : Integer.parseInt(url.queryParameter("page"));
        int perPage = url.queryParameter("per_page") == null ? 25 : Integer.parseInt(url.queryParameter("per_page"));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * perPage; i >= 0 && i < mine.size() && i < page * perPage; i++) list.add(b.taxiMap(mine.get(i)));
        return ok(list);
    }

    /** A driver sees a taxi it holds (or held), or one offered to it while still pending. */
    private MockResponse getTaxi(Backend.Driver me, long id) {
        Backend.Taxi t = b.taxis.get(id);
        if (t == null) return error(404, "not_found", "该订单已被取消");
        boolean mine = t.driverId != null && t.driverId == me.id;
        boolean offered = "pending".equals(t.status) && t.offered.contains(me.id);
        if (!mine && !offered) return error(404, "not_found", "该订单已被取消");
        return ok(b.taxiMap(t));
    }

    /** Grab: the first driver wins; later ones get the reason the app treats as final. */
    MockResponse accept(Backend.Driver me, long id) {
        Backend.Taxi t = b.taxis.get(id);
        if (t == null || t.status.endsWith("_canceled")) return error(422, "taxi_canceled", "该订单已被取消");
        if (!"pending".equals(t.status)) return error(422, "taxi_accepted", "该订单已经被接受");
        if (b.activeTaxiOf(me.id) != null) return error(422, "taxi_in_progress", "一次只能接一个出租车单");
        t.driverId = me.id;
        t.confirmedAt = Backend.now();
        b.setStatus(t, "accepted");
        b.recall(t, me.id);
        return ok(b.taxiMap(t));
    }

    private MockResponse reject(Backend.Driver me, long id) {
        Backend.Taxi t = b.taxis.get(id);
        if (t == null || !t.offered.remove(me.id)) return error(404, "not_found", "该订单已被取消");
        return ok(b.taxiMap(t));
    }

    /** The passenger got in: accepted/arrived -> in_progress. */
    private MockResponse progress(Backend.Driver me, long id) {
        Backend.Taxi t = b.taxis.get(id);
        MockResponse refused = refuse(me, t, "accepted", "arrived");
        if (refused != null) return refused;
        b.setStatus(t, "in_progress");
        return ok(b.taxiMap(t));
    }

    /** The driver's bill: {taxi_fee, other_fee} on an in_progress taxi. */
    private MockResponse updateFees(Backend.Driver me, long id, JsonObject body) {
        Backend.Taxi t = b.taxis.get(id);
        MockResponse refused = refuse(me, t, "in_progress");
        if (refused != null) return refused;
        if (body.has("taxi_fee")) t.taxiFee = body.get("taxi_fee").getAsDouble();
        if (body.has("other_fee")) t.otherFee = body.get("other_fee").getAsDouble();
        Backend.Payment open = b.openPayment(t);
        if (open != null) open.fee = t.taxiFee + t.otherFee;
        t.updatedAt = Backend.now();
        return ok(b.taxiMap(t));
    }

    /** {order_type: taxi}: opens (or returns the open) payment over the taxi's fees. */
    private MockResponse sendPayment(Backend.Driver me, long id, JsonObject body) {
        Backend.Taxi t = b.taxis.get(id);
        MockResponse refused = refuse(me, t, "in_progress");
        if (refused != null) return refused;
        if (!body.has("order_type") || !"taxi".equals(body.get("order_type").getAsString())) {
            return error(422, "invalid_order_type", "订单类型错误");
        }
        if (t.taxiFee + t.otherFee <= 0) return error(422, "invalid_fee", "请先填写车费");
        Backend.Payment p = b.openPayment(t);
        if (p == null) p = b.newPayment(t);
        t.updatedAt = Backend.now();
        return ok(b.paymentMap(p));
    }

    /** Cash taken: the open payment completes with "Cash" and the taxi is completed. */
    private MockResponse payByCash(Backend.Driver me, long paymentId) {
        Backend.Payment p = b.payments.get(paymentId);
        if (p == null) return error(404, "not_found", "支付单不存在");
        Backend.Taxi t = b.taxis.get(p.taxiId);
        if (t.driverId == null || t.driverId != me.id) return forbidden();
        if (!"pending".equals(p.state)) return error(422, "payment_completed", "该订单已支付");
        p.state = "completed";
        p.method = "Cash";
        p.updatedAt = Backend.now();
        b.setStatus(t, "completed");
        return ok(b.paymentMap(p));
    }

    private MockResponse driverCancel(Backend.Driver me, long id, long reasonId) {
        Backend.Taxi t = b.taxis.get(id);
        MockResponse refused = refuse(me, t, "accepted", "arrived");
        if (refused != null) return refused;
        Backend.Reason reason = reason("cancel", reasonId);
        if (reason == null) return error(422, "invalid_reason", "取消原因不存在");
        t.feedback = reason.text;
        b.setStatus(t, "driver_canceled");
        return ok(b.taxiMap(t));
    }

    /** The taxi goes back to pending without a driver; dispatch may offer it again. */
    private MockResponse reassign(Backend.Driver me, long id, long reasonId) {
        Backend.Taxi t = b.taxis.get(id);
        MockResponse refused = refuse(me, t, "accepted", "arrived");
        if (refused != null) return refused;
        Backend.Reason reason = reason("reassign", reasonId);
        if (reason == null) return error(422, "invalid_reason", "改派原因不存在");
        b.setStatus(t, "pending");
        t.driverId = null;
        t.confirmedAt = null;
        return ok(b.taxiMap(t));
    }

    /** Null when the driver holds the taxi in one of the states; else the refusal. */
    private MockResponse refuse(Backend.Driver me, Backend.Taxi t, String... states) {
        if (t == null) return error(404, "not_found", "订单不存在");
        if (t.driverId == null || t.driverId != me.id) {
            return t.status.endsWith("_canceled") ? error(422, "taxi_canceled", "该订单已被取消") : forbidden();
        }
        if (t.status.endsWith("_canceled")) return error(422, "taxi_canceled", "该订单已被取消");
        if (!Arrays.asList(states).contains(t.status)) return error(422, "invalid_status", "订单状态已变化");
        return null;
    }

    private Backend.Reason reason(String kind, long id) {
        for (Backend.Reason r : b.reasons) {
            if (r.id == id && r.kind.equals(kind) && "taxi_driver".equals(r.type)) return r;
        }
        return null;
    }

    private MockResponse reasons(String kind, String type) {
        List<Object> list = new ArrayList<>();
        for (Backend.Reason r : b.reasons) {
            if (r.kind.equals(kind) && (type == null || r.type.equals(type))) list.add(b.reasonMap(r));
        }
        return ok(list);
    }

    private MockResponse onlineState(Backend.Driver me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("online", me.online);
        return ok(m);
    }

    // ---------------------------------------------------------------- pictures

    /** Short-lived upload credentials; the end point is this stand-in, so nothing leaves the machine. */
    private MockResponse stsToken() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_key_id", "STS." + b.hex(8));
        m.put("access_key_secret", b.hex(16));
        m.put("sts_token", b.hex(32));
        m.put("bucket", "driver-pictures");
        // OSS 2.9.4 sends no Host header for an IP end point, so the same server is named by host name.
        m.put("end_point", "http://localhost:" + HttpUrl.get(b.url()).port());
        return ok(m);
    }

    /** Stores the object; ETag (hex) and Content-MD5 (base64) are the MD5 of the body, as OSS answers. */
    private MockResponse putObject(List<String> p, RecordedRequest r) {
        byte[] body = r.getBody().clone().readByteArray();
        b.objects.put(String.join("/", p), body);
        okio.ByteString md5 = okio.ByteString.of(body).md5();
        return respond(200, "")
                .setHeader("ETag", "\"" + md5.hex().toUpperCase() + "\"")
                .setHeader("Content-MD5", md5.base64());
    }

    private MockResponse getObject(List<String> key) {
        byte[] body = b.objects.get(String.join("/", key));
        if (body == null) return error(404, "not_found", "图片不存在");
        return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new okio.Buffer().write(body));
    }

    /** Links an uploaded object to its hash; the same hash gives the same picture. */
    private MockResponse stsPicture(Map<String, String> f) {
        String hash = f.get("hash");
        String key = f.get("object_key");
        if (hash == null || hash.isEmpty() || key == null || key.isEmpty()) return error(422, "invalid_picture", "图片参数错误");
        Backend.Picture p = b.picture(hash, key);
        return ok(b.image(p.id, p.objectKey));
    }

    // ---------------------------------------------------------------- wallet

    /** GraphQL "BoundAccountList": node(id = base64 "User-<id>") and relay.global_config. */
    private MockResponse boundAccounts(Backend.Driver me, JsonObject body) {
        String query = body.has("query") ? body.get("query").getAsString() : "";
        if (!query.contains("BoundAccountList")) return error(400, "invalid_query", "不支持的查询");
        JsonElement vars = body.get("variables");
        JsonObject variables = vars == null || vars.isJsonNull() ? new JsonObject()
                : vars.isJsonObject() ? vars.getAsJsonObject() : new JsonParser().parse(vars.getAsString()).getAsJsonObject();
        String id = variables.has("id") ? new String(Base64.getMimeDecoder().decode(variables.get("id").getAsString()), StandardCharsets.UTF_8) : "";
        Map<String, Object> node = null;
        if (id.equals("User-" + me.id)) {
            node = new LinkedHashMap<>();
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("real_name", me.name);
            detail.put("identity", String.format("1101011990%08d", me.id));
            Map<String, Object> taxiDriver = new LinkedHashMap<>();
            taxiDriver.put("taxi_driver_detail", detail);
            node.put("taxi_driver", taxiDriver);
            node.put("alipay", me.alipay);
            node.put("wechat_with_application", me.wechat);
            node.put("bank_card", me.bankCard);
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("alipay_title", "支付宝");
        config.put("wechat_title", "微信");
        config.put("bank_title", "银行卡");
        config.put("alipay_payout", b.alipayPayout);
        config.put("wechat_payout", b.wechatPayout);
        config.put("bank_payout", b.bankPayout);
        Map<String, Object> relay = new LinkedHashMap<>();
        relay.put("global_config", config);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("node", node);
        data.put("relay", relay);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", data);
        return ok(m);
    }

    private MockResponse bindWechat(Backend.Driver me, String code) {
        if (code == null || code.isEmpty()) return error(422, "invalid_code", "微信授权失败");
        me.wechat = account(me, code, "微信用户", "wechat");
        return ok(Collections.singletonMap("wechat_with_application", me.wechat));
    }

    private MockResponse bindAlipay(Backend.Driver me, String authCode) {
        if (authCode == null || authCode.isEmpty()) return error(422, "invalid_code", "支付宝授权失败");
        me.alipay = account(me, authCode, "支付宝用户", "alipay");
        return ok(Collections.singletonMap("alipay", me.alipay));
    }

    /** The account that an auth code links: a name derived from the code, an avatar per channel. */
    private Map<String, Object> account(Backend.Driver me, String code, String label, String channel) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("name", label + sha256(code).substring(0, 6));
        account.put("avatar", b.image(me.id, channel + "/" + me.id + ".jpg").get("origin"));
        return account;
    }

    /** Signs the auth parameters (sorted key=value&..) for the Alipay SDK's authV2. */
    private MockResponse alipaySign(Backend.Driver me, JsonObject body) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) sorted.put(e.getKey(), e.getValue().getAsString());
        if (!sorted.containsKey("app_id")) return error(422, "invalid_request", "缺少 app_id");
        sorted.put("target_id", "driver" + me.id);
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (joined.length() > 0) joined.append('&');
            joined.append(e.getKey()).append('=').append(e.getValue());
        }
        // The sign here is a plain SHA-256 hex digest of the joined string with no key, unlike
        // Alipay, whose auth_info signatures are RSA signatures made with the merchant's private
        // key.
        String sign = sha256(joined.toString());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sign", sign);
        m.put("auth_info", joined + "&sign=" + sign);
        return ok(m);
    }

    // ---------------------------------------------------------------- plumbing

    /** The path with numeric segments as "*", e.g. "drivers/*" + "/taxis/accept". */
    private static String shape(List<String> p) {
        StringBuilder s = new StringBuilder();
        for (String seg : p) {
            if (s.length() > 0) s.append('/');
            s.append(seg.matches("-?\\d+") ? "*" : seg);
        }
        return s.toString();
    }

    private static Map<String, String> form(RecordedRequest r) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : r.getBody().clone().readUtf8().split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            m.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        return m;
    }

    private static JsonObject json(RecordedRequest r) {
        String s = r.getBody().clone().readUtf8();
        JsonElement e = s.isEmpty() ? null : new JsonParser().parse(s);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", x));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private MockResponse ok(Object body) {
        return respond(200, b.gson.toJson(body));
    }

    private MockResponse forbidden() {
        return error(403, "forbidden", "无权访问");
    }

    /** The error body the app reads as ErrorMessage: error code plus messages (errors[0] is shown). */
    private MockResponse error(int code, String error, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", error);
        m.put("errors", Collections.singletonList(message));
        return respond(code, b.gson.toJson(m));
    }

    /** Every answer carries the server's Date (RFC 1123), which GET me's clock check reads. */
    private MockResponse respond(int code, String body) {
        return new MockResponse()
                .setResponseCode(code)
                .setHeader("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(b.clockSkew)))
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body);
    }
}
