package favorites;

import com.pelreno.lemuroid.app.tv.favorites.TVFavoritesFragment;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import javax.inject.Provider;

import interactor.GameInteractor;

import o0OOo0OO.o00oO0o_2;

/**
 * Member injector for TVFavoritesFragment, setting its public retrogradeDb and gameInteractor
 * fields.
 */
public final class TVFavoritesFragmentInjector implements o00oO0o_2<TVFavoritesFragment> {
    public final Provider<RetrogradeDatabase> retrogradeDbProvider;
    public final Provider<GameInteractor> gameInteractorProvider;

    public TVFavoritesFragmentInjector(Provider<RetrogradeDatabase> retrogradeDbProvider, Provider<GameInteractor> gameInteractorProvider) {
        this.retrogradeDbProvider = retrogradeDbProvider;
        this.gameInteractorProvider = gameInteractorProvider;
    }

    public static o00oO0o_2<TVFavoritesFragment> create(Provider<RetrogradeDatabase> retrogradeDbProvider, Provider<GameInteractor> gameInteractorProvider) {
        return new TVFavoritesFragmentInjector(retrogradeDbProvider, gameInteractorProvider);
    }

    public static void injectGameInteractor(TVFavoritesFragment tVFavoritesFragment, GameInteractor gameInteractor) {
        tVFavoritesFragment.gameInteractor = gameInteractor;
    }

    public static void injectRetrogradeDb(TVFavoritesFragment tVFavoritesFragment, RetrogradeDatabase retrogradeDatabase) {
        tVFavoritesFragment.retrogradeDb = retrogradeDatabase;
    }

    @Override
    public void injectMembers(TVFavoritesFragment tVFavoritesFragment) {
        // The database is set before the game interactor, and both providers run on every call. If
        // the interactor provider throws, the fragment keeps the new database and its previous
        // interactor.
        injectRetrogradeDb(tVFavoritesFragment, this.retrogradeDbProvider.get());
        injectGameInteractor(tVFavoritesFragment, this.gameInteractorProvider.get());
    }
}
