/*
 * Each get() reads the FileStorage provider once and passes the result to the static
 * AppModule.provideSaveRepository. create builds the factory from a provider, and provideValue
 * serves callers that already hold a FileStorage. The non-null check is the only step between the
 * module's result and the caller.
 */
package factory;

import static dagger.internal.Preconditions.checkNotNull;

import core.FileStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.factory.AppModule;

import repository.SaveRepository;

/**
 * Produces a SaveRepository from FileStorage through the static AppModule.provideSaveRepository,
 * separate from SaveRepositoryFactory's companion-based path.
 */
public final class SaveRepositoryProviderFactory implements Factory<SaveRepository> {
  public final Provider<FileStorage> fileStorageProvider;

  public SaveRepositoryProviderFactory(Provider<FileStorage> fileStorageProvider) {
    this.fileStorageProvider = fileStorageProvider;
  }

  @Override
  public SaveRepository get() {
    // No instance is cached, so every get() asks the module for a repository again.
    return provideFromProviders(fileStorageProvider);
  }

  public static SaveRepositoryProviderFactory create(Provider<FileStorage> fileStorageProvider) {
    return new SaveRepositoryProviderFactory(fileStorageProvider);
  }

  /**
   * The provider's get() runs on each call, so the repository is built from whatever FileStorage
   * the provider yields at that moment.
   */
  public static SaveRepository provideFromProviders(Provider<FileStorage> fileStorageProvider) {
    return provideValue(fileStorageProvider.get());
  }

  /**
   * A null SaveRepository raises an exception with the fixed message.
   */
  public static SaveRepository provideValue(FileStorage fileStorage) {
    return checkNotNull(AppModule.provideSaveRepository(fileStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
