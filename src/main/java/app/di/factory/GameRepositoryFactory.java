/*
 * Builds a Repository from a PreferencesSource and a Dao by asking each provider on every get()
 * and passing both to AppModule.provideRepository. provideRepository can also be called directly
 * with objects already in hand, which skips the providers. On either path, a null from AppModule
 * ends in a NullPointerException and is never returned to the caller.
 */
package app.di.factory;

import javax.inject.Provider;

import dao.Dao;
import remote.PreferencesSource;
import repository.Repository;

public final class GameRepositoryFactory implements dagger.internal.Factory<Repository> {
    public final Provider<PreferencesSource> preferencesSourceProvider;
    public final Provider<Dao> daoProvider;

    public GameRepositoryFactory(Provider<PreferencesSource> preferencesSourceProvider, Provider<Dao> daoProvider) {
        this.preferencesSourceProvider = preferencesSourceProvider;
        this.daoProvider = daoProvider;
    }

    public static GameRepositoryFactory create(Provider<PreferencesSource> preferencesSourceProvider, Provider<Dao> daoProvider) {
        return new GameRepositoryFactory(preferencesSourceProvider, daoProvider);
    }

    public static Repository proxyProvideRepository(Provider<PreferencesSource> preferencesSourceProvider, Provider<Dao> daoProvider) {
        // PreferencesSource is fetched before Dao, because arguments are evaluated left to right.
        return provideRepository(preferencesSourceProvider.get(), daoProvider.get());
    }

    public static Repository provideRepository(PreferencesSource preferencesSource, Dao dao) {
        return dagger.internal.Preconditions.checkNotNull(AppModule.provideRepository(preferencesSource, dao), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Repository get() {
        return proxyProvideRepository(this.preferencesSourceProvider, this.daoProvider);
    }
}
