package com.example.icexbuddyforpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {

	private static final int[] FIELDS = { R.id.name_up_txt, R.id.contact_up_txt, R.id.batch_up_txt };
	private final UpgradeActivity form = Robolectric.buildActivity(UpgradeActivity.class).setup().get();

	@Test
	public void filledFormMailsTheRequestAndFinishes() {
		MailForms.assertRequest(MailForms.send(form, FIELDS, R.id.btn_send_upgrade, "Asha", "9876543210", "B-12"),
				"Vendor Upgrade Request", "Asha\n9876543210\nB-12");
		assertTrue(form.isFinishing());
	}

	@Test
	public void anyEmptyFieldShowsToastAndSendsNothing() {
		for (int empty = 0; empty < FIELDS.length; empty++) {
			String[] values = { "Asha", "9876543210", "B-12" };
			values[empty] = "";
			assertNull(MailForms.send(form, FIELDS, R.id.btn_send_upgrade, values));
			assertEquals("please enter all the fields", ShadowToast.getTextOfLatestToast());
		}
		assertFalse(form.isFinishing());
	}
}
