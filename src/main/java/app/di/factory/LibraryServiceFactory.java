/*
 * Builds a GameLibrary from eight dependencies through the static
 * AppModule.provideGameLibraryService, the same call GameLibraryFactory ends in, but this factory
 * takes no companion argument. get() hands the stored providers to provideFromProviders, which
 * resolves each one and forwards the values to provideValue. No instance is cached, so every get()
 * re-resolves all eight providers and asks AppModule for a new GameLibrary.
 */
package app.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.saves.SaveManager;

import config.ConfigStore;

import core.FileStorage;

import index.LibraryIndex;

import dagger.internal.Factory;

import javax.inject.Provider;

import library.GameLibrary;

import repository.SaveRepository;
import repository.SaveStateRepository;

import settings.Preferences;

public final class LibraryServiceFactory implements Factory<GameLibrary> {
  public final Provider<LibraryIndex> libraryIndexProvider;

  public final Provider<SaveManager> savesProvider;

  public final Provider<SaveRepository> saveRepositoryProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<RetrogradeDatabase> databaseProvider;

  public final Provider<SaveStateRepository> saveStateRepositoryProvider;

  public final Provider<FileStorage> fileStorageProvider;

  public final Provider<ConfigStore> configProvider;

  /**
   * Only stores the providers; no dependency is resolved at construction, so the graph can build
   * this factory before any of its inputs exist.
   */
  public LibraryServiceFactory(Provider<LibraryIndex> libraryIndexProvider,
      Provider<SaveManager> savesProvider, Provider<SaveRepository> saveRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<RetrogradeDatabase> databaseProvider,
      Provider<SaveStateRepository> saveStateRepositoryProvider,
      Provider<FileStorage> fileStorageProvider, Provider<ConfigStore> configProvider) {
    this.libraryIndexProvider = libraryIndexProvider;
    this.savesProvider = savesProvider;
    this.saveRepositoryProvider = saveRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.saveStateRepositoryProvider = saveStateRepositoryProvider;
    this.fileStorageProvider = fileStorageProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GameLibrary get() {
    return provideFromProviders(libraryIndexProvider, savesProvider, saveRepositoryProvider, preferencesProvider, databaseProvider, saveStateRepositoryProvider, fileStorageProvider, configProvider);
  }

  /**
   * Returns a new factory on every call; this class holds no GameLibrary, so any sharing of one
   * instance has to come from outside it.
   */
  public static LibraryServiceFactory create(Provider<LibraryIndex> libraryIndexProvider,
      Provider<SaveManager> savesProvider, Provider<SaveRepository> saveRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<RetrogradeDatabase> databaseProvider,
      Provider<SaveStateRepository> saveStateRepositoryProvider,
      Provider<FileStorage> fileStorageProvider, Provider<ConfigStore> configProvider) {
    return new LibraryServiceFactory(libraryIndexProvider, savesProvider, saveRepositoryProvider, preferencesProvider, databaseProvider, saveStateRepositoryProvider, fileStorageProvider, configProvider);
  }

  public static GameLibrary provideFromProviders(Provider<LibraryIndex> libraryIndexProvider,
      Provider<SaveManager> savesProvider, Provider<SaveRepository> saveRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<RetrogradeDatabase> databaseProvider,
      Provider<SaveStateRepository> saveStateRepositoryProvider,
      Provider<FileStorage> fileStorageProvider, Provider<ConfigStore> configProvider) {
    // Resolution runs left to right in parameter order, so the library index is fetched first and
    // the config store last; an exception from any provider stops the chain before later providers
    // run and before AppModule is called.
    return provideValue(libraryIndexProvider.get(), savesProvider.get(), saveRepositoryProvider.get(), preferencesProvider.get(), databaseProvider.get(), saveStateRepositoryProvider.get(), fileStorageProvider.get(), configProvider.get());
  }

  public static GameLibrary provideValue(LibraryIndex libraryIndex, SaveManager saves,
      SaveRepository saveRepository, Preferences preferences, RetrogradeDatabase database,
      SaveStateRepository saveStateRepository, FileStorage fileStorage, ConfigStore config) {
    // The values are forwarded in the same order they were resolved; if provideGameLibraryService
    // returns null, checkNotNull throws a NullPointerException with the message below.
    return checkNotNull(AppModule.provideGameLibraryService(libraryIndex, saves, saveRepository, preferences, database, saveStateRepository, fileStorage, config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
