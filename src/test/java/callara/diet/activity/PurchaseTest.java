/*
 * Robolectric tests for the purchase flow. Each test opens the purchase screen from MainActivity
 * with an index and a recording callback. It then checks the item ID asked of the purchase
 * library, the answers recorded as "arg:result", that the screen finishes and the game resumes,
 * and the error message chosen by code and action. The library replies during setup, unpaid unless
 * answerPaid is set.
 */
package callara.diet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;

import com.feelingk.iap.IAPActivity;
import com.feelingk.iap.IAPLib;

import callara.common.action.ActionDialog;
import callara.diet.App;
import callara.diet.pay.SKDialogListener;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * Each answer is appended in order, so the assertions compare the whole list's toString at
	 * once.
	 */
	List<String> answers = new ArrayList<String>();
	ActionDialog cb = new ActionDialog() {
		@Override
		public void onReturn(Object arg, boolean result) {
			answers.add(arg + ":" + result);
		}
	};
	MainActivity main;

	@Before
	public void startApp() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void reset() {
		// The static flag survives between tests, so it is cleared to keep the next test on the
		// unpaid reply.
		IAPActivity.answerPaid = false;
	}

	SKDialogActivity open(int index) {
		main.showPurchaseDialog(index, cb);
		assertTrue(App.getInstance().game.paused);
		// Robolectric only records the started intent, so the purchase activity is built from it
		// by hand; setup triggers the library's immediate reply.
		return Robolectric.buildActivity(SKDialogActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	@Test
	public void openShowsPayLayoutAndAsksForTheIndexItem() {
		SKDialogActivity sk = open(9);
		assertNotNull(sk.rootlayout);
		// Index 9 must request ItemID_39900, and the library settings must carry the screen's own
		// AppID.
		assertEquals(SKDialogActivity.ItemID_39900, IAPActivity.requestedItemID);
		assertEquals(sk.AppID, sk.libSetting.AppID);
	}

	@Test
	public void buyReturnsPaidAndClosesTheScreen() {
		IAPActivity.answerPaid = true;
		SKDialogActivity sk = open(4);
		assertEquals(SKDialogActivity.ItemID_4900, IAPActivity.requestedItemID);
		// A single paid answer from setup, after which the game has resumed and isProcessing is
		// cleared.
		assertEquals("[4:true]", answers.toString());
		assertTrue(sk.isFinishing());
		assertFalse(App.getInstance().game.paused);
		assertFalse(SKDialogListener.isProcessing);
	}

	@Test
	public void everyCancelAnswerReturnsUnpaid() {
		SKDialogActivity sk = open(2);
		IAPLib.OnClientListener l = sk.libSetting.ClientListener;
		l.onJoinDialogCancel();
		l.onJuminNumberDlgCancel();
		l.onPurchaseDismiss();
		l.onDlgAutoPurchaseInfoCancel();
		// Five entries: the unpaid reply from setup, then one for each of the four cancel hooks.
		assertEquals("[2:false, 2:false, 2:false, 2:false, 2:false]", answers.toString());
		assertTrue(sk.isFinishing());
	}

	String errorShown(int code, int action) {
		SKDialogListener l = new SKDialogListener(cb);
		// The static arg makes every answer from this listener carry 7, whatever screen opened
		// earlier.
		SKDialogListener.arg = 7;
		l.onError(code, action);
		return errorDialogMessage();
	}

	String errorDialogMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("구매 실패", shadowOf(d).getTitle().toString());
		return shadowOf(d).getMessage().toString();
	}

	@Test
	public void errorReturnsUnpaidAndShowsTheErrorDialog() {
		SKDialogActivity sk = open(3);
		sk.libSetting.ClientListener.onError(2002, 3);
		// Two answers: the unpaid reply from setup plus the one from onError.
		assertEquals("[3:false, 3:false]", answers.toString());
		assertEquals("고객님은 단말정지 상태입니다.", errorDialogMessage());
		// onDlgError must show the generic message, here without the trailing newline that the
		// unknown-code path adds.
		sk.libSetting.ClientListener.onDlgError();
		assertEquals("해당 상품을 구매 할 수 없습니다.", errorDialogMessage());
	}

	@Test
	public void errorMessageFollowsCodeAndAction() {
		assertEquals("세션 인증에 실패하였습니다.", errorShown(2000, 1));
		assertEquals("네트워크 에러", errorShown(2009, 0));
		// An unknown action for a known code, or an unknown code, falls back to the generic
		// message ending in a newline.
		assertEquals("해당 상품을 구매 할 수 없습니다.\n", errorShown(2000, 99));
		assertEquals("해당 상품을 구매 할 수 없습니다.\n", errorShown(1234, 1));
		// Four unpaid answers, one per errorShown call, each with the static arg 7.
		assertEquals("[7:false, 7:false, 7:false, 7:false]", answers.toString());
	}

	@Test
	public void backResumesTheGameAndEndsTheScreen() {
		SKDialogActivity sk = open(1);
		// Forced on here so the test proves that onBackPressed itself clears both flags.
		App.getInstance().game.pause();
		SKDialogListener.isProcessing = true;
		sk.onBackPressed();
		assertFalse(App.getInstance().game.paused);
		assertFalse(SKDialogListener.isProcessing);
		assertTrue(sk.isFinishing());
	}

	@Test
	public void indexMapsToItemID() {
		SKDialogActivity sk = open(0);
		// One open screen is reused, and showDialog is called directly for indexes 0 to 19,
		// reading back the item ID each call requests.
		String[] ids = new String[20];
		for (int i = 0; i < 20; i++) {
			sk.showDialog(i, cb);
			ids[i] = IAPActivity.requestedItemID;
		}
		String i900 = SKDialogActivity.ItemID_900, i4900 = SKDialogActivity.ItemID_4900;
		String i9900 = SKDialogActivity.ItemID_9900, i5900 = SKDialogActivity.ItemID_5900;
		// Indexes 0–3 and 10–13 share ItemID_900, 4–7 share ItemID_4900, 8 and 16 share
		// ItemID_9900, and 14 and 17–19 share ItemID_5900.
		String[] want = { i900, i900, i900, i900, i4900, i4900, i4900, i4900, i9900, SKDialogActivity.ItemID_39900,
				i900, i900, i900, i900, i5900, SKDialogActivity.ItemID_7900, i9900, i5900, i5900, i5900 };
		for (int i = 0; i < 20; i++)
			assertEquals("index " + i, want[i], ids[i]);
	}
}
