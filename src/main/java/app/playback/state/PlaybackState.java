/*
 * Mutable set of playback flags, error code, timestamps, position and retry counts, read and
 * written through getters and setters. Only prepared and error are volatile, so only their writes
 * are sure to be seen by other threads without further synchronization. setErrCode is the one
 * method that changes other fields as well.
 */
package app.playback.state;

import android.util.Log;

public class PlaybackState {
   public boolean enabled = true;
   public boolean decoding = true;
   public boolean seeking = false;
   public boolean finished = false;
   public volatile boolean prepared = false;
   public volatile boolean error = false;
   /**
    * -1 means no error; it is the start value and the value setErrCode treats as a clear.
    */
   public int errCode = -1;
   /**
    * lastTime and position both stay -1 until set.
    */
   public long lastTime = -1L;
   public long position = -1L;
   public RetryCounter counter = new RetryCounter();
   /**
    * Independent of counter's count; nothing here keeps the two in step.
    */
   public int retryCount = 0;
   public boolean ready = true;
   public boolean stopped = false;

   public int getRetryCount() {
      return this.retryCount;
   }

   public int getErrCode() {
      return this.errCode;
   }

   /**
    * A real code, e.g. 5, is stored, stamps lastTime with the current milliseconds and sets error;
    * -1 only resets the code, leaving error true and lastTime as it was.
    */
   public void setErrCode(int errCode) {
      if (errCode != -1) {
         Log.d("CommonStates", "setErrCode errCode：" + errCode);
         this.errCode = errCode;
         this.setLastTime(System.currentTimeMillis());
         this.setError(true);
      }

      this.errCode = errCode;
   }

   public void setLastTime(long lastTime) {
      this.lastTime = lastTime;
   }

   public void setReady(boolean ready) {
      this.ready = ready;
   }

   public void setRetryCount(int retryCount) {
      this.retryCount = retryCount;
   }

   public long getLastTime() {
      return this.lastTime;
   }

   public void setPosition(long position) {
      this.position = position;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setStopped(boolean stopped) {
      this.stopped = stopped;
   }

   public RetryCounter getCounter() {
      return this.counter;
   }

   public void setFinished(boolean finished) {
      this.finished = finished;
   }

   /**
    * Takes the flag but stores nothing.
    */
   public void setIgnored(boolean ignored) {
   }

   public long getPosition() {
      return this.position;
   }

   public void setPrepared(boolean prepared) {
      this.prepared = prepared;
   }

   public boolean isReady() {
      return this.ready;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setSeeking(boolean isSeeking) {
      this.seeking = isSeeking;
   }

   public void setDecoding(boolean isDecoding) {
      this.decoding = isDecoding;
   }

   public boolean isSeeking() {
      return this.seeking;
   }

   public void setError(boolean error) {
      this.error = error;
   }

   public boolean isStopped() {
      return this.stopped;
   }

   public boolean isFinished() {
      return this.finished;
   }

   public boolean isPrepared() {
      return this.prepared;
   }

   public boolean isError() {
      return this.error;
   }

   public boolean isDecoding() {
      return this.decoding;
   }
}
