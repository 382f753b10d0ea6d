package app.importer;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The games waiting to be imported into the sandbox: the packages (.apk) left in the app's
 * "sandbox_import" folder. The game library shows an import panel while there are any, and the
 * sandbox reports its progress through a ProgressCallback.
 */
public class SandBoxImporter {

    public static final String IMPORT_DIR = "sandbox_import";

    public static final SandBoxImporter INSTANCE = new SandBoxImporter();

    public static SandBoxImporter getInstance() {
        return INSTANCE;
    }

    public List<File> getPendingImports(Activity activity) {
        List<File> list = new ArrayList<>();
        if (activity == null) {
            return list;
        }
        File[] files = new File(activity.getFilesDir(), IMPORT_DIR).listFiles((dir, name) -> name.endsWith(".apk"));
        if (files != null) {
            list.addAll(Arrays.asList(files));
        }
        return list;
    }

    public interface ProgressCallback {
        void onProgress(int current, int total);

        void onComplete();
    }
}
