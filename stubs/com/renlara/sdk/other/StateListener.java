/*
 * Stand-in for the Renlara popup SDK's state listener, which RenlaraStateReceiver feeds.
 */
package com.renlara.sdk.other;

import android.content.Context;
import android.content.Intent;

public interface StateListener {
    void onStateChanged(Context context, Intent intent);
}
