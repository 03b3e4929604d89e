/*
 * A stand-in for the app's backend, which is not rebuilt. One listener per push socket (/node):
 * the first binary message is a raw Hello2Server, answered by a raw Hello2Client (OK for a token
 * this stand-in issued and that has not expired, else FAILED); after that each frame is
 * [1 byte MessageId][protobuf]: REPORT_LOCATION keeps the driver's last location, QUERY_MESSAGES
 * is answered by MESSAGES with the driver's messages after the given revision. A hello from
 * another device of the same driver sends KICK_REQUEST to the older socket.
 */
package backend;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import pb.Msgs;

final class BackendSocket extends WebSocketListener {

    private final Backend b;
    private Backend.Driver driver;

    BackendSocket(Backend backend) {
        this.b = backend;
    }

    /** The app's heartbeat is a text "ping", answered by a text "pong". */
    @Override
    public void onMessage(WebSocket socket, String text) {
        synchronized (b) {
            if ("ping".equals(text)) {
                if (driver != null) driver.pings++;
                if (driver == null || driver.answerPings) socket.send("pong");
            }
        }
    }

    @Override
    public void onMessage(WebSocket socket, ByteString bytes) {
        synchronized (b) {
            try {
                if (driver == null) {
                    hello(socket, bytes.toByteArray());
                } else {
                    frame(bytes.toByteArray());
                }
            } catch (InvalidProtocolBufferException e) {
                socket.close(1002, "bad frame");
            }
        }
    }

    private void hello(WebSocket socket, byte[] bytes) throws InvalidProtocolBufferException {
        Msgs.Hello2Server hello = Msgs.Hello2Server.parseFrom(bytes);
        Backend.Token token = b.tokens.get(hello.getAccessToken());
        if (token != null) b.driver(token.driverId).hellos++;
        if (token == null || !token.valid()) {
            socket.send(ByteString.of(Msgs.Hello2Client.newBuilder()
                    .setError(Msgs.Hello2Client.AuthError.FAILED).build().toByteArray()));
            return;
        }
        Backend.Driver d = b.driver(token.driverId);
        if (d.socket != null && d.socket != socket && !hello.getDeviceId().equals(d.deviceId)) {
            Msgs.KickRequest kick = Msgs.KickRequest.newBuilder()
                    .setReason(Msgs.KickRequest.Reason.GO_ONLINE_AT_OTHER_DEVICE)
                    .setDeviceDescription(hello.getDeviceDesc())
                    .setSessionId(hello.getSessionId())
                    .setDeviceId(hello.getDeviceId())
                    .build();
            b.push(d, Msgs.MessageId.KICK_REQUEST, kick.toByteArray());
        }
        driver = d;
        d.socket = socket;
        d.deviceId = hello.getDeviceId();
        d.deviceDesc = hello.getDeviceDesc();
        d.sessionId = hello.getSessionId();
        socket.send(ByteString.of(Msgs.Hello2Client.newBuilder()
                .setError(Msgs.Hello2Client.AuthError.OK).build().toByteArray()));
    }

    private void frame(byte[] frame) throws InvalidProtocolBufferException {
        driver.framesIn.add(frame);
        if (frame.length == 0) return;
        byte[] body = Arrays.copyOfRange(frame, 1, frame.length);
        Msgs.MessageId id = Msgs.MessageId.forNumber(frame[0]);
        if (id == Msgs.MessageId.REPORT_LOCATION) {
            Msgs.ReportLocation report = Msgs.ReportLocation.parseFrom(body);
            driver.location = report.getLocation();
            driver.listening = report.getIsListening();
        } else if (id == Msgs.MessageId.QUERY_MESSAGES) {
            answerQuery(Msgs.QueryMsgRequest.parseFrom(body).getRevision());
        }
    }

    /** MESSAGES with the driver's messages after the revision. */
    private void answerQuery(long revision) {
        List<Msgs.Message> after = new ArrayList<>();
        for (Msgs.Message m : driver.messages) {
            if (m.getRevision() > revision) after.add(m);
        }
        b.sendMessages(driver, after);
    }

    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        socket.close(1000, null);
        gone(socket);
    }

    @Override
    public void onClosed(WebSocket socket, int code, String reason) {
        gone(socket);
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        gone(socket);
    }

    private void gone(WebSocket socket) {
        synchronized (b) {
            if (driver != null && driver.socket == socket) driver.socket = null;
        }
    }
}
