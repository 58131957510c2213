/*
 * The channels as MainActivity registers them: Dart's calls go in through the engine stand-in's
 * messenger and the JSON method codec, one test a channel block; the locale channel; ResultHandler.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.view.WindowManager;

import eu.zalnorel.messenger.MainActivity;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds, in arrival order, the calls the Dart side received on the events and localization
     * channels; the locale test relies on index 0 being the first setLocale sent while the
     * activity was set up.
     */
    private final List<MethodCall> dart = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void setUp() {
        // The key store provider is installed before the activity is built, so anything the
        // activity or its channel handlers ask of the Android key store finds a provider; the "c9"
        // extra is read back once by the one-shot test.
        AndroidKeyStoreProvider.install();
        activity = create(new Intent().putExtra("conversation_id", "c9"));
    }

    // Created as the launcher would, with Dart listening on the events and localization channels.
    private MainActivity create(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        for (String channel : new String[] {"sidetext/events", "flutter/localization"}) {
            // The handlers go on the peer messenger before setup(), because the first locale is
            // sent during setup and a handler added afterwards would miss it.
            controller.get().messenger.peer.setMessageHandler(channel, (message, reply) -> {
                dart.add(MessengerHelper.ONE.decodeMethodCall(message));
                // Each message gets a null success envelope so the sender's reply callback
                // completes.
                reply.reply(MessengerHelper.ONE.encodeSuccessEnvelope(null));
            });
        }
        return controller.setup().get();
    }

    // Dart calls method on sidetext/<channel>; the reply as the Dart end decodes it.
    private Reply call(String channel, String method, Object args) {
        Reply reply = new Reply();
        // A name containing a slash, such as "flutter/localization", is used as given; any other
        // gets the prefix, so "sounds" becomes "sidetext/sounds".
        String name = channel.contains("/") ? channel : "sidetext/" + channel;
        new InvokeChannel(activity.messenger.peer, name, MessengerHelper.ONE).invoke(method, args, reply);
        // The reply comes back at once: handlers that answer synchronously have already filled it,
        // while a reply still waiting has kind null until answered() is used.
        return reply;
    }

    private Reply answered(Reply reply) throws InterruptedException {
        // Polls up to 250 times with 20 ms sleeps, about five seconds, idling the main looper on
        // each pass so results posted there are delivered; it returns the reply even if nothing
        // arrived, leaving the failure to the assertion.
        for (int i = 0; i < 250 && reply.kind == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return reply;
    }

    @Test
    public void soundsPlayThroughOneSoundPoolOnceLoaded() {
        // A play asked for before the sound has loaded is answered "played once loaded", and a
        // stop before loading cancels that pending play; "ring" was never asked for, so stopping
        // it reports "not loaded".
        assertEquals("played once loaded", call("sounds", "play", Map.of("name", "message")).value);
        assertEquals("stopped before it played", call("sounds", "stop", Map.of("name", "message")).value);
        assertEquals("not loaded", call("sounds", "stop", Map.of("name", "ring")).value);
        call("sounds", "play", Map.of("name", "message"));
        // Loading is completed by hand on the sound pool shadow, and only then is the pending play
        // expected to have happened.
        shadowOf(SoundManager.soundPool).notifyResourceLoaded(2131623945, true);
        assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(2131623945));
        assertEquals("stopped", call("sounds", "stop", Map.of("name", "message")).value);
        assertEquals("played", call("sounds", "play", Map.of("name", "message")).value);
        assertEquals("unknown name x", call("sounds", "play", Map.of("name", "x")).value);
        // The device's media player knows every sound.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(9000, 0));
        // The preview is expected to end by itself: currentRingtone is set right after the call
        // and back to null once the main looper has moved five seconds on.
        assertEquals("played", call("sounds", "previewRingtone", null).value);
        assertNotNull(SoundManager.currentRingtone);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertNull(SoundManager.currentRingtone);
        call("sounds", "setRingtone", Map.of("system", true));
        // setRingtone with system true is kept under "system_ring" in the "sidetext_sounds"
        // preferences.
        assertTrue(app.getSharedPreferences("sidetext_sounds", 0).getBoolean("system_ring", false));
        assertEquals("notImplemented", call("sounds", "nope", null).kind);
    }

    @Test
    public void callsStartAttachConnectEndAndTrail() throws Exception {
        // engineAttached is static and the trail sits in shared preferences, so both are reset
        // first to keep earlier runs from showing through.
        CallManager.engineAttached = false;
        app.getSharedPreferences("sidetext_call_trail", 0).edit().clear().commit();
        assertEquals("success", call("calls", "startCall", Map.of("call_id", "c1", "name", "Ann")).kind);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(List.of("c1", "Ann"), List.of(service.getStringExtra("call_id"), service.getStringExtra("caller_name")));
        assertNotNull(ToneHolder.toneGenerator);
        // The answer event is sent before Dart attaches, yet after attach it is expected as the
        // last onCallEvent Dart received, so an event raised while detached must still be
        // delivered.
        CallManager.sendEvent("answer", Map.of("call_id", "c1"));
        call("calls", "attach", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onCallEvent", dart.get(dart.size() - 1).method);
        assertEquals("answer", ((org.json.JSONObject) dart.get(dart.size() - 1).arguments).get("event"));
        call("calls", "reportConnected", Map.of("call_id", "c1"));
        // reportConnected is expected to release the tone generator and to start another service.
        assertNull(ToneHolder.toneGenerator);
        assertNotNull(shadowOf(app).getNextStartedService());
        call("calls", "endCall", Map.of("call_id", "c1"));
        assertNull(CallManager.activeCall);
        call("calls", "dropNativeTrail", 2);
        assertEquals("[\"connected c1\",\"dart ended c1\"]", call("calls", "peekNativeTrail", null).value.toString());
        // Not yet granted: the result waits for the permission answer.
        Reply microphone = call("calls", "ensureMicrophone", null);
        assertNull(microphone.kind);
        // A grant result of 0 is PERMISSION_GRANTED, and the waiting reply then completes with
        // true.
        activity.onRequestPermissionsResult(5151, new String[] {"android.permission.RECORD_AUDIO"}, new int[] {0});
        assertEquals(Boolean.TRUE, microphone.value);
    }

    @Test
    public void tokenAndKeyMirrorAreSealedAndReadBack() throws Exception {
        call("notifications", "setPushToken", "tok1");
        assertEquals("tok1", TokenStore.load(app));
        // The raw preference holds two non-empty parts around a single colon, while
        // TokenStore.load still returns the plain token.
        assertTrue(app.getSharedPreferences("sidetext_push_token", 0).getString("token", "").matches("[^:]+:[^:]+"));
        call("notifications", "setE2eeKeyMirror", Map.of("user_id", "u1", "secret_b64", "c2VjcmV0"));
        assertEquals("c2VjcmV0", MirrorKeyStore.load(app).second);
        // hasE2eeKeyMirror is true only for the user id that was mirrored.
        assertEquals(List.of(true, false), List.of(call("notifications", "hasE2eeKeyMirror", "u1").value,
                call("notifications", "hasE2eeKeyMirror", "u2").value));
        // The FCM token is made once per install and handed out later, on the main thread.
        Reply first = call("notifications", "getToken", null);
        assertNull(first.kind);
        assertTrue(((String) answered(first).value).length() > 20);
        // The second getToken must return the same string as the first, so a token, once made, is
        // reused.
        assertEquals(first.value, answered(call("notifications", "getToken", null)).value);
    }

    @Test
    public void soundInstallSetsUpItsCustomChannel() throws Exception {
        // Without a path, installSound answers an error whose message is "media_id and path".
        assertEquals("media_id and path", call("notifications", "installSound", Map.of("media_id", "m1")).message);
        File source = new File(app.getCacheDir(), "in.m4a");
        // Two bytes are enough, since the test checks that the copy exists, not what it holds.
        Files.write(source.toPath(), new byte[] {1, 2});
        assertEquals("success", answered(call("notifications", "installSound",
                Map.of("media_id", "m1", "path", source.getPath()))).kind);
        assertTrue(new File(app.getFilesDir(), "sounds/m1.m4a").exists());
        // After installing, the message channel resolved for "m1" is "messages_custom_m1";
        // clearSounds deletes that notification channel and empties the installed list.
        assertEquals("messages_custom_m1", NotificationHelper.resolveMessageChannel(app, "m1", false));
        assertEquals("[\"m1\"]", call("notifications", "installedSounds", null).value.toString());
        call("notifications", "clearSounds", null);
        assertNull(app.getSystemService(NotificationManager.class).getNotificationChannel("messages_custom_m1"));
        assertEquals("[]", call("notifications", "installedSounds", null).value.toString());
    }

    @Test
    public void oneShotValuesAndTheLocalNotification() {
        // The launch conversation id from setUp's intent is handed out once and reads null
        // afterwards; the shared subject below behaves the same way.
        assertEquals("c9", call("notifications", "getLaunchConversationId", null).value);
        assertNull(call("notifications", "getLaunchConversationId", null).value);
        activity.onNewIntent(new Intent().putExtra(Intent.EXTRA_SUBJECT, "hello"));
        assertEquals("hello", call("shared_subject", "getSharedSubject", null).value);
        assertNull(call("shared_subject", "getSharedSubject", null).value);
        call("notifications", "showLocalNotification", Map.of("title", "T", "body", "B"));
        // The shown notification is looked up by its notification id in the notification manager
        // shadow.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(441413480);
        assertEquals("T", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // With no permission answer recorded, the status reads "notDetermined".
        assertEquals("notDetermined", call("notifications", "getPermissionStatus", null).value);
    }

    @Test
    public void saveAsOpensThePickerAndAnswersWithTheDocument() throws Exception {
        File source = new File(app.getCacheDir(), "a.txt");
        Files.writeString(source.toPath(), "hello");
        // A saveAs call without a name is answered notImplemented and opens no picker.
        assertEquals("notImplemented", call("save_as", "saveAs", Map.of("path", source.getPath())).kind);
        Reply reply = call("save_as", "saveAs", Map.of("path", source.getPath(), "name", "b.txt"));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(List.of(Intent.ACTION_CREATE_DOCUMENT, "b.txt", "application/octet-stream"),
                List.of(picker.getAction(), picker.getStringExtra(Intent.EXTRA_TITLE), picker.getType()));
        Uri target = Uri.parse("content://docs/b.txt");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The registered output stream captures what the activity writes to the chosen document,
        // so the copied text can be checked.
        shadowOf(app.getContentResolver()).registerOutputStream(target, written);
        // The picker's result comes back with RESULT_OK and the chosen URI; the reply then holds
        // that URI as a string and the file's text has been written to it.
        activity.onActivityResult(7420, Activity.RESULT_OK, new Intent().setData(target));
        assertEquals(target.toString(), answered(reply).value);
        assertEquals("hello", written.toString());
    }

    @Test
    public void clipboardImageIsFoundAndRead() throws Exception {
        // With nothing on the clipboard, hasImage is false.
        assertEquals(Boolean.FALSE, call("clipboard", "hasImage", null).value);
        Uri image = Uri.parse("content://media/img1");
        shadowOf(app.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[] {7, 8}));
        // A clip with MIME type image/png and a content URI item is enough for hasImage to be
        // true, and readImage answers with the bytes registered for that URI.
        ClipData clip = new ClipData("img", new String[] {"image/png"}, new ClipData.Item(image));
        app.getSystemService(ClipboardManager.class).setPrimaryClip(clip);
        assertEquals(Boolean.TRUE, call("clipboard", "hasImage", null).value);
        assertEquals("[7,8]", answered(call("clipboard", "readImage", null)).value.toString());
        assertEquals("notImplemented", call("clipboard", "paste", null).kind);
    }

    @Test
    public void privacyFlagsApplyAtOnceAndNeedEnabled() {
        assertEquals("success", call("privacy", "setBlockScreenshots", Map.of("enabled", true)).kind);
        // The main looper is idled before the window flags are read, so work posted to the main
        // thread has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // setCover without "enabled" answers an error with message "enabled missing".
        assertEquals("enabled missing", call("privacy", "setCover", Map.of()).message);
        assertEquals(Boolean.TRUE, call("privacy", "recentsCoverSupported", null).value);
        // The engine's sensitive-content channel is registered beside them.
        assertEquals(Boolean.TRUE, call("flutter/sensitivecontent", "SensitiveContent.isSupported", null).value);
    }

    @Test
    public void localesAreSentAtStartAndOnAChange() {
        assertEquals("setLocale", dart.get(0).method);
        // A locale is sent as four strings, language, country, script and a fourth that is empty
        // here, so en-US gives ["en","US","",""].
        assertEquals("[\"en\",\"US\",\"\",\"\"]", dart.get(0).arguments.toString());
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocales(new android.os.LocaleList(Locale.forLanguageTag("zh-Hans-CN"), Locale.FRANCE));
        activity.onConfigurationChanged(config);
        // On a change, every locale in the list is flattened into one array: two locales give
        // eight strings, arriving as the second call Dart received.
        assertEquals("[\"zh\",\"CN\",\"Hans\",\"\",\"fr\",\"FR\",\"\",\"\"]", dart.get(1).arguments.toString());
        // getStringResource answers with the app's own string, which the test reads by its
        // resource id.
        assertEquals(app.getString(2131689503), call("flutter/localization", "Localization.getStringResource",
                Map.of("key", "call_accept", "locale", "en_US")).value);
    }

    @Test
    public void resultHandlerAnswersByKind() {
        Reply[] replies = {new Reply(), new Reply(), new Reply()};
        ResponseData response = new ResponseData();
        response.put("status", 200);
        // The second constructor argument chooses how the value is answered: with 1 the response
        // object is passed on as is.
        new ResultHandler(replies[0], 1).invoke(response);
        // With 2 an exception becomes an error whose code is the exception's simple class name and
        // whose message is its message.
        new ResultHandler(replies[1], 2).invoke(new IOException("gone"));
        // With 4, the value 3 is answered as true.
        new ResultHandler(replies[2], 4).invoke(3);
        // The answers are only checked after idling the main looper, so any posted to the main
        // thread have arrived.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(response, replies[0].value);
        assertEquals(List.of("IOException", "gone"), List.of(replies[1].code, replies[1].message));
        assertEquals(Boolean.TRUE, replies[2].value);
    }
}
