/*
 * Tests the shop, the gold that ad-wall notices pay, and the settings screen. Each test starts
 * from the menu and checks the stored preferences, the gold label and the toasts. The gold counts
 * in these tests fix the prices: an expert hint costs 1, daduizhang 10, honglingjin 20 and
 * removing ads 10.
 */
package com.cylelia.tianchao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;

import com.cylelia.tianchao.activity.SettingActivity;
import com.cylelia.tianchao.activity.ShopActivity;
import com.qihoo.gamead.QihooIntegralInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShopSettingsTest extends GameTestBase {

	/**
	 * Gold is stored before the shop opens so the shop's label reads that amount.
	 */
	private ShopActivity shop(int gold) {
		launch();
		prefs().saveGoldCount(gold);
		return press(menu(), R.id.shopButton, ShopActivity.class);
	}

	@Test
	public void shopSellsEachItemAtItsPriceOnce() {
		ShopActivity shop = shop(31);
		assertEquals("31金币", text(shop, R.id.jingbiText));
		// Before any purchase the player holds 5 expert hints.
		assertEquals("5", text(shop, R.id.zhuanjiaText));

		// The gold runs 31, then 30 after a hint, 20 after daduizhang and 0 after honglingjin.
		// Then 10 is set and removing ads brings it back to 0.
		tap(shop, R.id.shopzhuanjiaButton);
		assertEquals("6", prefs().answerCount());
		assertEquals("30金币", text(shop, R.id.jingbiText));
		tap(shop, R.id.shopdaduizhangButton);
		assertEquals("1", prefs().isDaduizhangOpen());
		assertEquals(20, prefs().getGoldCount());
		assertEquals(R.drawable.shop_open, backgroundRes(shop.findViewById(R.id.shopdaduizhangButton)));
		tap(shop, R.id.shophonbglingjinButton);
		assertEquals("1", prefs().isHonglinjingOpen());
		assertEquals(0, prefs().getGoldCount());
		prefs().saveGoldCount(10);
		tap(shop, R.id.shopDeleteAdButton);
		assertEquals("1", prefs().isDeleteAd());
		assertEquals("0金币", text(shop, R.id.jingbiText));

		// After reopening with 40 gold, items already bought show shop_open, and tapping them
		// charges nothing, so 40 remains.
		prefs().saveGoldCount(40);
		ShopActivity again = open(ShopActivity.class, new Intent());
		assertEquals(R.drawable.shop_open, backgroundRes(again.findViewById(R.id.shophonbglingjinButton)));
		tap(again, R.id.shophonbglingjinButton);
		tap(again, R.id.shopdaduizhangButton);
		tap(again, R.id.shopDeleteAdButton);
		assertEquals(40, prefs().getGoldCount());
	}

	@Test
	public void tooLittleGoldChangesNothing() {
		// 9 gold is one short of daduizhang's price. With 0 gold even a 1-gold hint is refused and
		// the count stays "5".
		ShopActivity shop = shop(9);
		tap(shop, R.id.shopdaduizhangButton);
		assertEquals("金币不足请先获取金币", ShadowToast.getTextOfLatestToast());
		assertEquals("0", prefs().isDaduizhangOpen());
		assertEquals(9, prefs().getGoldCount());
		prefs().saveGoldCount(0);
		tap(shop, R.id.shopzhuanjiaButton);
		assertEquals("5", prefs().answerCount());
		assertEquals(0, prefs().getGoldCount());
	}

	@Test
	public void freeGoldOpensTheAdWall() {
		tap(shop(0), R.id.shopMoneyButton);
		// The toast text is built from the unit given to QihooAdAgent.setConvertUnit, so it shows
		// that the shop set the unit to 金币 before loading the wall.
		assertEquals("暂无可获取金币的任务", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The notice is broadcast to the whole app. A null credit leaves EXTRA_CREDIT out, which
	 * QihooIntegralInfo.parse turns into null. run(100) gives the receiver time to handle it.
	 */
	private void integral(int type, String credit) {
		Intent notice = new Intent(QihooIntegralInfo.ACTION_INTEGRAL).putExtra(QihooIntegralInfo.EXTRA_TYPE, type);
		app.sendBroadcast(credit == null ? notice : notice.putExtra(QihooIntegralInfo.EXTRA_CREDIT, credit));
		run(100);
	}

	@Test
	public void activatedAppNoticeAddsATenthOfItsCreditAsGold() {
		launch();
		prefs().saveGoldCount(3);
		// Type 5 with "50金币" pays a tenth of 50, so gold goes from 3 to 8.
		integral(5, "50金币");
		assertEquals(8, prefs().getGoldCount());
		assertEquals("亲，您成功激活了一个应用，赠送: 50金币", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		// A different type, or a notice with no credit, pays nothing and shows no toast.
		integral(2, "50金币");
		integral(5, null);
		assertEquals(8, prefs().getGoldCount());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void settingsTogglesSwitchMusicAndSoundAndStoreThem() {
		SettingActivity settings = press(menu(), R.id.setButton, SettingActivity.class);
		// The first player is kept to check that switching off stops it. The switch back on is
		// checked through getPlayer again, which expects playing and looping.
		MediaPlayer player = app.getPlayer();
		tap(settings, R.id.isOpenMediaButton);
		assertFalse(player.isPlaying());
		assertEquals("0", prefs().isMediaOpen());
		tap(settings, R.id.isOpenMediaButton);
		assertTrue(app.getPlayer().isPlaying());
		assertTrue(app.getPlayer().isLooping());
		assertEquals("1", prefs().isMediaOpen());

		// Turning sound off stores "0" and shows the set_off picture on the switch.
		tap(settings, R.id.isOpenSoundButton);
		assertEquals("0", prefs().isSoundOpen());
		assertEquals(R.drawable.set_off, backgroundRes(settings.findViewById(R.id.isOpenSoundButton)));
		tap(settings, R.id.backButton);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void resetAsksFirstAndOkClearsEveryPassAndScore() {
		launch();
		prefs().saveIsBoshihouPass("1");
		prefs().saveYuanshiScore(72);
		prefs().saveNuobeierScore(40);
		prefs().savePkScore(9);
		SettingActivity settings = press(menu(), R.id.setButton, SettingActivity.class);

		// The first reset is cancelled, so the seeded pass flag and score must survive. The second
		// is confirmed and must zero every one of them.
		tap(settings, R.id.resetButton);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals(settings.getString(R.string.reset_message), text(ask, R.id.dialog_message));
		tap(ask, R.id.cancel);
		assertEquals("1", prefs().isBoshihouPass());
		assertEquals(72, prefs().yuanshiScore());

		tap(settings, R.id.resetButton);
		tap(ShadowDialog.getLatestDialog(), R.id.ok);
		assertEquals("0", prefs().isBoshihouPass());
		assertEquals(0, prefs().yuanshiScore());
		assertEquals(0, prefs().getNuobeierScore());
		assertEquals(0, prefs().pkScore());
		assertEquals(settings.getString(R.string.reset_ok), ShadowToast.getTextOfLatestToast());
	}
}
