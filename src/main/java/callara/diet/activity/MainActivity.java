/*
 * Starts the purchase screen and pauses the game. Once that screen reports it is ready,
 * MainActivity hands it the stored argument and callback. The wrapping callback closes the screen
 * before passing the answer on. The activity registers itself in App on creation and can show a
 * plain OK alert.
 */
package callara.diet.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import callara.common.PurchaseDialog;
import callara.common.action.ActionDialog;
import callara.diet.App;

public class MainActivity extends Activity {
	Object pendingArg;
	ActionDialog pendingCb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.getInstance().mainActivity = this;
	}

	public void showPurchaseDialog(Object arg, ActionDialog cb) {
		// Stored here until onPurchaseDialogReady reads them after the new activity has started.
		pendingArg = arg;
		pendingCb = cb;
		App.getInstance().game.pause();
		startActivity(new Intent(this, SKDialogActivity.class));
	}

	public void onPurchaseDialogReady(final PurchaseDialog dlg) {
		// Captured now so that a later showPurchaseDialog replacing pendingCb cannot redirect this
		// dialog's answer.
		final ActionDialog cb = pendingCb;
		dlg.showDialog(pendingArg, new ActionDialog() {
			@Override
			public void onReturn(Object arg, boolean result) {
				dlg.close();
				cb.onReturn(arg, result);
			}
		});
	}

	public void pushDialog(String title, String msg) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
	}
}
