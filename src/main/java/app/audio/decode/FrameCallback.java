/*
 * Receives each decoded buffer, which is handed back once onFrame returns.
 */
package app.audio.decode;

import java.nio.ByteBuffer;

public interface FrameCallback {
   void onFrame(ByteBuffer audioData);
}
