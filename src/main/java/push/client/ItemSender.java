package push.client;

import android.content.Context;

import app.connection.UploadDataItem;
import app.message.PushDataMessage;
import app.report.MessageSender;

/**
 * Sends an upload item as a data report over the push connection.
 */
public class ItemSender {
    public static void send(Context context, UploadDataItem item) {
        PushDataMessage message = new PushDataMessage();
        message.setCategory(item.channel);
        message.content = item.pkgName + "," + item.id + "," + item.title + "," + item.time + "," + item.content;
        MessageSender.sendData(context, message);
    }
}
