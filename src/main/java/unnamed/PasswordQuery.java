/*
 * The option of a credential request that asks for a saved password: the request and candidate
 * query data, and the user ids the answer may be for (none means any).
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class PasswordQuery {
    public final Bundle requestData;
    public final Bundle candidateQueryData;
    public final Set allowedUserIds;

    public PasswordQuery(Bundle requestData, Bundle candidateQueryData, Set allowedUserIds) {
        this.requestData = requestData;
        this.candidateQueryData = candidateQueryData;
        this.allowedUserIds = allowedUserIds;
    }
}
