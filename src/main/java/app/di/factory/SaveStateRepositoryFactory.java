/*
 * get() hands the module and both providers to proxyProvideSaveStateRepository, which resolves
 * SaveRepository and then SaveManager and passes them on to provideSaveStateRepository. That
 * method calls AppModule.provideSaveStateRepository and turns a null result into a
 * NullPointerException. No repository is stored, so repeated get() calls repeat the whole chain.
 */
package app.di.factory;

import com.pelreno.lemuroid.lib.saves.SaveManager;

import javax.inject.Provider;

/**
 * Builds a repository.SaveStateRepository from a SaveRepository and a SaveManager, each read from
 * its provider on every get().
 */
public final class SaveStateRepositoryFactory implements dagger.internal.Factory<repository.SaveStateRepository> {
    public final AppModule.Companion module;
    public final Provider<repository.SaveRepository> saveRepositoryProvider;
    public final Provider<SaveManager> saveManagerProvider;

    public SaveStateRepositoryFactory(AppModule.Companion module, Provider<repository.SaveRepository> saveRepositoryProvider, Provider<SaveManager> saveManagerProvider) {
        this.module = module;
        this.saveRepositoryProvider = saveRepositoryProvider;
        this.saveManagerProvider = saveManagerProvider;
    }

    public static SaveStateRepositoryFactory create(AppModule.Companion module, Provider<repository.SaveRepository> saveRepositoryProvider, Provider<SaveManager> saveManagerProvider) {
        return new SaveStateRepositoryFactory(module, saveRepositoryProvider, saveManagerProvider);
    }

    public static repository.SaveStateRepository proxyProvideSaveStateRepository(AppModule.Companion instance, Provider<repository.SaveRepository> saveRepositoryProvider, Provider<SaveManager> saveManagerProvider) {
        // Both providers are called eagerly, before AppModule runs. A provider that throws
        // therefore prevents the repository from being built, and nothing partial is returned.
        return provideSaveStateRepository(instance, saveRepositoryProvider.get(), saveManagerProvider.get());
    }

    public static repository.SaveStateRepository provideSaveStateRepository(AppModule.Companion instance, repository.SaveRepository saveRepository, SaveManager saveManager) {
        // provideSaveStateRepository is public and static, so other wiring or tests can build a
        // repository from ready objects without any providers.
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideSaveStateRepository(saveRepository, saveManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public repository.SaveStateRepository get() {
        return proxyProvideSaveStateRepository(this.module, this.saveRepositoryProvider, this.saveManagerProvider);
    }
}
