/*
 * Shared tests for forms that mail their fields. A subclass passes the screen class, its field ids
 * in order, the send button id and the expected mail subject, and both tests here run once for
 * each subclass. Each filled field becomes one line of the mail body, and any blank field must
 * raise a toast and start nothing.
 */
package com.example.icexbuddyforpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The tests of the two loyalty forms: type into the fields, press Send, read what was started. */
@RunWith(RobolectricTestRunner.class)
public abstract class MailForms {

	private final Activity form;
	private final int[] fields;
	private final int sendButton;
	private final String subject;

	/**
	 * Builds and sets up the form at construction; JUnit makes a new instance for each test, so
	 * every test types into a fresh form.
	 */
	MailForms(Class<? extends Activity> screen, int[] fields, int sendButton, String subject) {
		this.form = Robolectric.buildActivity(screen).setup().get();
		this.fields = fields;
		this.sendButton = sendButton;
		this.subject = subject;
	}

	/**
	 * Types values[i] into fields[i] in order, so values needs at least as many entries as fields.
	 * Returns the next started intent, or null when the click started nothing.
	 */
	private Intent send(String... values) {
		for (int i = 0; i < fields.length; i++) {
			((EditText) form.findViewById(fields[i])).setText(values[i]);
		}
		form.findViewById(sendButton).performClick();
		return shadowOf(form).getNextStartedActivity();
	}

	@Test
	public void filledFormMailsTheRequestAndFinishes() {
		Intent chooser = send("Asha", "9876543210", "B-12");
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "support@vendor.example", "" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Asha\n9876543210\nB-12", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(form.isFinishing());
	}

	@Test
	public void anyEmptyFieldShowsToastAndSendsNothing() {
		// Blanks one field at a time from the same three values on one form, re-checking the toast
		// text after each press.
		for (int empty = 0; empty < fields.length; empty++) {
			String[] values = { "Asha", "9876543210", "B-12" };
			values[empty] = "";
			assertNull(send(values));
			assertEquals("please enter all the fields", ShadowToast.getTextOfLatestToast());
		}
		assertFalse(form.isFinishing());
	}
}
