/*
 * Checks the CommonUtils shuffles, the renlara popup screen and state receiver, and the ok and
 * spend dialog helpers of the menu, topic and school screens. The sdk objects are driven directly:
 * a recording delegate and a listener are put into their private fields by reflection, and what
 * reached them is read back afterwards. Dialogs are found as ShadowDialog's latest and toasts
 * through ShadowToast.
 */
package com.cylelia.tianchao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.cylelia.tianchao.activity.GameActivity;
import com.cylelia.tianchao.activity.SchoolActivity;
import com.cylelia.tianchao.baike.BaikeActivity;
import com.cylelia.tianchao.util.CommonUtils;
import com.renlara.sdk.PopupController;
import com.renlara.sdk.RenlaraPopupActivity;
import com.renlara.sdk.other.PopupDelegate;
import com.renlara.sdk.other.PopupRegistry;
import com.renlara.sdk.other.StateListener;
import com.renlara.sdk.receiver.RenlaraStateReceiver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class PopupAndHelpersTest extends GameTestBase {

	/** What the popup screen asks of its delegate, and whether the delegate lets back close it. */
	private static class RecordingDelegate implements PopupDelegate {
		/**
		 * Delegate calls in the order they came, compared as a list string.
		 */
		final List<String> calls = new ArrayList<String>();
		/**
		 * false at first, so the first back press must be refused.
		 */
		boolean backAllowed;

		@Override
		public void init(Activity activity) {
			calls.add("init");
		}

		@Override
		public void release(Activity activity) {
			calls.add("release");
		}

		@Override
		public boolean canGoBack() {
			return backAllowed;
		}

		@Override
		public void onConfigurationChanged(Configuration newConfig, Activity activity) {
		}
	}

	/** Any value can land anywhere: five school picks can hold 9, and 24 and 149 need not be last. */
	@Test
	public void questionOrdersCanPutEveryValueAnywhere() {
		Activity host = launch();
		Set<Integer> schoolPicks = new HashSet<Integer>();
		Set<Integer> lastTopicQuestions = new HashSet<Integer>();
		Set<Integer> lastPkQuestions = new HashSet<Integer>();
		// Fifty rounds of each shuffle; a single value in a set would mean that position never
		// changes.
		for (int i = 0; i < 50; i++) {
			CommonUtils.RandomFive(host);
			schoolPicks.addAll(app.getSchoolSubStr());
			CommonUtils.BaikeRandom(host);
			lastTopicQuestions.add(app.getBaikeSubStr().get(24));
			CommonUtils.PkRandom(host);
			lastPkQuestions.add(app.getPkSubStr().get(149));
		}
		// 9 among the school picks shows that the top of the range can be drawn.
		assertTrue(schoolPicks.contains(9));
		assertTrue(lastTopicQuestions.size() > 1);
		assertTrue(lastPkQuestions.size() > 1);
	}

	@Test
	public void popupInitsItsDelegateLeavesOnBackOnlyWhenAllowedAndReleasesOnClose() {
		ActivityController<RenlaraPopupActivity> controller = Robolectric.buildActivity(RenlaraPopupActivity.class);
		RecordingDelegate delegate = new RecordingDelegate();
		// The delegate goes in before setup, so the init during creation is recorded.
		ReflectionHelpers.setField(controller.get(), "delegate", delegate);
		// The controller made here is the one the registry reports as current while the popup is
		// up.
		PopupController shown = new PopupController();
		RenlaraPopupActivity popup = controller.setup().get();
		assertEquals("[init]", delegate.calls.toString());

		// While the delegate refuses, back leaves the popup open; once it allows, back finishes
		// it.
		popup.onBackPressed();
		assertFalse(popup.isFinishing());
		delegate.backAllowed = true;
		popup.onBackPressed();
		assertTrue(popup.isFinishing());

		assertSame(shown, PopupRegistry.getInstance().getCurrentController());
		// Destroying the popup releases the delegate and clears the registry's current controller.
		controller.pause().stop().destroy();
		assertEquals("[init, release]", delegate.calls.toString());
		assertNull(PopupRegistry.getInstance().getCurrentController());
	}

	@Test
	public void stateReceiverHandsEveryBroadcastToItsListener() {
		final List<Intent> heard = new ArrayList<Intent>();
		RenlaraStateReceiver receiver = new RenlaraStateReceiver();
		// The listener is put into the receiver's private field in place of whatever it had.
		ReflectionHelpers.setField(receiver, "listener", new StateListener() {
			@Override
			public void onStateChanged(Context context, Intent intent) {
				heard.add(intent);
			}
		});
		Intent shown = new Intent("popup.shown");
		// An intent with no action is passed on too, and each arrives as the same object, in
		// order.
		Intent anything = new Intent();
		receiver.onReceive(app, shown);
		receiver.onReceive(app, anything);
		assertEquals(2, heard.size());
		assertSame(shown, heard.get(0));
		assertSame(anything, heard.get(1));
	}

	@Test
	public void okAndSpendDialogHelpersOpenAndTheirButtonsWork() {
		GameActivity menu = menu();
		menu.OkDialog(menu);
		Dialog ok = ShadowDialog.getLatestDialog();
		tap(ok, R.id.ok);
		assertFalse(ok.isShowing());

		// Spend's cancel only closes; its ok closes with a toast that no coin task exists.
		menu.SpendDialog(menu);
		Dialog spend = ShadowDialog.getLatestDialog();
		tap(spend, R.id.cancel);
		assertFalse(spend.isShowing());
		menu.SpendDialog(menu);
		tap(ShadowDialog.getLatestDialog(), R.id.ok);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("暂无可获取金币的任务", ShadowToast.getTextOfLatestToast());

		// The static helpers of BaikeActivity work with the menu as their host.
		BaikeActivity.OkDialog(menu);
		tap(ShadowDialog.getLatestDialog(), R.id.ok);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Cleared so that the toast checked next comes from this spend dialog alone.
		ShadowToast.reset();
		BaikeActivity.SpendDialog(menu);
		tap(ShadowDialog.getLatestDialog(), R.id.ok);
		assertEquals("暂无可获取金币的任务", ShadowToast.getTextOfLatestToast());
		BaikeActivity.SpendDialog(menu);
		tap(ShadowDialog.getLatestDialog(), R.id.cancel);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void schoolSpendDialogWithoutPointsToastsAndCloses() {
		SchoolActivity school = levelMap();
		// With no points, ok toasts, closes, and leaves xiaoxuesheng not passed at "0".
		school.SpendDialog(school, 2);
		Dialog spend = ShadowDialog.getLatestDialog();
		tap(spend, R.id.ok);
		assertFalse(spend.isShowing());
		assertEquals("您的积分不足，您可以去商店免费获取金币", ShadowToast.getTextOfLatestToast());
		assertEquals("0", prefs().isXiaoxueshengPass());
		school.SpendDialog(school, 2);
		tap(ShadowDialog.getLatestDialog(), R.id.cancel);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
