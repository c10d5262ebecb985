/*
 * Stand-in for the Renlara popup SDK's registry: it holds the controller of the popup now shown.
 */
package com.renlara.sdk.other;

import com.renlara.sdk.PopupController;

public final class PopupRegistry {

    private static final PopupRegistry INSTANCE = new PopupRegistry();

    private PopupController currentController;

    private PopupRegistry() {
    }

    public static PopupRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized PopupController getCurrentController() {
        return currentController;
    }

    public synchronized void setCurrentController(PopupController controller) {
        currentController = controller;
    }

    public synchronized void clearCurrentController(PopupController controller) {
        if (currentController == controller) {
            currentController = null;
        }
    }
}
