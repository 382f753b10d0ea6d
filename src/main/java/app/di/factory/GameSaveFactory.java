/*
 * Supplies a SaveStateRepository built from a SaveRepository and a SaveManager through
 * AppModule.provideSaveStateRepository. get() passes both stored providers to
 * provideFromProviders, which resolves them on each call and forwards the values to provideValue,
 * where a null result is rejected.
 */
package app.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.pelreno.lemuroid.lib.saves.SaveManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.SaveRepository;
import repository.SaveStateRepository;

public final class GameSaveFactory implements Factory<SaveStateRepository> {
  public final Provider<SaveRepository> saveRepositoryProvider;

  public final Provider<SaveManager> saveManagerProvider;

  public GameSaveFactory(Provider<SaveRepository> saveRepositoryProvider,
      Provider<SaveManager> saveManagerProvider) {
    this.saveRepositoryProvider = saveRepositoryProvider;
    this.saveManagerProvider = saveManagerProvider;
  }

  @Override
  public SaveStateRepository get() {
    return provideFromProviders(saveRepositoryProvider, saveManagerProvider);
  }

  /**
   * Each call builds a new factory holding the given providers; no value is resolved at this
   * point.
   */
  public static GameSaveFactory create(Provider<SaveRepository> saveRepositoryProvider,
      Provider<SaveManager> saveManagerProvider) {
    return new GameSaveFactory(saveRepositoryProvider, saveManagerProvider);
  }

  public static SaveStateRepository provideFromProviders(
      Provider<SaveRepository> saveRepositoryProvider,
      Provider<SaveManager> saveManagerProvider) {
    // The SaveRepository is resolved before the SaveManager. That SaveRepository may itself come
    // from SaveRepositoryFactory or SaveRepositoryProviderFactory, each of which resolves FileStorage first.
    return provideValue(saveRepositoryProvider.get(), saveManagerProvider.get());
  }

  /**
   * Takes instances that are already resolved, so a caller holding the values can skip the
   * providers; if AppModule returns null, a NullPointerException carrying the message below is
   * thrown.
   */
  public static SaveStateRepository provideValue(SaveRepository saveRepository,
      SaveManager saveManager) {
    return checkNotNull(AppModule.provideSaveStateRepository(saveRepository, saveManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
