/*
 * Builds the path of a save-state slot's preview image under the storage's preview folder.
 */
package repository;

import java.io.File;

import core.FileStorage;

/**
 * The preview pictures of the save-state slots: state-previews/&lt;core&gt;/&lt;game file&gt;.slotN.jpg.
 */
public class StatesPreviewManager {
    public final FileStorage fileStorage;

    public StatesPreviewManager(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }

    public File getPreviewFile(String coreName, String fileName, int slot) {
        // Example: core "x", file "game.zip", slot 2 gives <preview dir>/x/game.zip.slot2.jpg; the
        // file is only named, not created.
        return new File(fileStorage.getStatesPreviewDirectory(), coreName + "/" + fileName + ".slot" + slot + ".jpg");
    }
}
