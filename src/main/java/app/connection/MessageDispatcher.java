/*
 * Routes push requests and intents to one of four handlers keyed by MessageType. It also holds
 * app-wide push settings (app id, token, mode and callback) in a lazily created singleton.
 * Incoming messages are checked, the mode is updated, and a MessageReceiveTask carrying this
 * dispatcher is queued on ScheduledJobManager. That task and the handlers read the settings back
 * through the getters, and configure sets all four at once.
 */
package app.connection;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

public final class MessageDispatcher {

  /**
   * Filled once in the constructor with one handler per type; a type without an entry would make
   * the lookups below fail.
   */
  public HashMap<MessageType, MessageHandler> handlers;
  public MessageCallback callback;
  public String appId;
  public String appToken;
  public int mode;
  public Context context;
  /**
   * Volatile so the double-checked locking in getInstance publishes a fully built dispatcher to
   * other threads.
   */
  public static volatile MessageDispatcher instance;

  public MessageDispatcher(Context context) {
    handlers = new HashMap<MessageType, MessageHandler>();
    this.context = context;
    handlers.put(MessageType.SERVICE_ACTION, new ServiceActionHandler());
    handlers.put(MessageType.SERVICE_COMPONENT, new ServiceComponentHandler());
    handlers.put(MessageType.ACTIVITY, new ActivityHandler());
    handlers.put(MessageType.PROVIDER, new ProviderHandler());
  }

  public static void dispatchRequest(MessageDispatcher dispatcher, MessageType messageType,
      Context context, PushRequest request) {
    dispatcher.handleRequest(messageType, context, request);
  }

  public final void handleRequest(MessageType messageType, Context context, PushRequest request) {
    handlers.get(messageType).handleRequest(context, request);
  }

  /**
   * Only the context from the first call is kept; contexts passed in later calls are ignored.
   */
  public static MessageDispatcher getInstance(Context context) {
    if (instance == null) {
      synchronized (MessageDispatcher.class) {
        if (instance == null) {
          instance = new MessageDispatcher(context);
        }
      }
    }
    return instance;
  }

  public int getMode() {
    return mode;
  }

  public String getAppId() {
    return appId;
  }

  public MessageCallback getCallback() {
    return callback;
  }

  public void dispatchMessage(
      Context context, String packageName, int type, String appId, String content) {
    // Rejects a null context or any empty package name, app id or content, reporting code 1008.
    // The empty-string concatenation turns a null package name into the text "null".
    if (context == null
        || TextUtils.isEmpty(packageName)
        || TextUtils.isEmpty(appId)
        || TextUtils.isEmpty(content)) {
      ErrorReporter.report(context, "" + packageName, 1008,
          "A receive a incorrect message");
      return;
    }
    // The mode is stored on the shared dispatcher before the task is queued, so a later message
    // can overwrite it before this one is processed.
    setMode(type);
    // The job manager is looked up with the dispatcher's stored context, while the caller's
    // context travels inside the task.
    ScheduledJobManager.getInstance(this.context).submit(
        new MessageReceiveTask(this, packageName, context, appId, content));
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void configure(String appId, String appToken, int mode, MessageCallback callback) {
    setAppId(appId);
    setAppToken(appToken);
    setMode(mode);
    setCallback(callback);
  }

  public void handleIntent(MessageType messageType, Context context, Intent intent, String data) {
    // A null type is reported with code 1008 and dropped instead of being looked up in the map.
    if (messageType == null) {
      ErrorReporter
          .report(context, "null", 1008,
              "A receive a incorrect message with empty type");
      return;
    }
    handlers.get(messageType).handleIntent(context, intent, data);
  }

  public void setCallback(MessageCallback callback) {
    this.callback = callback;
  }

  public String getAppToken() {
    return appToken;
  }

  public void setAppToken(String appToken) {
    this.appToken = appToken;
  }

  /**
   * Returns whether the current process is the app's main process; the context argument is not
   * used.
   */
  public static boolean isInPushProcess(Context context) {
    return com.blankj.utilcode.util.ProcessUtils.isMainProcess();
  }

}
