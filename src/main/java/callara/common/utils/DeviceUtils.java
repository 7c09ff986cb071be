/*
 * Gives the screen's scale against a 480×800 base, for each axis separately; a 1080-pixel-wide
 * display yields 1080/480 = 2.25.
 */
package callara.common.utils;

import android.content.res.Resources;

public class DeviceUtils {
	public static final int BASE_WIDTH = 480;
	public static final int BASE_HEIGHT = 800;

	public static float getScaleWidth() {
		return (float) Resources.getSystem().getDisplayMetrics().widthPixels / BASE_WIDTH;
	}

	public static float getScaleHeight() {
		return (float) Resources.getSystem().getDisplayMetrics().heightPixels / BASE_HEIGHT;
	}
}
