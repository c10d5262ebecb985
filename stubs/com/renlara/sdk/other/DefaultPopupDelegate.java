/*
 * Stand-in for the Renlara popup SDK's default delegate: a popup with no content of its own. It is
 * open from init until release, and back may close it while it is open.
 */
package com.renlara.sdk.other;

import android.app.Activity;
import android.content.res.Configuration;

public class DefaultPopupDelegate implements PopupDelegate {

    private Activity activity;

    @Override
    public void init(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void release(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    @Override
    public boolean canGoBack() {
        return activity != null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig, Activity activity) {
    }
}
