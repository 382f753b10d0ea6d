/*
 * Fills the dispatching injectors of a LemuroidApplication from six providers, one per Android
 * component type. injectMembers calls each provider once and hands the result to the
 * dagger.android DaggerApplication_MembersInjector setters. It then marks the application as
 * injected and sets the support fragment injector through the dagger.android.support variant. Only
 * providers are held, so no injector is fetched until injectMembers runs.
 */
package app.di.factory;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.pelreno.lemuroid.app.LemuroidApplication;

import javax.inject.Provider;

public final class LemuroidApplicationInjector implements dagger.MembersInjector<LemuroidApplication> {
    /**
     * The fields are declared in a different order from the one the constructor and create take
     * their arguments in; the mapping is by name, not position.
     */
    public final Provider<dagger.android.DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    public final Provider<dagger.android.DispatchingAndroidInjector<ContentProvider>> providerInjectorProvider;
    public final Provider<dagger.android.DispatchingAndroidInjector<BroadcastReceiver>> receiverInjectorProvider;
    public final Provider<dagger.android.DispatchingAndroidInjector<Service>> serviceInjectorProvider;
    public final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    /**
     * Holds the injector for androidx fragments, kept apart from the platform android.app.Fragment
     * one above.
     */
    public final Provider<dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment>> v4FragmentInjectorProvider;

    /**
     * Argument order is Activity, BroadcastReceiver, platform Fragment, Service, ContentProvider,
     * androidx Fragment. Swapping two providers fails to compile because their generic types
     * differ, so callers must keep this order.
     */
    public LemuroidApplicationInjector(Provider<dagger.android.DispatchingAndroidInjector<Activity>> provider, Provider<dagger.android.DispatchingAndroidInjector<BroadcastReceiver>> provider2, Provider<dagger.android.DispatchingAndroidInjector<Fragment>> provider3, Provider<dagger.android.DispatchingAndroidInjector<Service>> provider4, Provider<dagger.android.DispatchingAndroidInjector<ContentProvider>> provider5, Provider<dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment>> provider6) {
        this.activityInjectorProvider = provider;
        this.receiverInjectorProvider = provider2;
        this.fragmentInjectorProvider = provider3;
        this.serviceInjectorProvider = provider4;
        this.providerInjectorProvider = provider5;
        this.v4FragmentInjectorProvider = provider6;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LemuroidApplication lemuroidApplication) {
        // Every provider.get() runs again on each injectMembers call, so whether a second
        // injection reuses the same injectors depends on the providers' scoping.
        dagger.android.DaggerApplication_MembersInjector.injectActivityInjector(lemuroidApplication, this.activityInjectorProvider.get());
        dagger.android.DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(lemuroidApplication, this.receiverInjectorProvider.get());
        dagger.android.DaggerApplication_MembersInjector.injectFragmentInjector(lemuroidApplication, this.fragmentInjectorProvider.get());
        dagger.android.DaggerApplication_MembersInjector.injectServiceInjector(lemuroidApplication, this.serviceInjectorProvider.get());
        dagger.android.DaggerApplication_MembersInjector.injectContentProviderInjector(lemuroidApplication, this.providerInjectorProvider.get());
        // injectSetInjected runs after the five dagger.android fields are set and before the
        // support fragment injector, which is set through a separate support-library class.
        dagger.android.DaggerApplication_MembersInjector.injectSetInjected(lemuroidApplication);
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(lemuroidApplication, this.v4FragmentInjectorProvider.get());
    }

    /**
     * Returns the interface type, so callers depend only on injectMembers.
     */
    public static dagger.MembersInjector<LemuroidApplication> create(Provider<dagger.android.DispatchingAndroidInjector<Activity>> provider, Provider<dagger.android.DispatchingAndroidInjector<BroadcastReceiver>> provider2, Provider<dagger.android.DispatchingAndroidInjector<Fragment>> provider3, Provider<dagger.android.DispatchingAndroidInjector<Service>> provider4, Provider<dagger.android.DispatchingAndroidInjector<ContentProvider>> provider5, Provider<dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment>> provider6) {
        return new LemuroidApplicationInjector(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
