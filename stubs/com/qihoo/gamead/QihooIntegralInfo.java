/*
 * Stand-in for the Qihoo ad wall's integral notice. The ad wall announces credit with a broadcast
 * of ACTION_INTEGRAL carrying EXTRA_TYPE (an int, 5 for an activated app) and EXTRA_CREDIT (a
 * string such as "50金币"); parse turns that broadcast into an info and any other intent into null.
 */
package com.qihoo.gamead;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class QihooIntegralInfo {

    public static final String ACTION_INTEGRAL = "com.qihoo.gamead.action.INTEGRAL";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_CREDIT = "credit";

    private final int type;
    private final String credit;

    private QihooIntegralInfo(int type, String credit) {
        this.type = type;
        this.credit = credit;
    }

    public static QihooIntegralInfo parse(Context context, Intent intent) {
        if (intent == null || !ACTION_INTEGRAL.equals(intent.getAction())
                || intent.getStringExtra(EXTRA_CREDIT) == null) {
            return null;
        }
        return new QihooIntegralInfo(intent.getIntExtra(EXTRA_TYPE, 0), intent.getStringExtra(EXTRA_CREDIT));
    }

    public void displayInfo() {
        Log.i("QihooIntegralInfo", "type " + type + ", credit " + credit);
    }

    public int getType() {
        return type;
    }

    public String getCredit() {
        return credit;
    }
}
