package app.connection;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.security.SecureRandom;
import java.util.List;

import app.message.PushDataMessage;
import app.report.MessageSender;

/**
 * Files of the client report cache under the app's external files folder, and the key they are
 * ciphered with.
 */
public class CacheFileUtil {
    public static final long MAX_FILE_SIZE = 100 * 1024;

    /**
     * The cache key, made once and kept in preferences as Base64.
     */
    public static synchronized String getKey(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
        String key = prefs.getString("cache_key", null);
        if (key == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            key = Base64.encodeToString(bytes, Base64.NO_WRAP);
            prefs.edit().putString("cache_key", key).apply();
        }
        return key;
    }

    public static byte[] parseKey(String keyText) {
        try {
            return Base64.decode(keyText, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A cache file takes more records while it is missing or under MAX_FILE_SIZE.
     */
    public static boolean isAvailable(Context context, String path) {
        File file = new File(path);
        return !file.exists() || file.length() < MAX_FILE_SIZE;
    }

    public static void moveFolder(Context context, String from, String to) {
        File source = context.getExternalFilesDir(from);
        File target = context.getExternalFilesDir(to);
        File[] files = source == null ? null : source.listFiles();
        if (files == null || target == null) {
            return;
        }
        for (File file : files) {
            if (!file.getName().endsWith(".lock")) {
                file.renameTo(new File(target, file.getName()));
            }
        }
    }

    public static File[] listFiles(Context context, String folder) {
        File dir = context.getExternalFilesDir(folder);
        return dir == null ? null : dir.listFiles((d, name) -> !name.endsWith(".lock"));
    }

    /**
     * Uploads cached lines as data reports over the push connection.
     */
    public static void uploadLines(Context context, List<String> lines) {
        for (String line : lines) {
            PushDataMessage message = new PushDataMessage();
            message.setCategory("client_report");
            message.content = line;
            MessageSender.sendData(context, message);
        }
    }
}
