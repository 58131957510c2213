/*
 * Drives the "sidetext/credentials" channel that MainActivity registers, through the JSON codec.
 * call() packs its arguments into a map of key and value pairs, invokes the method through
 * InvokeChannel on the messenger's peer, and idles the main looper before returning the reply. The
 * tests cover saving and reading back a password, Block Store words kept per key, immediate false
 * or null answers when arguments are missing or empty, and the coded errors given when the
 * provider package is absent or the device is a watch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import eu.zalnorel.messenger.MainActivity;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The credential and Block Store channel that MainActivity registers, through the JSON codec.
@RunWith(RobolectricTestRunner.class)
public class CredentialChannelTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Reply call(String method, String... keyValues) throws Exception {
        Map<String, Object> args = new HashMap<>();
        // Arguments come as key and value pairs, and every call here passes an even count.
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put(keyValues[i], keyValues[i + 1]);
        }
        Reply reply = new Reply();
        new InvokeChannel(activity.messenger.peer, "sidetext/credentials", MessengerHelper.ONE).invoke(method, args, reply);
        // Idling the main looper first lets answers posted there land before the reply is read.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /**
     * Adds a package entry under that name to the package manager shadow; in the error test the
     * code for savePassword changes from "3" to "5" once it exists.
     */
    private void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void savedPasswordIsReadBack() throws Exception {
        installPlayServices();
        assertEquals(Boolean.TRUE, call("savePassword", "account", "ann", "password", "pw1").value);
        call("savePassword", "account", "bo", "password", "pw2");
        // readPassword answers with the account saved most recently, bo and pw2, as a JSONObject.
        JSONObject read = (JSONObject) call("readPassword").value;
        assertEquals("bo", read.getString("account"));
        assertEquals("pw2", read.getString("password"));
    }

    @Test
    public void blockStoreKeepsWordsUnderTheirKey() throws Exception {
        assertEquals(Boolean.TRUE, call("blockStoreSave", "key", "seed", "words", "alpha beta ü").value);
        assertEquals("alpha beta ü", call("blockStoreRead", "key", "seed").value);
        // Reading a key that was never saved still succeeds, with a null value.
        Reply other = call("blockStoreRead", "key", "other");
        assertEquals("success", other.kind);
        assertNull(other.value);
    }

    @Test
    public void emptyArgumentsAnswerAtOnce() throws Exception {
        // A missing password or empty words give false, a read without a key gives a null success,
        // and an unknown method is answered notImplemented.
        assertEquals(Boolean.FALSE, call("savePassword", "account", "ann").value);
        assertEquals(Boolean.FALSE, call("blockStoreSave", "key", "seed", "words", "").value);
        Reply read = call("blockStoreRead");
        assertEquals("success", read.kind);
        assertNull(read.value);
        assertEquals("notImplemented", call("readPasswords").kind);
    }

    @Test
    public void missingProviderAndWatchGiveCodedErrors() throws Exception {
        // Without the package, readPassword fails with code "2" and savePassword with "3".
        assertEquals("2", call("readPassword").code);
        assertEquals("3", call("savePassword", "account", "ann", "password", "pw").code);
        installPlayServices();
        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        Reply onWatch = call("savePassword", "account", "ann", "password", "pw");
        // With the package installed but the watch feature set, savePassword fails with code "5"
        // and the message below.
        assertEquals("5", onWatch.code);
        assertEquals("createCredential is not supported on this device", onWatch.message);
    }
}
