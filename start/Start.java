/*
 * The program's start (not a test): runs the app under Robolectric, its host. MainActivity is
 * created from the manifest's launcher entry, with the AndroidKeyStore stand-in installed as on a
 * device, so its channels are registered. The host then plays the Flutter side and the system,
 * reading one JSON object a line from standard input:
 *   {"channel": C, "method": M, "args": A}   Dart calls M on channel C ("sounds" is "sidetext/sounds")
 *   {"push": {...}}                          FCM delivers a data message
 *   {"intent": {...}}                        a new intent (these extras) for MainActivity
 *   {"activityResult": code, "ok": b, "uri": U}, {"permission": code, "granted": b}
 *   {"tap": "accept" | "decline"}            the ring screen's buttons
 *   {"broadcast": action, "extras": {...}}   to the app's receiver in the action's package
 *   {"wait": seconds}                        time passes (the main looper's clock and real time)
 *   {"home": true | false}                   the user leaves the app (MainActivity stopped, the process in
 *                                            the background) or comes back to it
 *   {"clip": U, "mime": M}                   the user copies: the clipboard holds a clip of type M, item U
 *   {"server": "data.json"}                  the chat server stand-in on loopback becomes the API base;
 *                                            later lines may name its base URL as ${server}
 * and printing, as they happen, replies, calls made to Dart, notifications posted and cancelled,
 * activities and services started and stopped (and the server's POSTs), the texts the ring screen
 * shows and MainActivity's window settings when they change. The device has Play services installed
 * and grants the full-screen intent. An optional argument, a JSON object, is the extras of the launch
 * intent (as a notification tap that starts the app).
 * main runs the host through JUnit's runner, so that Robolectric sets up its sandbox.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import eu.zalnorel.messenger.CallActivity;
import eu.zalnorel.messenger.MainActivity;
import eu.zalnorel.messenger.R;
import eu.zalnorel.messenger.SidetextMessagingService;

import example.chat.ChatServer;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.AndroidKeyStoreProvider;
import unnamed.FlutterException;
import unnamed.MessengerHelper;
import unnamed.MethodCall;
import unnamed.MethodCodec;
import unnamed.SoundManager;

@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(shadows = {Start.FullScreenGranted.class, Start.RecentsSetting.class})
public class Start {

    // The device grants the full-screen intent that the manifest asks for, which the ring screen needs.
    @Implements(NotificationManager.class)
    public static class FullScreenGranted extends ShadowNotificationManager {
        @Implementation
        protected boolean canUseFullScreenIntent() {
            return true;
        }
    }

    // The device's task manager keeps each activity's recents-screenshot setting.
    @Implements(Activity.class)
    public static class RecentsSetting extends ShadowActivity {
        boolean recents = true;

        @Implementation
        protected void setRecentsScreenshotEnabled(boolean enabled) {
            recents = enabled;
        }
    }

    static final MethodCodec CODEC = MessengerHelper.ONE;

    // The launch intent's extras, from the command line; read inside the sandbox.
    static final String LAUNCH = "start.launch";

    // Marks the end of standard input.
    static final String END = new String("end");

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty(LAUNCH, args[0]);
        }
        org.junit.runner.Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private Application app;
    private ActivityController<MainActivity> main;
    private ActivityController<CallActivity> ring;
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<String, Notification> shown = new LinkedHashMap<>();
    private ChatServer server;
    private int startId;
    private boolean away;
    private String window = "window MainActivity secure=false recents=true";

    static synchronized void print(String line) {
        System.out.println(line);
        System.out.flush();
    }

    @Test
    public void host() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AndroidKeyStoreProvider.install();
        // Play services are on the device.
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        services.applicationInfo = new ApplicationInfo();
        services.applicationInfo.packageName = services.packageName;
        shadowOf(app.getPackageManager()).installPackage(services);
        // The device's media player plays every sound it is given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MainActivity activity = new MainActivity();
        // The Dart end of the Dart-bound channels: print each call and answer null.
        for (String channel : new String[] {"sidetext/events", "flutter/localization"}) {
            activity.messenger.peer.setMessageHandler(channel, (message, reply) -> {
                MethodCall call = CODEC.decodeMethodCall(message);
                print("dart " + channel + " " + call.method + " " + json(call.arguments));
                reply.reply(CODEC.encodeSuccessEnvelope(null));
            });
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String extras = System.getProperty(LAUNCH);
        if (extras != null) {
            putExtras(launch, new JSONObject(extras));
        }
        main = ActivityController.of(activity, launch).setup();
        print("started " + launch.getComponent().getClassName());

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (Exception e) {
                print("stdin: " + e);
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            settle();
            String line = lines.poll(20, TimeUnit.MILLISECONDS);
            if (line == null) {
                continue;
            }
            if (line == END) {
                break;
            }
            if (line.isBlank()) {
                continue;
            }
            try {
                // "${server}" stands for the chat server's base URL once it runs.
                handle(new JSONObject(server == null ? line : line.replace("${server}", server.baseUrl())));
            } catch (Exception e) {
                print("failed " + line + ": " + e);
            }
        }
        // What is still under way gets a moment to finish.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            settle();
        }
        if (server != null) {
            server.close();
        }
    }

    private void handle(JSONObject in) throws Exception {
        if (in.has("channel")) {
            String channel = in.getString("channel");
            String name = channel.contains("/") ? channel : "sidetext/" + channel;
            String method = in.getString("method");
            Object args = in.opt("args");
            String label = "reply " + channel + "." + method + ": ";
            // Encoded as the Dart side does, the arguments as JSON.
            ByteBuffer message = CODEC.encodeMethodCall(new MethodCall(args, method));
            main.get().messenger.peer.send(name, message, reply -> {
                if (reply == null) {
                    print(label + "notImplemented");
                    return;
                }
                try {
                    print(label + "success " + json(CODEC.decodeEnvelope(reply)));
                } catch (FlutterException e) {
                    print(label + "error " + e.code + " " + e.getMessage() + (e.details == null ? "" : " " + json(e.details)));
                }
            });
        } else if (in.has("push")) {
            Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
            putExtras(intent, in.getJSONObject("push"));
            print("push delivered");
            runService(SidetextMessagingService.class, intent);
        } else if (in.has("intent")) {
            Intent intent = new Intent(app, MainActivity.class);
            putExtras(intent, in.getJSONObject("intent"));
            main.newIntent(intent);
        } else if (in.has("activityResult")) {
            Uri uri = in.has("uri") ? Uri.parse(in.getString("uri")) : null;
            // The document provider: a file uri is written to that file.
            if (uri != null && "file".equals(uri.getScheme())) {
                shadowOf(app.getContentResolver()).registerOutputStream(uri, new FileOutputStream(uri.getPath()));
            }
            main.get().onActivityResult(in.getInt("activityResult"), in.optBoolean("ok") ? Activity.RESULT_OK
                    : Activity.RESULT_CANCELED, uri == null ? null : new Intent().setData(uri));
        } else if (in.has("permission")) {
            int code = in.getInt("permission");
            boolean granted = in.optBoolean("granted");
            ShadowActivity.PermissionsRequest request = shadowOf(main.get()).getLastRequestedPermission();
            String[] permissions = request != null && request.requestCode == code ? request.requestedPermissions
                    : new String[0];
            if (granted) {
                shadowOf(app).grantPermissions(permissions);
            }
            int[] results = new int[permissions.length];
            java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            main.get().onRequestPermissionsResult(code, permissions, results);
        } else if (in.has("tap")) {
            String label = app.getString(in.getString("tap").equals("accept") ? R.string.call_accept : R.string.call_decline);
            Button button = ring == null ? null : findButton(ring.get().getWindow().getDecorView(), label);
            if (button == null) {
                print("no ring screen");
            } else {
                button.performClick();
            }
        } else if (in.has("broadcast")) {
            String action = in.getString("broadcast");
            Intent intent = new Intent(action);
            putExtras(intent, in.optJSONObject("extras"));
            for (ActivityInfo receiver : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_RECEIVERS).receivers) {
                String name = receiver.name.startsWith(".") ? app.getPackageName() + receiver.name : receiver.name;
                if (action.startsWith(name.substring(0, name.lastIndexOf('.') + 1))) {
                    app.sendBroadcast(new Intent(intent).setComponent(new ComponentName(app, name)));
                }
            }
        } else if (in.has("wait")) {
            // Background work runs in real time: the first second passes in real time too, the
            // rest ten times faster.
            long steps = Math.round(in.getDouble("wait") * 10);
            for (long i = 0; i < steps; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(i < 10 ? 100 : 10);
                settle();
            }
        } else if (in.has("home")) {
            // The process's importance follows, as getMyMemoryState reports it on a device.
            boolean home = in.getBoolean("home");
            if (home != away) {
                away = home;
                ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
                process.pid = android.os.Process.myPid();
                process.processName = app.getPackageName();
                process.importance = home ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED
                        : ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
                if (home) {
                    main.pause().stop();
                } else {
                    main.restart().resume();
                }
                print("activity " + (home ? "stopped " : "resumed ") + MainActivity.class.getName());
            }
        } else if (in.has("clip")) {
            // A file: uri reads through the content resolver as that file.
            ClipData clip = new ClipData("copied", new String[] {in.getString("mime")},
                    new ClipData.Item(Uri.parse(in.getString("clip"))));
            app.getSystemService(ClipboardManager.class).setPrimaryClip(clip);
        } else if (in.has("server")) {
            server = new ChatServer(Paths.get(in.getString("server")));
            System.setProperty("sidetext.api.base", server.baseUrl());
            print("server " + server.baseUrl());
        } else {
            print("unknown " + in);
        }
    }

    // Runs what is due on the main thread, then reports what the app did meanwhile.
    private void settle() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // The device's sound pool finishes loading the samples it was given.
        SoundPool pool = SoundManager.soundPool;
        if (pool != null) {
            List<Integer> loading = new ArrayList<>();
            synchronized (SoundManager.instance) {
                for (Object name : SoundManager.loadIds.keySet()) {
                    if (!SoundManager.loadedIds.contains(SoundManager.loadIds.get(name))) {
                        loading.add((Integer) SoundManager.soundIds.get(name));
                    }
                }
            }
            for (int resource : loading) {
                shadowOf(pool).notifyResourceLoaded(resource, true);
            }
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            print("activity started " + describe(intent));
            ComponentName component = intent.getComponent();
            if (component == null) {
                continue;
            }
            if (component.getClassName().equals(CallActivity.class.getName())) {
                if (ring != null && CallActivity.current == ring.get()) {
                    ring.newIntent(intent);
                } else {
                    ring = Robolectric.buildActivity(CallActivity.class, intent).setup();
                    if (!ring.get().isFinishing()) {
                        List<String> texts = new ArrayList<>();
                        for (View view : views(ring.get().findViewById(android.R.id.content), new ArrayList<>())) {
                            if (view instanceof TextView && !(view instanceof Button)) {
                                texts.add(((TextView) view).getText().toString());
                            }
                        }
                        print("screen CallActivity: " + String.join(" / ", texts));
                    }
                }
            } else if (component.getClassName().equals(MainActivity.class.getName())) {
                main.newIntent(intent);
            }
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            print("service started " + describe(intent));
            runService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent);
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            print("service stopped " + describe(intent));
            ServiceController<? extends Service> controller = services.remove(Class.forName(intent.getComponent().getClassName()));
            if (controller != null) {
                controller.destroy();
            }
        }
        if (ring != null && ring.get().isFinishing()) {
            print("activity finished " + CallActivity.class.getName());
            ring.destroy();
            ring = null;
        }
        Activity shownMain = main.get();
        String nowWindow = "window MainActivity secure="
                + ((shownMain.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0)
                + " recents=" + ((RecentsSetting) Shadow.extract(shownMain)).recents;
        if (!nowWindow.equals(window)) {
            window = nowWindow;
            print(window);
        }
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Map<String, Notification> now = new LinkedHashMap<>();
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            now.put(posted.getTag() + ":" + posted.getId(), posted.getNotification());
        }
        for (Map.Entry<String, Notification> entry : now.entrySet()) {
            if (shown.get(entry.getKey()) != entry.getValue()) {
                Notification n = entry.getValue();
                print("notification posted " + entry.getKey().replace("null:", "") + " [" + n.getChannelId() + "] "
                        + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                        + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        for (String key : shown.keySet()) {
            if (!now.containsKey(key)) {
                print("notification cancelled " + key.replace("null:", ""));
            }
        }
        shown.clear();
        shown.putAll(now);
    }

    // Creates the service once, then hands it each start, as the system does.
    private void runService(Class<? extends Service> type, Intent intent) {
        ServiceController<? extends Service> controller = services.get(type);
        if (controller == null) {
            controller = Robolectric.buildService(type, intent).create();
            services.put(type, controller);
        }
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    private static Button findButton(View root, String label) {
        for (View view : views(root, new ArrayList<>())) {
            if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
                return (Button) view;
            }
        }
        return null;
    }

    // The view and all views under it, in layout order.
    private static List<View> views(View view, List<View> found) {
        found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    // Strings, booleans and numbers go in as they are; anything else as its JSON text.
    private static void putExtras(Intent intent, JSONObject extras) {
        if (extras == null) {
            return;
        }
        for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = extras.opt(key);
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Number) {
                intent.putExtra(key, ((Number) value).doubleValue());
            } else {
                intent.putExtra(key, String.valueOf(value));
            }
        }
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.getComponent() != null ? intent.getComponent().getClassName()
                : String.valueOf(intent.getAction()));
        if (intent.getExtras() != null) {
            Map<String, Object> extras = new LinkedHashMap<>();
            for (String key : intent.getExtras().keySet()) {
                extras.put(key, intent.getExtras().get(key));
            }
            text.append(' ').append(json(extras));
        }
        return text.toString();
    }

    // A value as JSON text, as the channel codec writes it.
    static String json(Object value) {
        Object wrapped = JSONObject.wrap(value);
        return (wrapped == null ? String.valueOf(value) : wrapped instanceof String ? JSONObject.quote((String) wrapped)
                : wrapped.toString()).replace("\\/", "/");
    }
}
