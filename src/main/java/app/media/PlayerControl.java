/*
 * The contract for a media player wrapper. It covers setup (initialize, setDataSource,
 * prepareAsync), playback control, volume, mute and speed settings, state queries and release.
 * Events are reported to the PlayerListener given to setListener.
 */
package app.media;

public interface PlayerControl
{
	boolean isInitialized();
	void initialize();

	boolean isReady();
	void setListener(PlayerListener listener);

	void setDataSource(String source);

	void prepareAsync();

	int getCurrentPosition();
	double getSpeed();

	int getDuration();
	void setRate(float rate);

	void setPitch(float pitch);

	void setLooping(boolean looping);

	void setVolume(float volume);

	void setMuted(boolean muted);

	boolean isPlaying();

	boolean isPrepared();

	void setScreenOn(boolean screenOn);

	void resume();

	void pause();

	void stop();

	void seekTo(int time);

	float getVolume();

	boolean isMuted();
	void release();
}
