package data;

import java.io.File;

/**
 * A save-state slot of a game: its number, state file and preview picture.
 */
public class SaveSlot {
    public final int slotNumber;
    public final File stateFile;
    public final File previewFile;

    public SaveSlot(int slotNumber, File stateFile, File previewFile) {
        this.slotNumber = slotNumber;
        this.stateFile = stateFile;
        this.previewFile = previewFile;
    }

    public int getSlotNumber() {
        return slotNumber;
    }

    public File getStateFile() {
        return stateFile;
    }

    public File getPreviewFile() {
        return previewFile;
    }
}
