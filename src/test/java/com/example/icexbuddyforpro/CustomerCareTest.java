/*
 * Checks the customer care screen under Robolectric: the call button dials a fixed number and the
 * email button opens a mail chooser, and both finish the screen. A call that ends relaunches the
 * app's home screen unless the screen was left first. JUnit builds a new instance for each test,
 * so the controller, activity and shadow fields below are fresh for every test and never shared.
 */
package com.example.icexbuddyforpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class CustomerCareTest {

	/**
	 * setup() takes the activity through create, start and resume, so its views and click handlers
	 * exist before any test clicks.
	 */
	private final ActivityController<CustomerCare> controller = Robolectric.buildActivity(CustomerCare.class).setup();
	private final CustomerCare care = controller.get();
	private final ShadowActivity shadow = shadowOf(care);

	@Test
	public void callDialsAndFinishes() {
		care.findViewById(R.id.call_btn).performClick();
		Intent call = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:18000000000", call.getDataString());
		assertTrue(care.isFinishing());
	}

	@Test
	public void emailOpensMailChooserAndFinishes() {
		care.findViewById(R.id.write_email_btn).performClick();
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send mail...", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The mail intent itself travels inside the chooser as its EXTRA_INTENT extra.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/plain", mail.getType());
		assertArrayEquals(new String[] { "support@vendor.example", "" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertTrue(care.isFinishing());
	}

	@Test
	public void endOfCallRelaunchesTheApp() {
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) care.getSystemService(Context.TELEPHONY_SERVICE));
		// Off-hook followed by idle simulates a call that starts and then ends.
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		Intent launch = shadow.getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		// The relaunch must name the home activity and also carry the launcher category.
		assertTrue(launch.hasCategory(Intent.CATEGORY_LAUNCHER));
	}

	@Test
	public void noRelaunchAfterLeavingByMail() {
		care.findViewById(R.id.write_email_btn).performClick();
		controller.pause().stop().destroy();
		// Pops the chooser started by the click, so the null check below sees only what the call
		// ending starts.
		shadow.getNextStartedActivity();
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) care.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertNull(shadow.getNextStartedActivity());
	}
}
