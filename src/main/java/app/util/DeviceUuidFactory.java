package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUuidFactory {

    /**
     * A UUID tied to the Android id, so it stays the same across reinstalls; random when the
     * Android id is missing or the emulator's known constant.
     */
    public static UUID getDeviceUuid(Context context) {
        String androidId = DeviceIdUtils.getAndroidId(context);
        if (TextUtils.isEmpty(androidId) || "9774d56d682e549c".equals(androidId)) {
            return UUID.randomUUID();
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes());
    }
}
