/*
 * Menu screen whose two buttons open the advantage and upgrade request forms. The screen does not
 * finish itself, so when either form finishes after sending, the user comes back here.
 */
package com.example.icexbuddyforpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class LoyaltyActivity extends Activity {
	
	Button btn_adv;
	Button btn_upg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loyalty_prog);
		
		btn_adv = (Button) findViewById(R.id.advantage_btn);
		btn_upg = (Button) findViewById(R.id.upgrade_btn);
		
		btn_adv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Explicit intents aimed at this app's own activities; no data is passed, so each
				// form starts empty.
				Intent adv_Intent = new Intent(LoyaltyActivity.this,AdvantageActivity.class);
				startActivity(adv_Intent);
			}
		});
		
		btn_upg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent upg_Intent = new Intent(LoyaltyActivity.this,UpgradeActivity.class);
				startActivity(upg_Intent);
			}
		});

		
	}
}
