/*
 * Checks the main menu: what it shows from stored settings, the info image each bought item's
 * button puts up, and the screens, dialogs and toasts its buttons open. It also checks that the
 * help screen opens from the menu and from each mode's screen. Settings are saved after launch and
 * before the menu opens, so the menu reads them when it is created.
 */
package com.cylelia.tianchao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;

import com.cylelia.tianchao.activity.GameActivity;
import com.cylelia.tianchao.activity.HelpActivity;
import com.cylelia.tianchao.activity.SchoolActivity;
import com.cylelia.tianchao.activity.SettingActivity;
import com.cylelia.tianchao.activity.ShopActivity;
import com.cylelia.tianchao.baike.BaikeActivity;
import com.cylelia.tianchao.pk.PkActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends GameTestBase {

	@Test
	public void menuShowsBestBoughtItemsAndInfoAndOpensItsScreens() {
		launch();
		prefs().savePkScore(7);
		// "1" marks an item as bought, and the menu then gives its button the open drawable.
		prefs().saveIsDaduizhangOpen("1");
		prefs().saveIsHonglinjingOpen("1");
		GameActivity menu = menu();
		assertEquals("7", text(menu, R.id.pkRightCount));
		assertEquals(R.drawable.game_techangsheng_open, backgroundRes(menu.findViewById(R.id.daduizhangButton)));
		assertEquals(R.drawable.game_fuduji_open, backgroundRes(menu.findViewById(R.id.honglinjingButton)));

		// Tapping a bought item's button puts that item's info image up.
		tap(menu, R.id.daduizhangButton);
		assertEquals(R.drawable.game_info_duizhang, backgroundRes(menu.findViewById(R.id.gameinfoImage)));
		tap(menu, R.id.honglinjingButton);
		assertEquals(R.drawable.game_info_honglingjin, backgroundRes(menu.findViewById(R.id.gameinfoImage)));

		// Robolectric's screen is 320 dp wide; the last buttons of the bottom rows stand whole on it.
		for (int id : new int[] { R.id.setButton, R.id.shopButton }) {
			View button = menu.findViewById(id);
			Rect shown = new Rect();
			// The visible part has the button's full width only if no screen edge cuts it off.
			assertTrue(button.getGlobalVisibleRect(shown) && shown.width() == button.getWidth());
		}
		press(menu, R.id.setButton, SettingActivity.class);
		press(menu, R.id.shopButton, ShopActivity.class);
		// The coin button also leads to the shop.
		press(menu, R.id.jinbiButton, ShopActivity.class);

		tap(menu, R.id.shareButton);
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share.isShowing());
		// The share dialog's ok closes it.
		tap(share, R.id.ok);
		assertFalse(share.isShowing());

		tap(menu, R.id.chengjiuButton);
		// The achievements button only shows a toast.
		assertEquals("暂无评论", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpOpensFromTheMenusAndItsBackButtonReturns() {
		GameActivity menu = menu();
		HelpActivity help = press(menu, R.id.helpButton, HelpActivity.class);
		tap(help, R.id.backButton);
		// The help screen's back button finishes it, returning to the screen below.
		assertTrue(help.isFinishing());

		// Each mode's start screen has its own help button leading to the same help screen.
		press(press(menu, R.id.shengxuezhiluButton, SchoolActivity.class), R.id.helpButton, HelpActivity.class);
		press(press(menu, R.id.feichangwendaButton, BaikeActivity.class), R.id.helpButton, HelpActivity.class);
		press(press(menu, R.id.tianchaodabaikeButton, PkActivity.class), R.id.helpButton, HelpActivity.class);
	}
}
