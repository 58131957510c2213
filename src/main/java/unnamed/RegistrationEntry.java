/*
 * One stored registration state: its status, token and the token's rotation and creation times.
 */
package unnamed;

public final class RegistrationEntry {
    public final RegistrationStatus status;
    public final String token;
    public final long lastRotationTimestampMillis;
    public final long tokenCreationEpochInSecs;

    public RegistrationEntry(RegistrationStatus status, String token, long lastRotationTimestampMillis,
            long tokenCreationEpochInSecs) {
        this.status = status;
        this.token = token;
        this.lastRotationTimestampMillis = lastRotationTimestampMillis;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    }
}
