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
public class AdvantageActivityTest {

	private static final int[] FIELDS = { R.id.name_txt, R.id.contact_txt, R.id.batch_txt };
	private final AdvantageActivity form = Robolectric.buildActivity(AdvantageActivity.class).setup().get();

	@Test
	public void filledFormMailsTheRequestAndFinishes() {
		MailForms.assertRequest(MailForms.send(form, FIELDS, R.id.btn_send_advantage, "Asha", "9876543210", "B-12"),
				"Vendor Advantage Request", "Asha\n9876543210\nB-12");
		assertTrue(form.isFinishing());
	}

	@Test
	public void anyEmptyFieldShowsToastAndSendsNothing() {
		for (int empty = 0; empty < FIELDS.length; empty++) {
			String[] values = { "Asha", "9876543210", "B-12" };
			values[empty] = "";
			assertNull(MailForms.send(form, FIELDS, R.id.btn_send_advantage, values));
			assertEquals("please enter all the fields", ShadowToast.getTextOfLatestToast());
		}
		assertFalse(form.isFinishing());
	}
}
