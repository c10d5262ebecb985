/*
 * Stand-in for the Renlara popup SDK's controller of a shown popup. A new controller becomes the
 * registry's current one; dismissing it closes it and clears that place.
 */
package com.renlara.sdk;

import com.renlara.sdk.other.PopupRegistry;

public class PopupController {

    public PopupController() {
        PopupRegistry.getInstance().setCurrentController(this);
    }

    public void dismiss() {
        PopupRegistry.getInstance().clearCurrentController(this);
    }
}
