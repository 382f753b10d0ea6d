/*
 * Works with the app's storage folders: it sizes, clears and creates entries in them, and searches
 * shared external storage for files by suffix. Sizes come from a recursive walk (sizeOf) whose
 * byte total goes to HtmlUtils.formatSize. Clearing deletes each child of a folder through the
 * recursive deleteFile but keeps the folder itself. The download folder is resolved through
 * getExternalDir, which creates it when missing. So asking for its size or clearing it also leaves
 * an empty folder in place.
 */
package util;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's cache and download folders on the device: paths, sizes, clearing, and apk search.
 */
public class CacheSizeUtils {

    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * The app's own folder of the given type on external storage (internal files when there is
     * none), ending with a separator.
     */
    public static String getExternalDir(Context context, String type) {
        // getExternalFilesDir gives null when shared storage is unavailable. A folder of the same
        // type name under internal files is used in its place.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        // The result is not checked, because mkdirs also returns false when the folder already
        // exists.
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getCacheDirPath() {
        return ActivityThread.currentApplication().getCacheDir().getAbsolutePath();
    }

    /**
     * Creates the file (and its folder) when missing; null when that fails.
     */
    public static File createFile(String dirPath, String name) {
        File dir = new File(dirPath);
        // mkdirs only runs when the folder is missing. A failure there gives null.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        try {
            // A file that already exists is returned as it is, not emptied.
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles gives null for a plain file, so a file goes straight to delete. A folder is
        // emptied first, because File.delete fails on a folder that still has entries.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Returns only whether this top entry went away. A child that could not be deleted leaves
        // its folder non-empty, so the result is false.
        return file.delete();
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // A null list means a plain file, or a folder that cannot be listed, which is then counted
        // by its own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void clearChildren(File dir) {
        // A null folder, such as getExternalCacheDir without shared storage, counts as empty.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
    }

    public static String getCacheSize(Context context) {
        // Sums the internal and external caches. For example, 1536 bytes in total shows as
        // "1.50KB".
        return HtmlUtils.formatSize(sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    public static void clearCache(Context context) {
        clearChildren(context.getCacheDir());
        clearChildren(context.getExternalCacheDir());
    }

    public static String getDownloadDirSize(Context context) {
        return HtmlUtils.formatSize(sizeOf(new File(getExternalDir(context, Environment.DIRECTORY_DOWNLOADS))));
    }

    public static void clearDownloadDir(Context context) {
        clearChildren(new File(getExternalDir(context, Environment.DIRECTORY_DOWNLOADS)));
    }

    /**
     * Paths of the files on external storage whose names end with one of the suffixes.
     */
    public static List<String> findFiles(Context context, String[] suffixes) {
        List<String> found = new ArrayList<>();
        // Nothing is searched unless shared storage is mounted, so the list is empty otherwise.
        if (isSdCardAvailable()) {
            collect(Environment.getExternalStorageDirectory(), suffixes, found);
        }
        return found;
    }

    private static void collect(File dir, String[] suffixes, List<String> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Folders whose names start with a dot are not entered.
                if (!child.getName().startsWith(".")) {
                    collect(child, suffixes, found);
                }
            } else {
                for (String suffix : suffixes) {
                    // Names are lowercased before the compare, so only lowercase suffixes can
                    // match: ".apk" finds "Game.APK". The break adds a file once even when several
                    // suffixes match.
                    if (child.getName().toLowerCase().endsWith(suffix)) {
                        found.add(child.getAbsolutePath());
                        break;
                    }
                }
            }
        }
    }
}
