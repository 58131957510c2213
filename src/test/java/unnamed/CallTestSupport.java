/*
 * Test helpers: the Dart end of a channel (a codec over Java serialization and a recorder of the
 * calls it gets), a recording method result, and a loopback HTTP server.
 */
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public final class CallTestSupport {

    public static final or1 CODEC = new or1() {
        public ByteBuffer b(MethodCall call) { return write(new Object[] {call.method, call.arguments}); }
        public MethodCall m(ByteBuffer message) { Object[] a = read(message); return new MethodCall(a[1], (String) a[0]); }
        public ByteBuffer d(Object result) { return write(new Object[] {result}); }
        public ByteBuffer g(String code, String message, Object details) { return write(new Object[] {code, message, details}); }
        public ByteBuffer f(String code, String message) { return g(code, message, null); }
        public Object n(ByteBuffer envelope) {
            Object[] a = read(envelope);
            if (a.length == 1) {
                return a[0];
            }
            throw new IllegalStateException((String) a[0]);
        }
    };

    static ByteBuffer write(Object[] value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    static Object[] read(ByteBuffer buffer) {
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (Object[]) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // Plays Dart on channel: records each call it gets and answers null.
    public static List<MethodCall> dartEnd(BinaryMessenger messenger, String channel) {
        List<MethodCall> calls = new CopyOnWriteArrayList<>();
        messenger.peer.setMessageHandler(channel, (message, reply) -> {
            calls.add(CODEC.m(message));
            reply.reply(CODEC.d(null));
        });
        return calls;
    }

    public static final class Result implements MethodResult {
        public volatile boolean answered;
        public volatile Object value;

        public void success(Object result) {
            value = result;
            answered = true;
        }

        public void error(String code, String message, Object details) {
            success("error " + code);
        }

        public void notImplemented() {
            success("notImplemented");
        }
    }

    // A loopback server: each request becomes "METHOD path|authorization|body" in requests.
    static final class Server implements AutoCloseable {
        final BlockingQueue<String> requests = new LinkedBlockingQueue<>();
        final HttpServer http;

        Server() throws IOException {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", exchange -> {
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + "|"
                        + exchange.getRequestHeaders().getFirst("Authorization") + "|"
                        + new String(exchange.getRequestBody().readAllBytes()));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
            http.start();
        }

        String base() {
            return "http://" + http.getAddress().getAddress().getHostAddress().replaceAll("(.*:.*)", "[$1]") + ":" + http.getAddress().getPort();
        }

        public void close() {
            http.stop(0);
        }
    }
}
