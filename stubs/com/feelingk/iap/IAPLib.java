/* Stand-in for the T Store purchase library (com.feelingk.iap), a billing service that no registry serves. */
package com.feelingk.iap;

import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

public class IAPLib {
	public interface OnClientListener {
		void onError(int code, int action);

		void onItemPurchaseComplete();

		Boolean onItemQueryComplete();

		void onJoinDialogCancel();

		void onJuminNumberDlgCancel();

		void onPurchaseDismiss();

		void onDlgError();

		void onDlgAutoPurchaseInfoCancel();

		void onDlgPurchaseCancel();

		void onItemAuthInfo(ItemAuthInfo info);

		void onItemUseQuery(ItemUse use);

		void onWholeQuery(ItemAuth[] auths);
	}
}
