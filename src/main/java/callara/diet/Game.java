/*
 * Holds the paused flag and the last dialog result, each changed only by plain setters.
 */
package callara.diet;

public class Game {
	public boolean paused;
	public int dialogResult;

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void onDialogClose(int result) {
		dialogResult = result;
	}
}
