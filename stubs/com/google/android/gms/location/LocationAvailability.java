/*
 * Stand-in for Play services' com.google.android.gms.location.LocationAvailability (not served in a
 * usable form): the status field the app reads. A status of 1000 or more means no location is
 * available.
 */
package com.google.android.gms.location;

public final class LocationAvailability {
    public final int status;

    public LocationAvailability(int status) {
        this.status = status;
    }
}
