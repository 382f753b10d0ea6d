package core;

import android.content.Context;

import java.io.File;

/**
 * The emulator's folders: save states and their previews under the app's external files folder.
 */
public class FileStorage {
    public final Context context;

    public FileStorage(Context context) {
        this.context = context;
    }

    public File getStatesDirectory() {
        return new File(context.getExternalFilesDir(""), "states");
    }

    public File getStatesPreviewDirectory() {
        return new File(context.getExternalFilesDir(""), "state-previews");
    }
}
