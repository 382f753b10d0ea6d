package app.device;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Whether the app runs on an emulator or a cloud phone rather than on a handset.
 */
public class VirtualPhoneUtils {

    private static final String[] KNOWN_FILES = {"/dev/qemu_pipe", "/dev/socket/qemud", "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace", "/system/bin/qemu-props", "/dev/goldfish_pipe"};

    /**
     * @param extraFiles further paths whose presence marks a virtual phone, or null
     */
    public static boolean isVirtualPhone(Context context, String[] extraFiles) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String hardware = String.valueOf(Build.HARDWARE);
        if (fingerprint.startsWith("generic") || fingerprint.contains("vbox") || hardware.contains("goldfish")
                || hardware.contains("ranchu") || hardware.contains("vbox86")) {
            return true;
        }
        for (String path : KNOWN_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        if (extraFiles != null) {
            for (String path : extraFiles) {
                if (new File(path).exists()) {
                    return true;
                }
            }
        }
        return false;
    }
}
