/*
 * Dagger members injector for StorageFrameworkPickerLauncher that handles three values. The
 * androidx and platform fragment dispatching injectors are passed through
 * DaggerAppCompatActivity_MembersInjector, and a FileStorage goes into the directoriesManager
 * field. The fields list the platform provider first, but the constructor and create take the
 * androidx provider first, then the platform one, then the FileStorage provider. injectMembers
 * reads all three providers on every call.
 */
package app.settings.injection;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;

import javax.inject.Provider;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import core.FileStorage;

public final class StorageFrameworkPickerLauncherInjector implements MembersInjector<StorageFrameworkPickerLauncher> {
    /**
     * Provider of the dispatching injector for platform android.app.Fragment instances, whose
     * value goes to injectFrameworkFragmentInjector.
     */
    public final Provider<DispatchingAndroidInjector<android.app.Fragment>> androidFragmentProvider;
    /**
     * Provider of the dispatching injector for androidx Fragment instances, whose value goes to
     * injectSupportFragmentInjector.
     */
    public final Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider;
    /**
     * Supplies the FileStorage that ends up in the target's directoriesManager field.
     */
    public final Provider<FileStorage> directoriesManagerProvider;

    public StorageFrameworkPickerLauncherInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> androidFragmentProvider, Provider<FileStorage> directoriesManagerProvider) {
        this.fragmentProvider = fragmentProvider;
        this.androidFragmentProvider = androidFragmentProvider;
        this.directoriesManagerProvider = directoriesManagerProvider;
    }

    public static MembersInjector<StorageFrameworkPickerLauncher> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> androidFragmentProvider, Provider<FileStorage> directoriesManagerProvider) {
        return new StorageFrameworkPickerLauncherInjector(fragmentProvider, androidFragmentProvider, directoriesManagerProvider);
    }

    /**
     * Assigns the given FileStorage directly with no null check, and can be used without any
     * provider.
     */
    public static void injectDirectoriesManager(StorageFrameworkPickerLauncher storageFrameworkPickerLauncher, FileStorage fileStorage) {
        storageFrameworkPickerLauncher.directoriesManager = fileStorage;
    }

    @Override
    public void injectMembers(StorageFrameworkPickerLauncher storageFrameworkPickerLauncher) {
        // The two DaggerAppCompatActivity_MembersInjector calls run before directoriesManager is set; if either throws, the target
        // keeps its previous directoriesManager.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(storageFrameworkPickerLauncher, this.fragmentProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(storageFrameworkPickerLauncher, this.androidFragmentProvider.get());
        injectDirectoriesManager(storageFrameworkPickerLauncher, this.directoriesManagerProvider.get());
    }
}
