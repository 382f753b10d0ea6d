package app.di.factory;

import static injection.Preconditions.checkNotNullFromProvides;

import core.FileStorage;

import injection.Factory;

import javax.inject.Provider;

import repository.SaveRepository;

/**
 * Produces a SaveRepository from FileStorage through the static AppModule.provideSaveRepository,
 * separate from RepositoryFactory's companion-based path.
 */
public final class SettingsFactory implements Factory<SaveRepository> {
  public final Provider<FileStorage> fileStorageProvider;

  public SettingsFactory(Provider<FileStorage> fileStorageProvider) {
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public SaveRepository get() {
    return provideFromProviders(fileStorageProvider);
  }

  public static SettingsFactory create(Provider<FileStorage> fileStorageProvider) {
    return new SettingsFactory(fileStorageProvider);
  }

  public static SaveRepository provideFromProviders(Provider<FileStorage> fileStorageProvider) {
    return provideValue(fileStorageProvider.get());
  }

  /**
   * A null SaveRepository raises an exception with the fixed message.
   */
  public static SaveRepository provideValue(FileStorage fileStorage) {
    return checkNotNullFromProvides(AppModule.provideSaveRepository(fileStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
