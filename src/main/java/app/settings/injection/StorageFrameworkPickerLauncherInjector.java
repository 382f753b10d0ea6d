package app.settings.injection;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;

import javax.inject.Provider;

import o0O0ooo0.Oooo0_2;

import o0OOo0OO.o00oO0o_2;

import o0OOo0Oo.o000OO_2;

import storage.FileStorage;

public final class StorageFrameworkPickerLauncherInjector implements o00oO0o_2<StorageFrameworkPickerLauncher> {
    public final Provider<o000OO_2<android.app.Fragment>> androidFragmentProvider;
    public final Provider<o000OO_2<Fragment>> fragmentProvider;
    public final Provider<FileStorage> directoriesManagerProvider;

    /**
     * Constructor and create take the androidx Fragment provider first and the platform
     * android.app.Fragment provider second, the reverse of field declaration order.
     */
    public StorageFrameworkPickerLauncherInjector(Provider<o000OO_2<Fragment>> fragmentProvider, Provider<o000OO_2<android.app.Fragment>> androidFragmentProvider, Provider<FileStorage> directoriesManagerProvider) {
        this.fragmentProvider = fragmentProvider;
        this.androidFragmentProvider = androidFragmentProvider;
        this.directoriesManagerProvider = directoriesManagerProvider;
    }

    public static o00oO0o_2<StorageFrameworkPickerLauncher> create(Provider<o000OO_2<Fragment>> fragmentProvider, Provider<o000OO_2<android.app.Fragment>> androidFragmentProvider, Provider<FileStorage> directoriesManagerProvider) {
        return new StorageFrameworkPickerLauncherInjector(fragmentProvider, androidFragmentProvider, directoriesManagerProvider);
    }

    /**
     * Static so the field can be set without a provider instance.
     */
    public static void injectDirectoriesManager(StorageFrameworkPickerLauncher storageFrameworkPickerLauncher, FileStorage fileStorage) {
        storageFrameworkPickerLauncher.directoriesManager = fileStorage;
    }

    @Override
    public void injectMembers(StorageFrameworkPickerLauncher storageFrameworkPickerLauncher) {
        // The two Oooo0_2 calls run before directoriesManager is set; if either throws, the target
        // keeps its previous directoriesManager.
        Oooo0_2.OooO0Oo(storageFrameworkPickerLauncher, this.fragmentProvider.get());
        Oooo0_2.OooO0O0(storageFrameworkPickerLauncher, this.androidFragmentProvider.get());
        injectDirectoriesManager(storageFrameworkPickerLauncher, this.directoriesManagerProvider.get());
    }
}
