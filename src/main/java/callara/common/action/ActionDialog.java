/*
 * Callback that receives a dialog's argument back with its success flag.
 */
package callara.common.action;

public interface ActionDialog {
	void onReturn(Object arg, boolean result);
}
