/*
 * Assembles a GameLibrary from eight resolved dependencies, with an AppModule.Companion instance
 * also stored and passed along. get() forwards the companion and every provider to
 * provideFromProviders, which calls get() on each provider in argument order and hands the plain
 * values to provideValue. provideValue calls the static AppModule.provideGameLibraryService and
 * rejects a null result. Each get() repeats the full resolution, so nothing is reused between
 * calls. The result has the same type and comes from the same AppModule method as
 * LibraryServiceFactory, but this constructor also takes the companion.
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

public final class GameLibraryFactory implements Factory<GameLibrary> {
  public final AppModule.Companion module;

  public final Provider<LibraryIndex> serviceProvider;

  public final Provider<SaveManager> saveManagerProvider;

  public final Provider<SaveRepository> saveRepositoryProvider;

  /**
   * The Preferences dependency, named storage here, reaches provideGameLibraryService as its
   * fourth argument.
   */
  public final Provider<Preferences> storageProvider;

  public final Provider<RetrogradeDatabase> databaseProvider;

  public final Provider<SaveStateRepository> saveStateRepositoryProvider;

  public final Provider<FileStorage> dependencyProvider;

  public final Provider<ConfigStore> configProvider;

  /**
   * Only stores the providers and resolves none of them, so nothing is fetched until get() or
   * provideFromProviders runs and building the factory has no ordering requirement relative to its
   * inputs.
   */
  public GameLibraryFactory(AppModule.Companion module, Provider<LibraryIndex> serviceProvider,
      Provider<SaveManager> saveManagerProvider, Provider<SaveRepository> saveRepositoryProvider,
      Provider<Preferences> storageProvider, Provider<RetrogradeDatabase> databaseProvider,
      Provider<SaveStateRepository> saveStateRepositoryProvider,
      Provider<FileStorage> dependencyProvider, Provider<ConfigStore> configProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.saveManagerProvider = saveManagerProvider;
    this.saveRepositoryProvider = saveRepositoryProvider;
    this.storageProvider = storageProvider;
    this.databaseProvider = databaseProvider;
    this.saveStateRepositoryProvider = saveStateRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
    this.configProvider = configProvider;
  }

  @Override
  public GameLibrary get() {
    return provideFromProviders(module, serviceProvider, saveManagerProvider, saveRepositoryProvider, storageProvider, databaseProvider, saveStateRepositoryProvider, dependencyProvider, configProvider);
  }

  /**
   * Each call constructs a new factory, unlike the no-argument factories that hand back one shared
   * INSTANCE.
   */
  public static GameLibraryFactory create(AppModule.Companion module,
      Provider<LibraryIndex> serviceProvider, Provider<SaveManager> saveManagerProvider,
      Provider<SaveRepository> saveRepositoryProvider, Provider<Preferences> storageProvider,
      Provider<RetrogradeDatabase> databaseProvider,
      Provider<SaveStateRepository> saveStateRepositoryProvider,
      Provider<FileStorage> dependencyProvider, Provider<ConfigStore> configProvider) {
    return new GameLibraryFactory(module, serviceProvider, saveManagerProvider, saveRepositoryProvider, storageProvider, databaseProvider, saveStateRepositoryProvider, dependencyProvider, configProvider);
  }

  public static GameLibrary provideFromProviders(AppModule.Companion module,
      Provider<LibraryIndex> serviceProvider, Provider<SaveManager> saveManagerProvider,
      Provider<SaveRepository> saveRepositoryProvider, Provider<Preferences> storageProvider,
      Provider<RetrogradeDatabase> databaseProvider,
      Provider<SaveStateRepository> saveStateRepositoryProvider,
      Provider<FileStorage> dependencyProvider, Provider<ConfigStore> configProvider) {
    // Providers are resolved left to right: index, save manager, save repository, preferences,
    // database, save-state repository, file storage, config. If one throws, none after it is
    // resolved and no GameLibrary is built.
    return provideValue(module, serviceProvider.get(), saveManagerProvider.get(), saveRepositoryProvider.get(), storageProvider.get(), databaseProvider.get(), saveStateRepositoryProvider.get(), dependencyProvider.get(), configProvider.get());
  }

  public static GameLibrary provideValue(AppModule.Companion module, LibraryIndex service,
      SaveManager saveManager, SaveRepository saveRepository, Preferences storage,
      RetrogradeDatabase database, SaveStateRepository saveStateRepository,
      FileStorage dependency, ConfigStore config) {
    return checkNotNull(AppModule.provideGameLibraryService(service, saveManager, saveRepository, storage, database, saveStateRepository, dependency, config),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
