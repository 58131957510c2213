/*
 * Calls CompressionCanceller.cancel for every broadcast it receives, ignoring the intent's
 * contents; the context is only checked for null.
 */
package com.sollalia.light_compressor_v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.CompressionCanceller;

public final class CompressionCancelReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        CompressionCanceller.cancel();
    }
}
