/*
 * Shows five call buttons, each sized to half the screen width; each one dials its own fixed
 * number, stops call-state listening and closes the screen. The inner PhoneCallListener is
 * registered in onCreate and dropped on any button press or in onDestroy. It sets a flag on the
 * off-hook state and, on the next idle state, starts the app's launch activity with
 * FLAG_ACTIVITY_CLEAR_TOP, then clears the flag.
 */
package com.example.icexbuddyforpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class EmergencyActivity extends Activity{

	Button btn_police;
	Button btn_ambulance;
	Button btn_fire;
	Button btn_women;
	Button btn_child;
	TextView calling_or_not;
	PhoneCallListener phoneListener;
	TelephonyManager telephonyManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emergencynumber);
		
		// Display size is read once, in onCreate, so the button widths follow the size in pixels
		// at creation time.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int width = displaymetrics.widthPixels;
		
		btn_police = (Button) findViewById(R.id.call_police);
		btn_ambulance = (Button) findViewById(R.id.call_ambulance);
		btn_fire = (Button) findViewById(R.id.call_fire);
		btn_women = (Button) findViewById(R.id.call_women_helpline);
		btn_child = (Button) findViewById(R.id.call_child_helpline);
		
		// Integer division: a 1080 px wide display gives 540 px buttons, and a 1081 px display
		// also gives 540.
		btn_police.setWidth(width/2);
		btn_ambulance.setWidth(width/2);
		btn_fire.setWidth(width/2);
		btn_women.setWidth(width/2);
		btn_child.setWidth(width/2);
		
		phoneListener = new PhoneCallListener();
		telephonyManager = (TelephonyManager) this
		      .getSystemService(Context.TELEPHONY_SERVICE);
		// From here until a button press or onDestroy, every call-state change reaches
		// phoneListener.
		telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_CALL_STATE);

		btn_police.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:100"));
				startActivity(callIntent);
				// Order: start the call, then stop callbacks, then finish. onDestroy stops them
				// again, for a screen left without a call.
				telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
				finish();
			}
		});
		
		btn_ambulance.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Each button handler repeats the police handler with only the dialled number
				// changed; an edit to one order of steps needs the same edit in all five.
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:101"));
				startActivity(callIntent);
				telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
				finish();
			}

		});
		
		btn_fire.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:102"));
				startActivity(callIntent);
				telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
				finish();
			}
		});
		
		btn_women.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:181"));
				startActivity(callIntent);
				telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
				finish();
			}
		});
		
		btn_child.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:1098"));
				startActivity(callIntent);
				telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
				finish();
			}
		});
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_NONE);
	}
	
	/**
	 * Holds its flag per instance, so only state changes seen by this screen's listener count
	 * toward a relaunch.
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

	        // The idle state arrives both for a fresh listener and at the end of a call; only the
	        // flag set by an off-hook state separates the two.
	        if (state == TelephonyManager.CALL_STATE_IDLE) {
	            // run when class initial and phone call ended, 
	            // need detect flag from CALL_STATE_OFFHOOK
	            Log.i(LOG_TAG, "IDLE");


	            if (isPhoneCalling) {

	                Log.i(LOG_TAG, "restart app");
	                

	                // restart app
	                Intent restartIntent = getBaseContext().getPackageManager()
	                        .getLaunchIntentForPackage( getBaseContext().getPackageName() );
	                // Clears activities above an existing launch activity in the task rather than
	                // stacking a new copy.
	                restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                startActivity(restartIntent);
	                
	                // Reset after the relaunch, so another idle report without a new off-hook
	                // leaves the app where it is.
	                isPhoneCalling = false;
	            }
	        }
	    }
	}

}
