/*
 * Runs the purchase flow for an in-app item. onCreate shows a full-screen portrait layout and
 * passes this activity to the main activity through onPurchaseDialogReady. showDialog then saves
 * the callback, gives IAPLibInit a listener wrapping that callback, maps the numeric index to an
 * item ID and opens the purchase dialog. The static SKDialogListener fields arg and isProcessing
 * carry the index and a busy flag between the two classes. A back press or close clears the flag
 * and resumes the game.
 */
package callara.diet.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLibSetting;

import callara.common.PurchaseDialog;
import callara.common.action.ActionDialog;
import callara.common.utils.DebugUtils;
import callara.diet.App;
import callara.diet.pay.SKDialogListener;
import callara.dieta.R;

public class SKDialogActivity extends IAPActivity implements PurchaseDialog {
	final String AppID = "YOUR_TSTORE_APP_ID";
	final String BP_IP = null;
	final int BP_Port = 0;
	FrameLayout rootlayout;
	public static final String ItemID_100 = "0900534997";
	public static final String ItemID_900 = "0900534998";
	public static final String ItemID_4900 = "0900534999";
	public static final String ItemID_9900 = "0900535956";
	public static final String ItemID_39900 = "0900535000";
	public static final String ItemID_5900 = "0900546457";
	public static final String ItemID_7900 = "0900546458";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pay);
		rootlayout = (FrameLayout) findViewById(R.id.rootlayout);
		App.getInstance().mainActivity.onPurchaseDialogReady(this);
	}

	public void initIAPLib() {
		IAPLibSetting libSetting = new IAPLibSetting();
		libSetting.AppID = AppID;
		libSetting.BP_IP = BP_IP;
		libSetting.BP_Port = BP_Port;
		// The listener captures cb when it is built, so cb must already be assigned, as showDialog
		// does before calling initIAPLib.
		libSetting.ClientListener = new SKDialogListener(cb);
		IAPLibInit(libSetting);
	}

	ActionDialog cb;

	@Override
	public void showDialog(Object arg, ActionDialog cb) {
		this.cb = cb;
		initIAPLib();
		// arg must be an Integer. Several indexes share an item: 0–3 and 10–13 map to ItemID_900,
		// and 8 and 16 both map to ItemID_9900. Any index outside 0–19 leaves pID null.
		int pidx = (Integer) arg;
		String pID = null;

		switch (pidx) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 10:
		case 11:
		case 12:
		case 13:
			pID = ItemID_900;
			break;
		case 4:
		case 5:
		case 6:
		case 7:
			pID = ItemID_4900;
			break;
		case 8:
			pID = ItemID_9900;
			break;
		case 9:
			pID = ItemID_39900;
			break;
		case 14:
			pID = ItemID_5900;
			break;
		case 15:
			pID = ItemID_7900;
			break;
		case 16:
			pID = ItemID_9900;
			break;
		case 17:
		case 18:
		case 19:
			pID = ItemID_5900;
			break;
		}

		Log.d("purchase idx", arg.toString());

		// This must come after initIAPLib, because the SKDialogListener constructor resets the
		// static arg to null.
		SKDialogListener.arg = arg;
		SKDialogListener.isProcessing = true;
		try {
			popPurchaseDlg(pID);
		} catch (Exception e) {
			DebugUtils.throwException();
		}
	}

	@Override
	public void close() {
		// Routing through onBackPressed means closing also resumes the game and clears
		// isProcessing.
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		App.getInstance().game.resume();
		SKDialogListener.isProcessing = false;
		super.onBackPressed();
	}

}
