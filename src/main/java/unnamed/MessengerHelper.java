/*
 * Gathers static helpers for three jobs: copying content-URI files into the cache, finding native
 * libraries inside the installed APK and its splits, and fetching and opening end-to-end encrypted
 * chat messages, reactions and group keys over an authenticated JSON API. The network path runs
 * from enrichMessage or resolveReaction through fetchJson into decryptMirroredMessage,
 * findGroupKeyCopy and fetchPublicKeyHistory. Each step returns null so the caller keeps its plain
 * or encrypted fallback. The decrypt steps first need a mirrored private key from MirrorKeyStore
 * whose account matches the signed-in one. Instances differ only in variant, and their instance
 * methods implement a JSON method-call and envelope codec over ByteBuffers plus several small
 * adapter callbacks.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import eu.zalnorel.messenger.R;
import eu.zalnorel.messenger.Sodium;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MessengerHelper implements SuccessContinuation, ListEncoder, ComponentFactory, MethodCallHandler, LongMapper, ByteRangeCopier, BinaryMessenger.MessageHandler, OutcomeFactory, ExtrasProvider, VersionSource, Preference.SummaryProvider, MethodCodec, AdapterRegistrar, InstanceProvider {
    /**
     * Set once by either constructor; only onMethodCall and toString branch on it.
     */
    public final int variant;

    public MessengerHelper(int variant) {
        this.variant = variant;
    }

    /**
     * Shared preset instances, one per variant value; SIX is the one whose toString differs from
     * the default.
     */
    public static final MessengerHelper ONE = new MessengerHelper(1);
    public static final MessengerHelper TWO = new MessengerHelper(2);
    public static final MessengerHelper THREE = new MessengerHelper(3);
    public static final MessengerHelper FOUR = new MessengerHelper(4);
    public static final MessengerHelper FIVE = new MessengerHelper(5);
    public static final MessengerHelper SIX = new MessengerHelper(6);
    public static final MessengerHelper SEVEN = new MessengerHelper(7);
    public static final MessengerHelper NINE = new MessengerHelper(9);
    public static final MessengerHelper TEN = new MessengerHelper(10);
    public static final MessengerHelper ELEVEN = new MessengerHelper(11);

    /**
     * Created lazily by ensureInstance with variant 0; the synchronized method makes concurrent
     * first calls produce a single instance.
     */
    public static MessengerHelper instance;

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new MessengerHelper(0);
        }
    }

    public static MessengerHelper defaultInstance;

    private final void dispatchCall(MethodCall call, MethodResult result) {
    }

    /**
     * Canonicalizes filePath, which resolves ".." segments and symlinks, and compares it against
     * directoryPath by plain string prefix. directoryPath is used exactly as given, so callers
     * pass it already canonical, as copyUriToCache does. On success the File built from the
     * original, uncanonicalized path is returned; otherwise IllegalArgumentException is thrown.
     */
    public static File requireInsideDirectory(String filePath, String directoryPath) throws IOException {
        File file = new File(filePath);
        String fileAbsPath = file.getCanonicalPath();
        String dirAbsPath = directoryPath;

        // Ensure that the absolute path of the file starts with
        // the absolute path to the destination directory
        if (fileAbsPath.startsWith(dirAbsPath) == false) {
            // The message carries both paths; copyUriToCache catches this exception and turns it
            // into a null result.
            throw new IllegalArgumentException("Trying to open path outside of the expected directory." +
                    " File: " + fileAbsPath +
                    " was expected to be within directory: " + dirAbsPath + ".");
        }

        return file;
    }

    /**
     * Keeps only the text after the last '/' and then replaces every ".." with "_". Example:
     * "a/b/x..y.png" splits to its last component "x..y.png", which becomes "x_y.png". Because
     * split drops trailing empty strings, "dir/" yields "dir". Null input returns null.
     */
    public static String sanitizeFileName(String originalName) {
        if (originalName == null) {
            return null;
        }

        String[] forbiddenSubstrings = new String[]{"..", "/"};
        String[] components = originalName.split("/");
        String sanitizedName = components[components.length - 1];

        for (String forbiddenSubstring : forbiddenSubstrings) {
            sanitizedName = sanitizedName.replace(forbiddenSubstring, "_");
        }

        return sanitizedName;
    }

    /**
     * Returns the base APK path first, followed by any split APK paths in their given order. With
     * no splits the result is a one-element array.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] splitPaths = appInfo.splitSourceDirs;

        if (splitPaths == null || splitPaths.length == 0) {
            return new String[]{appInfo.sourceDir};
        }

        String[] paths = new String[splitPaths.length + 1];
        paths[0] = appInfo.sourceDir;

        System.arraycopy(splitPaths, 0, paths, 1, splitPaths.length);

        return paths;
    }

    /**
     * Accepts null and swallows only IOException; runtime exceptions thrown by close still
     * propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * For content URIs, the extension comes from the resolver's MIME type mapped through
     * MimeTypeMap; for anything else it comes from the URI path. The result is sanitized and
     * prefixed with a dot, so image/png becomes ".png". A missing or empty extension, or any
     * exception (for example a null scheme), gives null.
     */
    public static String getFileExtension(Context context, Uri uri) {
        try {
            String extension = null;
            if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                String mimeType = context.getContentResolver().getType(uri);
                extension = mimeTypeMap.getExtensionFromMimeType(mimeType);
            } else {
                // Turns the bare path back into a file URI string so that getFileExtensionFromUrl
                // sees URL form.
                String path = Uri.fromFile(new File(uri.getPath())).toString();
                extension = MimeTypeMap.getFileExtensionFromUrl(path);
            }
            return extension != null && !extension.isEmpty() ? "." + sanitizeFileName(extension) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the picked content into a new cache subfolder and returns the copy's path. The
     * subfolder is named by a random UUID, so two picks with the same display name never overwrite
     * each other. IOException, SecurityException and the IllegalArgumentException from the
     * directory check all end in a null return.
     */
    public static String copyUriToCache(Context context, Uri uri) {
        String sourceFileName = null;
        String fileExt = null;
        File destFile;

        try (InputStream source = context.getContentResolver().openInputStream(uri)) {
            String parentFolderName = UUID.randomUUID().toString();
            File parentFolder = new File(context.getCacheDir(), parentFolderName);

            parentFolder.mkdir();
            // Only registers the folder for deletion when the VM exits; the file written below is
            // not registered.
            parentFolder.deleteOnExit();

            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
                // A null cursor, an empty result or a missing column leaves sourceFileName null,
                // which selects the fallback name below.
                if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() >= 1) {
                    sourceFileName = sanitizeFileName(cursor.getString(0));
                }
            }
            fileExt = getFileExtension(context, uri);

            // With no display name, the name becomes "image_picker" plus the detected extension,
            // or ".jpg" when none was found. Example: an unnamed image/png gives
            // "image_picker.png".
            if (sourceFileName == null) {
                sourceFileName = "image_picker";
                Log.w("FileUtils", "Cannot get file name for " + uri);

                if (fileExt == null) {
                    sourceFileName += ".jpg";
                } else {
                    sourceFileName += fileExt;
                }
            } else if (fileExt != null) {
                int index = sourceFileName.lastIndexOf('.');
                if (index >= 0) {
                    sourceFileName = sourceFileName.substring(0, index);
                }
                sourceFileName += fileExt;
            }

            destFile = new File(parentFolder, sourceFileName);
            // Checks that the final name still resolves inside the new folder, using the folder's
            // canonical path as the prefix.
            destFile = requireInsideDirectory(destFile.getPath(), parentFolder.getCanonicalPath());

            try (OutputStream target = new FileOutputStream(destFile)) {
                byte[] buf = new byte[4096];
                int len;
                // Copies in 4096-byte chunks until read returns -1.
                while ((len = source.read(buf)) != -1) {
                    target.write(buf, 0, len);
                }
                target.flush();

                // Returns the path as built, not the canonical one.
                return destFile.getPath();
            }

        } catch (IOException | SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Finds all stored ABIs for a given native library.
     *
     * @param libName The library
     * @return Array of ABIs
     */
    public static String[] listLibraryAbis(Context context, final String libName) {
        // Matches entry names of the form lib/<abi>/<libName>; group 1 captures the ABI directory,
        // which may not contain a separator. Example: "lib/arm64-v8a/libfoo.so" with libName
        // "libfoo.so" captures "arm64-v8a". On Android File.separatorChar is '/', the same
        // separator zip entry names use.
        final Pattern libFilePattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName);

        // The set removes duplicates when the base and split APKs hold the same ABI; the order of
        // the returned array is not defined.
        final Set<String> abis = new HashSet<>();
        for (final String sourceDir : getApkPaths(context)) {
            ZipFile file;
            try {
                // An APK that cannot be opened is skipped instead of failing the whole lookup.
                file = new ZipFile(new File(sourceDir), ZipFile.OPEN_READ);
            } catch (final IOException ignored) {
                continue;
            }

            final Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                final String entryName = entry.getName();
                final Matcher matcher = libFilePattern.matcher(entryName);
                if (matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
            try {
                file.close();
            } catch (final IOException ignored) {
            }
        }

        return abis.toArray(new String[abis.size()]);
    }

    // returns the sender id and the newest sealed reaction another member put on the message, or null.
    public static KeyValue resolveReaction(DebugLog log, Context context, Sodium sodium, String token, String selfId, String conversationId, String messageId, String base) throws IOException, JSONException {
        JSONObject json = fetchJson(base.concat("/annotations"), token);
        if (json == null) {
            return null;
        }
        JSONArray annotations = json.optJSONArray("annotations");
        if (annotations == null) {
            return null;
        }
        IntRange range = IntRanges.range(0, annotations.length());
        ArrayList<JSONObject> all = new ArrayList<>();
        Iterator ite = range.iterator();
        while (((IntRangeIterator) ite).hasNext) {
            // optJSONObject yields null for entries that are not objects, so those are dropped
            // here.
            JSONObject it = annotations.optJSONObject(((IntRangeIterator) ite).nextInt());
            if (it != null) {
                all.add(it);
            }
        }

        ArrayList<JSONObject> array = new ArrayList<>();
        for (JSONObject it : all) {
            if (it.optBoolean("sealed", false) && !ObjectUtils.areEqual(it.optString("user_id"), selfId)) {
                array.add(it);
            }
        }
        List candidates = CollectionUtils.takeLast(8, array);
        if (candidates.isEmpty()) {
            return null;
        }

        // The mirror must hold both values, and its account value must equal selfId. Otherwise
        // mirrorKey becomes null and control falls through to the log line at the end.
        KeyValue mirror = MirrorKeyStore.load(context);
        if (mirror != null) {
            String mirrorAccountId = (String) mirror.first;
            String mirrorKey = (String) mirror.second;
            if (mirrorAccountId == null || mirrorKey == null || !mirrorAccountId.equals(selfId)) {
                mirrorKey = null;
            }
            if (mirrorKey != null) {
                // group keys already fetched, by key generation
                Map<Integer, byte[]> groupKeys = new LinkedHashMap<>();
                KeyValue pair = null;
                for (JSONObject it : (List<JSONObject>) candidates) {
                    String senderId = it.optString("user_id");
                    String payload = it.optString("payload");
                    Timestamp msgTime = TimestampParser.parseTimestamp(it.optString("updated_at"));
                    // A candidate without a parseable updated_at is skipped, because the
                    // sender-key check below needs a time to test against.
                    if (msgTime == null) {
                        continue;
                    }
                    EnvelopeHeader tag = EnvelopeParser.header(payload);
                    if (tag == null) {
                        continue;
                    }
                    Integer keyGen = tag.keyGeneration;
                    byte[] groupKey = groupKeys.get(keyGen);
                    if (groupKey == null) {
                        GroupKeyCopy keyCopy = findGroupKeyCopy(token, conversationId, tag.keyGeneration, mirrorKey, sodium, log);
                        groupKey = keyCopy != null ? (byte[]) keyCopy.groupKey : null;
                        groupKeys.put(keyGen, groupKey);
                    }
                    if (groupKey == null) {
                        continue;
                    }
                    JSONArray history = fetchPublicKeyHistory(senderId, token);
                    // The sender key named in the header must appear in the sender's key history
                    // as active at the annotation's time; otherwise the candidate is skipped.
                    if (history == null || !TimestampParser.isKeyActiveAt(history, tag.senderKey, msgTime)) {
                        continue;
                    }
                    byte[] plain = null;
                    if (EnvelopeParser.header(payload) != null) {
                        JSONObject envelope = EnvelopeParser.parse(payload);
                        if (envelope != null) {
                            String nonceText = envelope.getString("n");
                            byte[] sodiumNonce = null;
                            try {
                                sodiumNonce = Base64Text.decode(nonceText);
                            } catch (IllegalArgumentException ignored) {
                            }
                            String ciphertextText = envelope.getString("ct");
                            byte[] sodiumCiphertext = null;
                            try {
                                sodiumCiphertext = Base64Text.decode(ciphertextText);
                            } catch (IllegalArgumentException ignored) {
                            }
                            // The sizes match the secretbox key (32 bytes), nonce (24 bytes) and
                            // minimum ciphertext holding the 16-byte tag. Anything else is
                            // rejected before secretboxOpenEasy is called.
                            if (groupKey.length == 32 && sodiumNonce != null && sodiumNonce.length == 24
                                    && sodiumCiphertext != null && sodiumCiphertext.length >= 16) {
                                plain = sodium.secretboxOpenEasy(sodiumCiphertext, sodiumNonce, groupKey);
                            }
                        }
                    }
                    // A null result from secretboxOpenEasy means the payload did not open with
                    // this group key.
                    if (plain == null) {
                        continue;
                    }
                    Reaction reaction = null;
                    JSONObject content = null;
                    try {
                        // Plaintext that is not a JSON object leaves content null, so no reaction
                        // is built.
                        content = new JSONObject(new String(plain, StandardCharsets.UTF_8));
                    } catch (JSONException ignored) {
                    }
                    // only a reaction annotation meant for this very message counts
                    if (content != null
                            && ObjectUtils.areEqual(content.opt("t"), "annotation")
                            && ObjectUtils.areEqual(content.opt("av"), 1)
                            && ObjectUtils.areEqual(content.opt("c"), conversationId)
                            && ObjectUtils.areEqual(content.opt("m"), messageId)) {
                        JSONObject reactionJson = content.optJSONObject("reaction");
                        if (reactionJson != null) {
                            Object emojiValue = reactionJson.opt("e");
                            String emoji = emojiValue instanceof String ? (String) emojiValue : null;
                            if (emoji != null) {
                                Object atValue = reactionJson.opt("at");
                                Long at = null;
                                // The "at" value is accepted only as Integer or Long, the two
                                // integer types org.json produces: 12345 arrives as Integer and
                                // 5000000000 as Long. Doubles and strings leave at null and drop
                                // the reaction.
                                if (atValue instanceof Integer) {
                                    at = (long) ((Number) atValue).intValue();
                                } else if (atValue instanceof Long) {
                                    at = ((Number) atValue).longValue();
                                }
                                // An empty emoji string is rejected just like a missing one.
                                if (at != null && emoji.length() > 0) {
                                    reaction = new Reaction(at, emoji);
                                }
                            }
                        }
                    }
                    if (reaction == null) {
                        continue;
                    }
                    // Only a strictly larger "at" replaces the current winner. With times 10 then
                    // 10 the first stays; with 10 then 12 the second wins.
                    if (pair != null && reaction.at <= ((Reaction) pair.second).at) {
                        continue;
                    }
                    pair = new KeyValue(senderId, reaction);
                }
                // Returned once the mirror key matched, even if no candidate survived, in which
                // case pair is null.
                return pair;
            }
        }
        // Reached only when no mirror is stored or its account or key does not fit selfId.
        log.note("reaction: no key mirror for this account: plain stays");
        return null;
    }

    // returns the sender's public key history, or null when the server has none to give.
    public static JSONArray fetchPublicKeyHistory(String senderId, String token) throws IOException, JSONException {
        // senderId goes into the path unencoded. A non-200 answer or a reply without a "keys"
        // array gives null.
        JSONObject historyJson = fetchJson("/v1/users/" + senderId + "/public-key/history", token);
        return (historyJson != null) ? historyJson.optJSONArray("keys") : null;
    }

    // returns the group key, the id of its uploader and the uploader's key history, or null when the copy can't be had.
    public static GroupKeyCopy findGroupKeyCopy(String token, String conversationId, int generation, String mirrorPrivateKeyB64, Sodium sodium, DebugLog log) throws IOException, JSONException {
        // Lists this account's copies of the conversation's group keys. A failed fetch or a
        // missing "copies" array counts as zero copies.
        JSONObject myCopiesJson = fetchJson("/v1/conversations/" + conversationId + "/keys/me", token);

        JSONArray copiesArray = (myCopiesJson != null) ? myCopiesJson.optJSONArray("copies") : null;
        IntRange range = IntRanges.range(0, copiesArray != null ? copiesArray.length() : 0);
        ArrayList<JSONObject> copiesList = new ArrayList<>();
        Iterator iterator = range.iterator();
        while (((IntRangeIterator) iterator).hasNext) {
            JSONObject copy = copiesArray.optJSONObject(((IntRangeIterator) iterator).nextInt());
            if (copy != null) {
                copiesList.add(copy);
            }
        }

        JSONObject copy = null;
        // Takes the first copy whose "kg" equals the requested generation; later
        // copies for the same generation are ignored.
        for (JSONObject candidate : copiesList) {
            if (ObjectUtils.areEqual(candidate.opt("kg"), generation)) {
                copy = candidate;
                break;
            }
        }
        // Missing fields become empty strings, so the guard below treats absent and empty values
        // alike and needs all four: copy, payload, uploader and a parseable creation time.
        String payloadEnvelopeJson = copy != null ? copy.optString("payload", "") : null;
        if (payloadEnvelopeJson == null) {
            payloadEnvelopeJson = "";
        }
        String uploaderId = copy != null ? copy.optString("uploader_id", "") : null;
        if (uploaderId == null) {
            uploaderId = "";
        }
        String createdAt = copy != null ? copy.optString("created_at", "") : null;
        Timestamp copyTime = TimestampParser.parseTimestamp(createdAt != null ? createdAt : "");

        if (copy != null && payloadEnvelopeJson.length() != 0 && uploaderId.length() != 0 && copyTime != null) {
            JSONObject envelope = EnvelopeParser.parse(payloadEnvelopeJson);
            OpenedKeyCopy opened = null;
            if (envelope != null) {
                Object version = envelope.opt("v");
                Object senderKeyValue = envelope.opt("sk");
                Object nonceValue = envelope.opt("n");
                Object ciphertextValue = envelope.opt("ct");
                // The envelope must be version 1 and carry string sk, n and ct fields.
                if (ObjectUtils.areEqual(version, 1) && senderKeyValue instanceof String && nonceValue instanceof String
                        && ciphertextValue instanceof String) {
                    String senderKeyB64 = (String) senderKeyValue;
                    byte[] senderKey = null;
                    try {
                        senderKey = Base64Text.decode(senderKeyB64);
                    } catch (IllegalArgumentException ignored) {
                    }
                    byte[] nonce = null;
                    // Each decode runs only if the previous one succeeded. A bad sk therefore
                    // leaves the nonce and ciphertext null, and the ciphertext null check then
                    // skips the open.
                    if (senderKey != null) {
                        try {
                            nonce = Base64Text.decode((String) nonceValue);
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                    byte[] ciphertext = null;
                    if (nonce != null) {
                        try {
                            ciphertext = Base64Text.decode((String) ciphertextValue);
                        } catch (IllegalArgumentException ignored) {
                        }
                    }
                    if (ciphertext != null) {
                        byte[] privateKey = null;
                        try {
                            privateKey = Base64Text.decode(mirrorPrivateKeyB64);
                        } catch (IllegalArgumentException ignored) {
                        }
                        // The box needs 32-byte public and private keys, a 24-byte nonce and at
                        // least the 16-byte tag. It opens with the envelope's sender key and the
                        // mirrored private key.
                        if (privateKey != null && senderKey.length == 32 && nonce.length == 24 && ciphertext.length >= 16
                                && privateKey.length == 32) {
                            byte[] groupKey = sodium.boxOpenEasy(ciphertext, nonce, senderKey, privateKey);
                            // A 32-byte plaintext is used directly as the key. Any other length
                            // must parse as the JSON wrapper, and its "group_key" must decode to
                            // exactly 32 bytes; otherwise groupKey ends as null.
                            if (groupKey != null && groupKey.length != 32) {
                                // the copy may also hold the key as {"group_key": base64}
                                byte[] wrapped = null;
                                JSONObject wrapper = null;
                                try {
                                    wrapper = new JSONObject(new String(groupKey, StandardCharsets.UTF_8));
                                } catch (JSONException ignored) {
                                }
                                if (wrapper != null) {
                                    Object keyValue = wrapper.opt("group_key");
                                    String keyB64 = keyValue instanceof String ? (String) keyValue : null;
                                    if (keyB64 != null) {
                                        try {
                                            wrapped = Base64Text.decode(keyB64);
                                        } catch (IllegalArgumentException ignored) {
                                        }
                                        if (wrapped != null && wrapped.length != 32) {
                                            wrapped = null;
                                        }
                                    }
                                }
                                groupKey = wrapped;
                            }
                            if (groupKey != null) {
                                // Keeps the opened key together with the envelope's sk string,
                                // which is later checked against the uploader's history.
                                opened = new OpenedKeyCopy(groupKey, senderKeyB64, 14, false);
                            }
                        }
                    }
                }
            }
            if (opened == null) {
                log.note("group key copy does not open: encrypted fallback stays");
                return null;
            }
            JSONArray history = fetchPublicKeyHistory(uploaderId, token);
            // The key is trusted only if the uploader's history shows sk active at the copy's
            // created_at. The history is returned with the key so decryptMirroredMessage can reuse
            // it when the sender is the uploader.
            if (history != null && TimestampParser.isKeyActiveAt(history, (String) opened.senderKey, copyTime)) {
                return new GroupKeyCopy(opened.key, uploaderId, history, 8);
            }
            log.note("group key copy not from its uploader: encrypted fallback stays");
            return null;
        }
        log.note("no copy of the group key: encrypted fallback stays");
        return null;
    }

    // opens an encrypted message with the mirrored private key: group envelopes through the group key,
    // direct ones through the box with the other side. null keeps the encrypted fallback.
    public static DecryptedContent decryptMirroredMessage(DebugLog log, Context context, Sodium sodium, String token, String envelope, String conversationId, String senderId, String createdAt) throws IOException, JSONException {
        // Returns null without any network call when no key mirror is stored.
        KeyValue mirror = MirrorKeyStore.load(context);
        if (mirror == null) {
            log.note("no e2ee key mirror: encrypted fallback stays");
            return null;
        }
        // The current account id comes from /v1/me. A failed fetch or an empty id is logged the
        // same way as an account mismatch.
        JSONObject me = fetchJson("/v1/me", token);
        String myId = me != null ? me.optString("id", "") : null;
        if (myId == null || myId.length() == 0) {
            log.note("key mirror account mismatch: encrypted fallback stays");
            return null;
        }
        String mirrorAccountId = (String) mirror.first;
        String mirrorKey = (String) mirror.second;
        if (mirrorAccountId == null || mirrorKey == null || !mirrorAccountId.equals(myId)) {
            mirrorKey = null;
        }
        if (mirrorKey == null) {
            log.note("key mirror account mismatch: encrypted fallback stays");
            return null;
        }
        EnvelopeHeader header = EnvelopeParser.header(envelope);
        // A null sodium falls back to Sodium.INSTANCE; enrichMessage relies on this by passing
        // null.
        Sodium lib = sodium == null ? Sodium.INSTANCE : sodium;

        // A parseable group header selects the group path; everything else is treated as a direct,
        // base64url-encoded envelope.
        if (header != null) {
            Timestamp sentAt = TimestampParser.parseTimestamp(createdAt);
            if (sentAt == null) {
                log.note("group envelope without a server time: encrypted fallback stays");
                return null;
            }
            GroupKeyCopy keyCopy = findGroupKeyCopy(token, conversationId, header.keyGeneration, mirrorKey, lib, log);
            if (keyCopy == null) {
                return null;
            }
            JSONArray senderKeys;
            // When the sender uploaded the key copy, the history already fetched for the uploader
            // is reused instead of fetching it again.
            if (senderId.equals(keyCopy.uploaderId)) {
                senderKeys = (JSONArray) keyCopy.uploaderKeys;
            } else {
                senderKeys = fetchPublicKeyHistory(senderId, token);
            }
            if (senderKeys == null || !TimestampParser.isKeyActiveAt(senderKeys, header.senderKey, sentAt)) {
                log.note("group envelope origin check failed: encrypted fallback stays");
                return null;
            }
            byte[] groupKey = (byte[]) keyCopy.groupKey;
            Object result;
            JSONObject parsed;
            if (EnvelopeParser.header(envelope) != null && (parsed = EnvelopeParser.parse(envelope)) != null) {
                String nonceText = parsed.getString("n");
                byte[] nonce = null;
                try {
                    nonce = Base64Text.decode(nonceText);
                } catch (IllegalArgumentException ignored) {
                }
                String ciphertextText = parsed.getString("ct");
                byte[] ciphertext = null;
                try {
                    ciphertext = Base64Text.decode(ciphertextText);
                } catch (IllegalArgumentException ignored) {
                }
                // result starts as DecryptFailed and becomes Decrypted only when the sizes check,
                // the box opens and the plaintext holds string content_type and body fields. It is
                // ParseFailed only when the header or envelope cannot be parsed.
                result = DecryptFailed.INSTANCE;
                if (groupKey.length == 32 && nonce != null && nonce.length == 24 && ciphertext != null
                        && ciphertext.length >= 16) {
                    byte[] plain = lib.secretboxOpenEasy(ciphertext, nonce, groupKey);
                    if (plain != null) {
                        JSONObject content = null;
                        try {
                            content = new JSONObject(new String(plain, StandardCharsets.UTF_8));
                        } catch (JSONException ignored) {
                        }
                        if (content != null) {
                            Object contentType = content.opt("content_type");
                            Object body = content.opt("body");
                            if (contentType instanceof String && body instanceof String) {
                                result = new Decrypted(new DecryptedContent((String) contentType, (String) body));
                            }
                        }
                    }
                }
            } else {
                result = ParseFailed.INSTANCE;
            }
            if (result instanceof Decrypted) {
                log.note("decrypted group");
                return ((Decrypted) result).content;
            }
            if (result instanceof ParseFailed) {
                log.note("group envelope parse failed: encrypted fallback stays");
            } else {
                // Any result of some other type goes to UnknownOutcome.fail() and returns null without a log
                // line.
                if (!(result instanceof DecryptFailed)) {
                    UnknownOutcome.fail();
                    return null;
                }
                log.note("group envelope does not open: encrypted fallback stays");
            }
            return null;
        }

        // direct envelopes are base64url JSON
        String standard = envelope.replace('-', '+').replace('_', '/');
        JSONObject parsed = null;
        if (standard.length() % 4 == 0) {
            try {
                parsed = new JSONObject(new String(Base64Text.decode(standard), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException | JSONException ignored) {
            }
        }
        // ParseFailed holds until all six fields have the expected types; from then on the result
        // is DecryptFailed until the box opens. Only version 1 goes on to decryption.
        Object result = ParseFailed.INSTANCE;
        if (parsed != null) {
            Object version = parsed.opt("v");
            Object keyGeneration = parsed.opt("kg");
            Object senderKeyValue = parsed.opt("sk");
            Object recipientKeyValue = parsed.opt("rk");
            Object nonceValue = parsed.opt("n");
            Object ciphertextValue = parsed.opt("ct");
            if (version instanceof Integer && keyGeneration instanceof Integer && senderKeyValue instanceof String
                    && recipientKeyValue instanceof String && nonceValue instanceof String
                    && ciphertextValue instanceof String) {
                result = DecryptFailed.INSTANCE;
                if (version.equals(1)) {
                    byte[] privateKey = null;
                    try {
                        privateKey = Base64Text.decode(mirrorKey);
                    } catch (IllegalArgumentException ignored) {
                    }
                    if (privateKey != null && privateKey.length == 32) {
                        // Derives this account's public key from the mirrored private key, so the
                        // code can tell which envelope side is its own.
                        byte[] publicKey = lib.scalarmultBase(privateKey);
                        if (publicKey != null) {
                            // our own public key as padded base64, to tell which side of the box is the peer
                            final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
                            // Standard padded base64 of the public key. A 32-byte key gives
                            // (32+2)/3*4 = 44 characters: ten full 3-byte groups make 40
                            // characters, and the last 2 bytes make 3 characters plus '='.
                            // Example: bytes 01 02 03 form bits 0x010203, whose 6-bit indexes 0,
                            // 16, 8 and 3 give "AQID".
                            StringBuilder builder = new StringBuilder((publicKey.length + 2) / 3 * 4);
                            int i = 0;
                            while (i + 3 <= publicKey.length) {
                                int bits = (publicKey[i] & 0xff) << 16 | (publicKey[i + 1] & 0xff) << 8
                                        | publicKey[i + 2] & 0xff;
                                builder.append(alphabet.charAt(bits >> 18 & 0x3f));
                                builder.append(alphabet.charAt(bits >> 12 & 0x3f));
                                builder.append(alphabet.charAt(bits >> 6 & 0x3f));
                                builder.append(alphabet.charAt(bits & 0x3f));
                                i += 3;
                            }
                            // One leftover byte emits two characters plus "=="; two leftover bytes
                            // emit three characters plus "=".
                            int rest = publicKey.length - i;
                            if (rest == 1) {
                                int bits = (publicKey[i] & 0xff) << 16;
                                builder.append(alphabet.charAt(bits >> 18 & 0x3f));
                                builder.append(alphabet.charAt(bits >> 12 & 0x3f));
                                builder.append("==");
                            } else if (rest == 2) {
                                int bits = (publicKey[i] & 0xff) << 16 | (publicKey[i + 1] & 0xff) << 8;
                                builder.append(alphabet.charAt(bits >> 18 & 0x3f));
                                builder.append(alphabet.charAt(bits >> 12 & 0x3f));
                                builder.append(alphabet.charAt(bits >> 6 & 0x3f));
                                builder.append('=');
                            }
                            String ownKey = builder.toString();
                            String peerKeyB64 = null;
                            // Whichever of sk or rk equals the account's own key, the other one is
                            // the peer. If neither matches exactly, for example because the key is
                            // unpadded, peerKeyB64 stays null and the result stays DecryptFailed.
                            if (ownKey.equals(senderKeyValue)) {
                                peerKeyB64 = (String) recipientKeyValue;
                            } else if (ownKey.equals(recipientKeyValue)) {
                                peerKeyB64 = (String) senderKeyValue;
                            }
                            if (peerKeyB64 != null) {
                                byte[] peerKey = null;
                                byte[] nonce = null;
                                byte[] ciphertext = null;
                                boolean decoded;
                                // Any decode failure sets decoded to false, which keeps the length
                                // checks below from touching null arrays.
                                try {
                                    peerKey = Base64Text.decode(peerKeyB64);
                                    nonce = Base64Text.decode((String) nonceValue);
                                    ciphertext = Base64Text.decode((String) ciphertextValue);
                                    decoded = true;
                                } catch (IllegalArgumentException ignored) {
                                    decoded = false;
                                }
                                if (decoded && peerKey.length == 32 && nonce.length == 24 && ciphertext.length >= 16) {
                                    // Opens the box with the peer's public key and the account's
                                    // own private key.
                                    byte[] plain = lib.boxOpenEasy(ciphertext, nonce, peerKey, privateKey);
                                    if (plain != null) {
                                        JSONObject content = null;
                                        try {
                                            content = new JSONObject(new String(plain, StandardCharsets.UTF_8));
                                        } catch (JSONException ignored) {
                                        }
                                        if (content != null) {
                                            Object contentType = content.opt("content_type");
                                            Object body = content.opt("body");
                                            if (contentType instanceof String && body instanceof String) {
                                                result = new Decrypted(new DecryptedContent((String) contentType, (String) body));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Maps the final state to a log line; only Decrypted returns content.
        if (result instanceof ParseFailed) {
            log.note("envelope parse failed: encrypted fallback stays");
        } else {
            if (!(result instanceof DecryptFailed)) {
                if (result instanceof Decrypted) {
                    log.note("decrypted direct");
                    return ((Decrypted) result).content;
                }
                UnknownOutcome.fail();
                return null;
            }
            log.note("decrypt failed (wrong key or corrupt): encrypted fallback stays");
        }
        return null;
    }

    /**
     * Tries each APK up to five times to open. Within an APK, ABIs are tried in the given order,
     * so the caller lists its preferred ABI first. On a hit, the open ZipFile and its entry are
     * handed back in the ApkLibraryEntry result, so the caller takes over closing that file.
     */
    public static ApkLibraryEntry findNativeLibrary(Context context, String[] abis, final String name, LibraryLookupLog log) {
        for (final String apk : getApkPaths(context)) {
            ZipFile file = null;

            for (int i = 0; i < 5; i++) {
                try {
                    file = new ZipFile(new File(apk), ZipFile.OPEN_READ);
                    break;
                } catch (final IOException ignored) {
                }
            }

            if (file == null) {
                continue;
            }

            for (int j = 0; j < 5; j++) {
                for (final String abi : abis) {
                    final String zipPath = "lib" + File.separatorChar + abi + File.separatorChar + name;

                    // Logs each path tried, formatted with the path and the APK.
                    log.log("Looking for %s in APK %s...", new Object[]{zipPath, apk});
                    ZipEntry entry = file.getEntry(zipPath);
                    if (entry != null) {
                        ApkLibraryEntry found = new ApkLibraryEntry();
                        found.zipFile = file;
                        found.zipEntry = entry;
                        return found;
                    }
                }
            }

            // Closes the APK only when none of its entries matched; close errors are ignored.
            try {
                file.close();
            } catch (final IOException ignored) {
            }
        }

        // Null means no APK holds the library under any of the given ABIs.
        return null;
    }

    // builds the notification details for one message, or null to leave the plain notification.
    public static MessageNotice enrichMessage(String accessToken, String conversationId, String messageId, Context context, DebugLog log) {
        String emptyText = "";
        try {
            JSONObject msg = fetchJson("/v1/conversations/" + conversationId + "/messages/" + messageId, accessToken);
            if (msg == null) {
                log.note("message fetch failed or gone: plain stays");
                return null;
            }
            // isNull is true for a missing key or a JSON null, so only a present, non-null
            // deleted_at stops enrichment.
            if (!msg.isNull("deleted_at")) {
                log.note("message deleted: plain stays");
                return null;
            }
            // getString throws JSONException when sender_id or content_type is missing, and the
            // catch below turns that into null.
            String senderId = msg.getString("sender_id");
            String contentType = msg.getString("content_type");
            String body = msg.optString("body", "");
            // A failed decryption keeps the "encrypted" content type and the envelope body
            // unchanged.
            if (ObjectUtils.areEqual(contentType, "encrypted") && context != null) {
                String createdAt = msg.optString("created_at", "");
                DecryptedContent decrypted = decryptMirroredMessage(log, context, null, accessToken, body, conversationId, senderId, createdAt);
                if (decrypted != null) {
                    contentType = decrypted.contentType;
                    body = decrypted.body;
                }
            }

            JSONObject conversationJson = fetchJson("/v1/conversations", accessToken);
            if (conversationJson == null) {
                log.note("conversation list fetch failed: plain stays");
                return null;
            }
            JSONArray conversationArray = conversationJson.optJSONArray("conversations");
            if (conversationArray != null) {
                IntRange range = IntRanges.range(0, conversationArray.length());
                ArrayList<JSONObject> list = new ArrayList<>(CollectionUtils.sizeOrDefault(range));
                Iterator iterator = range.iterator();
                while (((IntRangeIterator) iterator).hasNext) {
                    // getJSONObject throws for any entry that is not an object, which aborts the
                    // whole enrichment through the JSONException handler.
                    list.add(conversationArray.getJSONObject(((IntRangeIterator) iterator).nextInt()));
                }

                JSONObject match = null;
                for (JSONObject next : list) {
                    // Uses the first conversation with the same id.
                    if (ObjectUtils.areEqual(next.optString("id"), conversationId)) {
                        match = next;
                        break;
                    }
                }
                if (match != null) {
                    ConversationInfo info = ChatJsonParser.conversationFromJson(match);
                    if (info == null) {
                        log.note("no branch for type '" + match.optString("type") + "': plain stays");
                        return null;
                    }
                    String type = info.type;
                    String senderName;
                    if (info.needsSender) {
                        JSONObject userJson = fetchJson("/v1/users/" + senderId, accessToken);
                        if (userJson == null) {
                            log.note("sender lookup failed: plain stays");
                            return null;
                        }
                        JSONObject user = userJson.optJSONObject("user");
                        // A reply without a "user" object gives an empty sender name, which for a
                        // group conversation then fails the empty-title check below.
                        senderName = user != null ? ChatJsonParser.displayName(user) : "";
                    } else {
                        senderName = null;
                    }
                    String title;
                    // Group notifications are titled with the sender's name; other types use the
                    // title parsed from the conversation.
                    if (type.equals("group")) {
                        title = senderName;
                    } else {
                        title = info.title;
                    }
                    // Only announcements may have a null or empty title.
                    if (!type.equals("announcement") && (title == null || title.length() == 0)) {
                        log.note("empty title for " + type + ": plain stays");
                        return null;
                    }
                    String mediaId = info.mediaId;
                    Bitmap bitmap = mediaId != null ? fetchThumbnail(mediaId, accessToken) : null;
                    log.note("enriched as " + type + (type.equals("announcement")
                            ? title != null ? ": title from community_name"
                            : ": no community_name on the row, title from announcements fallback" : emptyText));
                    // The sender name is passed only when the conversation asks to show it.
                    // requireNonNull throws NullPointerException for a null content type or body,
                    // and that is not caught here.
                    return new MessageNotice(title, type, info.showSender ? senderName : null, info.subtitle,
                            Objects.requireNonNull(contentType), Objects.requireNonNull(body), bitmap);
                }
            }
            log.note("conversation not in the list: plain stays");
            return null;
        } catch (IOException e) {
            log.note("enrichment threw " + e.getClass().getSimpleName() + ": plain stays");
        } catch (JSONException e2) {
            log.note("enrichment threw " + e2.getClass().getSimpleName() + ": plain stays");
        }
        return null;
    }

    // returns the thumbnail bitmap, or null when the server does not answer 200.
    public static Bitmap fetchThumbnail(String serverMediaId, String accessToken) throws IOException {
        // Sends the bearer token with 4-second connect and read timeouts. A non-200 answer gives
        // null, and BitmapFactory also returns null for data it cannot decode. The connection is
        // always disconnected.
        URLConnection openConnection = new URL(apiBase() + "/v1/media/" + serverMediaId + "/thumb").openConnection();
        HttpURLConnection connection = (HttpURLConnection) openConnection;
        try {
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(4000);
            connection.setRequestProperty("Authorization", "Bearer " + accessToken);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return BitmapFactory.decodeStream(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    // The chat API base: the system property sidetext.api.base, by default the production host.
    static String apiBase() {
        return System.getProperty("sidetext.api.base", "https://api.chat.example");
    }

    /**
     * Appends endpoint to the API base, so every caller passes a path starting with "/". A non-200
     * status gives null. Otherwise the whole body is read in 8192-char chunks and parsed as one
     * JSON object; a body that is not an object throws JSONException to the caller.
     */
    public static JSONObject fetchJson(String endpoint, String token) throws IOException, JSONException {
        String text;
        URLConnection opened = new URL(apiBase() + endpoint).openConnection();
        HttpURLConnection connection = (HttpURLConnection) opened;
        try {
            connection.setConnectTimeout(4000);
            connection.setReadTimeout(4000);
            connection.setRequestProperty("Authorization", "Bearer " + token);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream inputStream = connection.getInputStream();

            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8), 8192);
            try {
                StringWriter writer = new StringWriter();

                char[] buffer = new char[8192];
                for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                    writer.write(buffer, 0, read);
                }
                text = writer.toString();
            } catch (Throwable e) {
                // On a read failure, CloseableUtils.closeFinally closes the reader, keeping the
                // error, before the error is rethrown.
                CloseableUtils.closeFinally(reader, e);
                throw e;
            }

            // Reached only after a complete read; the finally block below still disconnects in
            // every case.
            reader.close();

            return new JSONObject(text);
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public CompletedTask then(Object next) {
        Bundle bundle = (Bundle) next;
        return (bundle == null || !bundle.containsKey("google.messenger")) ? CompletedTasks.forResult(bundle) : CompletedTasks.forResult(null);
    }

    /**
     * Writes the list with Java serialization and returns it as Base64 with flag 0, the default
     * mode, which breaks long output into lines. A non-serializable element raises an IOException,
     * which goes to CaughtErrorLog.log and yields null.
     */
    public String encodeList(List shards) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(shards);
            out.flush();
            return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            CaughtErrorLog.log(e);
            return null;
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        Object executor = ((ComponentMap) container).get(new QualifiedType(Background.class, Executor.class));
        return ExecutorWork.of((Executor) executor);
    }

    @Override
    public Object decodeEnvelope(ByteBuffer receivedBuffer) {
        Object decoded;
        try {
            JSONTokener tokener = new JSONTokener(Utf8Buffers.toText(receivedBuffer));
            decoded = tokener.nextValue();
            // Trailing content such as a second value in "[1] [2]" makes the buffer invalid.
            if (tokener.more()) {
                throw new IllegalArgumentException("Invalid JSON");
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
        try {
            if (decoded instanceof JSONArray) {
                JSONArray envelope = (JSONArray) decoded;
                if (envelope.length() == 1) {
                    Object result = envelope.opt(0);
                    return result == JSONObject.NULL ? null : result;
                }
                if (envelope.length() == 3) {
                    Object code = envelope.get(0);
                    Object message = envelope.opt(1);
                    Object nullValue = JSONObject.NULL;

                    if (message == nullValue) {
                        message = null;
                    }
                    Object details = envelope.opt(2);

                    if (details == nullValue) {
                        details = null;
                    }
                    if (code instanceof String && (message == null || message instanceof String)) {
                        throw new FlutterException((String) code, (String) message, details);
                    }
                }
            }
            throw new IllegalArgumentException("Invalid envelope: " + decoded);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object decoded = null;
        if (message != null) {
            try {
                JSONTokener tokener = new JSONTokener(Utf8Buffers.toText(message));
                decoded = tokener.nextValue();
                if (tokener.more()) {
                    throw new IllegalArgumentException("Invalid JSON");
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException("Invalid JSON", e);
            }
        }
        try {
            if (decoded instanceof JSONObject) {
                Object method = ((JSONObject) decoded).get("method");
                Object args = ((JSONObject) decoded).opt("args");
                if (args == JSONObject.NULL) {
                    args = null;
                }
                if (method instanceof String) {
                    return new MethodCall(args, (String) method);
                }
            }
            throw new IllegalArgumentException("Invalid method call: " + decoded);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public long map(long value) {
        return value;
    }

    @Override
    public byte[] copy(byte[] original, int startFrom, int count) {
        byte[] newArray = new byte[count];
        System.arraycopy(original, startFrom, newArray, 0, count);
        return newArray;
    }

    @Override
    public void onMessage(ByteBuffer readBuffer, BinaryMessenger.Reply cb) {
        Utf8Buffers.toText(readBuffer);
    }

    @Override
    public CallOutcome success() {
        return new StatusOutcome(CallStatus.OK, null);
    }

    @Override
    public CallOutcome failure(CallStatus status, CallFailure cause) {
        return new StatusOutcome(status, cause);
    }

    @Override
    public Map extrasFor(ExtrasSubject subject) {
        return Collections.emptyMap();
    }

    @Override
    public void onMethodCall(MethodCall methodCall, MethodResult result) {
        switch (this.variant) {
            case 19:
                break;

            default:
                result.success(null);
                break;
        }
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public CharSequence provideSummary(Preference serverIdPref) {
        String text = ((EditTextPreference) serverIdPref).getText();
        return TextUtils.isEmpty(text) ? ((EditTextPreference) serverIdPref).getContext().getString(R.string.pref_server_id_summary) : text;
    }

    /**
     * Pairs each class with the a field of its adapter type by calling adapters.f once per class.
     */
    public void registerAdapters(AdapterRegistry adapters) {
        adapters.f(um4.class, b54.a);
        adapters.f(ju4.class, ud4.a);
        adapters.f(ef0.class, e54.a);
        adapters.f(ExecutorWork.class, l54.a);
        adapters.f(in4.class, h54.a);
        adapters.f(nn4.class, o54.a);
        adapters.f(aj4.class, k14.a);
        adapters.f(wi4.class, h14.a);
        adapters.f(gl4.class, e44.a);
        adapters.f(ot4.class, mc4.a);
        adapters.f(ti4.class, e14.a);
        adapters.f(ni4.class, b14.a);
        adapters.f(zo4.class, f74.a);
        adapters.f(pw4.class, g34.a);
        adapters.f(uk4.class, t34.a);
        adapters.f(jk4.class, d34.a);
        adapters.f(dp4.class, i74.a);
        adapters.f(gt4.class, bc4.a);
        adapters.f(JsonValues.class, fc4.a);
        adapters.f(dt4.class, xb4.a);
        adapters.f(go4.class, j64.a);
        adapters.f(mw4.class, uy3.a);
        adapters.f(lo4.class, n64.a);
        adapters.f(jq4.class, i84.a);
        adapters.f(uq4.class, w84.a);
        adapters.f(rq4.class, s84.a);
        adapters.f(nq4.class, n84.a);
        adapters.f(zr4.class, ca4.a);
        adapters.f(cs4.class, fa4.a);
        adapters.f(is4.class, ra4.a);
        adapters.f(fs4.class, ma4.a);
        adapters.f(co4.class, f64.a);
        adapters.f(ls4.class, va4.a);
        adapters.f(os4.class, ab4.a);
        adapters.f(rs4.class, fb4.a);
        adapters.f(us4.class, ib4.a);
        adapters.f(at4.class, ob4.a);
        adapters.f(xs4.class, tb4.a);
        adapters.f(EnvelopeParser.class, n94.a);
        adapters.f(dm4.class, s44.a);
        adapters.f(qr4.class, v94.a);
        adapters.f(nr4.class, r94.a);
        adapters.f(tr4.class, z94.a);
        adapters.f(lt4.class, jc4.a);
        adapters.f(av4.class, ze4.a);
        adapters.f(pg4.class, oz3.a);
        adapters.f(fg4.class, jz3.a);
        adapters.f(bg4.class, hz3.a);
        adapters.f(kg4.class, lz3.a);
        adapters.f(zg4.class, wz3.a);
        adapters.f(ug4.class, sz3.a);
        adapters.f(eh4.class, yz3.a);
        adapters.f(jh4.class, a04.a);
        adapters.f(oh4.class, d04.a);
        adapters.f(th4.class, h04.a);
        adapters.f(xh4.class, n04.a);
        adapters.f(rs3.class, gy3.a);
        adapters.f(at3.class, ny3.a);
        adapters.f(ws3.class, ky3.a);
        adapters.f(MirrorKeyStore.class, m44.a);
        adapters.f(dj4.class, o14.a);
        adapters.f(lp3.class, ht3.a);
        adapters.f(jp3.class, mt3.a);
        adapters.f(ck4.class, h24.a);
        adapters.f(tp3.class, rt3.a);
        adapters.f(pp3.class, ut3.a);
        adapters.f(lq3.class, bv3.a);
        adapters.f(jq3.class, dv3.a);
        adapters.f(bq3.class, xt3.a);
        adapters.f(wp3.class, au3.a);
        adapters.f(lr3.class, yv3.a);
        adapters.f(jr3.class, hw3.a);
        adapters.f(wr3.class, xw3.a);
        adapters.f(tr3.class, bx3.a);
        adapters.f(os3.class, xx3.a);
        adapters.f(ls3.class, by3.a);
        adapters.f(bs3.class, fx3.a);
        adapters.f(yr3.class, ix3.a);
        adapters.f(is3.class, ox3.a);
        adapters.f(fs3.class, rx3.a);
        adapters.f(xv4.class, yc4.a);
        adapters.f(dv4.class, r14.a);
        adapters.f(pv4.class, c64.a);
        adapters.f(mv4.class, y54.a);
        adapters.f(gv4.class, k34.a);
        adapters.f(uv4.class, vc4.a);
        adapters.f(sv4.class, qc4.a);
        adapters.f(aw4.class, cd4.a);
        adapters.f(jv4.class, i44.a);
        adapters.f(jw4.class, gf4.a);
        adapters.f(gw4.class, kf4.a);
        adapters.f(dw4.class, cf4.a);
        adapters.f(rt4.class, gd4.a);
        adapters.f(sl4.class, l44.a);
        adapters.f(hm4.class, w44.a);
        adapters.f(wf4.class, xy3.a);
        adapters.f(yk4.class, x34.a);
        adapters.f(zl4.class, o44.a);
        adapters.f(gk4.class, v24.a);
        adapters.f(pj4.class, x14.a);
        adapters.f(vj4.class, a24.a);
        adapters.f(mj4.class, t14.a);
        adapters.f(zj4.class, e24.a);
        adapters.f(yn4.class, t54.a);
        adapters.f(un4.class, r54.a);
        adapters.f(gp3.class, et3.a);
        adapters.f(su4.class, je4.a);
        adapters.f(yu4.class, re4.a);
        adapters.f(vu4.class, ne4.a);
        adapters.f(sf4.class, py3.a);
        adapters.f(ki4.class, x04.a);
        adapters.f(hi4.class, t04.a);
        adapters.f(ci4.class, q04.a);
        adapters.f(oo4.class, v64.a);
        adapters.f(wo4.class, b74.a);
        adapters.f(to4.class, y64.a);
        adapters.f(gq3.class, qu3.a);
        adapters.f(dq3.class, uu3.a);
        adapters.f(ip4.class, l74.a);
        adapters.f(tp4.class, u74.a);
        adapters.f(lp4.class, p74.a);
        adapters.f(qp4.class, r74.a);
        adapters.f(br3.class, hv3.a);
        adapters.f(zq3.class, lv3.a);
        adapters.f(xt4.class, pd4.a);
        adapters.f(ut4.class, kd4.a);
        adapters.f(mu4.class, zd4.a);
        adapters.f(pu4.class, ee4.a);
        adapters.f(xq4.class, a94.a);
        adapters.f(kr4.class, k94.a);
        adapters.f(ar4.class, d94.a);
        adapters.f(hr4.class, g94.a);
        adapters.f(qr3.class, pw3.a);
        adapters.f(or3.class, tw3.a);
        adapters.f(cl4.class, z34.a);
        adapters.f(nk4.class, o34.a);
        adapters.f(wp4.class, x74.a);
        adapters.f(eq4.class, f84.a);
        adapters.f(aq4.class, b84.a);
        adapters.f(gr3.class, qv3.a);
        adapters.f(fr3.class, uv3.a);
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result) {
        JSONArray envelope = new JSONArray().put(JsonValues.wrap(result));
        if (envelope == null) {
            return null;
        }
        Object json = JsonValues.wrap(envelope);
        if (json instanceof String) {
            return Utf8Buffers.toBuffer(JSONObject.quote((String) json));
        }
        return Utf8Buffers.toBuffer(json.toString());
    }

    @Override
    public ByteBuffer encodeErrorEnvelopeWithStacktrace(String errorMessage, String errorStacktrace) {
        JSONArray envelope = new JSONArray().put("error").put(JsonValues.wrap(errorMessage)).put(JSONObject.NULL).put(JsonValues.wrap(errorStacktrace));
        if (envelope != null) {

            Object json = JsonValues.wrap(envelope);
            if (json instanceof String) {
                return Utf8Buffers.toBuffer(JSONObject.quote((String) json));
            }
            return Utf8Buffers.toBuffer(json.toString());
        }
        return null;
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
        JSONArray envelope = new JSONArray().put(errorCode).put(JsonValues.wrap(errorMessage)).put(JsonValues.wrap(errorDetails));
        if (envelope != null) {

            Object json = JsonValues.wrap(envelope);
            if (json instanceof String) {
                return Utf8Buffers.toBuffer(JSONObject.quote((String) json));
            }
            return Utf8Buffers.toBuffer(json.toString());
        }
        return null;
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("method", methodCall.method);
            jsonObject.put("args", JsonValues.wrap(methodCall.arguments));
            Object json = JsonValues.wrap(jsonObject);
            if (json instanceof String) {
                return Utf8Buffers.toBuffer(JSONObject.quote((String) json));
            }
            return Utf8Buffers.toBuffer(json.toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public Object get() {
        return new ProvidedExecutor(Executors.newSingleThreadExecutor());
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 6:
                return "NoDeclaredBrand";
            default:
                return super.toString();
        }
    }

    /**
     * The second argument is ignored; the result is the same as the single-argument constructor.
     */
    public MessengerHelper(int variant, Object ignored) {
        this.variant = variant;
    }
}
