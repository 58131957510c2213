/*
 * Covers three jobs of MessengerHelper under Robolectric: its JSON method codec, copying a Uri's
 * content into the app cache, and finding native libraries inside the installed APK files. The
 * codec test round-trips calls and success envelopes, and checks that error envelopes turn into
 * FlutterException. The copy test writes a small file, copies it, and checks the copy's name,
 * folder and bytes. The library test builds two small APK zips and points the application info at
 * them.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessengerHelperTest {
    private final MessengerHelper codec = new MessengerHelper(0);

    @Test
    public void codecRoundTripsCallsAndResultsAndThrowsOnErrorEnvelopes() {
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("id", "c1");
        // A list holding null checks that null elements survive encoding.
        args.put("tags", Arrays.asList("a", null));
        MethodCall call = codec.decodeMethodCall(codec.encodeMethodCall(new MethodCall(args, "open")));
        assertEquals("open", call.method);
        assertEquals("c1", call.argument("id"));
        // Lists decode as JSONArray, and the null element comes back as JSON null at index 1.
        assertTrue(((JSONArray) call.argument("tags")).isNull(1));
        assertEquals(42, codec.decodeEnvelope(codec.encodeSuccessEnvelope(42)));
        // A null result must decode to null.
        assertNull(codec.decodeEnvelope(codec.encodeSuccessEnvelope(null)));

        // An error envelope is not returned as a value: decoding throws, and the exception carries
        // the code, message and details.
        FlutterException error = assertThrows(FlutterException.class, () -> codec.decodeEnvelope(codec.encodeErrorEnvelope("denied", "no access", "c1")));
        assertEquals("denied", error.code);
        assertEquals("no access", error.getMessage());
        assertEquals("c1", error.details);
        // Trailing input, a call without a method and a four-part envelope are all refused.
        assertThrows(IllegalArgumentException.class, () -> codec.decodeMethodCall(Utf8Buffers.toBuffer("{\"method\":\"a\"} 1")));
        assertThrows(IllegalArgumentException.class, () -> codec.decodeMethodCall(Utf8Buffers.toBuffer("{\"args\":1}")));
        assertThrows(IllegalArgumentException.class, () -> codec.decodeEnvelope(codec.encodeErrorEnvelopeWithStacktrace("denied", "no access")));
    }

    @Test
    public void copyUriToCacheCopiesIntoItsOwnFolderAndRefusesEscapes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getFilesDir(), "shot.png");
        Files.write(source.toPath(), new byte[]{1, 2, 3});

        // The source is a file Uri, which the copy reads through the context.
        String copy = MessengerHelper.copyUriToCache(context, Uri.fromFile(source));
        // No display name to be had: the fallback name takes the path's extension.
        assertEquals("image_picker.png", new File(copy).getName());
        // Going up two levels from the copy reaches the cache dir, so each copy sits in a
        // subfolder of the cache. Canonical paths are compared so relative parts do not affect the
        // match.
        assertEquals(context.getCacheDir().getCanonicalPath(), new File(copy).getParentFile().getParentFile().getCanonicalPath());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(copy).toPath()));
        // A Uri to a file that does not exist yields null rather than an exception.
        assertNull(MessengerHelper.copyUriToCache(context, Uri.fromFile(new File(source.getPath() + ".gone"))));

        // The test expects only the last path part, x..y.png, to be kept, with its run of dots
        // turned into an underscore.
        assertEquals("x_y.png", MessengerHelper.sanitizeFileName("../a/x..y.png"));
        String folder = context.getCacheDir().getCanonicalPath();
        // folder/a/../../x resolves to a sibling of folder, outside it, so the check must throw.
        assertThrows(IllegalArgumentException.class, () -> MessengerHelper.requireInsideDirectory(folder + "/a/../../x", folder));
    }

    @Test
    public void nativeLibrariesAreListedAndFoundInTheApks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File base = new File(context.getCacheDir(), "base.apk");
        File split = new File(context.getCacheDir(), "split.apk");
        for (File apk : new File[] {base, split}) {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                // Each APK carries libfoo.so under a different ABI folder, base under arm64-v8a
                // and split under x86_64. Both also carry libbar.so under armeabi.
                zip.putNextEntry(new ZipEntry("lib/" + (apk == base ? "arm64-v8a" : "x86_64") + "/libfoo.so"));
                zip.putNextEntry(new ZipEntry("lib/armeabi/libbar.so"));
            }
        }
        context.getApplicationInfo().sourceDir = base.getPath();
        // The split list names a file that was never written, so both lookups must get past an APK
        // they cannot open.
        context.getApplicationInfo().splitSourceDirs = new String[] {split.getPath(), "missing.apk"};

        String[] abis = MessengerHelper.listLibraryAbis(context, "libfoo.so");
        // The order across APKs is not pinned, so the result is sorted before comparing.
        Arrays.sort(abis);
        assertArrayEquals(new String[] {"arm64-v8a", "x86_64"}, abis);
        // armeabi is tried first but only holds libbar.so, so the match is x86_64 in the split
        // APK. The empty lambda discards log output.
        ApkLibraryEntry found = MessengerHelper.findNativeLibrary(context, new String[] {"armeabi", "x86_64"}, "libfoo.so", (format, args) -> { });
        assertEquals("lib/x86_64/libfoo.so", found.zipEntry.getName());
        assertEquals(split.getPath(), found.zipFile.getName());
        // An ABI that no APK contains yields null.
        assertNull(MessengerHelper.findNativeLibrary(context, new String[] {"mips"}, "libfoo.so", (format, args) -> { }));
    }
}
