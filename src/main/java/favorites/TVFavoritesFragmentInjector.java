/*
 * Dagger members injector that gives a TVFavoritesFragment its retrogradeDb and gameInteractor
 * fields, each from its own provider. The constructor and create take the database provider first.
 * injectMembers sets retrogradeDb before gameInteractor and calls get on both providers every
 * time. The two static inject methods each assign one field and can be used without providers.
 */
package favorites;

import com.pelreno.lemuroid.app.tv.favorites.TVFavoritesFragment;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import javax.inject.Provider;

import interactor.GameInteractor;

import dagger.MembersInjector;

public final class TVFavoritesFragmentInjector implements MembersInjector<TVFavoritesFragment> {
    public final Provider<RetrogradeDatabase> retrogradeDbProvider;
    public final Provider<GameInteractor> gameInteractorProvider;

    public TVFavoritesFragmentInjector(Provider<RetrogradeDatabase> retrogradeDbProvider, Provider<GameInteractor> gameInteractorProvider) {
        this.retrogradeDbProvider = retrogradeDbProvider;
        this.gameInteractorProvider = gameInteractorProvider;
    }

    public static MembersInjector<TVFavoritesFragment> create(Provider<RetrogradeDatabase> retrogradeDbProvider, Provider<GameInteractor> gameInteractorProvider) {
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
        // If the database provider's get throws, neither field changes; if the interactor
        // provider's get throws, retrogradeDb is already set.
        injectRetrogradeDb(tVFavoritesFragment, this.retrogradeDbProvider.get());
        injectGameInteractor(tVFavoritesFragment, this.gameInteractorProvider.get());
    }
}
