/*
 * Stand-in for the Mediav ad SDK: banners and interstitials that show nothing.
 */
package com.mediav.ads.sdk.adcore;

import android.app.Activity;
import android.view.ViewGroup;

import com.mediav.ads.sdk.interfaces.IMvBannerAd;

public final class Mvad {

    private Mvad() {
    }

    public static IMvBannerAd showBanner(ViewGroup container, Activity activity, String adSpaceId, boolean test) {
        return new IMvBannerAd() {
            @Override
            public void showAds(Activity activity) {
            }
        };
    }

    public static void showInterstitial(Activity activity, String adSpaceId, boolean test) {
    }
}
