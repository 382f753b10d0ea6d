/*
 * Resolves FileStorage on each get() and turns it into a SaveRepository through
 * AppModule.provideSaveRepository, rejecting a null result. The companion module is stored and
 * passed through provideFromProviders and provideValue alongside the provider.
 */
package app.di.factory;

import static dagger.internal.Preconditions.checkNotNull;

import core.FileStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.SaveRepository;

/**
 * Builds a SaveRepository from FileStorage via the companion module. SaveRepositoryProviderFactory produces the
 * same type through the static AppModule.provideSaveRepository, so the two factories are separate
 * sources for SaveRepository.
 */
public final class SaveRepositoryFactory implements Factory<SaveRepository> {
  public final AppModule.Companion module;

  public final Provider<FileStorage> dependencyProvider;

  /**
   * Stores both arguments without resolving anything, so constructing the factory does not touch
   * FileStorage.
   */
  public SaveRepositoryFactory(AppModule.Companion module, Provider<FileStorage> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public SaveRepository get() {
    return provideFromProviders(module, dependencyProvider);
  }

  public static SaveRepositoryFactory create(AppModule.Companion module,
      Provider<FileStorage> dependencyProvider) {
    return new SaveRepositoryFactory(module, dependencyProvider);
  }

  public static SaveRepository provideFromProviders(AppModule.Companion module,
      Provider<FileStorage> dependencyProvider) {
    // FileStorage is fetched once per call here; nothing from earlier calls is reused.
    return provideValue(module, dependencyProvider.get());
  }

  public static SaveRepository provideValue(AppModule.Companion module, FileStorage dependency) {
    // If AppModule returns null, a NullPointerException carrying this message is thrown.
    return checkNotNull(AppModule.provideSaveRepository(dependency),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
