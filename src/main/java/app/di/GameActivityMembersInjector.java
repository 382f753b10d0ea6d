/*
 * Fills the dependency fields of a BaseGameActivity from eleven Provider objects handed in at
 * construction. injectMembers calls get() on each provider once per call and writes each result
 * onto the activity in a fixed order. The two fragment dispatchers go first, through
 * DaggerAppCompatActivity_MembersInjector, and the nine other fields follow through this class's
 * own static setters. The static create method only forwards to the constructor. Each static
 * inject method can also be called on its own to set one field without any providers.
 */
package app.di;

import androidx.fragment.app.Fragment;

import com.pelreno.lemuroid.app.shared.game.BaseGameActivity;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.lib.saves.SaveManager;

import javax.inject.Provider;

import app.markers2.RumbleManager;

import preferences.PreferencesStore;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import settings.Preferences;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import repository.StatesPreviewManager;
import repository.SaveRepository;

import preferences.SettingsManager;

import library.GameLibrary;

/**
 * Holds no state besides the providers, so one injector can be applied to many activities; each
 * injectMembers call asks every provider again, and whether activities end up sharing an object
 * depends on what each provider returns.
 */
public final class GameActivityMembersInjector implements MembersInjector<BaseGameActivity> {
  public final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  /**
   * Dispatcher for the platform android.app.Fragment type, kept apart from the androidx one above.
   */
  public final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      fragmentInjectorFramework;

  public final Provider<SettingsManager> settingsManager;

  public final Provider<SaveManager> statesManager;

  public final Provider<StatesPreviewManager> statesPreviewManager;

  public final Provider<SaveRepository> legacySavesManager;

  public final Provider<Preferences> coreVariablesManager;

  public final Provider<InputDeviceManager> inputDeviceManager;

  public final Provider<GameLibrary> gameLoader;

  public final Provider<PreferencesStore> controllerConfigsManager;

  public final Provider<RumbleManager> rumbleManager;

  /**
   * Every provider parameter has a distinct type, so passing arguments in the wrong position fails
   * to compile rather than injecting the wrong object.
   */
  public GameActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorFramework,
      Provider<SettingsManager> settingsManager,
      Provider<SaveManager> statesManager,
      Provider<StatesPreviewManager> statesPreviewManager,
      Provider<SaveRepository> legacySavesManager,
      Provider<Preferences> coreVariablesManager,
      Provider<InputDeviceManager> inputDeviceManager,
      Provider<GameLibrary> gameLoader,
      Provider<PreferencesStore> controllerConfigsManager,
      Provider<RumbleManager> rumbleManager) {
    this.fragmentInjector = fragmentInjector;
    this.fragmentInjectorFramework = fragmentInjectorFramework;
    this.settingsManager = settingsManager;
    this.statesManager = statesManager;
    this.statesPreviewManager = statesPreviewManager;
    this.legacySavesManager = legacySavesManager;
    this.coreVariablesManager = coreVariablesManager;
    this.inputDeviceManager = inputDeviceManager;
    this.gameLoader = gameLoader;
    this.controllerConfigsManager = controllerConfigsManager;
    this.rumbleManager = rumbleManager;
  }

  @Override
  public void injectMembers(BaseGameActivity instance) {
    // The two fragment injectors go through DaggerAppCompatActivity_MembersInjector instead of the local setters. One is
    // typed for androidx fragments, the other for android.app fragments.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjectorFramework.get());
    // Each remaining field is set through the matching public static setter below, the same
    // methods other callers can use directly.
    injectSettingsManager(instance, settingsManager.get());
    injectStatesManager(instance, statesManager.get());
    injectStatesPreviewManager(instance, statesPreviewManager.get());
    injectLegacySavesManager(instance, legacySavesManager.get());
    injectCoreVariablesManager(instance, coreVariablesManager.get());
    injectInputDeviceManager(instance, inputDeviceManager.get());
    injectGameLoader(instance, gameLoader.get());
    injectControllerConfigsManager(instance, controllerConfigsManager.get());
    injectRumbleManager(instance, rumbleManager.get());
  }

  /**
   * Returns the injector as the MembersInjector interface and does nothing beyond calling the
   * constructor with the same eleven providers in the same order.
   */
  public static MembersInjector<BaseGameActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjectorFramework,
      Provider<SettingsManager> settingsManager,
      Provider<SaveManager> statesManager,
      Provider<StatesPreviewManager> statesPreviewManager,
      Provider<SaveRepository> legacySavesManager,
      Provider<Preferences> coreVariablesManager,
      Provider<InputDeviceManager> inputDeviceManager,
      Provider<GameLibrary> gameLoader,
      Provider<PreferencesStore> controllerConfigsManager,
      Provider<RumbleManager> rumbleManager) {
    return new GameActivityMembersInjector(
        fragmentInjector,
        fragmentInjectorFramework,
        settingsManager,
        statesManager,
        statesPreviewManager,
        legacySavesManager,
        coreVariablesManager,
        inputDeviceManager,
        gameLoader,
        controllerConfigsManager,
        rumbleManager);
  }

  /**
   * Writes straight to the activity field with no null check, so a null argument leaves the field
   * null; the activity's fields must be visible from this package for these assignments to
   * compile.
   */
  public static void injectSettingsManager(
      BaseGameActivity instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  /**
   * The SaveManager value lands in the field named statesManager; the activity's field names, not
   * the types, decide where each value goes.
   */
  public static void injectStatesManager(BaseGameActivity instance, SaveManager statesManager) {
    instance.statesManager = statesManager;
  }

  public static void injectStatesPreviewManager(
      BaseGameActivity instance, StatesPreviewManager statesPreviewManager) {
    instance.statesPreviewManager = statesPreviewManager;
  }

  public static void injectLegacySavesManager(
      BaseGameActivity instance, SaveRepository legacySavesManager) {
    instance.legacySavesManager = legacySavesManager;
  }

  public static void injectCoreVariablesManager(
      BaseGameActivity instance, Preferences coreVariablesManager) {
    instance.coreVariablesManager = coreVariablesManager;
  }

  public static void injectInputDeviceManager(
      BaseGameActivity instance, InputDeviceManager inputDeviceManager) {
    instance.inputDeviceManager = inputDeviceManager;
  }

  public static void injectGameLoader(
      BaseGameActivity instance, GameLibrary gameLoader) {
    instance.gameLoader = gameLoader;
  }

  public static void injectControllerConfigsManager(
      BaseGameActivity instance, PreferencesStore controllerConfigsManager) {
    instance.controllerConfigsManager = controllerConfigsManager;
  }

  /**
   * Last in the injectMembers order, so it is assigned after every other field on the activity.
   */
  public static void injectRumbleManager(
      BaseGameActivity instance, RumbleManager rumbleManager) {
    instance.rumbleManager = rumbleManager;
  }
}
