/*
 * Plays 16-bit PCM through an AudioTrack in streaming mode. createTrack builds the track and
 * replaces any earlier one, play starts it, write pushes a ByteBuffer's remaining bytes with a
 * blocking write, and release stops and frees it. Play, write and release do nothing while no
 * track exists.
 */
package app.audio.playback;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import java.nio.ByteBuffer;

public class AudioPlayer {
   public AudioTrack track;
   public byte[] buffer = new byte[8192];

   public int getState() {
      return this.track != null ? this.track.getState() : AudioTrack.STATE_INITIALIZED;
   }

   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   public final int writeByteBuffer(AudioTrack audioTrack, ByteBuffer audioData, int sizeInBytes) {
      return audioTrack.write(audioData, sizeInBytes, AudioTrack.WRITE_BLOCKING);
   }

   public final int writeBytes(AudioTrack audioTrack, byte[] audioData, int sizeInBytes) {
      return audioTrack.write(audioData, 0, sizeInBytes);
   }

   /**
    * Any exception is swallowed and leaves no new track; if stopping the old track threw, the old
    * one stays in the field.
    */
   public void createTrack(int sampleRateInHz, int channelCount) {
      try {
         if (this.track != null) {
            this.track.stop();
            this.track.release();
            this.track = null;
         }

         // Exactly 2 channels picks stereo; any other count, 1 or 6 alike, gives mono, and the
         // buffer is the platform minimum for that rate and layout.
         int channelConfig = channelCount == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
         int minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
         // From API 26 the builder adds media and music attributes and low-latency mode; older
         // versions use the stream-type constructor.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.track = (new AudioTrack.Builder()).setAudioAttributes((new AudioAttributes.Builder()).setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setLegacyStreamType(AudioManager.STREAM_MUSIC).build()).setAudioFormat((new AudioFormat.Builder()).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setSampleRate(sampleRateInHz).setChannelMask(channelConfig).build()).setTransferMode(AudioTrack.MODE_STREAM).setBufferSizeInBytes(minBufferSize).setPerformanceMode(AudioTrack.PERFORMANCE_MODE_LOW_LATENCY).build();
         } else {
            this.track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig, AudioFormat.ENCODING_PCM_16BIT, minBufferSize, AudioTrack.MODE_STREAM);
         }
      } catch (Exception e) {
      }

   }

   public void release() {
      if (this.track != null) {
         // stop() throws on an uninitialized track, so in that case only the field is cleared.
         if (this.getState() != AudioTrack.STATE_UNINITIALIZED) {
            this.track.stop();
            this.track.release();
         }

         this.track = null;
      }

   }

   public void write(ByteBuffer byteBuffer) {
      if (this.track != null && byteBuffer != null) {
         // WRITE_BLOCKING makes the call wait until every remaining byte is queued; the count it
         // returns is dropped.
         int length = byteBuffer.remaining();
         this.writeByteBuffer(this.track, byteBuffer, length);
      }

   }

   public void play() {
      if (this.track != null) {
         this.track.play();
      }

   }
}
