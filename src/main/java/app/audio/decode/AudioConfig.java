/*
 * Holds the settings AudioDecoder turns into a MediaFormat: mime, sample rate, channel count and
 * codec-specific data, plus ADTS and profile values that start at 1 and 2.
 */
package app.audio.decode;

import java.util.List;

public class AudioConfig {
   public int adts = 1;
   public int profile = 2;
   public String mime;
   public int channelCount;
   public int sampleRate;
   /**
    * Entries are read by index as csd-0, csd-1 and so on; the list must be non-null for the format
    * to get these keys.
    */
   public List<byte[]> codecSpecificData;

   public AudioConfig(String mime, int channelCount, int sampleRate, List<byte[]> codecSpecificData) {
      this.mime = mime;
      this.channelCount = channelCount;
      this.sampleRate = sampleRate;
      this.codecSpecificData = codecSpecificData;
   }

   public int getProfile() {
      return this.profile;
   }

   public int getChannelCount() {
      return this.channelCount;
   }

   public List<byte[]> getCodecSpecificData() {
      return this.codecSpecificData;
   }

   public int getAdts() {
      return this.adts;
   }

   public int getSampleRate() {
      return this.sampleRate;
   }

   public String getMime() {
      return this.mime;
   }
}
