/*
 * Stand-in for Play services' com.google.android.gms.common.internal.BaseGmsClient, the base of clients bound to
 * a Play services service (not served in a usable form): getService() gives the connected service.
 */
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
    public abstract Object getService();
}
