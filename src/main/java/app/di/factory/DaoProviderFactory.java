/*
 * Supplies Dao to the dependency graph by resolving the database provider and passing the database
 * to a static AppModule method. get() runs this chain each time with no caching.
 */
package app.di.factory;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import javax.inject.Provider;

import dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Dao from the RetrogradeDatabase through a static AppModule method, with no module
 * instance held.
 */
public final class DaoProviderFactory implements Factory<Dao> {
  public final Provider<RetrogradeDatabase> databaseProvider;

  public DaoProviderFactory(Provider<RetrogradeDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Dao get() {
    return provide(databaseProvider);
  }

  public static DaoProviderFactory create(Provider<RetrogradeDatabase> databaseProvider) {
    return new DaoProviderFactory(databaseProvider);
  }

  public static Dao provide(Provider<RetrogradeDatabase> databaseProvider) {
    // The database is fetched from its provider on each call, so whether it is shared depends on
    // that provider's binding.
    return proxyProvide(databaseProvider.get());
  }

  public static Dao proxyProvide(RetrogradeDatabase database) {
    // A null Dao throws NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.provideDao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
