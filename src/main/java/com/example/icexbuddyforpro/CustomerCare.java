/*
 * Offers two ways to reach support: one button places a phone call to a fixed number, the other
 * opens an email chooser for a fixed recipient, and each closes the screen after starting its
 * intent. While the screen exists, the inner PhoneCallListener receives call-state changes. After
 * it sees an off-hook state followed by idle, it brings the app's launch activity back to the
 * front. Registration happens in onCreate and is dropped both by the call button and in onDestroy.
 */
package com.example.icexbuddyforpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class CustomerCare extends Activity {

	Button btn_call;
	Button btn_email;
	PhoneCallListener phoneListener;
	TelephonyManager telephonyManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_care);
		
		btn_call = (Button) findViewById(R.id.call_btn);
		btn_email = (Button) findViewById(R.id.write_email_btn);
		
		phoneListener = new PhoneCallListener();
		telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		// Callbacks can arrive as soon as this returns; an idle report with no off-hook before it
		// leaves isPhoneCalling false and changes nothing.
		telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_CALL_STATE);
		
		btn_call.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_CALL dials at once instead of opening the dialer, which requires the
				// CALL_PHONE permission.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:18000000000"));
				startActivity(callIntent);
				// Listening stops right after the call intent is sent, so this listener is not
				// kept past the button press.
				telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_NONE);

				finish();
			}
		});
		
		btn_email.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
				String[] recipients = { "support@vendor.example", "" };
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				recipients);
				// No subject or body is added, so the user writes the whole message in the chosen
				// app.
				emailIntent.setType("text/plain");
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				finish();
			}
		});
		
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here ends callbacks for screens closed by back navigation, where neither
		// button ran.
		telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_NONE);
	}
	
	/**
	 * Remembers whether a call went off-hook, so the following idle state can be told apart from
	 * idle reports with no call before them.
	 */
	class PhoneCallListener extends PhoneStateListener {

	    private boolean isPhoneCalling = false;

	    String LOG_TAG = "LOGGING 123";

	    @Override
	    public void onCallStateChanged(int state, String incomingNumber) {

	        if (TelephonyManager.CALL_STATE_RINGING == state) {
	            // phone ringing
	            Log.i(LOG_TAG, "RINGING, number: " + incomingNumber);
	        }

	        if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
	            // active
	            Log.i(LOG_TAG, "OFFHOOK");

	            isPhoneCalling = true;
	        }

	        if (state == TelephonyManager.CALL_STATE_IDLE) {
	            // run when class initial and phone call ended, 
	            // need detect flag from CALL_STATE_OFFHOOK
	            Log.i(LOG_TAG, "IDLE");


	            if (isPhoneCalling) {

	                Log.i(LOG_TAG, "restart app");
	                // Cleared before the relaunch so one finished call leads to one relaunch; a
	                // later idle with no new off-hook does nothing.
	                isPhoneCalling = false;

	                // restart app
	                Intent restartIntent = getBaseContext().getPackageManager()
	                        .getLaunchIntentForPackage( getBaseContext().getPackageName() );
	                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of
	                // the launch activity in its task instead of stacking another copy on top.
	                restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                startActivity(restartIntent);

	            }
	        }
	    }
	}

}
