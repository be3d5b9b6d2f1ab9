/*
 * Collects a name, a contact number and a batch number and, when all three are non-empty, sends
 * them to an email app as plain text under an upgrade-request subject. The click handler runs
 * checkValidation, which sets flag and builds request_string, before sendRequest reads that
 * string. The screen finishes once the chooser is started.
 */
package com.example.icexbuddyforpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class UpgradeActivity extends Activity{

	Button btn_upg_request;
	EditText edit_name;
	EditText edit_contact;
	EditText edit_batchNo;
	/**
	 * Static, so it is shared by all instances of this class and is kept apart from
	 * AdvantageActivity's flag; each click rewrites it before reading.
	 */
	static boolean flag = false;
	String request_string;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loyalty_upgrade);
		
		edit_name = (EditText) findViewById(R.id.name_up_txt);
		// Forces the text cursor to show in each field.
		edit_name.setCursorVisible(true);
		edit_contact = (EditText) findViewById(R.id.contact_up_txt);
		edit_contact.setCursorVisible(true);
		edit_batchNo = (EditText) findViewById(R.id.batch_up_txt);
		edit_batchNo.setCursorVisible(true);
		btn_upg_request = (Button) findViewById(R.id.btn_send_upgrade);
		
		btn_upg_request.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				checkValidation();
				if (flag) {
					System.out.println("button clicked");
					sendRequest();
				}
				else{
					Toast.makeText(UpgradeActivity.this, "please enter all the fields", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	private void checkValidation(){
		String str_name = edit_name.getText().toString();
		String str_contactNum = edit_contact.getText().toString();
		String str_batchNum = edit_batchNo.getText().toString();
		
		// Only length is tested, so input made only of spaces passes.
		if (str_name.length()>0 && str_contactNum.length()>0 && str_batchNum.length()>0) {
			flag = true;
		}
		else{
			flag = false;
		}
		System.out.println("str_name length:"+str_name.length());
		
		// Built even when validation fails; "A", "123" and "7" become the three-line body
		// "A\n123\n7".
		request_string = str_name + "\n" + str_contactNum + "\n" + str_batchNum ;
	}
	
	private void sendRequest(){
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		String[] recipients = { "support@vendor.example", "" };
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
		recipients);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
		"Vendor Upgrade Request");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, request_string);
		emailIntent.setType("text/plain");
		startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		// Removes the form from the back stack, so the typed values are gone after sending.
		finish();
	}

}
