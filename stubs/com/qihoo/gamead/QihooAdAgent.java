/*
 * Stand-in for the Qihoo game ad SDK's ad wall. The real wall lists offers and pays credit through
 * the integral broadcast that QihooIntegralInfo parses; this one has no offers, so loading it only
 * says so, and it grants nothing.
 */
package com.qihoo.gamead;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public final class QihooAdAgent {

    private static String currencyUnit = "";

    private QihooAdAgent() {
    }

    public static void init(Context context) {
    }

    public static void setConvertUnit(Context context, float rate, String unit) {
        currencyUnit = unit;
    }

    public static void setADWallMode(int mode) {
    }

    public static void loadAd(Activity activity) {
        Toast.makeText(activity, "暂无可获取" + currencyUnit + "的任务", Toast.LENGTH_SHORT).show();
    }
}
