/* Stand-in for the T Store purchase library (com.feelingk.iap), a billing service that no registry serves. */
package com.feelingk.iap;

import android.app.Activity;

/**
 * Shows no dialog and reaches no server: popPurchaseDlg answers at once through the listener
 * given to IAPLibInit, unpaid (onDlgPurchaseCancel) unless a test has set answerPaid.
 */
public class IAPActivity extends Activity {
	/** Set by tests only. */
	public static boolean answerPaid = false;
	/** The item ID last asked for. */
	public static String requestedItemID;

	public IAPLibSetting libSetting;

	public void IAPLibInit(IAPLibSetting setting) {
		libSetting = setting;
	}

	public void popPurchaseDlg(String itemID) {
		requestedItemID = itemID;
		if (answerPaid) {
			libSetting.ClientListener.onItemPurchaseComplete();
		} else {
			libSetting.ClientListener.onDlgPurchaseCancel();
		}
	}
}
