/*
 * Declares the MyGameActivity subcomponent and files its builder in the class-keyed
 * injector-factory map; unlike the game menu's subcomponent it names no modules, so what it
 * injects comes from bindings of the enclosing component.
 */
package com.pelreno.lemuroid.app;

import com.pelreno.lemuroid.app.mobile.feature.game.MyGameActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.Module;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import injection.PerActivity;

@Module(
    subcomponents = MyGameActivityModule.MyGameActivitySubcomponent.class
)
public abstract class MyGameActivityModule {
  @Binds
  @IntoMap
  @ClassKey(MyGameActivity.class)
  public abstract AndroidInjector.Factory<?> bindMyGameActivity(
      MyGameActivitySubcomponent.Builder builder);

  @PerActivity
  @Subcomponent
  public interface MyGameActivitySubcomponent extends AndroidInjector<MyGameActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MyGameActivity> {
    }
  }
}
