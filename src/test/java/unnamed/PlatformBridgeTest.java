/*
 * Exercises PlatformBridge, whose behaviour depends on the object it is built with: a
 * content-sensitivity channel, an XML parser, a rope splitter and a binder call. The first test
 * drives the sensitivity channel through MainActivity's messenger, the way a Dart-side call
 * arrives. The others build the bridge directly and inspect the parsed tree, the pieces pushed
 * onto its stack, or what the binder received.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import eu.zalnorel.messenger.MainActivity;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeTest {
    /**
     * Runs a method call straight on a bridge and returns the filled-in Reply, without going
     * through any channel.
     */
    private static Reply call(PlatformBridge bridge, String method, Object args) {
        Reply reply = new Reply();
        bridge.onMethodCall(new MethodCall(args, method), reply);
        return reply;
    }

    // Dart's call on the sensitive-content channel that MainActivity registers.
    private static Reply sensitive(MainActivity activity, String method, Object args) {
        Reply reply = new Reply();
        // The call travels through the activity's messenger peer, so it reaches whatever handler
        // MainActivity registered under that channel name.
        new InvokeChannel(activity.messenger.peer, "flutter/sensitivecontent", MessengerHelper.ONE).invoke(method, args, reply);
        return reply;
    }

    @Test
    public void sensitiveContentChannelSetsAndReadsTheWindowsSensitivity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("success", sensitive(activity, "SensitiveContent.setContentSensitivity", 1).kind);
        // Setting 1 over the channel shows up on the decor view, and reading it back over the
        // channel returns the same index.
        assertEquals(1, activity.getWindow().getDecorView().getContentSensitivity());
        assertEquals(1, sensitive(activity, "SensitiveContent.getContentSensitivity", null).value);
        // 9 is not a known index, so the channel answers with an error carrying this exact
        // message.
        Reply unknown = sensitive(activity, "SensitiveContent.setContentSensitivity", 9);
        assertEquals("error", unknown.kind);
        assertEquals("contentSensitivityIndex 9 not known to the SensitiveContentChannel.", unknown.message);
        assertEquals(Boolean.TRUE, sensitive(activity, "SensitiveContent.isSupported", null).value);
        // A method the channel does not know gets a notImplemented reply.
        assertEquals("notImplemented", sensitive(activity, "SensitiveContent.other", null).kind);
        ContentSensitivityChannel detached = new ContentSensitivityChannel(null);
        // With no activity behind it, the bridge leaves the reply unfilled, so its kind stays
        // null.
        assertNull(call(new PlatformBridge(detached), "SensitiveContent.isSupported", null).kind);
    }

    @Test
    public void parseXmlReadsTheDocumentTree() throws Exception {
        PlatformBridge bridge = new PlatformBridge(0);
        String xml = "<?xml version=\"1.0\"?><media v=\"2\" t=\"x\"><item>one</item><item/></media>";
        // The Uri is only kept as the document's base URI; the bytes come from the stream.
        ParsedDocument root = (ParsedDocument) bridge.parseXml(Uri.parse("https://h/m.xml"),
                new LoadableStream(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
        assertEquals("https://h/m.xml", root.baseUri);
        assertEquals("media", root.name);
        // Attributes keep document order, v then t.
        assertEquals("{v=2, t=x}", root.attributes.toString());
        // The empty item still counts as a child.
        assertEquals(2, root.children.size());
        assertEquals("one", root.children.get(0).text.toString());
        // An unclosed item tag makes the parse fail with ContentParseException.
        assertThrows(ContentParseException.class, () -> bridge.parseXml(Uri.parse("https://h/m.xml"),
                new LoadableStream(new ByteArrayInputStream("<media><item></media>".getBytes(StandardCharsets.UTF_8)))));
    }

    /**
     * Walks a rope depth-first, left before right, collecting the first byte of each leaf. Every
     * leaf in these tests holds exactly one byte.
     */
    private static void leaves(ByteSequence sequence, List<Byte> out) {
        if (sequence instanceof RopeSequence) {
            leaves(((RopeSequence) sequence).left, out);
            leaves(((RopeSequence) sequence).right, out);
        } else {
            out.add(sequence.bytes[0]);
        }
    }

    @Test
    public void pushRopeKeepsLeafOrderAndStacksOnlyBalancedPieces() {
        // A left-deep chain of 12 one-byte leaves is far from balanced.
        ByteSequence rope = new ByteSequence(new byte[] {0});
        for (byte i = 1; i < 12; i++) {
            // Each step puts the chain so far on the left and one new leaf on the right.
            rope = new RopeSequence(rope, new ByteSequence(new byte[] {i}));
        }
        assertTrue(!rope.isBalanced());
        PlatformBridge bridge = new PlatformBridge(14);
        // pushRope splits the unbalanced rope into balanced pieces on the bridge's target stack.
        bridge.pushRope(rope);
        List<Byte> order = new ArrayList<>();
        // The stack's bottom holds the oldest piece, the leftmost bytes.
        for (Iterator<?> it = ((ArrayDeque<?>) bridge.target).descendingIterator(); it.hasNext(); ) {
            ByteSequence piece = (ByteSequence) it.next();
            assertTrue(piece.isBalanced());
            leaves(piece, order);
        }
        // Read from bottom to top, the pieces give leaves 0 to 11 in order, so no byte is lost or
        // moved.
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11]", order.toString());
    }

    @Test
    public void binderCallSendsThePayloadOneWayAndCompletes() {
        List<Object> received = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The binder rejects a parcel whose interface token is not svc, so the client must
                // write that token first.
                data.enforceInterface("svc");
                // Records the transaction code, the flags, the int written, and the bundle's k
                // value; a flags value of 1 is the binder's one-way flag.
                received.add(code + "/" + flags + "/" + data.readInt() + "/" + data.readBundle().getString("k"));
                return true;
            }
        };
        ServiceClient client = new ServiceClient(service, "svc");
        // The client connects before use; after disconnect the same call throws.
        client.getRemoteService(null, client.getScopes());
        Bundle payload = new Bundle();
        payload.putString("k", "v");
        CompletionSource source = new CompletionSource();
        new PlatformBridge(new RequestPayload(payload)).accept(client, source);
        // Exactly one transaction arrived: code 1, one-way, with int 1 and the bundle's value v.
        assertEquals("[1/1/1/v]", received.toString());
        // The task completes without any reply coming back from the binder.
        assertTrue(source.task.complete);
        client.disconnect("done");
        // Once disconnected, the client refuses further calls with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new PlatformBridge(new RequestPayload(payload)).accept(client, new CompletionSource()));
    }
}
