/*
 * What a work item waits for before it runs; NONE waits for nothing.
 */
package unnamed;

public final class ItemConstraints {
    /**
     * Shared instance with both flags off; equals compares the flags, so any new
     * ItemConstraints(false, false) equals it.
     */
    public static final ItemConstraints NONE = new ItemConstraints(false, false);

    public final boolean requiresNetwork;
    public final boolean requiresCharging;

    public ItemConstraints(boolean requiresNetwork, boolean requiresCharging) {
        this.requiresNetwork = requiresNetwork;
        this.requiresCharging = requiresCharging;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemConstraints && ((ItemConstraints) other).requiresNetwork == requiresNetwork
                && ((ItemConstraints) other).requiresCharging == requiresCharging;
    }

    @Override
    public int hashCode() {
        // Packs the two flags into distinct values from 0 to 3, so unequal constraints never
        // collide: network only gives 2, charging only gives 1.
        return (requiresNetwork ? 2 : 0) + (requiresCharging ? 1 : 0);
    }
}
