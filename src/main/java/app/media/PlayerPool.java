/*
 * A lazily created singleton that owns one LinkedList of MediaPlayer objects, which starts empty
 * when the pool is built.
 */
package app.media;

import android.media.MediaPlayer;

import java.util.LinkedList;

public class PlayerPool
{
	public static PlayerPool instance;
	/**
	 * LinkedList is not synchronized, so any use of it from several threads needs outside locking.
	 */
	public final LinkedList<MediaPlayer> players = new LinkedList<MediaPlayer>();
	
	public static PlayerPool getInstance()
	{
		if (instance == null) {
			synchronized (PlayerPool.class) {
				if (instance == null) {
					instance = new PlayerPool();
				}
			}
		}
		return instance;
	}
}
