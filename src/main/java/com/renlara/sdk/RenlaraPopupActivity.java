/*
 * Hosts a popup and forwards its lifecycle to a delegate created in the constructor. onCreate
 * hands the activity to the delegate, and configuration changes reach it after the framework has
 * handled them. Both finish and onDestroy release the delegate, and onDestroy also dismisses
 * whatever controller the registry reports as current.
 */
package com.renlara.sdk;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.renlara.sdk.other.PopupRegistry;
import com.renlara.sdk.other.PopupDelegate;
import com.renlara.sdk.other.DefaultPopupDelegate;

/**
 * Popup window activity
 */
public class RenlaraPopupActivity extends Activity {

    private PopupDelegate delegate;

    public RenlaraPopupActivity() {
        delegate = new DefaultPopupDelegate();
    }

    @Override
    public void finish() {
        delegate.release(this);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // A back press is ignored unless the delegate allows going back, so the popup stays open
        // otherwise.
        if (delegate != null && delegate.canGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate.onConfigurationChanged(newConfig, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.init(this);
    }

    @Override
    protected void onDestroy() {
        delegate.release(this);
        PopupController currentActController = PopupRegistry.getInstance().getCurrentController();
        if (currentActController != null) {
            currentActController.dismiss();
        }
        super.onDestroy();
    }
}
