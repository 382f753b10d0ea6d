// Stand-in for dagger-android-support's DaggerApplication on androidx (Maven serves only the android.support.v4 form of this API).
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * A dagger.android.DaggerApplication that also holds the injector for androidx fragments.
 */
public abstract class DaggerApplication extends dagger.android.DaggerApplication {
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;
}
