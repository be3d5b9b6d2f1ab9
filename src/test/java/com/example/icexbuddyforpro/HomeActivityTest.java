/*
 * Checks the home menu: two buttons launch helper apps when they are installed and show a toast
 * otherwise, three buttons open the app's own screens, and the operator button dials and finishes.
 * It also checks what a call ending does: nothing is started while the screen is paused or after
 * it has finished, and while it is in front it restarts itself with only FLAG_ACTIVITY_CLEAR_TOP
 * set.
 */
package com.example.icexbuddyforpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private final ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
	private final HomeActivity home = controller.get();
	private final ShadowActivity shadow = shadowOf(home);

	/**
	 * Clicks the view with the given id on the home activity built for this test.
	 */
	private void click(int id) {
		home.findViewById(id).performClick();
	}

	@Test
	public void helperAppsStartWhenInstalled() throws Exception {
		// Registers each helper package with an activity named by appending .Main and a
		// MAIN/LAUNCHER filter, so the shadow package manager can find a launchable activity for
		// it.
		for (String pack : new String[] { "mobi.infolife.installer", "mobi.infolife.uninstaller" }) {
			ComponentName main = new ComponentName(pack, pack + ".Main");
			shadowOf(home.getPackageManager()).addActivityIfNotPresent(main);
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			shadowOf(home.getPackageManager()).addIntentFilterForActivity(main, filter);
		}
		click(R.id.install_btn);
		assertEquals("mobi.infolife.installer", shadow.getNextStartedActivity().getComponent().getPackageName());
		click(R.id.uninstall_btn);
		assertEquals("mobi.infolife.uninstaller", shadow.getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void missingHelperAppsAskToBeInstalled() {
		click(R.id.install_btn);
		assertEquals("Install Easy Installer first.", ShadowToast.getTextOfLatestToast());
		click(R.id.uninstall_btn);
		assertEquals("Install Easy Uninstaller first.", ShadowToast.getTextOfLatestToast());
		// getNextStartedActivity removes what it returns, so null here means neither click started
		// anything.
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		int[] buttons = { R.id.cust_btn, R.id.emergency, R.id.loyalty_btn };
		Class<?>[] screens = { CustomerCare.class, EmergencyActivity.class, LoyaltyActivity.class };
		// Buttons and screens pair by index, and all three clicks go to the same home activity.
		for (int i = 0; i < buttons.length; i++) {
			click(buttons[i]);
			assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void callOperatorDialsAndFinishes() {
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) home.getSystemService(Context.TELEPHONY_SERVICE));
		click(R.id.operator_call);
		Intent call = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:198", call.getDataString());
		assertTrue(home.isFinishing());
		// The finished home screen must not react to this call ending.
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void endOfCallWhileInFrontReturnsHome() {
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) home.getSystemService(Context.TELEPHONY_SERVICE));
		// While paused, a call that ends must start nothing; after resume, the same off-hook, idle
		// pair must bring the screen back.
		controller.pause();
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		controller.resume();
		assertNull(shadow.getNextStartedActivity());

		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		Intent back = shadow.getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
		// Comparing the whole flag word means CLEAR_TOP must be the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
	}
}
