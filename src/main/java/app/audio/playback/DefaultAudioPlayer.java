/*
 * AudioPlayer subclass adding nothing; it uses the base behavior unchanged.
 */
package app.audio.playback;

public class DefaultAudioPlayer extends AudioPlayer {
}
