/*
 * Builds statistics events and hands them to MessageSender as command or data messages. Each
 * report variant adds a numeric event code and the current time and then calls reportFull, which
 * skips events that lack an app package or message id. reportCount instead builds a performance
 * event from a count. Every message is tagged with the caller's package name as its category and
 * the fixed version string 3_8_2. Access goes through a lazily created singleton that keeps the
 * first context passed.
 */
package app.connection;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.message.PushCommandMessage;
import app.message.PushDataMessage;
import app.message.PushMessage;
import app.report.MessageSender;

public class StatManager {

  public Context context;
  public static volatile StatManager instance;

  public StatManager(Context context) {
    this.context = context;
  }

  public static StatManager getInstance(Context context) {
    if (instance == null) {
      synchronized (StatManager.class) {
        if (instance == null) {
          instance = new StatManager(context);
        }
      }
    }
    return instance;
  }

  public void reportEvent(String packageName, String appPkg, String messageId, String data) {
    // Code 5001 is the default event code, also used by reportIntentDefault.
    reportFull(
        packageName, appPkg, messageId, 5001,
        System.currentTimeMillis(), data);
  }

  public void reportCount(String packageName, int type, long value, long timestamp) {
    // Drops a negative type or timestamp and a value that is not positive. For example, type 0,
    // value 3 and timestamp 0 is sent, but value 0 is dropped.
    if (type < 0 || timestamp < 0 || value <= 0) {
      return;
    }
    PushMessage message =
        ProtocolUtil.createPerfEvent(
            context, type, value, timestamp);
    message.setCategory(packageName);
    message.setVersion("3_8_2");
    dispatch(message);
  }

  public void reportIntent(String packageName, Intent intent, int type, String data) {
    if (intent == null) {
      return;
    }

    String id = intent.getStringExtra("messageId");
    // The id and event type come from intent extras. A missing type is passed as -1 to
    // messageTypeName, and a missing id makes reportFull drop the event.
    reportFull(
        packageName, ProtocolUtil.messageTypeName(
            intent.getIntExtra("eventMessageType", -1)),
        id, type, System.currentTimeMillis(), data);
  }

  /**
   * Same as reportIntent with the code fixed at 5001.
   */
  public void reportIntentDefault(String packageName, Intent intent, String data) {
    if (intent == null) {
      return;
    }

    String id = intent.getStringExtra("messageId");
    reportFull(
        packageName,
        ProtocolUtil.messageTypeName(
            intent.getIntExtra("eventMessageType", -1)),
        id, 5001, System.currentTimeMillis(), data);
  }

  public void reportWithCode(String packageName, String appPkg, String messageId, int code,
      String data) {
    reportFull(
        packageName, appPkg, messageId, code, System.currentTimeMillis(), data);
  }

  public void reportFull(String packageName, String appPkg, String messageId, int code,
      long time, String data) {
    // Both app package and message id are required; without either, nothing is built or sent.
    if (TextUtils.isEmpty(appPkg) || TextUtils.isEmpty(messageId)) {
      return;
    }
    PushMessage message =
        ProtocolUtil.createLogEvent(
            context, appPkg, messageId, code, time, data);
    message.setCategory(packageName);
    message.setVersion("3_8_2");
    dispatch(message);
  }

  public void reportDetail(String packageName, String appPkg, String messageId, String data) {
    // Code 5002 marks a detail event.
    reportFull(
        packageName, appPkg, messageId, 5002,
        System.currentTimeMillis(), data);
  }

  /**
   * A message that is neither a command nor a data message is not sent.
   */
  public final void dispatch(PushMessage message) {
    if (message instanceof PushCommandMessage) {
      MessageSender.sendCommand(
          context, (PushCommandMessage) message);
    } else if (message instanceof PushDataMessage) {
      MessageSender.sendData(
          context, (PushDataMessage) message);
    }
  }

  public void reportAction(String packageName, String appPkg, String messageId, String data) {
    // Code 4002 marks an action event.
    reportFull(packageName, appPkg, messageId, 4002,
        System.currentTimeMillis(), data);
  }

}
