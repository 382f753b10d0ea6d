/*
 * Builds save-state slot file paths under the storage's states directory.
 */
package com.pelreno.lemuroid.lib.saves;

import java.io.File;

import core.FileStorage;

/**
 * The save-state slots of a game: states/&lt;core&gt;/&lt;game file&gt;.slotN.
 */
public class SaveManager {
    public final FileStorage fileStorage;

    public SaveManager(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }

    public File getSlotFile(String coreName, String fileName, int slot) {
        // For core "snes", file "a.sfc" and slot 2, this gives <states dir>/snes/a.sfc.slot2.
        return new File(fileStorage.getStatesDirectory(), coreName + "/" + fileName + ".slot" + slot);
    }
}
