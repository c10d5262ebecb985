/*
 * Listens for the ad library's points broadcast and ignores any intent that
 * QihooIntegralInfo.parse does not recognise. For type 5 it shows the credit in a long toast, then
 * turns the credit into gold and adds it to the total kept in PreferencesManager.
 */
package com.cylelia.tianchao.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.qihoo.gamead.QihooIntegralInfo;

public class QIntegralReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 判断接收到的广播是否为积分通知
        QihooIntegralInfo integralInfo = QihooIntegralInfo.parse(context, intent);
        // A null result means the broadcast is not a points notice.
        if (integralInfo == null) {
            return;
        }

        // 将获得的积分详细显示
        integralInfo.displayInfo();

        // 类型 5：激活应用获得积分，发放数量为 integralInfo.getCredit()
        if (5 == integralInfo.getType()) {
            String msg = "亲，您成功激活了一个应用，赠送: " + integralInfo.getCredit();

            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
        if(integralInfo.getType() == 5){
            // 我的金币总数
            int count = PreferencesManager.getInstance().getGoldCount();
            // 积分 / 10 = 相应的金币数量
            int credit = Integer.valueOf(integralInfo.getCredit().replaceAll("金币", "")) / 10;
            // 赚取的金币数量
            count = credit + count;
            // 保存
            PreferencesManager.getInstance().saveGoldCount(count);
        }
    }
}
