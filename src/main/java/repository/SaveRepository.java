package repository;

import core.FileStorage;

/**
 * The games' own save files (battery saves), kept in the emulator's folders.
 */
public class SaveRepository {
    public final FileStorage fileStorage;

    public SaveRepository(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
    }
}
