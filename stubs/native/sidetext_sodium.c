/*
 * Stand-in for the app's native library sidetext_sodium: the JNI side of eu.zalnorel.messenger.Sodium
 * over Debian's libsodium. Each call answers null where libsodium refuses.
 */
#include <jni.h>
#include <sodium.h>
#include <stdlib.h>

static jbyteArray to_array(JNIEnv *env, const unsigned char *data, jsize length) {
    jbyteArray out = (*env)->NewByteArray(env, length);
    if (out != NULL) {
        (*env)->SetByteArrayRegion(env, out, 0, length, (const jbyte *) data);
    }
    return out;
}

static int has_length(JNIEnv *env, jbyteArray array, jsize length) {
    return array != NULL && (*env)->GetArrayLength(env, array) == length;
}

typedef int (*open_fn)(unsigned char *, const unsigned char *, unsigned long long,
                       const unsigned char *, const unsigned char *, const unsigned char *);

static int box_open(unsigned char *m, const unsigned char *c, unsigned long long clen,
                    const unsigned char *n, const unsigned char *pk, const unsigned char *sk) {
    return crypto_box_open_easy(m, c, clen, n, pk, sk);
}

static int secretbox_open(unsigned char *m, const unsigned char *c, unsigned long long clen,
                          const unsigned char *n, const unsigned char *k, const unsigned char *unused) {
    (void) unused;
    return crypto_secretbox_open_easy(m, c, clen, n, k);
}

/* Opens cipher (MAC and message) with the nonce and keys; null when any part is missing or short. */
static jbyteArray open_easy(JNIEnv *env, open_fn fn, jsize mac, jbyteArray cipher, jbyteArray nonce, jsize nonce_len,
                            jbyteArray key1, jsize key1_len, jbyteArray key2, jsize key2_len) {
    if (sodium_init() < 0 || cipher == NULL || !has_length(env, nonce, nonce_len) || !has_length(env, key1, key1_len)
            || (key2_len > 0 && !has_length(env, key2, key2_len))) {
        return NULL;
    }
    jsize clen = (*env)->GetArrayLength(env, cipher);
    if (clen < mac) {
        return NULL;
    }
    jbyte *c = (*env)->GetByteArrayElements(env, cipher, NULL);
    jbyte *n = (*env)->GetByteArrayElements(env, nonce, NULL);
    jbyte *k1 = (*env)->GetByteArrayElements(env, key1, NULL);
    jbyte *k2 = key2_len > 0 ? (*env)->GetByteArrayElements(env, key2, NULL) : NULL;
    unsigned char *m = malloc(clen - mac + 1);
    jbyteArray out = NULL;
    if (m != NULL && fn(m, (unsigned char *) c, clen, (unsigned char *) n, (unsigned char *) k1, (unsigned char *) k2) == 0) {
        out = to_array(env, m, clen - mac);
    }
    free(m);
    if (k2 != NULL) {
        (*env)->ReleaseByteArrayElements(env, key2, k2, JNI_ABORT);
    }
    (*env)->ReleaseByteArrayElements(env, key1, k1, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, nonce, n, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, cipher, c, JNI_ABORT);
    return out;
}

JNIEXPORT jbyteArray JNICALL Java_eu_zalnorel_messenger_Sodium_boxOpenEasy(JNIEnv *env, jobject self, jbyteArray cipher,
        jbyteArray nonce, jbyteArray sender_public_key, jbyteArray recipient_secret_key) {
    (void) self;
    return open_easy(env, box_open, crypto_box_MACBYTES, cipher, nonce, crypto_box_NONCEBYTES,
                     sender_public_key, crypto_box_PUBLICKEYBYTES, recipient_secret_key, crypto_box_SECRETKEYBYTES);
}

JNIEXPORT jbyteArray JNICALL Java_eu_zalnorel_messenger_Sodium_secretboxOpenEasy(JNIEnv *env, jobject self, jbyteArray cipher,
        jbyteArray nonce, jbyteArray key) {
    (void) self;
    return open_easy(env, secretbox_open, crypto_secretbox_MACBYTES, cipher, nonce, crypto_secretbox_NONCEBYTES,
                     key, crypto_secretbox_KEYBYTES, NULL, 0);
}

JNIEXPORT jbyteArray JNICALL Java_eu_zalnorel_messenger_Sodium_scalarmultBase(JNIEnv *env, jobject self, jbyteArray scalar) {
    (void) self;
    if (sodium_init() < 0 || !has_length(env, scalar, crypto_scalarmult_SCALARBYTES)) {
        return NULL;
    }
    unsigned char q[crypto_scalarmult_BYTES];
    jbyte *n = (*env)->GetByteArrayElements(env, scalar, NULL);
    int rc = crypto_scalarmult_base(q, (unsigned char *) n);
    (*env)->ReleaseByteArrayElements(env, scalar, n, JNI_ABORT);
    return rc == 0 ? to_array(env, q, sizeof q) : NULL;
}
