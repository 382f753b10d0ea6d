/*
 * Supplies the database to the dependency graph from the application object. get() calls provide,
 * which resolves the application provider and passes the result to proxyProvide for the build and
 * the null check.
 */
package app.di.factory;

import com.pelreno.lemuroid.app.LemuroidApplication;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RetrogradeDatabase built from the application through a static AppModule method;
 * this factory adds no caching.
 */
public final class DatabaseFactory implements Factory<RetrogradeDatabase> {
  /**
   * Source of the application object, queried once per get().
   */
  public final Provider<LemuroidApplication> providerProvider;

  public DatabaseFactory(Provider<LemuroidApplication> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public RetrogradeDatabase get() {
    return provide(providerProvider);
  }

  public static DatabaseFactory create(Provider<LemuroidApplication> providerProvider) {
    return new DatabaseFactory(providerProvider);
  }

  public static RetrogradeDatabase provide(Provider<LemuroidApplication> provider) {
    return proxyProvide(provider.get());
  }

  public static RetrogradeDatabase proxyProvide(LemuroidApplication application) {
    // Preconditions turns a null database into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(AppModule.provideDatabase(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
