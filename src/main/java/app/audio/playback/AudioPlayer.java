package app.audio.playback;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import java.nio.ByteBuffer;

public class AudioPlayer {
   public AudioTrack track;
   public byte[] buffer = new byte[8192];

   public int getState() {
      // Without a track this reports 1, the AudioTrack initialized state value.
      return this.track != null ? this.track.getState() : 1;
   }

   @TargetApi(21)
   public final int writeByteBuffer(AudioTrack audioTrack, ByteBuffer audioData, int sizeInBytes) {
      return audioTrack.write(audioData, sizeInBytes, 0);
   }

   public final int writeBytes(AudioTrack audioTrack, byte[] audioData, int sizeInBytes) {
      return audioTrack.write(audioData, 0, sizeInBytes);
   }

   /**
    * Any existing track is stopped and released first, so calling again replaces it. Failures are
    * swallowed and leave track null.
    */
   public void createTrack(int sampleRateInHz, int channelCount) {
      try {
         if (this.track != null) {
            this.track.stop();
            this.track.release();
            this.track = null;
         }

         // 12 and 4 are the stereo and mono output channel masks; any count other than 2 is played
         // as mono.
         int channelConfig = channelCount == 2 ? 12 : 4;
         // Encoding 2 is 16-bit PCM, and the track buffer is exactly the platform minimum size.
         int minBufferSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, 2);
         if (Build.VERSION.SDK_INT >= 26) {
            this.track = (new AudioTrack.Builder()).setAudioAttributes((new AudioAttributes.Builder()).setUsage(1).setContentType(2).setLegacyStreamType(3).build()).setAudioFormat((new AudioFormat.Builder()).setEncoding(2).setSampleRate(sampleRateInHz).setChannelMask(channelConfig).build()).setTransferMode(1).setBufferSizeInBytes(minBufferSize).setPerformanceMode(1).build();
         } else {
            this.track = new AudioTrack(3, sampleRateInHz, channelConfig, 2, minBufferSize, 1);
         }
      } catch (Exception e) {
      }

   }

   public void release() {
      if (this.track != null) {
         // State 0 is uninitialized; stop and release are skipped there, but the reference is
         // still cleared.
         if (this.getState() != 0) {
            this.track.stop();
            this.track.release();
         }

         this.track = null;
      }

   }

   /**
    * Writes all remaining bytes in blocking mode; the byte array field is not used here.
    */
   public void write(ByteBuffer byteBuffer) {
      if (this.track != null && byteBuffer != null) {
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
