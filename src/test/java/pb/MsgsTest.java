/*
 * Round-trips websocket payload types through protobuf. Each test builds a message, serialises it
 * with toByteArray, parses it back with parseFrom, then compares it field by field and as a whole.
 * The tests share no state; Robolectric with a plain Application only supplies the runtime.
 */
package pb;

import android.app.Application;

import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The websocket payloads: each message written and parsed back keeps every field. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgsTest {

    @Test
    public void hello2ClientRoundTrip() throws Exception {
        Msgs.Hello2Client failed = Msgs.Hello2Client.newBuilder().setError(Msgs.Hello2Client.AuthError.FAILED).build();
        // FAILED is not the default, so it must be written and read back explicitly.
        assertEquals(Msgs.Hello2Client.AuthError.FAILED, Msgs.Hello2Client.parseFrom(failed.toByteArray()).getError());
        // OK is the default value: nothing is written, and an empty payload reads as OK
        Msgs.Hello2Client ok = Msgs.Hello2Client.newBuilder().setError(Msgs.Hello2Client.AuthError.OK).build();
        assertEquals(0, ok.toByteArray().length);
        // Parsing an empty array must not throw, and it gives the default for every field.
        assertEquals(Msgs.Hello2Client.AuthError.OK, Msgs.Hello2Client.parseFrom(new byte[0]).getError());
    }

    @Test
    public void reportLocationRoundTrip() throws Exception {
        // All the doubles differ from one another, so a field written into another's slot would
        // fail a check below.
        Msgs.Location location = Msgs.Location.newBuilder()
                .setLatitude(22.536133).setLongitude(114.028819).setAltitude(12.5).setDirection(90.25)
                .setSpeed(8.5).setAccuracy(4.0).setTimestamp(1765890000123L)
                .setCoordType(Msgs.CoordTypes.GCJ02).build();
        Msgs.ReportLocation report = Msgs.ReportLocation.newBuilder().setLocation(location).setIsListening(true).build();

        Msgs.ReportLocation read = Msgs.ReportLocation.parseFrom(report.toByteArray());
        assertTrue(read.getIsListening());
        // Message equality covers every field at once; the separate checks below show which field
        // broke.
        assertEquals(location, read.getLocation());
        // A delta of 0 works because protobuf doubles travel as 8 fixed bytes and must come back
        // bit for bit.
        assertEquals(22.536133, read.getLocation().getLatitude(), 0);
        assertEquals(114.028819, read.getLocation().getLongitude(), 0);
        assertEquals(12.5, read.getLocation().getAltitude(), 0);
        assertEquals(90.25, read.getLocation().getDirection(), 0);
        assertEquals(8.5, read.getLocation().getSpeed(), 0);
        assertEquals(4.0, read.getLocation().getAccuracy(), 0);
        assertEquals(1765890000123L, read.getLocation().getTimestamp());
        assertEquals(Msgs.CoordTypes.GCJ02, read.getLocation().getCoordType());
        // getSerializedSize is computed without encoding, so this checks that it agrees with the
        // real encoded length.
        assertEquals(report.getSerializedSize(), report.toByteArray().length);
    }

    @Test
    public void messagesWithTwoEntriesRoundTrip() throws Exception {
        // Header is a string field, while payload is a bytes field: copyFromUtf8 encodes the JSON
        // text and toStringUtf8 decodes it on the way back.
        Msgs.Message first = Msgs.Message.newBuilder().setRevision(7).setMessageTypeId("dispatch/new_taxi")
                .setHeader("{\"expires\":\"2026-12-16T10:00:30Z\"}")
                .setPayload(ByteString.copyFromUtf8("{\"taxi_id\":42,\"distance\":1.5}")).build();
        Msgs.Message second = Msgs.Message.newBuilder().setRevision(8).setMessageTypeId("dispatch/recall_taxi")
                .setHeader("{}").setPayload(ByteString.copyFromUtf8("{\"taxi_id\":42}")).build();
        // Calling addMessages twice builds a repeated field whose order must survive the round
        // trip, which the index-based reads below check.
        Msgs.Messages messages = Msgs.Messages.newBuilder().addMessages(first).addMessages(second).build();

        Msgs.Messages read = Msgs.Messages.parseFrom(messages.toByteArray());
        // The count guards against entries being merged or dropped before the reads by index.
        assertEquals(2, read.getMessagesCount());
        assertEquals(7, read.getMessages(0).getRevision());
        assertEquals("dispatch/new_taxi", read.getMessages(0).getMessageTypeId());
        assertEquals("{\"expires\":\"2026-12-16T10:00:30Z\"}", read.getMessages(0).getHeader());
        assertEquals("{\"taxi_id\":42,\"distance\":1.5}", read.getMessages(0).getPayload().toStringUtf8());
        assertEquals(8, read.getMessages(1).getRevision());
        assertEquals("dispatch/recall_taxi", read.getMessages(1).getMessageTypeId());
        assertEquals("{}", read.getMessages(1).getHeader());
        assertEquals("{\"taxi_id\":42}", read.getMessages(1).getPayload().toStringUtf8());
        // Whole-message equality catches any field the per-entry checks skipped.
        assertEquals(messages, read);
    }
}
