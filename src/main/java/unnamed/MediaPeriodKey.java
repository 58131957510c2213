/*
 * Names a media period of the player's queue by the uid of its timeline period; two keys with equal
 * uids are the same period.
 */
package unnamed;

public final class MediaPeriodKey {
    public final Object periodUid;

    public MediaPeriodKey(Object periodUid) {
        this.periodUid = periodUid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaPeriodKey && ObjectUtils.areEqual(periodUid, ((MediaPeriodKey) other).periodUid);
    }

    @Override
    public int hashCode() {
        return periodUid == null ? 0 : periodUid.hashCode();
    }
}
