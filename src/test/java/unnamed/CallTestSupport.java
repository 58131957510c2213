/*
 * Test helpers: the Dart end of a channel (a recorder of the calls it gets), a recording method
 * result, and a loopback HTTP server.
 */
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public final class CallTestSupport {

    // Plays Dart on channel, over the app's JSON method codec: records each call it gets and answers null.
    public static List<MethodCall> dartEnd(BinaryMessenger messenger, String channel) {
        List<MethodCall> calls = new CopyOnWriteArrayList<>();
        new InvokeChannel(messenger.peer, channel, MessengerHelper.ONE).setMethodCallHandler((call, result) -> {
            calls.add(call);
            result.success(null);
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
