/*
 * Hands one received message's package, app id and content to the dispatcher's callback when run;
 * the values are fixed at construction, but the callback is looked up only when run executes.
 */
package app.connection;

import android.content.Context;

/**
 * Hands a received message to the dispatcher's callback, when one is set, off the caller's thread.
 */
public class MessageReceiveTask implements Runnable {
    public final MessageDispatcher dispatcher;
    public final String packageName;
    public final Context context;
    public final String appId;
    public final String content;

    public MessageReceiveTask(MessageDispatcher dispatcher, String packageName, Context context, String appId,
                              String content) {
        this.dispatcher = dispatcher;
        this.packageName = packageName;
        this.context = context;
        this.appId = appId;
        this.content = content;
    }

    @Override
    public void run() {
        // Read at run time, so a callback set after the task was built still gets the message;
        // without one, code 1008 is reported and the message dropped.
        MessageCallback callback = dispatcher.getCallback();
        if (callback == null) {
            ErrorReporter.report(context, packageName, 1008, "no callback for the message");
            return;
        }
        callback.onMessage(context, packageName, appId, content);
    }
}
