package com.example.icexbuddyforpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

/** Shared steps of the two loyalty forms' tests: type into the fields, press Send, read the mail. */
final class MailForms {

	/** Types the values into the fields, presses Send and returns what the form started, or null. */
	static Intent send(Activity form, int[] fields, int sendButton, String... values) {
		for (int i = 0; i < fields.length; i++) {
			((EditText) form.findViewById(fields[i])).setText(values[i]);
		}
		form.findViewById(sendButton).performClick();
		return shadowOf(form).getNextStartedActivity();
	}

	static void assertRequest(Intent chooser, String subject, String text) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "support@vendor.example", "" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
