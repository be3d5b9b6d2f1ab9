/*
 * Checks that the package's launch intent targets the home activity and that, once laid out, the
 * home screen sizes its six menu buttons from the display width and from the bounds of one image
 * resource.
 */
package com.example.icexbuddyforpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the package's launch intent, as the launcher sends it, opens the home menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launchIntentOpensHomeWithSizedButtons() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

		ImageView robot = (ImageView) home.findViewById(R.id.robot);
		assertTrue(robot.getWidth() > 0);
		int width = home.getResources().getDisplayMetrics().widthPixels;
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		// inJustDecodeBounds fills outWidth and outHeight without loading pixels, giving the image
		// size that the expected button sizes derive from.
		BitmapFactory.decodeResource(home.getResources(), 2130837507, size);
		int[] ids = { R.id.install_btn, R.id.uninstall_btn, R.id.cust_btn, R.id.emergency, R.id.loyalty_btn, R.id.operator_call };
		// With a 480-pixel display and a 100-pixel-wide image this gives 380, 330, 280, 280, 330,
		// 380. The division is integer, so a 101-pixel image gives 151 for the three-halves case.
		int[] widths = { width - size.outWidth, width - size.outWidth * 3 / 2, width - size.outWidth * 2,
				width - size.outWidth * 2, width - size.outWidth * 3 / 2, width - size.outWidth };
		for (int i = 0; i < ids.length; i++) {
			View button = home.findViewById(ids[i]);
			assertEquals(widths[i], button.getWidth());
			// Every button's height is a seventh of the image height, truncated, so 700 gives 100.
			assertEquals(size.outHeight / 7, button.getHeight());
		}
	}
}
