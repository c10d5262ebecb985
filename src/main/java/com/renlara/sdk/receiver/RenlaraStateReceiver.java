/*
 * Broadcast receiver that hands each received intent, with its context, to a state listener built
 * in the no-argument constructor.
 */
package com.renlara.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renlara.sdk.other.StateListener;
import com.renlara.sdk.other.DefaultStateListener;

public class RenlaraStateReceiver extends BroadcastReceiver {

    private StateListener listener;

    /**
     * Instantiate an instance of RenlaraStateReceiver
     */
    public RenlaraStateReceiver() {
        this.listener = new DefaultStateListener();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // No action is checked here; every broadcast reaches the listener unchanged.
        listener.onStateChanged(context, intent);
    }
}
