package repository;

import com.pelreno.lemuroid.lib.saves.SaveManager;

/**
 * Keeps a game's saves and its save states in step.
 */
public class SaveStateRepository {
    public final SaveRepository saveRepository;
    public final SaveManager saveManager;

    public SaveStateRepository(SaveRepository saveRepository, SaveManager saveManager) {
        this.saveRepository = saveRepository;
        this.saveManager = saveManager;
    }
}
