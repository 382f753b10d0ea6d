// Stand-in for dagger-android-support's DaggerAppCompatActivity_MembersInjector on androidx.
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Only the static setters are here, whereas Dagger's generated injector also implements
 * MembersInjector, with create and injectMembers.
 */
public final class DaggerAppCompatActivity_MembersInjector {
    public static void injectSupportFragmentInjector(DaggerAppCompatActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }

    public static void injectFrameworkFragmentInjector(DaggerAppCompatActivity instance, DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector) {
        instance.frameworkFragmentInjector = frameworkFragmentInjector;
    }
}
