/*
 * Concrete AudioDecoder adding nothing, so the abstract base can be instantiated.
 */
package app.audio.decode;

public class DefaultAudioDecoder extends AudioDecoder {
}
