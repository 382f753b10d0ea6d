/*
 * Retry count with reset and set, plus four error hooks that do nothing in this class.
 */
package app.playback.state;

public class RetryCounter {
   /**
    * Volatile makes single reads and writes visible across threads.
    */
   public volatile int count = 0;

   public void reset() {
      this.count = 0;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public int getCount() {
      return this.count;
   }

   public void onBufferFull(int errCode) {
   }

   public void onFrameDropped(int errCode) {
   }

   public void onError(int errCode) {
   }

   public void onTimeout(int errCode) {
   }
}
