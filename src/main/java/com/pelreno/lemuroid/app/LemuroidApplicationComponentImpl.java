/*
 * Builds the application-wide object graph and hands out injectors for the application and four
 * activity-like classes. The constructor runs initialize once, which wires a chain of providers,
 * most wrapped in DoubleCheck so each object is created on its first get and then shared for the
 * component's lifetime. The framework injectors all dispatch through one class-keyed map of
 * subcomponent builders. Each subcomponent's inject method pulls the singletons it needs from the
 * enclosing instance's providers. A component is obtained only by calling builder(), then
 * seedInstance, then build, in that order.
 */
package com.pelreno.lemuroid.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.pelreno.lemuroid.app.mobile.feature.game.MyGameActivity;
import com.pelreno.lemuroid.app.mobile.feature.gamemenu.GameMenuActivity;
import com.pelreno.lemuroid.app.mobile.feature.input.GamePadBindingActivity;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.app.shared.settings.StorageFrameworkPickerLauncher;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.saves.SaveManager;

import app.di.factory.KeyValueStoreFactory;
import app.di.factory.LibraryIndexFactory;
import app.di.factory.ContextStorageFactory;
import app.di.factory.ControllerManagerFactory;
import app.di.factory.ApplicationScopeFactory;
import app.di.factory.ConfigFactory;
import app.di.factory.PreferencesFactory;
import app.di.factory.GameDirectoryFactory;
import factory.SaveRepositoryProviderFactory;
import app.di.factory.StatesPreviewManagerProviderFactory;
import factory.SaveManagerFactory;
import app.di.factory.RumbleManagerFactory;
import app.di.factory.InputDeviceManagerFactory;
import app.di.factory.GameMetadataProviderFactory;
import app.di.factory.DatabaseFactory;
import factory.SharedPreferencesFactory;
import app.di.factory.SettingsManagerFactory;
import app.di.factory.ConfigStoreFactory;
import app.di.factory.LibraryServiceFactory;
import app.di.factory.GameSaveFactory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import scope.AppScope;

import config.ConfigStore;

import core.ControllerManager;
import core.InputConfig;
import index.LibraryIndex;

import service.GameMetadataProvider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import base.ActivityPreferencesInjector;

import preferences.SettingsManager;

import app.di.GameActivityMembersInjector;

import gamemenu.GameMenuActivityInjector;

import input.GamePadBindingActivityInjector;

import app.markers2.RumbleManager;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import preferences.PreferencesStore;

import settings.Preferences;

import repository.StatesPreviewManager;
import repository.SaveStateRepository;
import repository.SaveRepository;

import library.GameLibrary;

import core.FileStorage;
import app.settings.injection.StorageFrameworkPickerLauncherInjector;

public final class LemuroidApplicationComponentImpl implements LemuroidApplicationComponent {
  /**
   * Provider fields are public and non-final; initialize sets each one once and the inner
   * subcomponent classes read them, so reading one before the constructor finishes yields null.
   */
  public Provider<MyGameActivityModule.MyGameActivitySubcomponent.Builder> myGameActivityBuilderProvider;

  public Provider<GameMenuActivityModule.GameMenuActivitySubcomponent.Builder> gameMenuActivityBuilderProvider;

  public Provider<StorageFrameworkPickerModule.StorageFrameworkPickerSubcomponent.Builder>
      storageFrameworkPickerLauncherBuilderProvider;

  public Provider<GamePadBindingActivityModule.GamePadBindingActivitySubcomponent.Builder>
      gamePadBindingActivityBuilderProvider;

  /**
   * Raw type; wraps the seeded application instance and feeds every factory in initialize that
   * takes it.
   */
  public Provider applicationProvider;

  public Provider<InputConfig> controllerProvider;

  public Provider<InputConfig> gameMenuProvider;

  /**
   * Not memoized: each get builds a new Set, though its elements come from the two memoized
   * InputConfig providers.
   */
  public Provider<Set<InputConfig>> inputConfigSetProvider;

  public Provider<ControllerManager> controllerManagerProvider;

  public Provider<AppScope> applicationScopeProvider;

  public Provider<GameMetadataProvider> gameMetadataProviderProvider;

  public Provider<ConfigStore> configStoreProvider;

  public Provider<LibraryIndex> libraryIndexProvider;

  public Provider<Preferences> savesProvider;

  public Provider<InputDeviceManager> inputDeviceManagerProvider;

  public Provider<RetrogradeDatabase> databaseProvider;

  public Provider<FileStorage> fileStorageProvider;

  public Provider<SettingsManager> settingsManagerProvider;

  public Provider<GameLibrary> gameRunnerProvider;

  public Provider<RumbleManager> rumbleManagerProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<SaveManager> saveManagerProvider;

  public Provider<StatesPreviewManager> statesPreviewManagerProvider;

  public Provider<SaveRepository> saveRepositoryProvider;

  public Provider<SaveStateRepository> saveStateRepositoryProvider;

  public Provider<PreferencesStore> inputSettingsProvider;

  /**
   * Construction does all wiring up front but creates none of the provided objects; DoubleCheck
   * defers each until its first get.
   */
  public LemuroidApplicationComponentImpl(LemuroidApplicationComponentBuilder builder) {
    initialize(builder);

  }

  /**
   * Entry point: callers seed the application, then call build, which rejects a missing seed.
   */
  public static LemuroidApplicationComponent.Builder builder() {
    return new LemuroidApplicationComponentBuilder();
  }

  /**
   * Each call builds a new dispatching injector; nothing here caches it. All six framework
   * injectors below share the same four-entry map and pass empty maps for the other three
   * arguments, so they differ only in their declared type.
   */
  public final DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getInjectorMap(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
  }

  public final DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getInjectorMap(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
  }

  public final DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getInjectorMap(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
  }

  public final DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getInjectorMap(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
  }

  public final DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getInjectorMap(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
  }

  /**
   * Also called once per subcomponent injection, so every injected activity gets its own
   * dispatcher instance.
   */
  public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getInjectorMap(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
  }

  // Maps each injectable class to the builder of its subcomponent.
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getInjectorMap() {
    // The raw Provider casts let the specifically typed builder providers fit the map's value
    // type. ImmutableMap.of rejects duplicate keys with IllegalArgumentException, so each class
    // may appear once; a new subcomponent needs both its own entry here and a provider field set
    // in initialize, or no builder is registered for that class.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(MyGameActivity.class, (Provider) myGameActivityBuilderProvider, GameMenuActivity.class, (Provider) gameMenuActivityBuilderProvider, StorageFrameworkPickerLauncher.class, (Provider) storageFrameworkPickerLauncherBuilderProvider, GamePadBindingActivity.class, (Provider) gamePadBindingActivityBuilderProvider);
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final LemuroidApplicationComponentBuilder builder) {
    // Plain anonymous providers, not DoubleCheck: every get returns a new builder, which matters
    // because a builder holds the instance seeded for a single injection.
    this.myGameActivityBuilderProvider = new Provider<MyGameActivityModule.MyGameActivitySubcomponent.Builder>() {
      @Override
      public MyGameActivityModule.MyGameActivitySubcomponent.Builder get() {
        return new MyGameActivitySubcomponentBuilder();
      }
    };
    this.gameMenuActivityBuilderProvider = new Provider<GameMenuActivityModule.GameMenuActivitySubcomponent.Builder>() {
      @Override
      public GameMenuActivityModule.GameMenuActivitySubcomponent.Builder get() {
        return new GameMenuActivitySubcomponentBuilder();
      }
    };
    this.storageFrameworkPickerLauncherBuilderProvider = new Provider<StorageFrameworkPickerModule.StorageFrameworkPickerSubcomponent.Builder>() {
      @Override
      public StorageFrameworkPickerModule.StorageFrameworkPickerSubcomponent.Builder get() {
        return new StorageFrameworkPickerLauncherSubcomponentBuilder();
      }
    };
    this.gamePadBindingActivityBuilderProvider = new Provider<GamePadBindingActivityModule.GamePadBindingActivitySubcomponent.Builder>() {
      @Override
      public GamePadBindingActivityModule.GamePadBindingActivitySubcomponent.Builder get() {
        return new GamePadBindingActivitySubcomponentBuilder();
      }
    };
    // Must come first because most factories below read applicationProvider; when reached through
    // build(), a null seed has already been refused.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck memoizes the result, so every consumer shares one SharedPreferences for the life
    // of this component. The inputDeviceManager, settingsManager, saves and inputSettings providers
    // all depend on that one instance.
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(applicationProvider));
    // Order rule for the rest of initialize: each create call captures a field's value at that
    // moment, so a provider must be assigned above any line that passes it; moving the
    // shared-preferences assignment below this one would hand SettingsManagerFactory a null.
    this.settingsManagerProvider = DoubleCheck.provider(SettingsManagerFactory.create(applicationProvider, sharedPreferencesProvider));
    // fileStorageProvider feeds the save manager, states preview manager, save repository,
    // controllerProvider and configStoreProvider below, so they all read one storage object.
    this.fileStorageProvider = DoubleCheck.provider(ContextStorageFactory.create(applicationProvider));
    this.saveManagerProvider = DoubleCheck.provider(SaveManagerFactory.create(fileStorageProvider));
    this.statesPreviewManagerProvider = DoubleCheck.provider(StatesPreviewManagerProviderFactory.create(fileStorageProvider));
    this.saveRepositoryProvider = DoubleCheck.provider(SaveRepositoryProviderFactory.create(fileStorageProvider));
    // savesProvider is built from shared preferences, not from file storage, unlike the three
    // providers just above it.
    this.savesProvider = DoubleCheck.provider(KeyValueStoreFactory.create(sharedPreferencesProvider));
    this.inputDeviceManagerProvider = DoubleCheck.provider(InputDeviceManagerFactory.create(applicationProvider, sharedPreferencesProvider));
    this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(applicationProvider));
    // The two InputConfig providers are memoized individually, so the set below holds the same two
    // instances on every get.
    this.controllerProvider = DoubleCheck.provider(ConfigFactory.create(applicationProvider, fileStorageProvider));
    this.gameMenuProvider = DoubleCheck.provider(GameDirectoryFactory.create(applicationProvider));
    // The 2 and 0 are the expected counts of single-element and collection providers, matching the
    // two addProvider calls; keep them in step when adding a contribution.
    this.inputConfigSetProvider = SetFactory.<InputConfig>builder(2, 0).addProvider(controllerProvider).addProvider(gameMenuProvider).build();
    this.controllerManagerProvider = DoubleCheck.provider(ControllerManagerFactory.create(applicationProvider, inputConfigSetProvider));
    this.applicationScopeProvider = DoubleCheck.provider(ApplicationScopeFactory.create(applicationProvider));
    // gameMetadataProviderProvider depends on the application scope object, not on the application
    // directly, so creating it also builds that scope.
    this.gameMetadataProviderProvider = DoubleCheck.provider(GameMetadataProviderFactory.create(applicationScopeProvider));
    this.configStoreProvider = DoubleCheck.provider(ConfigStoreFactory.create(fileStorageProvider));
    // This provider depends on four singletons, and one of them is the set-backed
    // controllerManagerProvider. Building it the first time may therefore create the database, the
    // input manager, the game metadata provider and the config store.
    this.libraryIndexProvider = DoubleCheck.provider(LibraryIndexFactory.create(databaseProvider, controllerManagerProvider, gameMetadataProviderProvider, configStoreProvider));
    // saveStateRepositoryProvider combines the save repository and save manager singletons, so it
    // works on the same instances the game activity receives separately.
    this.saveStateRepositoryProvider = DoubleCheck.provider(GameSaveFactory.create(saveRepositoryProvider, saveManagerProvider));
    // gameRunnerProvider has the widest fan-in, eight singletons including the library index, so
    // its first get, made at the latest when MyGameActivity is injected, can build most of this
    // graph.
    this.gameRunnerProvider = DoubleCheck.provider(LibraryServiceFactory.create(libraryIndexProvider, saveManagerProvider, saveRepositoryProvider, savesProvider, databaseProvider, saveStateRepositoryProvider, fileStorageProvider, configStoreProvider));
    this.inputSettingsProvider = DoubleCheck.provider(PreferencesFactory.create(sharedPreferencesProvider));
    // rumbleManagerProvider is the last assignment, so nothing in initialize depends on it.
    this.rumbleManagerProvider = DoubleCheck.provider(RumbleManagerFactory.create(applicationProvider, settingsManagerProvider, inputDeviceManagerProvider));
  }

  @Override
  public void inject(com.pelreno.lemuroid.app.LemuroidApplication lemuroidApplication) {
    injectApplication(lemuroidApplication);
  }

  @CanIgnoreReturnValue
  public final com.pelreno.lemuroid.app.LemuroidApplication injectApplication(
      com.pelreno.lemuroid.app.LemuroidApplication instance) {
    // Each call to activityInjector() and the others builds a fresh dispatcher, so the application
    // keeps its own instances, separate from those handed to activities later.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
    return instance;
  }

  /**
   * Static so it can exist before any component; its public application field is its only state
   * and build does not clear it, so calling build twice yields two components whose DoubleCheck
   * singletons are wholly separate.
   */
  public static final class LemuroidApplicationComponentBuilder extends LemuroidApplicationComponent.Builder {
    public LemuroidApplication application;

    @Override
    public void seedInstance(
        LemuroidApplication instance) {
      // Preconditions.checkNotNull throws NullPointerException at once on a null instance, instead
      // of letting build fail later.
      this.application = Preconditions.checkNotNull(instance);
    }

    @Override
    public LemuroidApplicationComponent build() {
      // Reached when seedInstance was never called; the message reads, for example,
      // com.pelreno.lemuroid.app.LemuroidApplication must be set.
      if (application == null) {
        throw new IllegalStateException(LemuroidApplication.class.getCanonicalName() + " must be set");
      }
      return new LemuroidApplicationComponentImpl(this);
    }
  }

  /**
   * Inner, not static, so subcomponents it builds can read the enclosing component's providers;
   * the seeded activity is checked for null but the built subcomponent does not keep it.
   */
  public final class MyGameActivitySubcomponentBuilder extends MyGameActivityModule.MyGameActivitySubcomponent.Builder {
    public MyGameActivity gameActivity;

    @Override
    public void seedInstance(
        MyGameActivity instance) {
      this.gameActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public MyGameActivityModule.MyGameActivitySubcomponent build() {
      if (gameActivity == null) {
        throw new IllegalStateException(MyGameActivity.class.getCanonicalName() + " must be set");
      }
      return new MyGameActivitySubcomponentImpl(this);
    }
  }

  public final class MyGameActivitySubcomponentImpl implements MyGameActivityModule.MyGameActivitySubcomponent {
    /**
     * The builder argument is accepted but nothing is read from it; the activity to fill arrives
     * separately through inject.
     */
    public MyGameActivitySubcomponentImpl(MyGameActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(MyGameActivity gameActivity) {
      injectMyGameActivity(gameActivity);
    }

    @CanIgnoreReturnValue
    public final MyGameActivity injectMyGameActivity(MyGameActivity instance) {
      // Fragment injectors go in first, each a new dispatcher over the shared class-keyed map.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // Each get below returns the component-wide singleton, so the game activity shares these
      // objects with any other activity that takes the same providers, and whichever activity is
      // injected first pays for their creation.
      GameActivityMembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
      GameActivityMembersInjector.injectStatesManager(instance, saveManagerProvider.get());
      GameActivityMembersInjector.injectStatesPreviewManager(instance, statesPreviewManagerProvider.get());
      GameActivityMembersInjector.injectLegacySavesManager(instance, saveRepositoryProvider.get());
      GameActivityMembersInjector.injectCoreVariablesManager(instance, savesProvider.get());
      GameActivityMembersInjector.injectInputDeviceManager(instance, inputDeviceManagerProvider.get());
      GameActivityMembersInjector.injectGameLoader(instance, gameRunnerProvider.get());
      GameActivityMembersInjector.injectControllerConfigsManager(instance, inputSettingsProvider.get());
      GameActivityMembersInjector.injectRumbleManager(instance, rumbleManagerProvider.get());
      // DoubleCheck.lazy defers the get until the activity first reads the preferences; since the
      // underlying provider is itself memoized, the value is the same instance the other consumers
      // hold.
      ActivityPreferencesInjector.injectSharedPreferences(instance, DoubleCheck.lazy(sharedPreferencesProvider));
      return instance;
    }
  }

  /**
   * Same contract as the game activity builder: a null seed fails at once, a missing seed fails in
   * build.
   */
  public final class GameMenuActivitySubcomponentBuilder extends GameMenuActivityModule.GameMenuActivitySubcomponent.Builder {
    public GameMenuActivity menuActivity;

    @Override
    public void seedInstance(
        GameMenuActivity instance) {
      this.menuActivity = Preconditions.checkNotNull(instance);
    }

    @Override
    public GameMenuActivityModule.GameMenuActivitySubcomponent build() {
      if (menuActivity == null) {
        throw new IllegalStateException(GameMenuActivity.class.getCanonicalName() + " must be set");
      }
      return new GameMenuActivitySubcomponentImpl(this);
    }
  }

  public final class GameMenuActivitySubcomponentImpl implements GameMenuActivityModule.GameMenuActivitySubcomponent {
    public GameMenuActivitySubcomponentImpl(GameMenuActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(GameMenuActivity menuActivity) {
      injectGameMenuActivity(menuActivity);
    }

    @CanIgnoreReturnValue
    public final GameMenuActivity injectGameMenuActivity(GameMenuActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // The game menu receives three of the game activity's singletons, so state held in the input
      // device manager, save manager and states preview manager is shared between the two screens.
      GameMenuActivityInjector.injectInputDeviceManager(instance, inputDeviceManagerProvider.get());
      GameMenuActivityInjector.injectSaveManager(instance, saveManagerProvider.get());
      GameMenuActivityInjector.injectSettings(instance, statesPreviewManagerProvider.get());
      return instance;
    }
  }

  public final class StorageFrameworkPickerLauncherSubcomponentBuilder extends StorageFrameworkPickerModule.StorageFrameworkPickerSubcomponent.Builder {
    public StorageFrameworkPickerLauncher launcher;

    @Override
    public void seedInstance(
        StorageFrameworkPickerLauncher instance) {
      this.launcher = Preconditions.checkNotNull(instance);
    }

    @Override
    public StorageFrameworkPickerModule.StorageFrameworkPickerSubcomponent build() {
      if (launcher == null) {
        throw new IllegalStateException(StorageFrameworkPickerLauncher.class.getCanonicalName() + " must be set");
      }
      return new StorageFrameworkPickerLauncherSubcomponentImpl(this);
    }
  }

  public final class StorageFrameworkPickerLauncherSubcomponentImpl implements StorageFrameworkPickerModule.StorageFrameworkPickerSubcomponent {
    public StorageFrameworkPickerLauncherSubcomponentImpl(StorageFrameworkPickerLauncherSubcomponentBuilder builder) {

    }

    @Override
    public void inject(StorageFrameworkPickerLauncher launcher) {
      injectStorageFrameworkPickerLauncher(launcher);
    }

    @CanIgnoreReturnValue
    public final StorageFrameworkPickerLauncher injectStorageFrameworkPickerLauncher(
        StorageFrameworkPickerLauncher instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // The picker needs only file storage, the same instance that the save, config and library
      // providers were built from.
      StorageFrameworkPickerLauncherInjector.injectDirectoriesManager(instance, fileStorageProvider.get());
      return instance;
    }
  }

  public final class GamePadBindingActivitySubcomponentBuilder extends GamePadBindingActivityModule.GamePadBindingActivitySubcomponent.Builder {
    public GamePadBindingActivity activity;

    @Override
    public void seedInstance(
        GamePadBindingActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public GamePadBindingActivityModule.GamePadBindingActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(GamePadBindingActivity.class.getCanonicalName() + " must be set");
      }
      return new GamePadBindingActivitySubcomponentImpl(this);
    }
  }

  public final class GamePadBindingActivitySubcomponentImpl implements GamePadBindingActivityModule.GamePadBindingActivitySubcomponent {
    public GamePadBindingActivitySubcomponentImpl(GamePadBindingActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(GamePadBindingActivity bindingActivity) {
      injectGamePadBindingActivity(bindingActivity);
    }

    @CanIgnoreReturnValue
    public final GamePadBindingActivity injectGamePadBindingActivity(
        GamePadBindingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // Only the input device manager is supplied here; it is the same instance passed to
      // rumbleManagerProvider and to the game and menu activities.
      GamePadBindingActivityInjector.injectInputDeviceManager(instance, inputDeviceManagerProvider.get());
      return instance;
    }
  }
}
