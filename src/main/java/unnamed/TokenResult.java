/*
 * A token handed to a waiting task, with the time of its last rotation and its creation time.
 */
package unnamed;

public final class TokenResult {
    public final long lastRotationTimestampMillis;
    public final String token;
    public final long tokenCreationEpochInSecs;

    public TokenResult(long lastRotationTimestampMillis, String token, long tokenCreationEpochInSecs) {
        this.lastRotationTimestampMillis = lastRotationTimestampMillis;
        this.token = token;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
    }
}
