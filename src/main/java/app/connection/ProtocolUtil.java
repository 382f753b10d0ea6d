package app.connection;

import android.content.Context;

import app.message.PushCommandMessage;
import app.message.PushDataMessage;
import app.message.PushMessage;

/**
 * Codes and report messages of the push protocol's statistics.
 */
public class ProtocolUtil {
    public static final String[] NOTIFICATION_TYPES = {UploadConstants.UploadTinyData};

    /**
     * Message types report under 1000 plus their value.
     */
    public static int getActionCode(int typeValue) {
        return 1000 + typeValue;
    }

    /**
     * The type is the text before the first ':' of a notification's extra info.
     */
    public static String parseNotificationType(String extraInfo) {
        int colon = extraInfo.indexOf(':');
        return (colon < 0 ? extraInfo : extraInfo.substring(0, colon)).trim();
    }

    /**
     * Known notification types report under 2000 plus their index, others give -1.
     */
    public static int getNotificationTypeCode(String type) {
        for (int i = 0; i < NOTIFICATION_TYPES.length; i++) {
            if (NOTIFICATION_TYPES[i].equals(type)) {
                return 2000 + i;
            }
        }
        return -1;
    }

    public static String messageTypeName(int value) {
        ActionType type = ActionType.fromValue(value);
        return type == null ? "" : type.name();
    }

    public static PushMessage createPerfEvent(Context context, int type, long value, long timestamp) {
        PushDataMessage message = new PushDataMessage();
        message.content = "perf," + type + "," + value + "," + timestamp;
        return message;
    }

    public static PushMessage createLogEvent(Context context, String appPkg, String messageId, int code, long time,
                                             String data) {
        PushCommandMessage message = new PushCommandMessage();
        message.content = "log," + appPkg + "," + messageId + "," + code + "," + time + "," + data;
        return message;
    }
}
