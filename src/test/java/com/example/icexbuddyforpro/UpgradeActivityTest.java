/*
 * Runs the shared mail-form tests on the upgrade request screen with its own fields and subject.
 */
package com.example.icexbuddyforpro;

public class UpgradeActivityTest extends MailForms {

	public UpgradeActivityTest() {
		super(UpgradeActivity.class, new int[] { R.id.name_up_txt, R.id.contact_up_txt, R.id.batch_up_txt }, R.id.btn_send_upgrade, "Vendor Upgrade Request");
	}
}
