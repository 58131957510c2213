/*
 * Turns registration updates into a token result for a waiting task: onUpdate passes on a
 * registered entry that the checker does not reject, and onFailure forwards any error to the same
 * callback.
 */
package unnamed;

public final class TokenHandler implements RegistrationListener {
    public final EntryChecker duplicateFilter;
    public final TaskSource callback;

    public TokenHandler(EntryChecker duplicateFilter, TaskSource callback) {
        this.duplicateFilter = duplicateFilter;
        this.callback = callback;
    }

    @Override
    public boolean onUpdate(RegistrationEntry entry) {
        // Only REGISTERED entries for which the checker returns false are handled; every other
        // update returns false without touching the callback.
        if (entry.status == RegistrationStatus.REGISTERED && !duplicateFilter.check(entry)) {
            String token = entry.token;
            if (token != null) {
                long lastRotationTimestampMillis = entry.lastRotationTimestampMillis;
                long tokenCreationEpochInSecs = entry.tokenCreationEpochInSecs;
                TokenResult result = new TokenResult(lastRotationTimestampMillis, token, tokenCreationEpochInSecs);
                callback.setResult(result);
                return true;
            } else {
                // A registered entry without a token is reported by Guards.reportNull, which
                // throws NullPointerException; no result is set.
                Guards.reportNull("Null token");
            }
        }
        return false;
    }

    @Override
    public boolean onFailure(Exception exception) {
        // The exception is handed over unchanged, and the method always reports true.
        callback.setException(exception);
        return true;
    }
}
