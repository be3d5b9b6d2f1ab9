/*
 * Home screen that sizes six buttons from the display width and a bitmap drawable, then routes
 * each one. Two buttons launch other installed apps by package name, three open the customer care,
 * emergency and loyalty screens, and one dials a fixed number and closes. The inner
 * PhoneCallListener is registered in onCreate and onResume and dropped in onPause or on the
 * operator call. After an off-hook state followed by idle, it starts HomeActivity itself with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.example.icexbuddyforpro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

public class HomeActivity extends Activity {
	 Button btn_install;
	 Button btn_uninstall;
	 Button btn_cust_care;
	 Button btn_emergency_call;
	 Button btn_loyalty;
	 Button btn_call_operator;
	 ImageView robotView; 
	 /**
	  * Looked up only when a button is pressed; if the package is absent, the user gets a toast
	  * instead of a launch.
	  */
	 String install_packname = "mobi.infolife.installer";
	 String uninstall_packname = "mobi.infolife.uninstaller";
	 PhoneCallListener phoneListener;
	 TelephonyManager telephonyManager;
	 

	/**
	 * Covers the deprecated Display.getWidth and Resources.getDrawable(int) calls below.
	 */
	@SuppressWarnings("deprecation")
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.home);
		 
		 btn_install = (Button)findViewById(R.id.install_btn);
		 btn_uninstall = (Button)findViewById(R.id.uninstall_btn);
		 btn_cust_care = (Button)findViewById(R.id.cust_btn);
		 btn_emergency_call = (Button)findViewById(R.id.emergency);
		 btn_loyalty = (Button)findViewById(R.id.loyalty_btn);
		 btn_call_operator = (Button)findViewById(R.id.operator_call);
		 robotView = (ImageView)findViewById(R.id.robot);
		 
		 Display display = getWindowManager().getDefaultDisplay();
		 int width = display.getWidth(); 
		 // drawable resource whose size drives the button layout
		 BitmapDrawable bitmapDrawable = (BitmapDrawable) this.getResources().getDrawable(2130837507);
		 
		 // Bitmap pixel size drives every button: each height is imageHeight/7, so a 700 px image
		 // gives 100 px buttons.
		 int imageHeight = bitmapDrawable.getBitmap().getHeight();
		 int imageWidth = bitmapDrawable.getBitmap().getWidth();
		 
		 // The same params object is edited and set back; setLayoutParams makes the new size take
		 // effect at the next layout pass.
		 ViewGroup.LayoutParams iParams = btn_install.getLayoutParams();
		 // Widths come in three steps: width minus imageWidth, minus 1.5 times imageWidth, and
		 // minus 2 times imageWidth. With width 720 and imageWidth 200, these give 520, 420 and
		 // 320 px.
		 iParams.width = width-imageWidth;
		 iParams.height = imageHeight/7;
		 btn_install.setLayoutParams(iParams);
		 
		 iParams = btn_uninstall.getLayoutParams();
		 // imageWidth/2 truncates, so an odd width such as 201 subtracts 100 + 201 = 301.
		 iParams.width = width-((imageWidth/2) + imageWidth);
		 iParams.height = imageHeight/7;
		 btn_uninstall.setLayoutParams(iParams);
		 
		 iParams = btn_cust_care.getLayoutParams();
		 iParams.width = width-(imageWidth*2);
		 iParams.height = imageHeight/7;
		 btn_cust_care.setLayoutParams(iParams);
		 
		 iParams = btn_emergency_call.getLayoutParams();
		 iParams.width = width - (imageWidth*2);
		 iParams.height = imageHeight/7;
		 btn_emergency_call.setLayoutParams(iParams);
		 
		 iParams = btn_loyalty.getLayoutParams();
		 iParams.width = width - ((imageWidth/2) + imageWidth);
		 iParams.height = imageHeight/7;
		 btn_loyalty.setLayoutParams(iParams);
		 
		 iParams = btn_call_operator.getLayoutParams();
		 iParams.width = width - imageWidth;
		 iParams.height = imageHeight/7;
		 btn_call_operator.setLayoutParams(iParams);
		 
		
		 btn_install.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				launch(install_packname);
			}
		});
		 
		 btn_uninstall.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				launch_uninstall(uninstall_packname);
			}
		});
		 
		 btn_cust_care.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starting the other screens pauses this one, and onPause stops listening, so
				// calls placed from those screens are not seen here.
				Intent customerCare_intent = new Intent(HomeActivity.this,CustomerCare.class);
				startActivity(customerCare_intent);
			}
		});
		 
		 btn_emergency_call.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent emergency_intent = new Intent(HomeActivity.this,EmergencyActivity.class);
				startActivity(emergency_intent);
			}
		});
		 
		 btn_loyalty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent loyaltyIntent = new Intent(HomeActivity.this,LoyaltyActivity.class);
				startActivity(loyaltyIntent);
			}
		});
		 
		 // onResume follows onCreate right away and calls listen again with the same mask, so the
		 // listener is active whenever this screen is in front.
		 phoneListener = new PhoneCallListener();
		 telephonyManager = (TelephonyManager) this
		      .getSystemService(Context.TELEPHONY_SERVICE);
		 telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_CALL_STATE);
		 
		 btn_call_operator.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:198"));
				startActivity(callIntent);
				// Listening stops before finish; onPause would stop it too as the screen leaves
				// the foreground.
				telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
				finish();
			}
		});
	}
	 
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


		            // Needs an off-hook state seen while this screen was listening; a call made
		            // while it was paused leaves the flag false.
		            if (isPhoneCalling) {

		                Log.i(LOG_TAG, "restart app");
		                

		                // restart app
		                Intent restartIntent = new Intent(HomeActivity.this, HomeActivity.class);
		                restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		                startActivity(restartIntent);
		                
		                // Cleared after the relaunch, so a later idle report without a new
		                // off-hook does nothing.
		                isPhoneCalling = false;
		            }
		        }
		    }
		}
	
	@Override
	protected void onResume() {
	  super.onResume();
	  // Pairs with onPause: call-state callbacks come only while this screen is in the foreground.
	  telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	protected void onPause() {
	  super.onPause();
	  telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_NONE);
	}

	 
	/**
	 * Same steps as launch, differing only in the toast text. getLaunchIntentForPackage returns
	 * null when the package is not installed or has no launcher entry, which leads to the install
	 * prompt.
	 */
	protected void launch_uninstall(String app_packname){
		 Intent mIntent = getPackageManager().getLaunchIntentForPackage(app_packname);
		 if (mIntent != null) {
		 try {
		 startActivity(mIntent);
		 } catch (ActivityNotFoundException err) {
		 Toast t = Toast.makeText(getApplicationContext(), "app not found.", Toast.LENGTH_SHORT);
		 t.show();
		 }
		 } else {
		 Toast.makeText(this, "Install Easy Uninstaller first.", Toast.LENGTH_SHORT).show();

		 }
		 }
	
	 private void launch(String app_packname) {
		 Intent mIntent = getPackageManager().getLaunchIntentForPackage(app_packname);
		 if (mIntent != null) {
		 try {
		 startActivity(mIntent);
		 } catch (ActivityNotFoundException err) {
		 Toast t = Toast.makeText(getApplicationContext(), "app not found.", Toast.LENGTH_SHORT);
		 t.show();
		 }
		 } else {
		 Toast.makeText(this, "Install Easy Installer first.", Toast.LENGTH_SHORT).show();

		 }
	 }
	 
	
}
