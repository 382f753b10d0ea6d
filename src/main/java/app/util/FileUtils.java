/*
 * Resolves a picked uri to a readable file path and offers small file helpers: quiet closing,
 * creating a file together with its folders, and reading or writing a whole file as UTF-8 text.
 * getPath tries the cheapest source first, and copies the content into the cache folder only when
 * no readable path is found.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {

    /**
     * The file behind a picked uri: a file uri's own path, a media row's data column, or else a
     * copy of the content in the cache folder. Null when the content cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri's path is returned as it stands, without any read check.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        // The cursor is closed by try-with-resources. A provider that rejects the query or has no
        // data column throws, and that case falls through to the copy.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A recorded path is used only when this process can read it; otherwise the
                // content is copied.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The copy is named from the uri's last segment, for example "images/a.jpg" gives "a.jpg".
        // When there is no segment the name is "picked". An earlier copy with the same name is
        // overwritten.
        String name = uri.getLastPathSegment() == null ? "picked" : new File(uri.getLastPathSegment()).getName();
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // The loop ends when read returns -1 at the end of the stream.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Errors from close are swallowed, so this is only for cleanup paths.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Makes the file, and its folder, when missing.
     */
    public static void createFile(File file) throws java.io.IOException {
        // An existing file is left untouched. If the folder cannot be made, createNewFile throws
        // IOException.
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            file.createNewFile();
        }
    }

    public static String readString(File file) throws java.io.IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Files.write with no options creates the file or truncates it, so the old content is
     * replaced.
     */
    public static void writeString(File file, String text) throws java.io.IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
