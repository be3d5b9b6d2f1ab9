/*
 * Runs the shared mail-form tests on the advantage request screen with its three fields and
 * subject.
 */
package com.example.icexbuddyforpro;

public class AdvantageActivityTest extends MailForms {

	public AdvantageActivityTest() {
		super(AdvantageActivity.class, new int[] { R.id.name_txt, R.id.contact_txt, R.id.batch_txt }, R.id.btn_send_advantage, "Vendor Advantage Request");
	}
}
