package callara.diet.pay;

import android.util.Log;

import com.feelingk.iap.IAPLib;
import com.feelingk.iap.net.ItemAuth;
import com.feelingk.iap.net.ItemAuthInfo;
import com.feelingk.iap.net.ItemUse;

import callara.common.action.ActionDialog;
import callara.diet.App;

public class SKDialogListener implements IAPLib.OnClientListener {

	public static boolean isProcessing = false;
	public static Object arg;

	ActionDialog cb;

	public SKDialogListener(ActionDialog dlg) {
		cb = dlg;
		arg = null;
	}

	public void pushErrorDlg(String msg) {
		App.getInstance().mainActivity.pushDialog("구매 실패", msg);
	}

	@Override
	public void onError(int code, int action) {
		Log.d("dialog", "onError");
		cb.onReturn(arg, false);
		String msg = "해당 상품을 구매 할 수 없습니다.\n";

		switch(code){
		case 1:
			break;
		case 2000:
			switch (action) {
			case 1:
				msg = "세션 인증에 실패하였습니다.";
				break;
			case 2:
				msg = "고객님은 SKtelecom 회원이 아닙니다. 가입 후 이용해 주세요.";
				break;
			case -3:
				msg = "인증 시 인증 서버와의 Connect 오류입니다. 네트웍 상태를 확인해주세요.";
				break;
			case 11: // 시스템 점검중
				msg = "시스템 점검중입니다. 잠시 후 이용해 주세요.";
				break;
			default:
				break;
			}
			break;
		case 2001:
			switch (action) {
			case 2:
				msg = "고객님은 SKtelecom 회원이 아닙니다. 가입 후 이용해 주세요.";
				break;
			case 4: // 사용기간 만료, 인증 정보 미 존재, 남은 상품 개수 0개인 경우
				msg = "사용 기간이 만료되었습니다. 계속 이용을 원하시는 경우 재 구매가 필요합니다.";
				break;
			case 7: // 정식판 전환 상품인 경우.
				msg = "정식판 전환 상품인 경우.";
				break;
			case 9:
				msg = "사용 기간이 만료되었습니다. 계속 이용을 원하시는 경우 재 구매가 필요합니다.";
				break;
			case 11: // 해당 상품은 판매가 종료되었습니다.
				msg = "해당 상품은 판매가 종료되었습니다.";
				break;
			}
			break;
		case 2002:
			switch (action) {
			case 1: // 고객님은 T Store 회원이 아닙니다. 가입 후 이용해 주세요.
				msg = "고객님은 T Store 회원이 아닙니다. 가입 후 이용해 주세요.";
				break;
			case 2:
				msg = "고객님은 SKtelecom 회원이 아닙니다. 가입 후 이용해 주세요.";
				break;
			case 3: // 고객님은 단말정지 상태입니다.
				msg = "고객님은 단말정지 상태입니다.";
				break;
			case 6: // 월간 이용 한도금액인 20만원이 초과되었습니다. 다음달에 이용해 주세요.
				msg = "월간 이용 한도금액인 20만원이 초과되었습니다. 다음달에 이용해 주세요.";
				break;
			case 7: // 상품당 이용 한도금액인 20만원이 초과되었습니다. 다음달에 이용해 주세요.
				msg = "상품당 이용 한도금액인 20만원이 초과되었습니다. 다음달에 이용해 주세요.";
				break;
			case 8: // 요금제에 따른 이용 한도가 초과되었습니다. 자세한 문의는
					// 고객센터로 문의 주시기 바랍니다.
				msg = "요금제에 따른 이용 한도가 초과되었습니다. 자세한 문의는 고객센터로 문의 주시기 바랍니다.";
				break;
			case 9: // 해당 상품은 판매가 종료되었습니다.
				msg = "해당 상품은 판매가 종료되었습니다.";
				break;
			case 11: // 시스템 점검 중입니다. 잠시 후 이용해 주세요.
				msg = "시스템 점검 중입니다. 잠시 후 이용해 주세요.";
				break;
			case 15: // 고객님은 현재 영구/기간 건 당상품을 이용 중에 있습니다.
						// 사용기간 만료 후 다시 구매해 주세요.
				msg = "고객님은 현재 영구/기간 건 당상품을 이용 중에 있습니다. 사용기간 만료 후 다시 구매해 주세요.";
				break;
			case 16: // 부분 상품의 상태값(설정값)이 미설정으로 되어있는 경우 발생합니다.
				msg = "부분 상품의 상태값(설정값)이 미설정으로 되어있는 경우 발생합니다.";
				break;
			}
			break;
		case 2003:
			switch (action) {
			case -2: // Wifi <-> 3G 변경시 네트워크 연결이 원활하지 않아서 연결이
						// 끊기는 경우입니다.
				msg = "Wifi <-> 3G 변경시 네트워크 연결이 원활하지 않아서 연결이 끊기는 경우입니다.";
				break;
			case -4: // 서버 연동형인 경우, 서버 접속 실패 에러입니다.
				msg = "서버 연동형인 경우, 서버 접속 실패 에러입니다.";
				break;
			case -5: // 네트워크 문제로 인하여 소켓 응답 리슨에 실패하는 경우입니다.
				msg = "네트워크 문제로 인하여 소켓 응답 리슨에 실패하는 경우입니다.";
				break;
			case 9: // 해당 상품은 판매가 종료되었습니다.
				msg = "해당 상품은 판매가 종료되었습니다.";
				break;
			case 11: // 시스템 점검중입니다. 잠시 후 이용해 주세요.
				msg = "시스템 점검중입니다. 잠시 후 이용해 주세요.";
				break;
			case 12: // 요금제에 따른 이용 한도가 초과되었습니다.
				msg = "요금제에 따른 이용 한도가 초과되었습니다.";
				break;
			case 14:// 상품 구매를 위한 한도 체크가 선행되지 않았습니다.
				msg = "상품 구매를 위한 한도 체크가 선행되지 않았습니다.";
				break;
			}
			break;
		case 2004:

			switch (action) {
			case 9: // 상품이 존재하지 않습니다.
				msg = "상품이 존재하지 않습니다.";
				break;
			case 11: // 시스템 점검중입니다. 잠시 후 이용해 주세요.
				msg = "시스템 점검중입니다. 잠시 후 이용해 주세요.";
				break;
			}
			break;
		case 2006:
			switch (action) {
			case 9: // 상품의 잔여 개수가 0개 입니다.
				msg = "상품의 잔여개수가 0개 입니다.";
				break;
			case 11: // 시스템 점검중입니다. 잠시 후 이용해 주세요.
				msg = "시스템 점검중입니다. 잠시 후 이용해 주세요.";
				break;
			}
			break;
		case 2007:
			switch (action) {
			case 4: // 사용기간 만료, 인증 정보 미 존재, 남은 상품 개수 0개인 경우
				msg = "사용기간 만료, 인증 정보 미 존재, 남은 상품 개수 0개인 경우.";
				break;
			}
			break;
		case 2008:
		case 2009:
		case 2010:
			msg = "네트워크 에러";
			break;
		case 2011:
			switch (action) {
			case 9: // 티스토어 회원가입 실패
				msg = "티스토어 회원가입 실패";
				break;
			case 11: // 시스템 점검중입니다. 잠시 후 이용해 주세요.
				msg = "시스템 점검중입니다. 잠시 후 이용해 주세요.";
				break;
			}
			break;
		case 2012:
			switch (action) {
			case 4: // 자동결제 구매 내역이 없습니다.(구매내역이 없음)
				msg = "자동결제 구매 내역이 없습니다.";
				break;
			case 9: // 자동결제 부가 서비스 해지에 실패했습니다.(자동결제 부가 서비스 해지 실패)
				msg = "자동결제 부가 서비스 해지에 실패했습니다.";
				break;
			}
			break;
		}

		pushErrorDlg(msg);
	}

	@Override
	public void onItemPurchaseComplete() {
		Log.d("dialog", "onItemPurchaseComplete");
		cb.onReturn(arg, true);
	}

	@Override
	public Boolean onItemQueryComplete() {
		Log.d("dialog", "onItemQueryComplete");
		return true;
	}

	@Override
	public void onJoinDialogCancel() {
		Log.d("dialog", "onJoinDialogCancel");
		cb.onReturn(arg, false);
	}

	@Override
	public void onJuminNumberDlgCancel() {
		Log.d("dialog", "onJuminNumberDlgCancel");
		cb.onReturn(arg, false);
	}

	@Override
	public void onPurchaseDismiss() {
		Log.d("dialog", "onPurchaseDismiss");
		cb.onReturn(arg, false);
	}

	@Override
	public void onDlgError() {
		Log.d("dialog", "onDlgError");
		cb.onReturn(arg, false);
		pushErrorDlg("해당 상품을 구매 할 수 없습니다.");
	}

	@Override
	public void onDlgAutoPurchaseInfoCancel() {
		Log.d("dialog", "onDlgAutoPurchaseInfoCancel");
		cb.onReturn(arg, false);
	}

	@Override
	public void onDlgPurchaseCancel() {
		Log.d("dialog", "onDlgPurchaseCancel");
		cb.onReturn(arg, false);
	}

	@Override
	public void onItemAuthInfo(ItemAuthInfo itemAuthInfo) {
		Log.d("dialog", "onItemAuthInfo");
	}

	@Override
	public void onItemUseQuery(ItemUse itemUse) {
		Log.d("dialog", "onItemUseQuery");
	}

	@Override
	public void onWholeQuery(ItemAuth[] itemAuths) {
		Log.d("dialog", "onWholeQuery");
	}
}
