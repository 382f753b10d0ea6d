/*
 * Records traffic statistics for protocol messages through StatManager. Each entry point maps a
 * message, a container or raw bytes to a numeric type code and a byte length. reportTraffic then
 * scales that length by network type and records one count. reportBytes decodes into a container
 * and hands off to reportContainer. reportMessage uses getCodeForMessage, which prefers a
 * notification or command subtype code over the plain action code. Non-positive codes or lengths,
 * and tiny-data uploads, are not reported.
 */
package app.connection;

import logging.Logger;
import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;

public class PerfReport {

    /**
     * hard code size limit for every packet to report.
     *
     * @param context app context containing network type information
     * @param len length from the client
     * @return -1 if no network; updated size limit if success.
     */
    public static int getSizeLimit(Context context, int len) {
        int netWorkType = NetworkTypeHelper.getNetworkType(context);
        // A helper result of -1 means no network, and that value is returned as the limit.
        if (-1 == netWorkType) {
            return -1;
        }
        // Multiplying before the integer division keeps precision: len 1000 gives 1300 on mobile
        // and 1100 otherwise, and len 5 on mobile gives 65/10 = 6.
        return len * (ConnectivityManager.TYPE_MOBILE == netWorkType ? 13 : 11) / 10;
    }

    public static int getTypeCode(ActionType type) {
        return ProtocolUtil.getActionCode(type.getValue());
    }

    public static int getCodeForMessage(MessageBody msg, ActionType type) {
        // Stays -1 for unlisted action types, and reportTraffic then drops it as non-positive.
        int returnCode = -1;
        switch (type) {
            case Notification:
                /*
                 * report the notification type when it is known,
                 * otherwise the message type; tiny data uploads are not reported
                 */
                int typeCode = ProtocolUtil.getActionCode(type.getValue());
                try {
                    if (msg instanceof NotificationMessage) {
                        String extraInfo = ((NotificationMessage) msg).type;
                        if (!TextUtils.isEmpty(extraInfo)) {
                            // The subtype code replaces the action code only when the lookup finds
                            // one, i.e. does not return -1.
                            if (ProtocolUtil.getNotificationTypeCode(ProtocolUtil.parseNotificationType(extraInfo)) != -1) {
                                typeCode = ProtocolUtil.getNotificationTypeCode(ProtocolUtil.parseNotificationType(extraInfo));
                            }
                        }
                    } else if (msg instanceof OtherNotification) {
                        String extraInfo = ((OtherNotification) msg).type;
                        if (!TextUtils.isEmpty(extraInfo)) {
                            if (ProtocolUtil.getNotificationTypeCode(ProtocolUtil.parseNotificationType(extraInfo)) != -1) {
                                typeCode = ProtocolUtil.getNotificationTypeCode(ProtocolUtil.parseNotificationType(extraInfo));
                            }

                            // A tiny-data upload returns -1, so the whole message goes unreported.
                            if (UploadConstants.UploadTinyData.equals(ProtocolUtil.parseNotificationType(extraInfo))) {
                                return returnCode;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure leaves typeCode at the action code, so the message is
                    // still counted.
                    Logger.error("PERF_ERROR : parse Notification type error");
                }

                returnCode = typeCode;
                break;
            case Command:
                /*
                 * report cmd
                 */
                typeCode = ProtocolUtil.getActionCode(type.getValue());
                if (msg instanceof CommandMessage) {
                    try {
                        String extraInfo = ((CommandMessage) msg).getCommand();
                        if (!TextUtils.isEmpty(extraInfo)) {
                            if (CommandCodes.getCode(extraInfo) != -1) {
                                typeCode = CommandCodes.getCode(extraInfo);
                            }
                        }
                    } catch (Exception e) {
                        Logger.error("PERF_ERROR : parse Command type error");
                    }
                } else if (msg instanceof CommandPayload) {
                    try {
                        String extraInfo = ((CommandPayload) msg).getCommand();
                        if (!TextUtils.isEmpty(extraInfo)) {
                            if (CommandCodes.getCode(extraInfo) != -1) {
                                // Returns directly, which gives the same code the CommandMessage
                                // branch would assign.
                                return CommandCodes.getCode(extraInfo);
                            }
                        }
                    } catch (Exception e) {
                        Logger.error("PERF_ERROR : parse Command type error");
                    }
                }
                returnCode = typeCode;
                break;
            case Registration:
            case UnRegistration:
            case Subscription:
            case UnSubscription:
            case SendMessage:
            case AckMessage:
            case SetConfig:
            case ReportFeedback:
            case MultiConnectionBroadcast:
            case MultiConnectionResult:
                /*
                 * report message type
                 */
                returnCode = ProtocolUtil.getActionCode(type.getValue());
                break;
            default:
                break;
        }

        return returnCode;
    }

    /**
     *
     * @param context Android Context
     * @param typeCode code of message, can be msg type, notification type, command type
     * @param len length
     */
    public static void reportTraffic(String logTag, Context context, int typeCode, int len) {
        // Filters the -1 from getCodeForMessage as well as empty payloads.
        if (typeCode <= 0 || len <= 0) {
            return;
        }

        int limit = getSizeLimit(context, len);
        // Checked again here because reportContainer and direct callers bypass the tiny-data
        // return in getCodeForMessage.
        if (typeCode != ProtocolUtil.getNotificationTypeCode(UploadConstants.UploadTinyData)) {
            StatManager.getInstance(context.getApplicationContext()).reportCount(logTag, typeCode, 1L, limit);
        }
    }

    public static void reportMessage(String logTag, Context context, MessageBody msg, ActionType type, int len) {
        int typeCode = getCodeForMessage(msg, type);
        reportTraffic(logTag, context, typeCode, len);
    }

    public static void reportContainer(String logTag, Context context, MessageContainer container, int len) {
        if (context == null || container == null) {
            return;
        }

        ActionType type = container.getMessageType();
        if (type == null) {
            return;
        }

        int typeCode = getTypeCode(type);
        // A non-positive len means the caller gave no size, so the container is encoded to measure
        // it; a null encoding gives 0, which reportTraffic then drops.
        if (len <= 0) {
            byte[] bytes = ContainerCodec.encode(container);
            len = bytes != null ? bytes.length : 0;
        }

        /*
         * report container type
         */
        reportTraffic(logTag, context, typeCode, len);
    }

    public static void reportBytes(String logTag, Context context, byte[] bytes) {
        if (context == null || bytes == null || bytes.length <= 0) {
            return;
        }

        // The fresh container is filled in place by deserialize.
        MessageContainer container = new MessageContainer();
        try {
            ContainerCodec.deserialize(container, bytes);
            // The original byte count is passed on, so reportContainer need not re-encode the
            // container.
            PerfReport.reportContainer(logTag, context, container, bytes.length);
        } catch (InvalidContainerException e) {
            // Undecodable bytes are logged and not counted.
            Logger.info("fail to convert bytes to container");
        }
    }
}
