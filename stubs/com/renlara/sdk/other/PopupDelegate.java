/*
 * Stand-in for the Renlara popup SDK's delegate, which does the work of RenlaraPopupActivity.
 */
package com.renlara.sdk.other;

import android.app.Activity;
import android.content.res.Configuration;

public interface PopupDelegate {
    void init(Activity activity);

    void release(Activity activity);

    boolean canGoBack();

    void onConfigurationChanged(Configuration newConfig, Activity activity);
}
