/*
 * Callbacks for player events; only onError carries data, an int code, and the abstract modifiers
 * add nothing because interface methods are already abstract.
 */
package app.media;

public interface PlayerListener
{
	abstract void onBufferingUpdate();
	abstract void onCompletion();
	abstract void onError(int error);
	abstract void onLoadEnd();
	abstract void onLoadStart();
	abstract void onPause();
	abstract void onPrepared();
	abstract void onSeekComplete();
	abstract void onStart();
	abstract void onStop();
}
