/*
 * Stand-in for Play services' com.google.android.gms.common.internal.a, the base of clients bound to
 * a Play services service (not served in a usable form): q() gives the connected service.
 */
package com.google.android.gms.common.internal;

public abstract class a {
    public abstract Object q();
}
