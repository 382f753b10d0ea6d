package app.di.factory;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import javax.inject.Provider;

import dao.Dao;

import o0OOo0oO.o00O0000_2;
import o0OOo0oO.o00O00OO_2;

/**
 * Supplies Dao from the RetrogradeDatabase through a static AppProviders method, with no module
 * instance held.
 */
public final class DaoProviderFactory implements o00O0000_2<Dao> {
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
    // The database is resolved on each call before the Dao is taken from it.
    return proxyProvide(databaseProvider.get());
  }

  public static Dao proxyProvide(RetrogradeDatabase database) {
    // A null Dao is rejected with this message rather than returned.
    return o00O00OO_2.OooO0O0(AppProviders.dao(database),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
