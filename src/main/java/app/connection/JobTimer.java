/*
 * Runs a one-off JobScheduler job that starts XMJobService after the heartbeat job interval, on
 * any network and not kept across reboots. schedule(false) only re-arms a timer already marked
 * scheduled, while schedule(true) cancels and starts afresh.
 */
package app.connection;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;

import com.xiaomi.push.service.XMJobService;

import logging.Logger;

@TargetApi(21)
public class JobTimer implements TimerHolder.Scheduler {

  public Context context;
  public JobScheduler jobScheduler;
  /**
   * Set by schedule and cleared by cancel; the state is kept here rather than read back from
   * JobScheduler.
   */
  public boolean scheduled = false;

  public JobTimer(Context context) {
    this.context = context;
    jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
  }

  public void scheduleJob(long newInterval) {
    // The job id is always 1, so each new schedule replaces the pending job and cancel(1) removes
    // it.
    JobInfo.Builder builder = new JobInfo.Builder(
        1, new ComponentName(context.getPackageName(), XMJobService.class.getName()));
    builder.setMinimumLatency(newInterval);
    builder.setOverrideDeadline(newInterval);
    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
    builder.setPersisted(false);
    JobInfo info = builder.build();
    Logger.info(("schedule Job = " + info.getId()) + " in " + newInterval);
    jobScheduler.schedule(info);
  }

  @Override
  public void cancel() {
    scheduled = false;
    jobScheduler.cancel(1);
  }

  @Override
  public void schedule(boolean forceSchedule) {
    if (!forceSchedule && !scheduled) {
      return;
    }
    long newInterval = HeartbeatConfig.getJobInterval();
    // A forced run cancels first, then shortens the delay: an interval of 60000 ms at 125000 ms
    // since boot gives 60000 - 5000 = 55000 ms.
    if (forceSchedule) {
      cancel();
      // align the next run to a multiple of the interval since boot
      newInterval -= SystemClock.elapsedRealtime() % newInterval;
    }
    scheduled = true;
    scheduleJob(newInterval);
  }

  @Override
  public boolean isScheduled() {
    return scheduled;
  }

}
