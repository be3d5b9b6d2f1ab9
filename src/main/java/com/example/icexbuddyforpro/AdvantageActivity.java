/*
 * Collects a name, a contact number and a batch number from three text fields and, when all three
 * are non-empty, hands them to an email app as a plain-text message with a fixed subject. The
 * button handler first calls checkValidation, which sets flag and builds request_string in one
 * pass. sendRequest then only reads request_string, so it must run after a validation that passed.
 * Once the chooser is started the screen finishes, so leaving the mail app returns to the screen
 * that opened this one.
 */
package com.example.icexbuddyforpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class AdvantageActivity extends Activity {

	Button btn_adv_request;
	EditText edit_name;
	EditText edit_contact;
	EditText edit_batchNo;
	/**
	 * Static, so one value is shared by every instance of this class; checkValidation rewrites it
	 * on each click just before the handler reads it.
	 */
	static boolean flag = false;
	String request_string;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loyalty_advantage);
		
		edit_name = (EditText) findViewById(R.id.name_txt);
		edit_contact = (EditText) findViewById(R.id.contact_txt);
		edit_batchNo = (EditText) findViewById(R.id.batch_txt);
		btn_adv_request = (Button) findViewById(R.id.btn_send_advantage);
		
		btn_adv_request.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				checkValidation();
				if (flag) {
					System.out.println("button clicked");
					sendRequest();
				}
				else{
					Toast.makeText(AdvantageActivity.this, "please enter all the fields", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	private void checkValidation(){
		String str_name = edit_name.getText().toString();
		String str_contactNum = edit_contact.getText().toString();
		String str_batchNum = edit_batchNo.getText().toString();
		
		// Only length is tested, so a field holding nothing but spaces counts as filled.
		if (str_name.length()>0 && str_contactNum.length()>0 && str_batchNum.length()>0) {
			flag = true;
		}
		else{
			flag = false;
		}
		System.out.println("str_name length:"+str_name.length());
		
		// Built even when validation fails; inputs "A", "123" and "7" give the three-line body
		// "A\n123\n7".
		request_string = str_name + "\n" + str_contactNum + "\n" + str_batchNum ;
	}
	
	private void sendRequest(){
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		String[] recipients = { "support@vendor.example", "" };
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
		recipients);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
		"Vendor Advantage Request");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, request_string);
		emailIntent.setType("text/plain");
		startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		// Finishing here removes the form from the back stack, so the typed values are not kept
		// for a second request.
		finish();
	}

}
