/*
 * Stand-in for Play Billing's com.android.billingclient.api.ProxyBillingActivityV2 (not served in a
 * usable form; billing is not rebuilt): the activity that relays the result of a billing flow to
 * the receiver in D0.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver D0;
}
