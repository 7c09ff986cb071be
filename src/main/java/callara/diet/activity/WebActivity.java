/*
 * Shows a URL in a full-screen portrait WebView. Its size, margins, background colour and optional
 * close button come from Intent extras, with defaults from DeviceUtils. onCreate registers the
 * activity as App.webActivity and sizes the views. The page setup is wrapped in a ThreadInvoker,
 * which is fired from a ThreadEx.invoke action. Back press (after 3 s) and the close button (after
 * 1 s) clear App.webActivity, resume the game and report RESULT_CANCELED through setDialogResult.
 * dispose only clears the reference and finishes.
 */
package callara.diet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import callara.common.Disposable;
import callara.common.ThreadEx;
import callara.common.ThreadInvoker;
import callara.common.action.ActionEx;
import callara.common.utils.DeviceUtils;
import callara.diet.App;
import callara.dieta.R;

public class WebActivity extends Activity implements Disposable {
	String targetUri;
	int width, height, offset_x, offset_y, bgcolor;
	FrameLayout layout_root;
	LinearLayout layout_inner;
	Context ctx;
	/**
	 * This is the reference time for the back-press and close-button debounce checks.
	 */
	long createdTime;
	ThreadInvoker invoker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.getInstance().webActivity = this;
		createdTime = ThreadEx.getCurrentTime();
		// Full Screen
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ctx = this;

		Intent t = getIntent();
		targetUri = t.getStringExtra("uri");
		width = t.getIntExtra("width", DeviceUtils.BASE_WIDTH);
		height = t.getIntExtra("height", DeviceUtils.BASE_HEIGHT);
		offset_x = t.getIntExtra("offset_x", 0);
		offset_y = t.getIntExtra("offset_y", 0);
		bgcolor = t.getIntExtra("bgcolor", Color.TRANSPARENT);
		boolean closer = t.getBooleanExtra("closer", false);

		setContentView(R.layout.web);
		layout_root = (FrameLayout) findViewById(R.id.layout_web_root);
		layout_inner = (LinearLayout) findViewById(R.id.layout_web_inner);
		float scale_w = DeviceUtils.getScaleWidth();
		float scale_h = DeviceUtils.getScaleHeight();

		// Moves each scale halfway towards 1, so the close button changes size less than the
		// screen does. For example, a scale of 2.0 becomes 1.5 and 0.5 becomes 0.75.
		scale_w = (scale_w + 1) / 2;
		scale_h = (scale_h + 1) / 2;

		View v = findViewById(R.id.view_close);
		ViewGroup.LayoutParams pl = v.getLayoutParams();
		// Multiplying an int by a float truncates the result, so a 40 px width at scale 1.5
		// becomes 60.
		pl.width *= scale_w;
		pl.height *= scale_h;

		v.setLayoutParams(pl);

		if (closer) {
			v.setVisibility(View.VISIBLE);
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layout_inner.getLayoutParams());
		params.leftMargin = offset_x;
		params.topMargin = offset_y;

		layout_inner.setLayoutParams(params);

		// Copies the already scaled size into new LinearLayout params, so only the right gravity
		// is added.
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(v.getLayoutParams());
		params1.gravity = Gravity.RIGHT;
		v.setLayoutParams(params1);

		invoker = new ThreadInvoker(new ActionEx() {
			@Override
			public void work(Object arg) {
				WebView wv = (WebView) findViewById(R.id.webview);
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(wv.getLayoutParams());
				params2.width = width;
				params2.height = height;
				wv.setLayoutParams(params2);

				wv.setBackgroundColor(bgcolor);
				WebSettings st = wv.getSettings();
				st.setJavaScriptEnabled(true);
				// Turning off the cache and clearing it makes each opening fetch the page fresh.
				st.setCacheMode(WebSettings.LOAD_NO_CACHE);
				wv.clearCache(true);

				wv.loadUrl(targetUri);
			}
		});
		ThreadEx.invoke(null, new ActionEx() {
			@Override
			public void work(Object arg) {
				invoker.invoke(null);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back presses within 3000 ms of creation are ignored entirely. The activity stays open
		// and App state is left unchanged.
		if (ThreadEx.getCurrentTime() - createdTime < 3000)
			return;
		App.getInstance().webActivity = null;
		App.getInstance().game.resume();
		setDialogResult(RESULT_CANCELED);
		// An IllegalStateException from the superclass back handling is swallowed, after the App
		// state has already been cleared.
		try {
			super.onBackPressed();
		} catch (IllegalStateException e) {
			// nothing
		}
	}

	public void btnok_onClick(View v) {
		if (ThreadEx.getCurrentTime() - createdTime < 1000)
			return;

		App.getInstance().webActivity = null;
		App.getInstance().sndbank.play("sounds/effect/action.ogg", false);
		App.getInstance().game.resume();
		setDialogResult(RESULT_CANCELED);
		this.finish();
	}

	/**
	 * When bannerActivity exists, the result goes to game.onDialogClose. Otherwise it becomes the
	 * activity result for the caller.
	 */
	void setDialogResult(int result) {
		if (App.getInstance().bannerActivity != null) {
			App.getInstance().game.onDialogClose(result);
		} else {
			setResult(result);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void dispose() {
		// Unlike the back and close paths, this neither resumes the game nor sets a result.
		App.getInstance().webActivity = null;
		this.finish();
	}
}
