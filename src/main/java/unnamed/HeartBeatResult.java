/*
 * Value holder pairing a user agent string with a list of used dates. Equality, hashing and the
 * text form are all built from both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // A null userAgent is reported and then rejected with a NullPointerException, so equals
        // and hashCode can dereference it.
        if (userAgent == null) {
            Guards.reportNull("Null userAgent");
            throw null;
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof HeartBeatResult) {
                HeartBeatResult other = (HeartBeatResult) obj;
                if (this.userAgent.equals(other.userAgent) && this.usedDates.equals(other.usedDates)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For a userAgent hash h and a list hash l, the result is l ^ ((h ^ 1000003) * 1000003),
        // with int overflow wrapping around.
        int hash = (this.userAgent.hashCode() ^ 1000003) * 1000003;
        return this.usedDates.hashCode() ^ hash;
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
