package com.pelreno.lemuroid.app.tv.favorites;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;

import interactor.GameInteractor;

/**
 * The TV's favourite games, with what the emulator's component injects into it.
 */
public class TVFavoritesFragment extends Fragment {
    public RetrogradeDatabase retrogradeDb;
    public GameInteractor gameInteractor;
}
