/*
 * Stand-in for the Renlara popup SDK's default state listener: it logs each state change.
 */
package com.renlara.sdk.other;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class DefaultStateListener implements StateListener {

    @Override
    public void onStateChanged(Context context, Intent intent) {
        Log.i("RenlaraState", String.valueOf(intent.getAction()));
    }
}
