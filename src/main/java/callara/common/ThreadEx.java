/*
 * Helpers for uptime-based timestamps and for running an action with its argument on a new
 * background thread.
 */
package callara.common;

import android.os.SystemClock;

import callara.common.action.ActionEx;

public class ThreadEx {
	public static long getCurrentTime() {
		return SystemClock.uptimeMillis();
	}

	public static void invoke(final Object arg, final ActionEx action) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				action.work(arg);
			}
		}).start();
	}
}
