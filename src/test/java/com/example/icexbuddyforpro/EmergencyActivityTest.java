/*
 * Checks the emergency screen: each of five call buttons is half the screen width and dials its
 * own number, finishing the screen. A call that ends relaunches the home screen, unless the user
 * has already left with Back.
 */
package com.example.icexbuddyforpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class EmergencyActivityTest {

	@Test
	public void halfWidthButtonsDialTheirNumbersAndFinish() {
		int[] buttons = { R.id.call_police, R.id.call_ambulance, R.id.call_fire, R.id.call_women_helpline, R.id.call_child_helpline };
		String[] numbers = { "tel:100", "tel:101", "tel:102", "tel:181", "tel:1098" };
		// A fresh screen is built for every button because each click finishes the screen it was
		// pressed on; buttons and numbers pair by index.
		for (int i = 0; i < buttons.length; i++) {
			EmergencyActivity screen = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
			View button = screen.findViewById(buttons[i]);
			// Integer division: a 480-pixel-wide display expects 240, and a 481-pixel one also
			// expects 240.
			assertEquals(screen.getResources().getDisplayMetrics().widthPixels / 2, button.getWidth());
			button.performClick();
			Intent call = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals(numbers[i], call.getDataString());
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void endOfCallRelaunchesTheApp() {
		EmergencyActivity screen = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) screen.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noRelaunchAfterLeavingByBack() {
		ActivityController<EmergencyActivity> controller = Robolectric.buildActivity(EmergencyActivity.class).setup();
		// Back is pressed and the activity destroyed before the call state changes, so the null
		// check shows that leaving by Back stops the relaunch.
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE));
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
