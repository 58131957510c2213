/*
 * Stand-in for the Flutter embedding's method channel: a named channel on a binary messenger
 * whose calls are encoded by a method codec (MethodCodec). invoke calls a method on the Dart side and
 * hands the decoded answer to the callback; setMethodCallHandler serves the calls that the Dart
 * side makes on this channel.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class InvokeChannel implements EventSink {

    public final BinaryMessenger messenger;

    public final String name;

    public final MethodCodec codec;

    public InvokeChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * A null reply means nothing handles the method on the Dart side; an error envelope, which
     * the codec throws as FlutterException, is answered as that error, and an unreadable reply as "error".
     */
    public void invoke(String method, Object arguments, final MethodResult callback) {
        ByteBuffer message = codec.encodeMethodCall(new MethodCall(arguments, method));
        messenger.send(name, message, callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
                return;
            }
            Object result;
            try {
                result = codec.decodeEnvelope(reply);
            } catch (FlutterException e) {
                callback.error(e.code, e.getMessage(), e.details);
                return;
            } catch (RuntimeException e) {
                callback.error("error", e.getMessage(), null);
                return;
            }
            callback.success(result);
        });
    }

    @Override
    public void send(String method, Object arguments, MethodResult callback) {
        invoke(method, arguments, callback);
    }

    /**
     * Each call is decoded and handed to handler with a result that encodes its answer; an
     * exception from the handler is answered as an error. A null handler stops serving. The
     * arguments reach the handler as the platform side reads them: JSON objects and arrays as
     * Java maps and lists.
     */
    public void setMethodCallHandler(final MethodCallHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            MethodResult result = new MethodResult() {
                @Override
                public void success(Object value) {
                    reply.reply(codec.encodeSuccessEnvelope(value));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    reply.reply(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            };
            try {
                MethodCall call = codec.decodeMethodCall(message);
                handler.onMethodCall(new MethodCall(toJava(call.arguments), call.method), result);
            } catch (Exception e) {
                result.error("error", e.getMessage(), null);
            }
        });
    }

    // A decoded JSON value with its objects and arrays turned into maps and lists, JSON null into null.
    static Object toJava(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
