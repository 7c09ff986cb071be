/*
 * Contract for a purchase screen that reports its answer through a callback and can be closed.
 */
package callara.common;

import callara.common.action.ActionDialog;

public interface PurchaseDialog {
	void showDialog(Object arg, ActionDialog cb);

	void close();
}
