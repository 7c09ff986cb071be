/*
 * Robolectric tests for the web pop-up screen. open() starts the screen from MainActivity with a
 * URL, size, offset, background colour and closer flag. It waits for the page to load, then pauses
 * the game so each test can see the closing path resume it. The tests check layout and WebView
 * settings, and that the close button and back key are ignored until one and three seconds pass.
 * They also check that closing clears App.webActivity and, for the close button, reports a
 * cancelled result.
 */
package callara.diet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import callara.common.utils.DeviceUtils;
import callara.diet.App;
import callara.dieta.R;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
	ShadowMediaPlayer sound;

	WebActivity open(boolean closer) throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.startActivity(new Intent(main, WebActivity.class).putExtra("uri", "http://localhost/ad.html")
				.putExtra("width", 300).putExtra("height", 200).putExtra("offset_x", 10).putExtra("offset_y", 20)
				.putExtra("bgcolor", Color.BLUE).putExtra("closer", closer));
		WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		ShadowWebView wv = shadowOf((WebView) web.findViewById(R.id.webview));
		// The load may be posted, so the main looper is idled in 10 ms steps until a URL is
		// recorded, giving up after 500 tries (about five seconds).
		for (int i = 0; i < 500 && wv.getLastLoadedUrl() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Paused only after setup, so a later assertFalse(paused) shows that closing resumed the
		// game.
		App.getInstance().game.pause();
		return web;
	}

	void after(long ms) {
		// Advances the main looper's clock by ms and runs whatever became due, so the time gates
		// pass without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
	}

	@Test
	public void openLoadsThePageSizedAndPlaced() throws Exception {
		WebActivity web = open(true);
		assertEquals(web, App.getInstance().webActivity);
		WebView wv = (WebView) web.findViewById(R.id.webview);
		assertEquals("http://localhost/ad.html", shadowOf(wv).getLastLoadedUrl());
		assertEquals(300, wv.getLayoutParams().width);
		assertEquals(200, wv.getLayoutParams().height);
		LinearLayout.LayoutParams inner = (LinearLayout.LayoutParams) web.findViewById(R.id.layout_web_inner).getLayoutParams();
		assertEquals(10, inner.leftMargin);
		assertEquals(20, inner.topMargin);
		assertEquals(Color.BLUE, shadowOf(wv).getBackgroundColor());
		assertTrue(wv.getSettings().getJavaScriptEnabled());
		assertEquals(WebSettings.LOAD_NO_CACHE, wv.getSettings().getCacheMode());
		View close = web.findViewById(R.id.view_close);
		assertEquals(View.VISIBLE, close.getVisibility());
		// The close button must be 40dp scaled by the mean of 1 and the device scale; at density 1
		// and width scale 1.5 that gives 40·2.5/2 = 50 pixels.
		int dp40 = (int) (40 * web.getResources().getDisplayMetrics().density);
		assertEquals((int) (dp40 * (DeviceUtils.getScaleWidth() + 1) / 2), close.getLayoutParams().width);
		assertEquals((int) (dp40 * (DeviceUtils.getScaleHeight() + 1) / 2), close.getLayoutParams().height);
	}

	@Test
	public void closeButtonHiddenWithoutCloser() throws Exception {
		assertEquals(View.GONE, open(false).findViewById(R.id.view_close).getVisibility());
	}

	@Test
	public void closeButtonWorksAfterOneSecond() throws Exception {
		// Every player created reports a 200 ms duration and is captured into sound, so the close
		// click's sound state can be checked.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ShadowMediaPlayer.setCreateListener((MediaPlayer p, ShadowMediaPlayer s) -> sound = s);
		WebActivity web = open(true);
		View close = web.findViewById(R.id.view_close);
		// A click before one second has passed must leave the screen open.
		close.performClick();
		assertFalse(web.isFinishing());
		after(1000);
		close.performClick();
		assertTrue(web.isFinishing());
		assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
		assertFalse(App.getInstance().game.paused);
		assertNull(App.getInstance().webActivity);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
	}

	@Test
	public void backWorksAfterThreeSeconds() throws Exception {
		WebActivity web = open(false);
		// After one second the back key is still ignored; it works only once three seconds have
		// passed in total.
		after(1000);
		web.onBackPressed();
		assertFalse(web.isFinishing());
		after(2000);
		web.onBackPressed();
		assertTrue(web.isFinishing());
		assertFalse(App.getInstance().game.paused);
		assertNull(App.getInstance().webActivity);
	}

	@Test
	public void withBannerTheResultGoesToTheGame() throws Exception {
		WebActivity web = open(false);
		// With a banner activity set, closing must overwrite the RESULT_OK seeded here with
		// RESULT_CANCELED in game.dialogResult.
		App.getInstance().bannerActivity = web;
		App.getInstance().game.dialogResult = Activity.RESULT_OK;
		after(3000);
		web.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, App.getInstance().game.dialogResult);
	}

	@Test
	public void disposeEndsThePopUp() throws Exception {
		WebActivity web = open(false);
		// dispose must finish the screen and clear App.webActivity without any wait.
		web.dispose();
		assertTrue(web.isFinishing());
		assertNull(App.getInstance().webActivity);
	}
}
