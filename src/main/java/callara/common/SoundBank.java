/*
 * Plays an asset sound on a fresh MediaPlayer for each call. The player reads the asset's region
 * of the packaged file, optionally loops, and releases itself when playback completes. If the
 * asset cannot be opened or prepared, the error is logged under the asset name and that player is
 * released.
 */
package callara.common;

import java.io.IOException;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

public class SoundBank {
	Context ctx;

	public SoundBank(Context ctx) {
		this.ctx = ctx;
	}

	public void play(String asset, boolean loop) {
		MediaPlayer mp = new MediaPlayer();
		try {
			AssetFileDescriptor afd = ctx.getAssets().openFd(asset);
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			mp.setLooping(loop);
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer p) {
					p.release();
				}
			});
			mp.prepare();
			mp.start();
		} catch (IOException e) {
			Log.e("SoundBank", asset, e);
			mp.release();
		}
	}
}
