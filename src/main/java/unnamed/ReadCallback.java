/*
 * Answers a readPassword call with what the credential provider found: the account and password,
 * null when none is saved, or an error whose code is the failure's.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ReadCallback {
    public final MethodResult reply;

    public ReadCallback(MethodResult reply) {
        this.reply = reply;
    }

    public void onResult(PasswordEntry credential) {
        if (credential == null) {
            reply.success(null);
            return;
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("account", credential.account);
        answer.put("password", credential.password);
        reply.success(answer);
    }

    public void onError(ReadException e) {
        reply.error(String.valueOf(e.code), e.getMessage(), null);
    }
}
