/*
 * Application singleton that exposes the shared Game, the SoundBank and references to the live
 * activities through getInstance().
 */
package callara.diet;

import android.app.Activity;
import android.app.Application;

import callara.common.SoundBank;
import callara.diet.activity.MainActivity;
import callara.diet.activity.WebActivity;

public class App extends Application {
	static App instance;

	public MainActivity mainActivity;
	public Game game;
	public WebActivity webActivity;
	public SoundBank sndbank;
	public Activity bannerActivity;

	public static App getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so getInstance() returns null until onCreate runs.
		instance = this;
		game = new Game();
		sndbank = new SoundBank(this);
	}
}
