/*
 * Checks that the loyalty screen's two buttons open the advantage and upgrade forms, while the
 * loyalty screen itself stays unfinished so it remains beneath them.
 */
package com.example.icexbuddyforpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyActivityTest {

	@Test
	public void buttonsOpenTheFormsAndStayUnderThem() {
		LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(loyalty);
		loyalty.findViewById(R.id.advantage_btn).performClick();
		assertEquals(AdvantageActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		loyalty.findViewById(R.id.upgrade_btn).performClick();
		assertEquals(UpgradeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// Checked after both clicks: opening neither form finishes the loyalty screen.
		assertFalse(loyalty.isFinishing());
	}
}
