/*
 * Builds the application's objects, each from the pieces its constructor needs, so one provider's
 * result feeds the next: file storage backs config, saves and caches; the database backs the DAO
 * and library index; shared preferences, passed lazily, back the preference and settings objects;
 * and Retrofit backs the API and channel clients. Every provider is static, and all but the
 * preferences one construct a new object on each call.
 */
package app.di.factory;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.pelreno.lemuroid.app.LemuroidApplication;
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager;
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase;
import com.pelreno.lemuroid.lib.saves.SaveManager;

import java.io.File;
import java.util.Set;

import api.ApiClient;

import app.markers2.RumbleManager;

import cache.ResourceCache;

import config.ConfigStore;

import core.ControllerManager;
import core.CoreService;
import core.FileStorage;
import core.InputConfig;

import dagger.Lazy;
import dagger.Module;

import dao.Dao;

import index.LibraryIndex;

import input.InputDeviceController;

import library.GameLibrary;

import okhttp3.OkHttpClient;

import preferences.PreferencesStore;
import preferences.SettingsManager;

import remote.ChannelHandler;
import remote.PreferencesSource;

import repository.StatesPreviewManager;
import repository.Repository;
import repository.SaveRepository;
import repository.SaveStateRepository;

import retrofit2.Retrofit;

import scope.AppScope;

import service.AppService;
import service.GameMetadataProvider;

import settings.Preferences;
import settings.Settings;

import storage.Storage;

/**
 * The emulator's application module: what the factories of this package provide.
 */
@Module
public final class AppModule {

    /**
     * The module instance the factories are created with.
     */
    public static final class Companion {
    }

    /**
     * The platform returns the app's default preferences file, which the lazy preference providers
     * below read through.
     */
    public static SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Built against the application, then wrapped by the DAO provider that follows.
     */
    public static RetrogradeDatabase provideDatabase(LemuroidApplication application) {
        return new RetrogradeDatabase(application);
    }

    public static Dao provideDao(RetrogradeDatabase database) {
        return new Dao(database);
    }

    public static FileStorage provideFileStorage(Context context) {
        return new FileStorage(context);
    }

    /**
     * Points at a "roms" folder in the app's external files root; getExternalFilesDir can return
     * null when shared storage is unavailable, which leaves the relative path "roms".
     */
    public static InputConfig provideInputConfig(Context context, FileStorage fileStorage) {
        return new InputConfig(new File(context.getExternalFilesDir(""), "roms"));
    }

    /**
     * Same kind of config for the external "games" folder.
     */
    public static InputConfig provideGameDirectory(Context context) {
        return new InputConfig(context.getExternalFilesDir("games"));
    }

    public static InputConfig provideInputConfig(Context context) {
        return new InputConfig(context.getFilesDir());
    }

    /**
     * Takes the configs as a Set, so equal ones appear only once.
     */
    public static ControllerManager provideControllerManager(Context context, Set<InputConfig> inputConfigs) {
        return new ControllerManager(context, inputConfigs);
    }

    public static AppScope provideAppScope(LemuroidApplication application) {
        return new AppScope(application);
    }

    public static GameMetadataProvider provideGameMetadataProvider(AppScope appScope) {
        return new GameMetadataProvider(appScope);
    }

    /**
     * Config store on file storage; Storage in turn reads through the config store.
     */
    public static ConfigStore provideConfigStore(FileStorage fileStorage) {
        return new ConfigStore(fileStorage);
    }

    public static Storage provideStorage(ConfigStore configStore) {
        return new Storage(configStore);
    }

    /**
     * The controller manager and metadata provider arrive as Lazy, so neither is built until the
     * index calls get on it.
     */
    public static LibraryIndex provideLibraryIndex(RetrogradeDatabase database, Lazy<ControllerManager> controllerManager, Lazy<GameMetadataProvider> gameMetadataProvider, ConfigStore configStore) {
        return new LibraryIndex(database, controllerManager, gameMetadataProvider, configStore);
    }

    public static SaveManager provideSaveManager(FileStorage fileStorage) {
        return new SaveManager(fileStorage);
    }

    public static StatesPreviewManager provideStatesPreviewManager(FileStorage fileStorage) {
        return new StatesPreviewManager(fileStorage);
    }

    public static SaveRepository provideSaveRepository(FileStorage fileStorage) {
        return new SaveRepository(fileStorage);
    }

    /**
     * Combines the save repository and save manager into one state repository.
     */
    public static SaveStateRepository provideSaveStateRepository(SaveRepository saveRepository, SaveManager saveManager) {
        return new SaveStateRepository(saveRepository, saveManager);
    }

    /**
     * Preferences, PreferencesStore and PreferencesSource each take the preferences lazily, so
     * they are fetched only on the first get.
     */
    public static Preferences providePreferences(Lazy<SharedPreferences> sharedPreferences) {
        return new Preferences(sharedPreferences);
    }

    public static PreferencesStore providePreferencesStore(Lazy<SharedPreferences> sharedPreferences) {
        return new PreferencesStore(sharedPreferences);
    }

    public static PreferencesSource providePreferencesSource(Lazy<SharedPreferences> sharedPreferences) {
        return new PreferencesSource(sharedPreferences);
    }

    /**
     * Repository and CoreService both pair a preference view with the DAO.
     */
    public static Repository provideRepository(PreferencesSource preferencesSource, Dao dao) {
        return new Repository(preferencesSource, dao);
    }

    public static CoreService provideCoreService(PreferencesStore preferencesStore, Dao dao) {
        return new CoreService(preferencesStore, dao);
    }

    /**
     * Gathers the library index, saves, preferences, database and storage into one library
     * service.
     */
    public static GameLibrary provideGameLibraryService(LibraryIndex libraryIndex, SaveManager saveManager, SaveRepository saveRepository, Preferences preferences, RetrogradeDatabase database, SaveStateRepository saveStateRepository, FileStorage fileStorage, ConfigStore configStore) {
        return new GameLibrary(libraryIndex, saveManager, saveRepository, preferences, database, saveStateRepository, fileStorage, configStore);
    }

    public static SettingsManager provideSettingsManager(Context context, Lazy<SharedPreferences> sharedPreferences) {
        return new SettingsManager(context, sharedPreferences);
    }

    public static InputDeviceManager provideInputDeviceManager(Context context, Lazy<SharedPreferences> sharedPreferences) {
        return new InputDeviceManager(context, sharedPreferences);
    }

    public static Settings provideSettings(Context context, Lazy<SharedPreferences> sharedPreferences) {
        return new Settings(context, sharedPreferences);
    }

    /**
     * Combines the user settings with the input device manager.
     */
    public static InputDeviceController provideInputDeviceController(Context context, Settings settings, InputDeviceManager inputDeviceManager) {
        return new InputDeviceController(context, settings, inputDeviceManager);
    }

    public static RumbleManager provideRumbleManager(Context context, SettingsManager settingsManager, InputDeviceManager inputDeviceManager) {
        return new RumbleManager(context, settingsManager, inputDeviceManager);
    }

    public static ResourceCache provideResourceCache(Context context, FileStorage fileStorage) {
        return new ResourceCache(context, fileStorage);
    }

    public static AppService provideAppService() {
        return new AppService();
    }

    public static OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    /**
     * Calls provideOkHttpClient itself, so each Retrofit gets its own new HTTP client rather than
     * one passed in.
     */
    public static Retrofit provideRetrofit() {
        return new Retrofit.Builder().baseUrl("https://platform.example/").client(provideOkHttpClient()).build();
    }

    public static ApiClient provideApiClient(Context context, Retrofit retrofit) {
        return new ApiClient(context, retrofit);
    }

    /**
     * Overload used by ApiClientFactory: it takes the context from the file storage, so it builds
     * the same kind of client as the context-based overload.
     */
    public static ApiClient provideApiClient(FileStorage fileStorage, Retrofit retrofit) {
        return new ApiClient(fileStorage.context, retrofit);
    }

    /**
     * The channel handler needs the context, database and Retrofit together.
     */
    public static ChannelHandler provideChannelHandler(Context context, RetrogradeDatabase database, Retrofit retrofit) {
        return new ChannelHandler(context, database, retrofit);
    }
}
