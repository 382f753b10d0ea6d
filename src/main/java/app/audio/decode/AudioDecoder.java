/*
 * Wraps an Android MediaCodec audio decoder that takes compressed frames in and hands decoded
 * buffers to a FrameCallback. Calls go configure, start, repeated queueInput, then stop: configure
 * creates and configures the codec from an AudioConfig, start launches a DecodeThread that loops
 * deliverDecodedFrame, and stop ends that thread before releasing the codec. The codec field is
 * shared by the caller's thread, which feeds input, and the decode thread, which drains output.
 */
package app.audio.decode;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class AudioDecoder {
   public MediaCodec codec;
   public FrameCallback frameCallback;
   public DecodeThread decodeThread;

   /**
    * Null entries are skipped but keep their index, so [a, null, c] sets csd-0 and csd-2;
    * ByteBuffer.wrap shares each array rather than copying it.
    */
   public static void putCodecSpecificData(MediaFormat format, List<byte[]> csd) {
      for (int i = 0; i < csd.size(); ++i) {
         if (csd.get(i) != null) {
            format.setByteBuffer("csd-" + i, ByteBuffer.wrap(csd.get(i)));
         }
      }

   }

   /**
    * Waits up to 100 ms for one decoded buffer; a format change or a timeout returns with no
    * output, and exceptions are only logged so the decode loop keeps going.
    */
   public void deliverDecodedFrame() {
      try {
         MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
         int outputBufferIndex = this.codec.dequeueOutputBuffer(bufferInfo, 100000L);
         switch(outputBufferIndex) {
         case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
            return;
         default:
            if (outputBufferIndex >= 0) {
               if (this.frameCallback != null) {
                  // Position and limit are set to the valid bytes, e.g. offset 0 and size 4096
                  // give position 0 and limit 4096.
                  ByteBuffer buffer = this.codec.getOutputBuffer(outputBufferIndex);
                  ((Buffer) buffer).position(bufferInfo.offset);
                  ((Buffer) buffer).limit(bufferInfo.offset + bufferInfo.size);
                  this.frameCallback.onFrame(buffer);
               }

               // Released even without a callback so the codec gets its buffers back; onFrame must
               // be done with the buffer before it returns.
               this.codec.releaseOutputBuffer(outputBufferIndex, true);
            } else {
               Log.v("AAudioDecode", "dequeueOutputBuffer returned " + outputBufferIndex);
            }
         }
      } catch (Exception e) {
         Log.e("AAudioDecode", "deliverDecodedFrame failed", e);
      }

   }

   public void start() {
      if (this.codec != null) {
         try {
            this.codec.start();
         } catch (Exception e) {
            Log.e("AAudioDecode", "MediaCodec start failed", e);
         }

         this.decodeThread = new DecodeThread("audioPlayThread");
         this.decodeThread.start();
      }

   }

   /**
    * Call once before start(); a null config leaves the codec untouched.
    */
   public void configure(AudioConfig audioConfig) {
      // An empty mime leaves any earlier codec in place; configure gets no surface, no crypto and
      // flag 0, which selects decoding.
      if (audioConfig != null) {
         this.createDecoder(audioConfig.getMime());

         try {
            MediaFormat format = this.createMediaFormat(audioConfig);
            if (this.codec != null && format != null) {
               this.codec.configure(format, null, null, 0);
            }
         } catch (Exception e) {
            Log.e("AAudioDecode", "MediaCodec configure failed", e);
         }
      }

   }

   public void setFrameCallback(FrameCallback callback) {
      this.frameCallback = callback;
   }

   /**
    * Waits up to 0.5 s for a free input buffer; returns true only when the frame is queued, and
    * false for no codec, a timeout, a too-small buffer or an IllegalStateException.
    */
   public boolean queueInput(byte[] content, long timestampUs) {
      if (this.codec == null) {
         return false;
      }

      try {
         int inputBufferIndex = this.codec.dequeueInputBuffer(500000L);
         if (inputBufferIndex >= 0) {
            ByteBuffer inputBuffer;
            try {
               inputBuffer = this.codec.getInputBuffer(inputBufferIndex);
            } catch (IllegalStateException e) {
               Log.e("AAudioDecode", "getInputBuffers failed", e);
               return false;
            }

            // A null content throws NullPointerException to the caller, since only
            // IllegalStateException is caught.
            int length = content.length;
            if (inputBuffer.capacity() < length) {
               Log.e("AAudioDecode", "decode() - HW buffer too small");
               return false;
            } else {
               ((Buffer) inputBuffer).clear();
               inputBuffer.put(content);
               ((Buffer) inputBuffer).flip();

               try {
                  // The whole frame goes in at offset 0, e.g. 300 bytes are queued as size 300
                  // with the caller's microsecond timestamp.
                  this.codec.queueInputBuffer(inputBufferIndex, 0, length, timestampUs, 0);
                  return true;
               } catch (IllegalStateException e) {
                  Log.e("AAudioDecode", "queueInputBuffer failed", e);
                  return false;
               }
            }
         } else {
            Log.e("AAudioDecode", "decode() - no HW buffers available; decoder falling behind");
            return false;
         }
      } catch (IllegalStateException e) {
         Log.e("AAudioDecode", "dequeueInputBuffer failed", e);
         return false;
      }
   }

   public void createDecoder(String mime) {
      if (!TextUtils.isEmpty(mime)) {
         try {
            this.codec = MediaCodec.createDecoderByType(mime);
         } catch (Exception e) {
            Log.e("AAudioDecode", "MediaCodec createDecode failed", e);
         }
      }

   }

   /**
    * Returns null for a null config or a failed createAudioFormat; format is set before the keys,
    * so a later failure, such as a null codec-specific list, returns it partly filled.
    */
   public MediaFormat createMediaFormat(AudioConfig audioConfig) {
      MediaFormat format = null;
      if (audioConfig != null) {
         try {
            format = MediaFormat.createAudioFormat(audioConfig.getMime(), audioConfig.getSampleRate(), audioConfig.getChannelCount());
            format.setInteger("is-adts", audioConfig.getAdts());
            format.setInteger("aac-profile", audioConfig.getProfile());
            putCodecSpecificData(format, audioConfig.getCodecSpecificData());
         } catch (Exception e) {
            Log.e("AAudioDecode", "MediaCodec createMediaFormat failed", e);
         }
      }

      return format;
   }

   /**
    * The thread is stopped first so no dequeue overlaps the codec's stop or release; separate try
    * blocks let release run after a failed stop.
    */
   public void stop() {
      if (this.decodeThread != null) {
         this.decodeThread.stopAndJoin();
         this.decodeThread = null;
      }

      if (this.codec != null) {
         try {
            this.codec.stop();
         } catch (Exception e) {
            Log.e("AAudioDecode", "Media decoder stop failed", e);
         }

         try {
            this.codec.release();
         } catch (Exception e) {
            Log.e("AAudioDecode", "Media decoder release failed", e);
         }

         this.codec = null;
      }

      this.frameCallback = null;
   }

   // Pulls decoded frames from the codec until stopped.
   public class DecodeThread extends Thread {
      public volatile boolean running = true;

      public DecodeThread(String name) {
         super(name);
      }

      public void stopAndJoin() {
         this.running = false;

         try {
            // Waits at most 2 s and ignores an interrupt; the loop rechecks running after each
            // pass, which blocks up to 100 ms plus the callback's time.
            this.join(2000L);
         } catch (InterruptedException e) {
         }

      }

      @Override
      public void run() {
         while(this.running) {
            AudioDecoder.this.deliverDecodedFrame();
         }

      }
   }
}
