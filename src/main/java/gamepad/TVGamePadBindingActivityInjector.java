/*
 * Dagger members injector for TVGamePadBindingActivity that hands the androidx and platform
 * fragment dispatching injectors to DaggerAppCompatActivity_MembersInjector. It also stores an
 * InputDeviceManager in the inputDeviceManager field. The constructor and create take the androidx
 * provider first, then the platform one, then the input manager provider, while the fields declare
 * the platform provider first. Only inputDeviceManager is assigned by code in this class; the
 * other two values are passed on.
 */
package gamepad;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.tv.input.TVGamePadBindingActivity;

import javax.inject.Provider;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

public final class TVGamePadBindingActivityInjector implements MembersInjector<TVGamePadBindingActivity> {
    /**
     * Holds the platform Fragment injector provider, whose value is passed to
     * injectFrameworkFragmentInjector.
     */
    public final Provider<DispatchingAndroidInjector<android.app.Fragment>> androidFragmentProvider;
    public final Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider;
    /**
     * Source of the InputDeviceManager stored by injectMembers.
     */
    public final Provider<InputDeviceManager> inputDeviceManagerProvider;

    public TVGamePadBindingActivityInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> androidFragmentProvider, Provider<InputDeviceManager> inputDeviceManagerProvider) {
        this.fragmentProvider = fragmentProvider;
        this.androidFragmentProvider = androidFragmentProvider;
        this.inputDeviceManagerProvider = inputDeviceManagerProvider;
    }

    public static MembersInjector<TVGamePadBindingActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> androidFragmentProvider, Provider<InputDeviceManager> inputDeviceManagerProvider) {
        return new TVGamePadBindingActivityInjector(fragmentProvider, androidFragmentProvider, inputDeviceManagerProvider);
    }

    /**
     * Direct assignment with no null check; it is the only injection step here that does not go
     * through DaggerAppCompatActivity_MembersInjector.
     */
    public static void injectInputDeviceManager(TVGamePadBindingActivity tVGamePadBindingActivity, InputDeviceManager inputDeviceManager) {
        tVGamePadBindingActivity.inputDeviceManager = inputDeviceManager;
    }

    @Override
    public void injectMembers(TVGamePadBindingActivity tVGamePadBindingActivity) {
        // The two DaggerAppCompatActivity_MembersInjector calls come first, then inputDeviceManager is assigned; all three
        // providers are queried on every call.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(tVGamePadBindingActivity, this.fragmentProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(tVGamePadBindingActivity, this.androidFragmentProvider.get());
        injectInputDeviceManager(tVGamePadBindingActivity, this.inputDeviceManagerProvider.get());
    }
}
