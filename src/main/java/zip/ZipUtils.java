package zip;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a game downloaded as a zip: every entry goes into a folder beside the zip, named after
 * it, and the path of the .apk found in it is handed back (empty when there is none or the zip
 * cannot be read).
 */
public class ZipUtils {

    public static String unzip(String zipPath) {
        File zipFile = new File(zipPath);
        String name = zipFile.getName();
        int dot = name.lastIndexOf('.');
        File outDir = new File(zipFile.getParentFile(), dot > 0 ? name.substring(0, dot) : name + "_unzip");
        String apkPath = "";
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            String outRoot = outDir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(outRoot)) {
                    continue; // an entry that would land outside the folder
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                copy(in, target);
                if (apkPath.isEmpty() && target.getName().toLowerCase().endsWith(".apk")) {
                    apkPath = target.getPath();
                }
            }
        } catch (IOException e) {
            return "";
        }
        return apkPath;
    }

    private static void copy(InputStream in, File target) throws IOException {
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
