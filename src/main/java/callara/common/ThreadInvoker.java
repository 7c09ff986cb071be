/*
 * Posts an action to the Handler of the thread that built this object, so work(arg) runs later on
 * that thread rather than the caller's.
 */
package callara.common;

import android.os.Handler;

import callara.common.action.ActionEx;

public class ThreadInvoker {
	Handler handler = new Handler();
	ActionEx action;

	public ThreadInvoker(ActionEx action) {
		this.action = action;
	}

	public void invoke(final Object arg) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				action.work(arg);
			}
		});
	}
}
