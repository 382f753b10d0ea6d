/*
 * Persists app settings, one-time guide and tip flags, device identifiers, last login and location
 * data, server-supplied page URLs and colors, and JSON-encoded lists in one private
 * SharedPreferences file, behind a single shared instance. The instance is created when the class
 * loads, but prefs is assigned only by init(Context), so init must run before any method that
 * reads or writes prefs; until then such calls throw NullPointerException. Every write goes
 * through edit()...apply(), so a new value is visible to later reads at once and reaches disk in
 * the background. Key names come from the nested PrefKeys constants. Some methods append a user id
 * or a caller-supplied suffix to a key, so one flag can exist per account or per item. Lists are
 * saved as JSON through saveListJson and read back with a Gson TypeToken.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.melsavio.libraries.bean.TaobaoInfoBean;

import com.a3733.cwbgamebox.bean.BeanClassifyCateAll;
import com.a3733.cwbgamebox.bean.BeanSandboxInit;
import com.a3733.gamebox.app.App;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.bean.JBeanIndexAdConfigExtra;
import com.a3733.gamebox.bean.JBeanIndexExtra;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util.DeviceIdUtils;
import app.util.DeviceUuidFactory;
import util.AppInstallChecker;
import util.GsonHolder;
import util.TimeFormatter;

import app.api.ApiEndpoints;
import crypto.AesEncryptor;


import util.StringUtils;

import app.device.VirtualPhoneUtils;

public class PreferenceStore {


    /**
     * The one shared instance, built eagerly when the class loads. getInstance and init both hand
     * back this same object, so setup code can call init and keep using the result. Its keyBytes
     * and ivBytes are ready from construction, but prefs stays null until init runs.
     */
    public static PreferenceStore ins = new PreferenceStore();

    /**
     * Only returns the static instance and opens nothing. A caller that reaches any preference
     * method before init has been called on this object gets a NullPointerException from the null
     * prefs field.
     */
    public static PreferenceStore getInstance() {
        return ins;
    }

    /**
     * Holds the backing file for every getter and setter in the class. It is public, so other code
     * can read or replace it directly. getPrefs returns this same reference, which is null before
     * init.
     */
    public SharedPreferences prefs;

    /**
     * Binds the shared preferences file in MODE_PRIVATE, so only this app can read it. A second
     * call reassigns prefs from the new context. The method returns the static instance rather
     * than this, which is the same object when init is called through getInstance.
     */
    public PreferenceStore init(Context context) {
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        return ins;
    }

    /**
     * The stored key is the string value of each constant, not the constant's Java name. Changing
     * a value leaves data already saved under the old string unreachable on installed devices, so
     * the values must stay exactly as they are even where the constant names differ from them.
     */
    public static class PrefKeys {
        public static final String KEY_CAPTCHA_URL = "captcha_url";
        public static final String KEY_CAPTCHA_IS_OPEN = "captcha_is_open";
        public static final String KEY_CENTER_TAB = "center_tab";
        public static final String KEY_HOME_PAGE_CACHE = "home_page_cache";
        public static final String KEY_SUBSCRIBE_NOTICE_MODE = "subscribe_notice_mode";
        public static final String KEY_INSTALL_PENDING = "install_pending";
        public static final String KEY_SQK_URL = "sqk_url";
        public static final String KEY_IS_FIRST_RUN = "is_first_run";
        public static final String KEY_IS_FIRST_GET_DEVICE_PERMISSION = "is_first_get_device_permission";
        public static final String KEY_IS_SHOW_CSJ_SPLASH_AD = "is_show_csj_splash_ad";
        public static final String KEY_HAS_SHOW_EXIT_DIALOG = "has_show_exit_dialog";
        public static final String KEY_UUID = "uuid";
        public static final String KEY_UUID_B = "uuid_b";
        public static final String KEY_OAID = "oaid";
        public static final String KEY_ANDROID_ID = "android_id";
        public static final String KEY_IMEI = "imei";
        public static final String KEY_SERIAL = "serial";
        public static final String KEY_LAST_CITY_ID = "last_city_id";
        public static final String KEY_CHANNEL = "channel";
        public static final String KEY_LAST_CITY_NAME = "last_city_name";
        public static final String KEY_LAST_LAT = "last_lat";
        public static final String KEY_LAST_LOGIN_NAME = "last_login_name";
        public static final String KEY_LAST_LNG = "last_lng";
        public static final String KEY_LAST_LOGIN_UID = "last_login_uid";
        public static final String KEY_LAST_LOGIN_INTEGRAL = "last_login_integral";
        public static final String KEY_LAST_LOGIN_PHONE = "last_login_phone";
        public static final String KEY_LAST_LOGIN_PASSWORD = "last_login_passwurd";
        public static final String KEY_LAST_LOGIN_COOKIE = "last_login_cookie";
        public static final String KEY_LAST_LOGIN_GOLD = "last_login_gold";
        public static final String KEY_LAST_LOGIN_MACHINE_DAY_GOLD = "last_login_machine_day_gold";
        public static final String KEY_LAST_LOGIN_FLOW_INTEGRAL = "last_login_flow_integral";
        public static final String KEY_LAST_LOGIN_USER_DAY_GOLD = "last_login_user_day_gold";
        public static final String KEY_LAST_NET_IP_INFO = "last_net_ip_info";
        public static final String KEY_LAST_NET_IP = "last_net_ip";
        public static final String KEY_NOTIFICATION_ENABLE = "notification_enable";
        public static final String KEY_NOTIFICATION_DND_ENABLE = "notification_dnd_enable";
        public static final String KEY_SAVE_PASSWORD = "save_passwurd";
        public static final String KEY_CUSTOM_RECOMMEND = "custom_recommend";
        public static final String KEY_NOTIFICATION_DND_START = "notification_dnd_start";
        public static final String KEY_NOTIFICATION_DND_END = "notification_dnd_end";
        public static final String KEY_ONLY_WIFI_DOWNLOAD = "only_wifi_download";
        public static final String KEY_SHOW_NEW_GUIDE = "show_new_guide";
        public static final String KEY_AUTO_INSTALL = "auto_install";
        public static final String KEY_SHOW_ASSIST_SPACE_NEW_GUIDE = "show_assist_space_new_guide";
        public static final String KEY_AUTO_PLAY_VIDEO = "auto_play_video";
        public static final String KEY_AUTO_DEL_APK = "auto_del_apk";
        public static final String KEY_SVIP_TOP_COLOR = "svip_top_color";
        public static final String KEY_GOLD_GAMBLE_URL = "gold_gamble_url";
        public static final String KEY_PTB_CHARGE_URL = "ptb_charge_url";
        public static final String KEY_VIP_CHARGE_URL = "vip_charge_url";
        public static final String KEY_SVIP_BAR_COLOR = "svip_bar_color";
        public static final String KEY_WEEK_MONTH_CARD_TOP_COLOR = "week_month_card_top_color";
        public static final String KEY_WEEK_MONTH_CARD_BAR_COLOR = "week_month_card_bar_color";
        public static final String KEY_INVITE_MAX_PRIZE = "invite_max_prize";
        public static final String KEY_SHOW_TIME_ERR = "show_time_err";
        public static final String KEY_COMMENT_ORDER = "comment_order";
        public static final String KEY_FANLI_ICON = "fanli_icon";
        public static final String KEY_PTB_DETAILS_URL = "ptb_details_url";
        public static final String KEY_GOLD_URL = "gold_url";
        public static final String KEY_WELFARE_URL = "welfare_url";
        public static final String KEY_PRICE_INFO = "price_info";
        public static final String KEY_SVIP_RENEW_URL = "svip_renew_url";
        public static final String KEY_SHOW_DYNAMIC_FOLLOWED_GUIDE = "show_dynamic_followed_guide";
        public static final String KEY_MONEY_SAVE_MONEY_DIALOG = "money_save_money_dialog";
        public static final String KEY_SHOW_MAIN_YXK_GUIDE = "show_main_yxk_guide";
        public static final String KEY_DAILY_MISSION_TIP = "daily_mission_tip";
        public static final String KEY_POP_AD_SHOW_TIME = "pop_ad_show_time";
        public static final String KEY_LAST_POP_SHOW_TIME = "last_pop_show_time";
        public static final String KEY_CHANNEL_AD_SHOW_TIME = "channel_ad_show_time";
        public static final String KEY_SHOW_MAKE_GOLD = "show_make_gold";
        public static final String KEY_SHOW_PERMISSION_TIPS = "show_permission_tips";
        public static final String KEY_SHOW_MAKE_TASK = "show_make_task";
        public static final String KEY_COUPON_DIALOG_SHOWED_DATA = "coupon_dialog_showed_data";
        public static final String KEY_SHOW_PRIVACY_AND_PERMISSION_TIPS = "show_privacy_and_permission_tips";
        public static final String KEY_SHOW_COUPON_GUIDE = "show_coupon_guide";
        public static final String KEY_SHOW_TRANS_FORM_MINE_GUIDE = "show_trans_form_mine_guide";
        public static final String KEY_GET_INSTALLED_APP_TIMES = "get_installed_app_times";
        public static final String KEY_XIAO_HAO_COUPON_TIPS_EXIT = "xiao_hao_coupon_tips_exit";
        public static final String KEY_SHOW_TRANS_FORM_ACTIVITY_GUIDE = "show_trans_form_activity_guide";
        public static final String KEY_TEST_MODE = "test_mode";
        public static final String KEY_USER_LOGIN_PHONE = "user_login_phone";
        public static final String KEY_APP_MANAGER_GET_INSTALLED_APP = "app_manager_get_installed_app";
        public static final String KEY_PICK_UP_TIPS = "pick_up_tips";
        public static final String KEY_PICK_UP_TIPS_EXIT = "pick_up_tips_exit";
        public static final String KEY_IS_VIRTUAL_PHONE = "is_virtual_phone";
        public static final String KEY_PICK_UP_TIPS_CONTENT = "pick_up_tips_content";
        public static final String KEY_SELECTED_STRATEGY_LIST = "selected_strategy_list";
        public static final String KEY_FIRST_JUMP_GAME_DETAIL = "first_jump_game_detail";
        public static final String KEY_MY_SELF_FUNCTION_LIST = "my_self_function_list";
        public static final String KEY_IS_SELECTED_STRATEGY = "is_selected_strategy";
        public static final String KEY_IS_TIP_POLISH_SALE_ACCOUNT = "is_tip_polish_sale_account";
        public static final String KEY_TIP_POLISH_SALE_ACCOUNT_LAST_TIME = "tip_polish_sale_account_last_time";
        public static final String KEY_MY_SELF_FUNCTION_LIST_CLEAR = "my_self_function_list_clear";
        public static final String KEY_MY_SELF_FUNCTION_LIST_VERSION = "my_self_function_list_version";
        public static final String KEY_CLOCK_IN_TIPS = "clock_in_tips";
        public static final String KEY_GAME_GOLD_TURN_TABLE_SHOW_TIPS = "game_gold_turn_table_show_tips";
        public static final String KEY_GAME_UPDATE_TIPS = "game_update_tips";
        public static final String KEY_SECOND_CLASSIFY_DATA = "second_classify_data";
        public static final String KEY_IS_SET_PASSWORD_NOT_TIPS_TIME = "is_set_password_not_tips_time";
        public static final String KEY_INVITE_COMMAND = "invite_command";
        public static final String KEY_SPARE_DOMAIN = "spare_domain";
        public static final String KEY_STATISTICS_NEW_USER = "statistics_new_user";
        public static final String KEY_CLIPBOARD_CONTENT = "clipboard_content";
        public static final String KEY_LANGUAGE = "language";
        public static final String KEY_QQ_MINI_GAME_PLATFORM_ID = "qq_mini_game_platform_id";
        public static final String KEY_SANDBOX_APP_SORT = "sandbox_app_sort";
        public static final String KEY_WEB_APP_URL = "web_app_url";
        public static final String KEY_QQ_MINI_GAME_APP_AMS_ID = "qq_mini_game_app_ams_id";
        public static final String KEY_IS_SANDBOX_EXT_UNINSTALL_NOT_TIPS = "is_sandbox_ext_uninstall_not_tips";
        public static final String KEY_SANDBOX_EXT_UNINSTALL_NOT_TIPS_TIME = "sandbox_ext_uninstall_not_tips_time";
        public static final String KEY_MAIN_HOME_DATA = "main_home_data";
        public static final String KEY_MEDIUM_DEVICE_ID = "medium_device_id";
        public static final String KEY_SANDBOX_APP_RECORD = "sandbox_app_record";
        public static final String KEY_TODAY_COIN_UNCLAIMED_SHOW_TIME = "today_coin_unclaimed_show_time";
        public static final String KEY_IS_HW_HAVE_LOGGED_IN = "is_hw_have_logged_in";
        public static final String KEY_MAC_ADDRESS = "mac_address";
        public static final String KEY_TODAY_MONEY_SAVE_CARD_SHOW_TIME = "today_money_save_card_show_time";
        public static final String KEY_MODULE_CONFIG = "module_config";
        public static final String KEY_MODULAR_VERSION = "modular_version";
        public static final String KEY_MODULE_RESET_PENDING = "module_reset_pending";
        public static final String KEY_DEBUG_IS_KEFU = "debug_is_kefu";
        public static final String KEY_VPN_LOG_CLEAR_TIME = "vpn_log_clear_time";
        public static final String KEY_TAB_TIP_SHOW_4 = "tab_tip_show_4";
        public static final String KEY_ASSIST_SPACE_DATA_MIGRATE_DONE = "assist_space_data_migrate_done";
        public static final String KEY_GAME_BOX_FIRST_INSTALL_TIME = "game_box_first_install_time";
        public static final String KEY_MIUI_DOWNLOAD_TIP_TIME = "miui_download_tip_time";
        public static final String KEY_WEB_APP_IS = "web_app_is";
        public static final String KEY_IS_CLOUD_PLAY_CLOSE_NOT_TIPS = "is_cloud_play_close_not_tips";
        public static final String KEY_IS_HOME_TAB_AUTOMATIC_SLIDING = "is_home_tab_automatic_sliding";
        public static final String KEY_WEB_APP_URL_TEST = "web_app_url_test";
        public static final String KEY_AD_CONFIG = "ad_config";
        public static final String KEY_SHARE_LIST = "share_list";
        public static final String KEY_WEEK_MONTH_CARD_URL = "week_month_card_url";
        public static final String KEY_REBATE_ROLE_NAME = "rebate_role_name";
        public static final String KEY_REBATE_ROLE_ID = "rebate_role_id";
        public static final String KEY_REBATE_SERVER = "rebate_server";
        public static final String KEY_QUICK_COMMON_REFRESH_TIME = "quick_common_refresh_time";
        public static final String KEY_POST_COMMENT_QUICK_REPLAY = "post_comment_quick_replay";
        public static final String KEY_COMMENT_GUIDE = "comment_guide";
        public static final String KEY_SHOW_MISSION_GUIDE = "show_mission_guide";
        public static final String KEY_GAME_UPGRADE_MILLIS = "game_upgrade_millis";
        public static final String KEY_SHOW_TIPS_AUTO_ROTATE_BITMAP = "show_tips_auto_rotate_bitmap";
        public static final String KEY_AUTO_ROTATE_BITMAP = "auto_rotate_bitmap";
        public static final String KEY_ICON_OPEN_GIF = "icon_open_gif";
        public static final String KEY_IS_FIRST_ENTER_SECOND_CLASSIFY = "is_first_enter_second_classify";
        public static final String KEY_SHOW_DYNAMIC_POST_GUIDE = "show_dynamic_post_guide";
        public static final String KEY_INDEX_TAB_GUIDE = "index_tab_guide";
        public static final String KEY_H5_KEEP_SCREEN_ON = "h5_keep_screen_on";
        public static final String KEY_CHECK_GAME_UPDATE = "check_game_update";
        public static final String KEY_SHOW_MISSION_TIP_GUIDE = "show_mission_tip_guide";
        public static final String KEY_FLAVOR = "flavor";
        public static final String KEY_LAST_REBATE_GAME = "last_rebate_game";
        public static final String KEY_EXTRA_URL = "";
        public static final String KEY_EXTRA_TEXT = "";
        public static final String KEY_EXTRA_SWITCH = "";
        public static final String KEY_EXTRA_TOGGLE = "";
    }

    public static final String PREF_TAG = "SharedPreferMagic";

    public static final double UNSET_COORD = Double.MIN_VALUE;

    /**
     * Uses the instance's fixed keyBytes and ivBytes and does not touch prefs, so it works before
     * init. Any exception is printed and turned into an empty string, so a caller cannot tell a
     * failed decryption from an empty plaintext and must treat "" as no value.
     */
    public String decryptString(String input) {
        try {
            return AesEncryptor.decrypt(input, keyBytes, ivBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Mirrors decryptString with the same key and IV pair, so only text produced here can be
     * decrypted there. On any failure it returns "" instead of throwing, and a caller that stores
     * the result would then save an empty string.
     */
    public String encryptString(String input) {
        try {
            return AesEncryptor.encrypt(input, keyBytes, ivBytes);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getCaptchaUrl() {
        return prefs.getString(PrefKeys.KEY_CAPTCHA_URL, "");
    }

    public void setCaptchaUrl(String s) {
        String key = PrefKeys.KEY_CAPTCHA_URL;
        prefs.edit().putString(key, s).apply();
    }

    /**
     * Reads false when the server has never sent a captcha switch, so the captcha path stays off
     * on a fresh install until setCaptchaIsOpen(true) is stored.
     */
    public boolean isCaptchaOpen() {
        return getBoolean(PrefKeys.KEY_CAPTCHA_IS_OPEN, false);
    }

    /**
     * The parameter is a boxed Boolean but putBoolean takes a primitive. A null argument is
     * auto-unboxed before the call and throws NullPointerException, so callers must pass a real
     * true or false.
     */
    public void setCaptchaIsOpen(Boolean b) {
        String key = PrefKeys.KEY_CAPTCHA_IS_OPEN;
        prefs.edit().putBoolean(key, b).apply();
    }

    /**
     * An absent key reads as true, so every fresh install or cleared data set counts as a first
     * run until setFirstRun(false) is written.
     */
    public boolean isFirstRun() {
        return getBoolean(PrefKeys.KEY_IS_FIRST_RUN, true);
    }

    public void setFirstRun(boolean b) {
        String key = PrefKeys.KEY_IS_FIRST_RUN;
        prefs.edit().putBoolean(key, b).apply();
    }

    /**
     * Like isFirstRun, this defaults to true, so the first jump to a game detail page is detected
     * by the missing key rather than by any stored value.
     */
    public boolean isFirstJumpGameDetail() {
        return getBoolean(PrefKeys.KEY_FIRST_JUMP_GAME_DETAIL, true);
    }

    public void setFirstJumpGameDetail(boolean b) {
        String key = PrefKeys.KEY_FIRST_JUMP_GAME_DETAIL;
        prefs.edit().putBoolean(key, b).apply();
    }

    /**
     * Returns true exactly once per stored state. The first call reads the default true and writes
     * false, and later calls read false and skip the write. If the key is removed, for example by
     * clearing app data, the next call returns true again.
     */
    public boolean consumeFirstGetDevicePermission() {
        String key = PrefKeys.KEY_IS_FIRST_GET_DEVICE_PERMISSION;
        boolean first = prefs.getBoolean(key, true);
        if (first) {
            prefs.edit().putBoolean(key, false).apply();
        }
        return first;
    }

    // Alternates the stored flag on every call and returns the previous value
    public boolean toggleCsjSplashAd() {
        String key = PrefKeys.KEY_IS_SHOW_CSJ_SPLASH_AD;
        // Worked trace from an empty file: the first call reads the default true, stores false and
        // returns true. The second call reads false, stores true and returns false. Odd-numbered
        // calls therefore return true and even-numbered calls return false.
        boolean show = prefs.getBoolean(key, true);
        prefs.edit().putBoolean(key, !show).apply();
        return show;
    }

    public boolean hasNotShownExitDialog() {
        // The stored flag means the dialog was shown, and this getter negates it. An absent key
        // gives false, then !false, so the method reports true (not yet shown) until
        // setHasShowExitDialog(true) is written.
        return !getBoolean(PrefKeys.KEY_HAS_SHOW_EXIT_DIALOG, false);
    }

    public void setHasShowExitDialog(boolean b) {
        String key = PrefKeys.KEY_HAS_SHOW_EXIT_DIALOG;
        prefs.edit().putBoolean(key, b).apply();
    }

    /**
     * Unlike most string getters here, this returns null rather than "" when nothing is stored.
     * Callers such as getDeviceInfo must allow for that.
     */
    public String getUuid() {
        String key = PrefKeys.KEY_UUID;
        return prefs.getString(key, null);
    }

    /**
     * Runs at most one successful write per install. A stored value is kept only when it is
     * non-empty and exactly 36 characters long, the length of a UUID in its 8-4-4-4-12 text form.
     * Anything else, including an absent key, makes the method ask DeviceIdUtils for a new id.
     */
    public void saveUuid(@NonNull final Context context) {
        String oldUuid = getUuid();
        // Example: "123e4567-e89b-12d3-a456-426614174000" has 36 characters and is kept. A
        // 32-character value without dashes fails the length test and is replaced by a freshly
        // generated one.
        if (!TextUtils.isEmpty(oldUuid) && oldUuid.length() == 36) {
            return;
        }
        // Passes whatever OAID is stored at this moment. That value stays null until the callback
        // from fetchOaid has run, so calling saveUuid before that callback may give DeviceIdUtils
        // no OAID to work with.
        String uuid = DeviceIdUtils.getUuid(context, getOaid());
        // An empty result returns early without writing, so a failed lookup never overwrites or
        // removes an id that was stored earlier.
        if (TextUtils.isEmpty(uuid)) {
            return;
        }

        String key = PrefKeys.KEY_UUID;
        prefs.edit().putString(key, uuid).apply();
    }

    /**
     * Creates the id lazily on the first call and stores it, so later calls return the same string
     * without calling DeviceUuidFactory again. It takes its context from
     * App.Companion.getInstance() rather than from a parameter, so the application object must
     * already exist.
     */
    public String getOrCreateUuidB() {
        String key = PrefKeys.KEY_UUID_B;
        String uuidB = prefs.getString(key, null);
        if (TextUtils.isEmpty(uuidB)) {
            uuidB = DeviceUuidFactory.getDeviceUuid(App.Companion.getInstance()).toString();
            prefs.edit().putString(key, uuidB).apply();
        }
        return uuidB;
    }

    public String getOaid() {
        String key = PrefKeys.KEY_OAID;
        return prefs.getString(key, null);
    }

    /**
     * Asynchronous: the listener may run after this method has returned, so getOaid called
     * straight afterwards can still return the old value or null. The listener writes whatever it
     * receives without an emptiness check.
     */
    public void fetchOaid(@NonNull final Context context) {
        UMConfigure.getOaid(context, new OnGetOaidListener() {
            @Override
            public void onGetOaid(String oaid) {
                String key = PrefKeys.KEY_OAID;
                // A null oaid passed to putString works like remove, so a null result deletes the
                // stored OAID and getOaid then returns null. An empty string is stored as given.
                prefs.edit().putString(key, oaid).apply();
            }
        });
    }

    public String getAndroidId() {
        String key = PrefKeys.KEY_ANDROID_ID;
        return prefs.getString(key, null);
    }

    /**
     * Reads the id through DeviceIdUtils and writes it only when non-empty, so a failed read keeps
     * the previous value. Unlike saveUuid, a non-empty result always overwrites what is stored.
     */
    public void saveAndroidId(@NonNull final Context context) {
        String androidId = DeviceIdUtils.getAndroidId(context);
        if (TextUtils.isEmpty(androidId)) {
            return;
        }
        String key = PrefKeys.KEY_ANDROID_ID;
        prefs.edit().putString(key, androidId).apply();
    }

    public String getImei() {
        String key = PrefKeys.KEY_IMEI;
        return prefs.getString(key, null);
    }

    /**
     * Same rule as saveAndroidId: an empty or null IMEI from DeviceIdUtils leaves any stored value
     * untouched, and a non-empty one replaces it.
     */
    public void saveImei(@NonNull final Context context) {
        String imei = DeviceIdUtils.getImei(context);
        if (TextUtils.isEmpty(imei)) {
            return;
        }
        String key = PrefKeys.KEY_IMEI;
        prefs.edit().putString(key, imei).apply();
    }

    public String getSerial() {
        String key = PrefKeys.KEY_SERIAL;
        return prefs.getString(key, null);
    }

    /**
     * Needs no context, and only a non-empty serial is written, so an unavailable serial never
     * clears an earlier one.
     */
    public void saveSerial() {
        String serial = DeviceIdUtils.getSerial();
        if (TextUtils.isEmpty(serial)) {
            return;
        }
        String key = PrefKeys.KEY_SERIAL;
        prefs.edit().putString(key, serial).apply();
    }

    public String getLastCityId() {
        String key = PrefKeys.KEY_LAST_CITY_ID;
        return prefs.getString(key, "");
    }

    public String getChannel() {
        String key = PrefKeys.KEY_CHANNEL;
        return prefs.getString(key, "");
    }

    /**
     * Ignores null, empty and the literal text "empty" in any letter case, so those inputs can
     * never clear or replace the stored channel.
     */
    public void setChannel(String channel) {
        if (!TextUtils.isEmpty(channel) && !"empty".equalsIgnoreCase(channel)) {
            // The comparison ignores case, so with "ABC" stored, setChannel("abc") returns here
            // and "ABC" stays. Only a channel that differs by more than case is written.
            if (channel.equalsIgnoreCase(getChannel())) return;
            String key = PrefKeys.KEY_CHANNEL;
            prefs.edit().putString(key, channel).apply();
        }
    }

    public String getLastCityName() {
        String key = PrefKeys.KEY_LAST_CITY_NAME;
        return prefs.getString(key, "");
    }

    /**
     * Both values go into one editor and one apply, so a reader never sees the new city id paired
     * with the old name.
     */
    public void setLastCity(String lastCityId, String lastCityName) {
        prefs.edit()
                .putString(PrefKeys.KEY_LAST_CITY_ID, lastCityId)
                .putString(PrefKeys.KEY_LAST_CITY_NAME, lastCityName)
                .apply();
    }

    /**
     * SharedPreferences has no double type and a float would lose precision, so both coordinates
     * are saved as decimal strings. For example, 39.9042 is stored as "39.9042" and read back
     * through Double.parseDouble.
     */
    public void setLastLatLng(double lat, double lng) {
        prefs.edit()
                .putString(PrefKeys.KEY_LAST_LAT, String.valueOf(lat))
                .putString(PrefKeys.KEY_LAST_LNG, String.valueOf(lng))
                .apply();
    }

    /**
     * Missing or unparsable text leaves lat at UNSET_COORD. The default string is
     * String.valueOf(Double.MIN_VALUE), which is "4.9E-324" and parses back to exactly that value,
     * so an unset coordinate compares equal to UNSET_COORD in hasLocation.
     */
    public double getLastLat() {
        double lat = UNSET_COORD;
        String key = PrefKeys.KEY_LAST_LAT;
        String latStr = prefs.getString(key, String.valueOf(UNSET_COORD));
        try {
            lat = Double.parseDouble(latStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lat;
    }

    public boolean hasLocation() {
        // Both coordinates must differ from the sentinel. setLastLatLng writes them together, so
        // normally both are set or neither is. Each call parses both strings again.
        return getLastLat() != UNSET_COORD && getLastLng() != UNSET_COORD;
    }

    public double getLastLng() {
        double lng = UNSET_COORD;
        String key = PrefKeys.KEY_LAST_LNG;
        // Same path as getLastLat: the default is the sentinel's string form, and any parse
        // exception is printed and falls back to UNSET_COORD.
        String lngStr = prefs.getString(key, String.valueOf(UNSET_COORD));
        try {
            lng = Double.parseDouble(lngStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lng;
    }

    /**
     * Writes the name and the password string together in one edit. getLastLoginPassword later
     * returns exactly the string passed here, whatever form the caller gave it.
     */
    public void setLastLogin(String name, String pw) {
        prefs.edit()
                .putString(PrefKeys.KEY_LAST_LOGIN_NAME, name)
                .putString(PrefKeys.KEY_LAST_LOGIN_PASSWORD, pw)
                .apply();
    }

    public String getLastLoginName() {
        String key = PrefKeys.KEY_LAST_LOGIN_NAME;
        return prefs.getString(key, "");
    }

    public String getLastLoginUid() {
        String key = PrefKeys.KEY_LAST_LOGIN_UID;
        return prefs.getString(key, "");
    }

    /**
     * Numeric account figures are kept as strings with a default of "0", so callers must parse
     * them and handle non-numeric text themselves. The same holds for the gold and integral
     * getters below.
     */
    public String getLastLoginIntegral() {
        String key = PrefKeys.KEY_LAST_LOGIN_INTEGRAL;
        return prefs.getString(key, "0");
    }

    public void setLastLoginPhone(String phone) {
        String key = PrefKeys.KEY_LAST_LOGIN_PHONE;
        prefs.edit().putString(key, phone).apply();
    }

    public String getLastLoginPhone() {
        String key = PrefKeys.KEY_LAST_LOGIN_PHONE;
        return prefs.getString(key, "");
    }

    public String getLastLoginPassword() {
        String key = PrefKeys.KEY_LAST_LOGIN_PASSWORD;
        return prefs.getString(key, "");
    }

    public void setLastLoginCookie(String cookie) {
        String key = PrefKeys.KEY_LAST_LOGIN_COOKIE;
        prefs.edit().putString(key, cookie).apply();
    }

    public String getLastLoginCookie() {
        String key = PrefKeys.KEY_LAST_LOGIN_COOKIE;
        return prefs.getString(key, "");
    }

    public String getLastLoginGold() {
        String key = PrefKeys.KEY_LAST_LOGIN_GOLD;
        return prefs.getString(key, "0");
    }

    public String getLastLoginMachineDayGold() {
        String key = PrefKeys.KEY_LAST_LOGIN_MACHINE_DAY_GOLD;
        return prefs.getString(key, "0");
    }

    public String getLastLoginFlowIntegral() {
        String key = PrefKeys.KEY_LAST_LOGIN_FLOW_INTEGRAL;
        return prefs.getString(key, "0");
    }

    public String getLastLoginUserDayGold() {
        String key = PrefKeys.KEY_LAST_LOGIN_USER_DAY_GOLD;
        return prefs.getString(key, "0");
    }

    public String getLastNetIpInfo() {
        String key = PrefKeys.KEY_LAST_NET_IP_INFO;
        return prefs.getString(key, "");
    }

    public String getLastNetIp() {
        String key = PrefKeys.KEY_LAST_NET_IP;
        return prefs.getString(key, "");
    }

    /**
     * With a null bean or null data, ip and info both stay null. Putting null removes both keys,
     * so getLastNetIp and getLastNetIpInfo then return "".
     */
    public void saveNetIpInfo(TaobaoInfoBean bean) {
        String ip = null;
        String info = null;
        if (bean != null && bean.getData() != null) {
            TaobaoInfoBean.DataBean dataBean = bean.getData();
            ip = dataBean.getIp();
            // Region and city are joined with no separator, then a space and the ISP. For example,
            // region "A", city "B" and ISP "C" give "AB C". A null part appears as the text "null"
            // through Java string concatenation.
            info = dataBean.getRegion() + dataBean.getCity() + " " + dataBean.getIsp();
        }

        // Both keys change in one edit, so the ip and its description always come from the same
        // bean.
        prefs.edit().putString(PrefKeys.KEY_LAST_NET_IP, ip)
                .putString(PrefKeys.KEY_LAST_NET_IP_INFO, info)
                .apply();
    }

    public void setNotificationEnable(boolean b) {
        String key = PrefKeys.KEY_NOTIFICATION_ENABLE;
        prefs.edit().putBoolean(key, b).apply();
    }

    /**
     * Notifications count as on until the user turns them off, because the absent key reads as
     * true.
     */
    public boolean isNotificationEnable() {
        return getBoolean(PrefKeys.KEY_NOTIFICATION_ENABLE, true);
    }

    public void setNotificationDndEnable(boolean b) {
        String key = PrefKeys.KEY_NOTIFICATION_DND_ENABLE;
        prefs.edit().putBoolean(key, b).apply();
    }

    /**
     * The do-not-disturb switch also defaults to on. Its window comes from getNotificationDndStart
     * and getNotificationDndEnd.
     */
    public boolean isNotificationDndEnable() {
        return getBoolean(PrefKeys.KEY_NOTIFICATION_DND_ENABLE, true);
    }

    public void setSavePassword(boolean b) {
        String key = PrefKeys.KEY_SAVE_PASSWORD;
        prefs.edit().putBoolean(key, b).apply();
    }

    /**
     * Password saving defaults to on, so a fresh install reads true before the user has chosen
     * anything.
     */
    public boolean isSavePassword() {
        return getBoolean(PrefKeys.KEY_SAVE_PASSWORD, true);
    }

    public boolean isCustomRecommend() {
        return getBoolean(PrefKeys.KEY_CUSTOM_RECOMMEND, true);
    }

    public void setCustomRecommend(boolean b) {
        String key = PrefKeys.KEY_CUSTOM_RECOMMEND;
        prefs.edit().putBoolean(key, b).apply();
    }

    /**
     * When nothing is stored the window runs from "0:00" to "6:00". The values are free text in
     * H:mm style, and setNotificationDndTime does no format check, so whatever it is given is
     * returned as is.
     */
    public String getNotificationDndStart() {
        String key = PrefKeys.KEY_NOTIFICATION_DND_START;
        return prefs.getString(key, "0:00");
    }

    public String getNotificationDndEnd() {
        String key = PrefKeys.KEY_NOTIFICATION_DND_END;
        return prefs.getString(key, "6:00");
    }

    /**
     * Writes start and end in one edit so the window never holds one new bound and one old bound.
     */
    public void setNotificationDndTime(String start, String end) {
        prefs.edit()
                .putString(PrefKeys.KEY_NOTIFICATION_DND_START, start)
                .putString(PrefKeys.KEY_NOTIFICATION_DND_END, end)
                .apply();
    }

    public boolean isOnlyWifiDownload() {
        String key = PrefKeys.KEY_ONLY_WIFI_DOWNLOAD;
        return prefs.getBoolean(key, false);
    }

    public void setOnlyWifiDownload(boolean b) {
        String key = PrefKeys.KEY_ONLY_WIFI_DOWNLOAD;
        prefs.edit().putBoolean(key, b).apply();
    }


    public void setShowNewGuide(boolean b) {
        String key = PrefKeys.KEY_SHOW_NEW_GUIDE;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isAutoInstall() {
        String key = PrefKeys.KEY_AUTO_INSTALL;
        return prefs.getBoolean(key, true);
    }

    public void setAutoInstall(boolean b) {
        String key = PrefKeys.KEY_AUTO_INSTALL;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isShowAssistSpaceNewGuide() {
        return getBoolean(PrefKeys.KEY_SHOW_ASSIST_SPACE_NEW_GUIDE, true);
    }

    public void setShowAssistSpaceNewGuide(boolean b) {
        String key = PrefKeys.KEY_SHOW_ASSIST_SPACE_NEW_GUIDE;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isAutoPlayVideo() {
        String key = PrefKeys.KEY_AUTO_PLAY_VIDEO;
        return prefs.getBoolean(key, false);
    }

    public void setAutoPlayVideo(boolean b) {
        String key = PrefKeys.KEY_AUTO_PLAY_VIDEO;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isAutoDelApk() {
        String key = PrefKeys.KEY_AUTO_DEL_APK;
        return prefs.getBoolean(key, false);
    }

    public void setAutoDelApk(boolean b) {
        String key = PrefKeys.KEY_AUTO_DEL_APK;
        prefs.edit().putBoolean(key, b).apply();
    }

    /**
     * Returns the stored color text, or "" when it is unset or empty. The getters for the other
     * three colors below follow the same pattern.
     */
    public String getSvipTopColor() {
        String key = PrefKeys.KEY_SVIP_TOP_COLOR;
        String color = prefs.getString(key, "");
        if (!TextUtils.isEmpty(color)) {
            return color;
        }
        return "";
    }

    public void setSvipTopColor(String color) {
        String key = PrefKeys.KEY_SVIP_TOP_COLOR;
        // An empty or null color is written as null, which removes the key, so the getter falls
        // back to "" rather than returning a stale color.
        prefs.edit().putString(key, TextUtils.isEmpty(color) ? null : color).apply();
    }

    public String getGoldGambleUrl() {
        String key = PrefKeys.KEY_GOLD_GAMBLE_URL;
        String goldGambleUrl = prefs.getString(key, "");
        if (!TextUtils.isEmpty(goldGambleUrl)) {
            return goldGambleUrl;
        }
        return "";
    }

    public void setGoldGambleUrl(String goldGambleUrl) {
        String key = PrefKeys.KEY_GOLD_GAMBLE_URL;
        // Empty input removes the key instead of storing "", so getGoldGambleUrl falls back to its
        // "" default.
        prefs.edit().putString(key, TextUtils.isEmpty(goldGambleUrl) ? null : goldGambleUrl).apply();
    }

    public void setPtbChargeUrl(String ptbChargeUrl) {
        // Only null is ignored here, and an empty string is stored. The default in getPtbChargeUrl
        // applies only when the key is absent, so after setPtbChargeUrl("") the getter returns ""
        // and not the platform-coin URL.
        if (ptbChargeUrl == null) return;
        String key = PrefKeys.KEY_PTB_CHARGE_URL;
        prefs.edit().putString(key, ptbChargeUrl).apply();
    }

    public String getPtbChargeUrl() {
        String key = PrefKeys.KEY_PTB_CHARGE_URL;
        // The fallback is computed from ApiEndpoints on each call, so a change there takes effect
        // for every install that has never stored its own value.
        String defaultUrl = ApiEndpoints.FloatBoxUrls.getPlatCoinUrl();
        return prefs.getString(key, defaultUrl);
    }

    public String getPtbUrl() {
        // Falls back to the same platform-coin URL as getPtbChargeUrl whenever no value is stored
        // under this key.
        return prefs.getString(PrefKeys.KEY_EXTRA_URL, ApiEndpoints.FloatBoxUrls.getPlatCoinUrl());
    }

    public void setPtbUrl(String url) {
        String key = PrefKeys.KEY_EXTRA_URL;
        // Empty input removes the key, so getPtbUrl returns to the platform-coin default.
        prefs.edit().putString(key, TextUtils.isEmpty(url) ? null : url).apply();
    }

    public void setVipChargeUrl(String vipChargeUrl) {
        String key = PrefKeys.KEY_VIP_CHARGE_URL;
        // Empty input removes the key, so getVipChargeUrl falls back to the SVIP URL from
        // ApiEndpoints.
        prefs.edit().putString(key, TextUtils.isEmpty(vipChargeUrl) ? null : vipChargeUrl).apply();
    }

    public void clearVipChargeUrl() {
        String key = PrefKeys.KEY_VIP_CHARGE_URL;
        // Stores "" instead of removing the key. getVipChargeUrl still returns the default because
        // it checks for emptiness after reading.
        prefs.edit().putString(key, "").apply();
    }

    public String getVipChargeUrl() {
        String key = PrefKeys.KEY_VIP_CHARGE_URL;
        String defaultUrl = ApiEndpoints.FloatBoxUrls.getSvipUrl();
        // Two fallbacks lead to the same result: an absent key yields defaultUrl through
        // getString, and a stored "" (from clearVipChargeUrl) is caught by the isEmpty test below.
        String vipChargeUrl = prefs.getString(key, defaultUrl);
        if (!TextUtils.isEmpty(vipChargeUrl)) {
            return vipChargeUrl;
        }
        return defaultUrl;
    }

    public String getSvipBarColor() {
        String key = PrefKeys.KEY_SVIP_BAR_COLOR;
        String color = prefs.getString(key, "");
        if (!TextUtils.isEmpty(color)) {
            return color;
        }
        return "";
    }

    public void setSvipBarColor(String color) {
        String key = PrefKeys.KEY_SVIP_BAR_COLOR;
        prefs.edit().putString(key, TextUtils.isEmpty(color) ? null : color).apply();
    }

    public String getWeekMonthCardTopColor() {
        String key = PrefKeys.KEY_WEEK_MONTH_CARD_TOP_COLOR;
        String color = prefs.getString(key, "");
        if (!TextUtils.isEmpty(color)) {
            return color;
        }
        return "";
    }

    public void setWeekMonthCardTopColor(String color) {
        String key = PrefKeys.KEY_WEEK_MONTH_CARD_TOP_COLOR;
        prefs.edit().putString(key, TextUtils.isEmpty(color) ? null : color).apply();
    }

    public String getWeekMonthCardBarColor() {
        String key = PrefKeys.KEY_WEEK_MONTH_CARD_BAR_COLOR;
        String color = prefs.getString(key, "");
        if (!TextUtils.isEmpty(color)) {
            return color;
        }
        return "";
    }

    public void setWeekMonthCardBarColor(String color) {
        String key = PrefKeys.KEY_WEEK_MONTH_CARD_BAR_COLOR;
        prefs.edit().putString(key, TextUtils.isEmpty(color) ? null : color).apply();
    }

    public String getInviteMaxPrize() {
        String key = PrefKeys.KEY_INVITE_MAX_PRIZE;
        // Until the server sends a value, the fixed default text given here is returned.
        return prefs.getString(key, "最高奖2000金币/人");
    }

    public void setInviteMaxPrize(String inviteMaxPrize) {
        // Empty input is ignored, so the server can replace the stored text but cannot blank it.
        // Only clearing app data brings back the built-in default.
        if (TextUtils.isEmpty(inviteMaxPrize)) return;
        String key = PrefKeys.KEY_INVITE_MAX_PRIZE;
        prefs.edit().putString(key, inviteMaxPrize).apply();
    }

    public long getShowTimeErr() {
        String key = PrefKeys.KEY_SHOW_TIME_ERR;
        return prefs.getLong(key, 0);
    }

    public void setShowTimeErr(long err) {
        String key = PrefKeys.KEY_SHOW_TIME_ERR;
        // Stored as a long under its own key. The getter reports 0 when nothing has been written.
        prefs.edit().putLong(key, err).apply();
    }

    public String getCommentOrder() {
        String key = PrefKeys.KEY_COMMENT_ORDER;
        return prefs.getString(key, "2");
    }

    public void setCommentOrder(String order) {
        String key = PrefKeys.KEY_COMMENT_ORDER;
        prefs.edit().putString(key, order).apply();
    }

    public void setFanliIcon(String url) {
        String key = PrefKeys.KEY_FANLI_ICON;
        prefs.edit().putString(key, url).apply();
    }

    public String getPtbDetailsUrl() {
        String key = PrefKeys.KEY_PTB_DETAILS_URL;
        // With no stored value, or after an empty set removes the key, the platform-coin URL from
        // ApiEndpoints is returned.
        return prefs.getString(key, ApiEndpoints.FloatBoxUrls.getPlatCoinUrl());
    }

    public void setPtbDetailsUrl(String ptbDetailsUrl) {
        String key = PrefKeys.KEY_PTB_DETAILS_URL;
        prefs.edit().putString(key, TextUtils.isEmpty(ptbDetailsUrl) ? null : ptbDetailsUrl).apply();
    }

    public String getGoldUrl() {
        String key = PrefKeys.KEY_GOLD_URL;
        // The stored URL wins. Otherwise the gold-coin page URL from ApiEndpoints is computed on
        // this call and returned.
        return prefs.getString(key, ApiEndpoints.MiscPageUrls.getGoldCoinUrl());
    }

    public void setGoldUrl(String goldUrl) {
        String key = PrefKeys.KEY_GOLD_URL;
        // Empty input removes the key, so the next getGoldUrl returns the ApiEndpoints default.
        prefs.edit().putString(key, TextUtils.isEmpty(goldUrl) ? null : goldUrl).apply();
    }

    public String getWelfareUrl() {
        String key = PrefKeys.KEY_WELFARE_URL;
        // Falls back to the welfare URL from ApiEndpoints when no value is stored. setWelfareUrl
        // with empty input removes the key so that fallback applies again.
        return prefs.getString(key, ApiEndpoints.MiscPageUrls.getWelfareUrl());
    }

    public void setWelfareUrl(String welfareUrl) {
        String key = PrefKeys.KEY_WELFARE_URL;
        prefs.edit().putString(key, TextUtils.isEmpty(welfareUrl) ? null : welfareUrl).apply();
    }

    /** The home page's first page as last received (JSON), drawn at once on the next start. */
    public String getHomePageCache() {
        return prefs.getString(PrefKeys.KEY_HOME_PAGE_CACHE, "");
    }

    public void setHomePageCache(String json) {
        String key = PrefKeys.KEY_HOME_PAGE_CACHE;
        // Stores the JSON text exactly as given, with no check. A null json removes the key, and
        // getHomePageCache then returns "".
        prefs.edit().putString(key, json).apply();
    }

    /** How the launch notice of booked games is shown; 2 means not at all. */
    public int getSubscribeNoticeMode() {
        // Returns 1 when no mode has been stored.
        return prefs.getInt(PrefKeys.KEY_SUBSCRIBE_NOTICE_MODE, 1);
    }

    /**
     * A package whose unpacking failed gets one restart of the app before it is downloaded
     * again: pending once the user agreed to that restart.
     */
    public void setInstallPending(boolean pending) {
        String key = PrefKeys.KEY_INSTALL_PENDING;
        prefs.edit().putBoolean(key, pending).apply();
    }

    public boolean needRestartToInstall() {
        // The result is the negation of the stored flag. It returns true while the flag is absent
        // or false, and false once setInstallPending(true) has been written.
        return !prefs.getBoolean(PrefKeys.KEY_INSTALL_PENDING, false);
    }

    /** The device's ids, one line, for the about screen's copy to support. */
    public String getDeviceInfo() {
        // Null ids appear as the literal text "null" through string concatenation. For example, a
        // device whose ids were never saved yields "uuid:null oaid:null android_id:null" followed
        // by its model and SDK level.
        return "uuid:" + getUuid() + " oaid:" + getOaid() + " android_id:" + getAndroidId()
                + " model:" + android.os.Build.MODEL + " sdk:" + android.os.Build.VERSION.SDK_INT;
    }

    public void setCenterTab(String centerTab) {
        String key = PrefKeys.KEY_CENTER_TAB;
        // Empty input removes the key rather than storing "".
        prefs.edit().putString(key, TextUtils.isEmpty(centerTab) ? null : centerTab).apply();
    }

    public void setSqkUrl(String sqkUrl) {
        String key = PrefKeys.KEY_SQK_URL;
        prefs.edit().putString(key, TextUtils.isEmpty(sqkUrl) ? null : sqkUrl).apply();
    }

    public String getPriceInfo() {
        String key = PrefKeys.KEY_PRICE_INFO;
        return prefs.getString(key, "");
    }

    /**
     * Ignores empty input, so a blank server field leaves the last known price text in place.
     */
    public void setPriceInfo(String priceInfo) {
        if (TextUtils.isEmpty(priceInfo)) return;
        String key = PrefKeys.KEY_PRICE_INFO;
        prefs.edit().putString(key, priceInfo).apply();
    }

    public String getSvipRenewUrl() {
        String key = PrefKeys.KEY_SVIP_RENEW_URL;
        // Same double fallback as getVipChargeUrl: an absent key or an empty stored value both
        // return the renew URL from ApiEndpoints.
        String defaultUrl = ApiEndpoints.FloatBoxUrls.getRenewUrl();
        String url = prefs.getString(key, defaultUrl);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return defaultUrl;
    }

    public void setSvipRenewUrl(String url) {
        // Empty input is ignored, so this setter can replace the stored renew URL but never clear
        // it.
        if (TextUtils.isEmpty(url)) return;
        String key = PrefKeys.KEY_SVIP_RENEW_URL;
        prefs.edit().putString(key, url).apply();
    }

    public boolean isShowDynamicFollowedGuide() {
        String key = PrefKeys.KEY_SHOW_DYNAMIC_FOLLOWED_GUIDE;
        return prefs.getBoolean(key, true);
    }

    public void setShowMainYxkGuide(boolean b) {
        String key = PrefKeys.KEY_SHOW_MAIN_YXK_GUIDE;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isShowMainYxkGuide() {
        String key = PrefKeys.KEY_SHOW_MAIN_YXK_GUIDE;
        return prefs.getBoolean(key, true);
    }

    public boolean isMoneySaveMoneyDialogShown() {
        // The user id is read twice and turned into "" when empty. The key is the base name plus
        // the id, so each account keeps its own flag, and a logged-out session uses the bare base
        // key.
        String uid = TextUtils.isEmpty(UserSession.getInstance().getUserId()) ? "" : UserSession.getInstance().getUserId();
        // Example: user id "1001" uses the key "money_save_money_dialog1001". An account with
        // nothing stored reads true.
        return prefs.getBoolean(PrefKeys.KEY_MONEY_SAVE_MONEY_DIALOG + uid, true);
    }

    public void setMoneySaveMoneyDialog(boolean b) {
        String uid = TextUtils.isEmpty(UserSession.getInstance().getUserId()) ? "" : UserSession.getInstance().getUserId();
        // Uses the same key construction as the getter, so setting the flag while one user is
        // logged in leaves every other account's flag untouched.
        prefs.edit().putBoolean(PrefKeys.KEY_MONEY_SAVE_MONEY_DIALOG + uid, b).apply();
    }

    /**
     * Due when no date was ever stored, or when the stored date text differs from today's date in
     * TimeFormatter.DATE_FORMAT. Because the test is plain string equality, a change to that
     * format makes every old value differ, and the tip becomes due once.
     */
    public boolean isDailyMissionTipDue() {
        String key = PrefKeys.KEY_DAILY_MISSION_TIP;
        String date = prefs.getString(key, null);
        if (date == null) {
            return true;
        }
        long now = System.currentTimeMillis();
        String today = TimeFormatter.format(now, TimeFormatter.DATE_FORMAT);
        return !today.equals(date);
    }

    public void markDailyMissionTip() {
        String key = PrefKeys.KEY_DAILY_MISSION_TIP;
        // Stores only the formatted date, not a timestamp, so any later call on the same calendar
        // day makes isDailyMissionTipDue return false.
        String today = TimeFormatter.format(System.currentTimeMillis(), TimeFormatter.DATE_FORMAT);
        prefs.edit().putString(key, today).apply();
    }

    public String getPopAdShowTime() {
        String key = PrefKeys.KEY_POP_AD_SHOW_TIME;
        return prefs.getString(key, "");
    }

    public void setPopAdShowTime(long time) {
        String key = PrefKeys.KEY_POP_AD_SHOW_TIME;
        // The time of day is dropped. getPopAdShowTime returns the formatted date string, not the
        // milliseconds passed in.
        String showTime = TimeFormatter.format(time, TimeFormatter.DATE_FORMAT);
        prefs.edit().putString(key, showTime).apply();
    }

    public String getLastPopShowTime(String what) {
        String key = PrefKeys.KEY_LAST_POP_SHOW_TIME;
        // The caller's value is appended to the key with no separator, so each pop-up kind has its
        // own date. Example: what "home" reads "last_pop_show_timehome". Unset entries return "0",
        // which never equals a formatted date.
        return prefs.getString(key + what, "0");
    }

    public void setLastPopShowTime(String what, long time) {
        // Formats the time to a date before storing, under the same suffixed key that
        // getLastPopShowTime reads.
        String showTime = TimeFormatter.format(time, TimeFormatter.DATE_FORMAT);
        String key = PrefKeys.KEY_LAST_POP_SHOW_TIME;
        prefs.edit().putString(key + what, showTime).apply();
    }

    public String getChannelAdShowTime() {
        String key = PrefKeys.KEY_CHANNEL_AD_SHOW_TIME;
        return prefs.getString(key, "");
    }

    public void setChannelAdShowTime(long time) {
        // Keeps only the calendar date, so comparing getChannelAdShowTime with today's formatted
        // date limits this ad to one showing per day.
        String showTime = TimeFormatter.format(time, TimeFormatter.DATE_FORMAT);
        String key = PrefKeys.KEY_CHANNEL_AD_SHOW_TIME;
        prefs.edit().putString(key, showTime).apply();
    }

    public boolean isShowMakeGold() {
        String key = PrefKeys.KEY_SHOW_MAKE_GOLD;
        return prefs.getBoolean(key, false);
    }

    public void setShowMakeGold(boolean b) {
        String key = PrefKeys.KEY_SHOW_MAKE_GOLD;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isShowPermissionTips() {
        String key = PrefKeys.KEY_SHOW_PERMISSION_TIPS;
        return prefs.getBoolean(key, true);
    }

    public void setShowPermissionTips(boolean b) {
        String key = PrefKeys.KEY_SHOW_PERMISSION_TIPS;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isShowMakeTask() {
        String key = PrefKeys.KEY_SHOW_MAKE_TASK;
        return prefs.getBoolean(key, false);
    }

    public void setShowMakeTask(boolean b) {
        String key = PrefKeys.KEY_SHOW_MAKE_TASK;
        prefs.edit().putBoolean(key, b).apply();
    }

    public String getCouponDialogShowedData() {
        String key = PrefKeys.KEY_COUPON_DIALOG_SHOWED_DATA;
        return prefs.getString(key, "");
    }

    public void setCouponDialogShowedData(long time) {
        // Stores the day the coupon dialog was shown as a DATE_FORMAT string. The getter returns
        // "" until the first call.
        String date = TimeFormatter.format(time, TimeFormatter.DATE_FORMAT);
        String key = PrefKeys.KEY_COUPON_DIALOG_SHOWED_DATA;
        prefs.edit().putString(key, date).apply();
    }

    public boolean isShowPrivacyAndPermissionTips() {
        String key = PrefKeys.KEY_SHOW_PRIVACY_AND_PERMISSION_TIPS;
        return prefs.getBoolean(key, true);
    }

    public void setShowPrivacyAndPermissionTips(boolean b) {
        String key = PrefKeys.KEY_SHOW_PRIVACY_AND_PERMISSION_TIPS;
        prefs.edit().putBoolean(key, b).apply();
    }

    public void setShowCouponGuide(boolean b) {
        String key = PrefKeys.KEY_SHOW_COUPON_GUIDE;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isShowCouponGuide() {
        String key = PrefKeys.KEY_SHOW_COUPON_GUIDE;
        return prefs.getBoolean(key, true);
    }

    public void setShowTransFormMineGuide(boolean b) {
        String key = PrefKeys.KEY_SHOW_TRANS_FORM_MINE_GUIDE;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isShowTransFormMineGuide() {
        String key = PrefKeys.KEY_SHOW_TRANS_FORM_MINE_GUIDE;
        return prefs.getBoolean(key, true);
    }

    public int getGetInstalledAppTimes() {
        String key = PrefKeys.KEY_GET_INSTALLED_APP_TIMES;
        // A plain counter with a default of 0. There is no increment method here, so callers read
        // it, add, and write it back with setGetInstalledAppTimes.
        return prefs.getInt(key, 0);
    }

    public void setGetInstalledAppTimes(int times) {
        String key = PrefKeys.KEY_GET_INSTALLED_APP_TIMES;
        prefs.edit().putInt(key, times).apply();
    }

    public void setXiaoHaoCouponTipsExit(boolean b) {
        String key = PrefKeys.KEY_XIAO_HAO_COUPON_TIPS_EXIT;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isXiaoHaoCouponTipsExit() {
        String key = PrefKeys.KEY_XIAO_HAO_COUPON_TIPS_EXIT;
        return prefs.getBoolean(key, true);
    }

    public void setShowTransFormActivityGuide(boolean b) {
        String key = PrefKeys.KEY_SHOW_TRANS_FORM_ACTIVITY_GUIDE;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isShowTransFormActivityGuide() {
        String key = PrefKeys.KEY_SHOW_TRANS_FORM_ACTIVITY_GUIDE;
        return prefs.getBoolean(key, true);
    }

    public String getTestMode() {
        String key = PrefKeys.KEY_TEST_MODE;
        return prefs.getString(key, "");
    }

    public void setTestMode(String testMode) {
        String key = PrefKeys.KEY_TEST_MODE;
        prefs.edit().putString(key, testMode).apply();
    }

    public void setUserLoginPhone(String phone) {
        String key = PrefKeys.KEY_USER_LOGIN_PHONE;
        // Stores the phone only when StringUtils.isMatch accepts it against the pattern given.
        // Otherwise it writes "", so a rejected number also erases the one stored before.
        if (StringUtils.isMatch("", phone)) {
            prefs.edit().putString(key, phone).apply();
        } else {
            prefs.edit().putString(key, "").apply();
        }
    }

    public String getUserLoginPhone() {
        String key = PrefKeys.KEY_USER_LOGIN_PHONE;
        return prefs.getString(key, "");
    }

    public void setAppManagerGetInstalledApp(boolean b) {
        String key = PrefKeys.KEY_APP_MANAGER_GET_INSTALLED_APP;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isAppManagerGetInstalledApp() {
        String key = PrefKeys.KEY_APP_MANAGER_GET_INSTALLED_APP;
        return prefs.getBoolean(key, false);
    }

    public boolean isPickUpTips() {
        String key = PrefKeys.KEY_PICK_UP_TIPS;
        return prefs.getBoolean(key, true);
    }

    public void setPickUpTips(boolean b) {
        String key = PrefKeys.KEY_PICK_UP_TIPS;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isPickUpTipsExit() {
        String key = PrefKeys.KEY_PICK_UP_TIPS_EXIT;
        return prefs.getBoolean(key, true);
    }

    public void setPickUpTipsExit(boolean b) {
        String key = PrefKeys.KEY_PICK_UP_TIPS_EXIT;
        prefs.edit().putBoolean(key, b).apply();
    }

    public void saveIsVirtualPhone(Context context) {
        // Stores "1" for a virtual device and "" otherwise, not a boolean. The getter's default is
        // also "", so a device that was never checked reads the same as one checked and found not
        // virtual.
        boolean isVirtual = VirtualPhoneUtils.isVirtualPhone(context, null);
        String key = PrefKeys.KEY_IS_VIRTUAL_PHONE;
        prefs.edit().putString(key, isVirtual ? "1" : "").apply();
    }

    public String getIsVirtualPhone() {
        String key = PrefKeys.KEY_IS_VIRTUAL_PHONE;
        return prefs.getString(key, "");
    }

    public void setPickUpTipsContent(String tipsContent) {
        String key = PrefKeys.KEY_PICK_UP_TIPS_CONTENT;
        prefs.edit().putString(key, tipsContent).apply();
    }

    public String getPickUpTipsContent() {
        String key = PrefKeys.KEY_PICK_UP_TIPS_CONTENT;
        return prefs.getString(key, "");
    }

    public final void saveListJson(Object value, String key) {
        // Serializes any object with the shared Gson from GsonHolder and writes the result through
        // setString. All the list setters below use this method, and their getters read the same
        // keys.
        String json = GsonHolder.getGson().toJson(value);
        setString(key, json);
    }

    /**
     * Parses text supplied by the caller and does not read prefs. Null or empty input gives a new
     * empty list. Malformed JSON is not caught, so Gson's parse exception reaches the caller.
     */
    public List<String> parseStringList(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return GsonHolder.getGson().fromJson(json, type);
    }

    public void setSelectedStrategy(boolean b) {
        // Goes through the generic setBoolean, so the key must only ever hold a boolean. Reading
        // it as another type would throw ClassCastException.
        setBoolean(PrefKeys.KEY_IS_SELECTED_STRATEGY, b);
    }

    public boolean isSelectedStrategy() {
        return getBoolean(PrefKeys.KEY_IS_SELECTED_STRATEGY, false);
    }

    public void setSelectedStrategyList(List<BeanStrategy> beanStrategyList) {
        saveListJson(beanStrategyList, PrefKeys.KEY_SELECTED_STRATEGY_LIST);
    }

    public List<BeanStrategy> getSelectedStrategyList() {
        List<BeanStrategy> list = new ArrayList<>();
        // An absent or empty key returns the empty list built above. Any other text is parsed with
        // a fresh Gson, and a stored JSON null parses to null rather than to an empty list.
        String json = getString(PrefKeys.KEY_SELECTED_STRATEGY_LIST, "");
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        Type type = new TypeToken<List<BeanStrategy>>() {
        }.getType();
        // fromJson throws on malformed text and nothing here catches it, so a corrupted stored
        // list surfaces as an exception to whoever asked for it.
        list = new Gson().fromJson(json, type);
        return list;
    }

    public void setMySelfFunctionList(String data) {
        // Empty data is ignored, so it cannot wipe the list. clearMySelfFunctionList is the only
        // method here that removes it.
        if (TextUtils.isEmpty(data)) return;
        String key = PrefKeys.KEY_MY_SELF_FUNCTION_LIST;
        prefs.edit().putString(key, data).apply();
    }

    public void clearMySelfFunctionList() {
        String key = PrefKeys.KEY_MY_SELF_FUNCTION_LIST;
        // Putting null removes the key, and getMySelfFunctionList then returns "".
        prefs.edit().putString(key, null).apply();
    }

    public String getMySelfFunctionList() {
        String key = PrefKeys.KEY_MY_SELF_FUNCTION_LIST;
        return prefs.getString(key, "");
    }

    public void markTipPolishSaleAccountShown() {
        // This pair and isTipPolishSaleAccountRead/markTipPolishSaleAccountRead all use
        // KEY_IS_TIP_POLISH_SALE_ACCOUNT. Marking it shown also makes it read as read, and the
        // reverse holds too.
        String key = PrefKeys.KEY_IS_TIP_POLISH_SALE_ACCOUNT;
        prefs.edit().putBoolean(key, true).apply();
    }

    public boolean isTipPolishSaleAccountShown() {
        String key = PrefKeys.KEY_IS_TIP_POLISH_SALE_ACCOUNT;
        return prefs.getBoolean(key, false);
    }

    public boolean isTipPolishSaleAccountRead() {
        String key = PrefKeys.KEY_IS_TIP_POLISH_SALE_ACCOUNT;
        return prefs.getBoolean(key, false);
    }

    public void markTipPolishSaleAccountRead() {
        String key = PrefKeys.KEY_IS_TIP_POLISH_SALE_ACCOUNT;
        prefs.edit().putBoolean(key, true).apply();
    }

    public void setTipPolishSaleAccountLastTime(long time) {
        String key = PrefKeys.KEY_TIP_POLISH_SALE_ACCOUNT_LAST_TIME;
        // Stores whatever long the caller passes. The getter returns 0 until the first write, so a
        // check based on elapsed time sees a very large gap at first.
        prefs.edit().putLong(key, time).apply();
    }

    public long getTipPolishSaleAccountLastTime() {
        String key = PrefKeys.KEY_TIP_POLISH_SALE_ACCOUNT_LAST_TIME;
        return prefs.getLong(key, 0);
    }

    public boolean isMySelfFunctionListClear() {
        String key = PrefKeys.KEY_MY_SELF_FUNCTION_LIST_CLEAR;
        // Defaults to true, so the "clear" state holds until setMySelfFunctionListClear(false) is
        // stored.
        return prefs.getBoolean(key, true);
    }

    public void setMySelfFunctionListClear(boolean b) {
        String key = PrefKeys.KEY_MY_SELF_FUNCTION_LIST_CLEAR;
        prefs.edit().putBoolean(key, b).apply();
    }

    public int getMySelfFunctionListVersion() {
        String key = PrefKeys.KEY_MY_SELF_FUNCTION_LIST_VERSION;
        // Defaults to 0 when no version was saved, so any positive version from the server
        // compares as newer.
        return prefs.getInt(key, 0);
    }

    public void setMySelfFunctionListVersion(int version) {
        String key = PrefKeys.KEY_MY_SELF_FUNCTION_LIST_VERSION;
        prefs.edit().putInt(key, version).apply();
    }

    public boolean isClockInTips() {
        String key = PrefKeys.KEY_CLOCK_IN_TIPS;
        return prefs.getBoolean(key, false);
    }

    public void setClockInTips(boolean b) {
        String key = PrefKeys.KEY_CLOCK_IN_TIPS;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isGameGoldTurnTableShowTips() {
        String key = PrefKeys.KEY_GAME_GOLD_TURN_TABLE_SHOW_TIPS;
        return prefs.getBoolean(key, true);
    }

    public void setGameGoldTurnTableShowTips(boolean b) {
        String key = PrefKeys.KEY_GAME_GOLD_TURN_TABLE_SHOW_TIPS;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isGameUpdateTips() {
        String key = PrefKeys.KEY_GAME_UPDATE_TIPS;
        return prefs.getBoolean(key, true);
    }

    public void setGameUpdateTips(boolean b) {
        String key = PrefKeys.KEY_GAME_UPDATE_TIPS;
        prefs.edit().putBoolean(key, b).apply();
    }

    public void setSecondClassifyData(List<BeanClassifyCateAll.Category> data) {
        saveListJson(data, PrefKeys.KEY_SECOND_CLASSIFY_DATA);
    }

    public List<BeanClassifyCateAll.Category> getSecondClassifyData() {
        List<BeanClassifyCateAll.Category> list = new ArrayList<>();
        // Same read path as getSelectedStrategyList: an empty key gives an empty list, a JSON null
        // gives null, and malformed text throws.
        String json = getString(PrefKeys.KEY_SECOND_CLASSIFY_DATA, "");
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        Type type = new TypeToken<List<BeanClassifyCateAll.Category>>() {
        }.getType();
        list = new Gson().fromJson(json, type);
        return list;
    }

    public long getIsSetPasswordNotTipsTime() {
        String key = PrefKeys.KEY_IS_SET_PASSWORD_NOT_TIPS_TIME;
        // Stored as a long and read back with a default of 0 when unset.
        return prefs.getLong(key, 0);
    }

    public void setIsSetPasswordNotTipsTime(long time) {
        String key = PrefKeys.KEY_IS_SET_PASSWORD_NOT_TIPS_TIME;
        prefs.edit().putLong(key, time).apply();
    }

    public long getQuickCommonRefreshTime() {
        String key = PrefKeys.KEY_QUICK_COMMON_REFRESH_TIME;
        // Another long with a default of 0. A caller comparing it with the current time sees a
        // very large gap until the first write.
        return prefs.getLong(key, 0);
    }

    public void setQuickCommonRefreshTime(long time) {
        String key = PrefKeys.KEY_QUICK_COMMON_REFRESH_TIME;
        prefs.edit().putLong(key, time).apply();
    }

    public String getInviteCommand() {
        String key = PrefKeys.KEY_INVITE_COMMAND;
        return prefs.getString(key, "");
    }

    public void setInviteCommand(String inviteCommand) {
        String key = PrefKeys.KEY_INVITE_COMMAND;
        prefs.edit().putString(key, inviteCommand).apply();
    }

    public String getSpareDomain() {
        String key = PrefKeys.KEY_SPARE_DOMAIN;
        return prefs.getString(key, "");
    }

    public void setSpareDomain(String s) {
        // Empty input is ignored, so once a spare domain is stored, this setter can replace it but
        // cannot clear it.
        if (TextUtils.isEmpty(s)) return;
        String key = PrefKeys.KEY_SPARE_DOMAIN;
        prefs.edit().putString(key, s).apply();
    }

    public boolean isStatisticsNewUser() {
        String key = PrefKeys.KEY_STATISTICS_NEW_USER;
        // New-user statistics count as pending on a fresh install because the absent key reads as
        // true. setStatisticsNewUser(false) turns the flag off.
        return prefs.getBoolean(key, true);
    }

    public void setStatisticsNewUser(boolean yes) {
        String key = PrefKeys.KEY_STATISTICS_NEW_USER;
        prefs.edit().putBoolean(key, yes).apply();
    }

    public String getClipboardContent() {
        String key = PrefKeys.KEY_CLIPBOARD_CONTENT;
        return prefs.getString(key, "");
    }

    public void setClipboardContent(String s) {
        String key = PrefKeys.KEY_CLIPBOARD_CONTENT;
        // Stores the text as given, and null removes the key. The getter then returns "", which
        // callers comparing against new clipboard text must allow for.
        prefs.edit().putString(key, s).apply();
    }

    public boolean isLanguage() {
        String key = PrefKeys.KEY_LANGUAGE;
        return prefs.getBoolean(key, false);
    }

    public void setLanguage(boolean b) {
        String key = PrefKeys.KEY_LANGUAGE;
        prefs.edit().putBoolean(key, b).apply();
    }

    public void setQqMiniGamePlatformId(String id) {
        String key = PrefKeys.KEY_QQ_MINI_GAME_PLATFORM_ID;
        prefs.edit().putString(key, id).apply();
    }

    public String getQqMiniGamePlatformId() {
        String key = PrefKeys.KEY_QQ_MINI_GAME_PLATFORM_ID;
        return prefs.getString(key, "");
    }

    public void setQqMiniGameAppAmsId(String amsId) {
        String key = PrefKeys.KEY_QQ_MINI_GAME_APP_AMS_ID;
        prefs.edit().putString(key, amsId).apply();
    }

    public String getQqMiniGameAppAmsId() {
        String key = PrefKeys.KEY_QQ_MINI_GAME_APP_AMS_ID;
        return prefs.getString(key, "");
    }

    public void setSandboxAppSort(List<String> data) {
        saveListJson(data, PrefKeys.KEY_SANDBOX_APP_SORT);
    }

    public List<String> getSandboxAppSort() {
        List<String> list = new ArrayList<>();
        // Same read path as the other list getters: empty gives a new list, a JSON null gives
        // null, and malformed text throws from fromJson.
        String json = getString(PrefKeys.KEY_SANDBOX_APP_SORT, "");
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        list = new Gson().fromJson(json, type);
        return list;
    }

    public void setWebAppUrl(String url) {
        String key = PrefKeys.KEY_WEB_APP_URL;
        // Empty input removes the key, so getWebAppUrl reads "" afterwards.
        prefs.edit().putString(key, TextUtils.isEmpty(url) ? null : url).apply();
    }

    public String getWebAppUrl() {
        String key = PrefKeys.KEY_WEB_APP_URL;
        return prefs.getString(key, "");
    }

    public boolean isIconOpenGif() {
        String key = PrefKeys.KEY_ICON_OPEN_GIF;
        // The setting defaults to true on a fresh install.
        return prefs.getBoolean(key, true);
    }

    public void setIconOpenGif(boolean open) {
        String key = PrefKeys.KEY_ICON_OPEN_GIF;
        prefs.edit().putBoolean(key, open).apply();
    }

    public boolean isHwHaveLoggedIn() {
        String key = PrefKeys.KEY_IS_HW_HAVE_LOGGED_IN;
        return prefs.getBoolean(key, false);
    }

    public void setHwHaveLoggedIn(Boolean yes) {
        String key = PrefKeys.KEY_IS_HW_HAVE_LOGGED_IN;
        // Takes a boxed Boolean like setCaptchaIsOpen. Passing null throws NullPointerException on
        // unboxing before anything is written.
        prefs.edit().putBoolean(key, yes).apply();
    }

    public List<JBeanIndexAdConfigExtra.AdConfigBean> getAdConfigList() {
        List<JBeanIndexAdConfigExtra.AdConfigBean> list = new ArrayList<>();
        // Ad configuration is read back from JSON written by setAdConfigList. The fallback rules
        // match the other list getters.
        String json = getString(PrefKeys.KEY_AD_CONFIG, "");
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        Type type = new TypeToken<List<JBeanIndexAdConfigExtra.AdConfigBean>>() {
        }.getType();
        list = new Gson().fromJson(json, type);
        return list;
    }

    public void setAdConfigList(List<JBeanIndexAdConfigExtra.AdConfigBean> data) {
        saveListJson(data, PrefKeys.KEY_AD_CONFIG);
    }

    public String getMainHomeData() {
        String key = PrefKeys.KEY_MAIN_HOME_DATA;
        return prefs.getString(key, "");
    }

    public void setMainHomeData(String value) {
        String key = PrefKeys.KEY_MAIN_HOME_DATA;
        // Stores the raw text as given, and null removes the key so getMainHomeData returns "".
        prefs.edit().putString(key, value).apply();
    }

    public String getMediumDeviceId() {
        String key = PrefKeys.KEY_MEDIUM_DEVICE_ID;
        return prefs.getString(key, "");
    }

    public void setMediumDeviceId(String mediumDeviceId) {
        String key = PrefKeys.KEY_MEDIUM_DEVICE_ID;
        prefs.edit().putString(key, mediumDeviceId).apply();
    }

    public List<BeanSandboxInit.BeanData> getSandboxAppRecord() {
        List<BeanSandboxInit.BeanData> list = new ArrayList<>();
        // Reads back the records written by setSandboxAppRecord through saveListJson. An empty key
        // gives an empty list and malformed JSON throws.
        String json = getString(PrefKeys.KEY_SANDBOX_APP_RECORD, "");
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        Type type = new TypeToken<List<BeanSandboxInit.BeanData>>() {
        }.getType();
        list = new Gson().fromJson(json, type);
        return list;
    }

    public void setSandboxAppRecord(List<BeanSandboxInit.BeanData> data) {
        saveListJson(data, PrefKeys.KEY_SANDBOX_APP_RECORD);
    }

    public boolean isCloudPlayCloseNotTips() {
        String key = PrefKeys.KEY_IS_CLOUD_PLAY_CLOSE_NOT_TIPS;
        return prefs.getBoolean(key, false);
    }

    public void setCloudPlayCloseNotTips(boolean b) {
        String key = PrefKeys.KEY_IS_CLOUD_PLAY_CLOSE_NOT_TIPS;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isSandboxExtUninstallNotTips() {
        String key = PrefKeys.KEY_IS_SANDBOX_EXT_UNINSTALL_NOT_TIPS;
        return prefs.getBoolean(key, false);
    }

    public void setSandboxExtUninstallNotTips(boolean b) {
        String key = PrefKeys.KEY_IS_SANDBOX_EXT_UNINSTALL_NOT_TIPS;
        prefs.edit().putBoolean(key, b).apply();
    }

    public long getSandboxExtUninstallNotTipsTime() {
        String key = PrefKeys.KEY_SANDBOX_EXT_UNINSTALL_NOT_TIPS_TIME;
        // Defaults to 0 when no time has been stored.
        return prefs.getLong(key, 0);
    }

    public void setSandboxExtUninstallNotTipsTime(long time) {
        String key = PrefKeys.KEY_SANDBOX_EXT_UNINSTALL_NOT_TIPS_TIME;
        prefs.edit().putLong(key, time).apply();
    }

    public boolean isCoinUnclaimedDue(String userId) {
        // The key is the base name, then "_", then the id. Example: userId "42" reads
        // "today_coin_unclaimed_show_time_42". A null userId becomes "..._null" through string
        // concatenation.
        String key = PrefKeys.KEY_TODAY_COIN_UNCLAIMED_SHOW_TIME + "_";
        String time = prefs.getString(key + userId, "");
        // Due unless the stored text equals today's date formatted now, so an absent entry ("") is
        // always due and the reminder comes back on each new day.
        return !TimeFormatter.formatNow(TimeFormatter.DATE_FORMAT).equals(time);
    }

    public void markTodayCoinUnclaimedShown(String userId) {
        String key = PrefKeys.KEY_TODAY_COIN_UNCLAIMED_SHOW_TIME + "_";
        // Writes today's formatted date under the same per-user key that isCoinUnclaimedDue
        // builds, which mutes it for that user until the date changes.
        String time = TimeFormatter.formatNow(TimeFormatter.DATE_FORMAT);
        prefs.edit().putString(key + userId, time).apply();
    }

    /**
     * The "mine" page's function grid in the user's order, as JSON (MySelfFunctionStore).
     */
    public String getModuleConfig() {
        // Read through the generic getString, so this key must always hold a string.
        return getString(PrefKeys.KEY_MODULE_CONFIG, "");
    }

    public void setModuleConfig(String json) {
        setString(PrefKeys.KEY_MODULE_CONFIG, json);
    }

    public void clearModuleConfig() {
        // Removes the key outright, so getModuleConfig returns "" afterwards, with the same effect
        // as writing null.
        prefs.edit().remove(PrefKeys.KEY_MODULE_CONFIG).apply();
    }

    /**
     * The server's version of the function grid the stored order was made from.
     */
    public int getModularVersion() {
        // Defaults to 0 when no version has been stored, so any positive version from the server
        // differs from it.
        return prefs.getInt(PrefKeys.KEY_MODULAR_VERSION, 0);
    }

    public void setModularVersion(int version) {
        prefs.edit().putInt(PrefKeys.KEY_MODULAR_VERSION, version).apply();
    }

    public boolean isModuleResetPending() {
        // Defaults to false. setModuleResetPending writes the flag through the generic setBoolean.
        return getBoolean(PrefKeys.KEY_MODULE_RESET_PENDING, false);
    }

    public void setModuleResetPending(boolean pending) {
        setBoolean(PrefKeys.KEY_MODULE_RESET_PENDING, pending);
    }

    public boolean isMoneySaveCardDue() {
        String key = PrefKeys.KEY_TODAY_MONEY_SAVE_CARD_SHOW_TIME + "_";
        // The account comes from UserSession rather than from a parameter. A logged-out session
        // uses the key ending in "_" alone, so all logged-out use shares one date.
        String uid = TextUtils.isEmpty(UserSession.getInstance().getUserId()) ? "" : UserSession.getInstance().getUserId();
        String time = prefs.getString(key + uid, "");
        // Due unless today's formatted date is stored for this user. An absent entry reads "" and
        // never matches.
        return !TimeFormatter.formatNow(TimeFormatter.DATE_FORMAT).equals(time);
    }

    public void markTodayMoneySaveCardShown() {
        String key = PrefKeys.KEY_TODAY_MONEY_SAVE_CARD_SHOW_TIME + "_";
        String uid = TextUtils.isEmpty(UserSession.getInstance().getUserId()) ? "" : UserSession.getInstance().getUserId();
        String time = TimeFormatter.formatNow(TimeFormatter.DATE_FORMAT);
        // Stores today's date under the key the current session maps to. If the user changes
        // between the due check and this call, the mark lands on the other account.
        prefs.edit().putString(key + uid, time).apply();
    }

    public List<JBeanIndexExtra.ShareBean> getShareList() {
        List<JBeanIndexExtra.ShareBean> list = new ArrayList<>();
        // Reads the list written by setShareList. The same empty, JSON-null and malformed-text
        // rules apply as for the other list getters.
        String json = getString(PrefKeys.KEY_SHARE_LIST, "");
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        Type type = new TypeToken<List<JBeanIndexExtra.ShareBean>>() {
        }.getType();
        list = new Gson().fromJson(json, type);
        return list;
    }

    public void setShareList(List<JBeanIndexExtra.ShareBean> data) {
        saveListJson(data, PrefKeys.KEY_SHARE_LIST);
    }

    public void setDebugIsKefu(String debugIsKefu) {
        // Empty or null input is turned into "0", so "0" covers an explicit zero, a blank value
        // and, through the getter's default, an unset key alike.
        if (TextUtils.isEmpty(debugIsKefu)) {
            debugIsKefu = "0";
        }
        String key = PrefKeys.KEY_DEBUG_IS_KEFU;
        prefs.edit().putString(key, debugIsKefu).apply();
    }

    public String getDebugIsKefu() {
        String key = PrefKeys.KEY_DEBUG_IS_KEFU;
        return prefs.getString(key, "0");
    }

    public long getVpnLogClearTime() {
        String key = PrefKeys.KEY_VPN_LOG_CLEAR_TIME;
        return prefs.getLong(key, 0);
    }

    public void setVpnLogClearTime(long time) {
        String key = PrefKeys.KEY_VPN_LOG_CLEAR_TIME;
        prefs.edit().putLong(key, time).apply();
    }

    public boolean shouldShowTabTip() {
        String key = PrefKeys.KEY_TAB_TIP_SHOW_4;
        // The stored value is in seconds, from markTabTipShown, and is passed straight to
        // TimeFormatter.isToday. The two must agree on units, or the tip will come back at the
        // wrong time. An unset key gives 0.
        long time = prefs.getLong(key, 0);
        return !TimeFormatter.isToday(time);
    }

    // Stored in seconds
    public void markTabTipShown() {
        String key = PrefKeys.KEY_TAB_TIP_SHOW_4;
        // Integer division drops the milliseconds. For example, 1700000000123 ms becomes
        // 1700000000 s. Writing milliseconds here without changing the reader would break the day
        // test in shouldShowTabTip.
        prefs.edit().putLong(key, System.currentTimeMillis() / 1000).apply();
    }

    public boolean isAssistSpaceDataMigrateDone() {
        String key = PrefKeys.KEY_ASSIST_SPACE_DATA_MIGRATE_DONE;
        return prefs.getBoolean(key, false);
    }

    public void setAssistSpaceDataMigrateDone(boolean b) {
        String key = PrefKeys.KEY_ASSIST_SPACE_DATA_MIGRATE_DONE;
        prefs.edit().putBoolean(key, b).apply();
    }

    public long getGameBoxFirstInstallTime() {
        String key = PrefKeys.KEY_GAME_BOX_FIRST_INSTALL_TIME;
        // -1 marks "never recorded", as distinct from any real install time.
        return prefs.getLong(key, -1);
    }

    public void saveGameBoxFirstInstallTime(Context context) {
        // Writes once. After a value other than -1 is stored, later calls return here, so the
        // first time recorded is kept even if the installer reports another time later.
        if (getGameBoxFirstInstallTime() != -1) {
            return;
        }
        // The time comes from AppInstallChecker for this app's own package name and is stored
        // without further checks.
        long installTime = AppInstallChecker.getFirstInstallTime(context, context.getPackageName());
        String key = PrefKeys.KEY_GAME_BOX_FIRST_INSTALL_TIME;
        prefs.edit().putLong(key, installTime).apply();
    }

    public long getMiuiDownloadTipTime() {
        String key = PrefKeys.KEY_MIUI_DOWNLOAD_TIP_TIME;
        // Defaults to 0, so a check that compares against the current time treats the tip as long
        // overdue until the first write.
        return prefs.getLong(key, 0);
    }

    public void setMiuiDownloadTipTime(long time) {
        String key = PrefKeys.KEY_MIUI_DOWNLOAD_TIP_TIME;
        prefs.edit().putLong(key, time).apply();
    }

    public boolean isWebAppIs() {
        String key = PrefKeys.KEY_WEB_APP_IS;
        return prefs.getBoolean(key, false);
    }

    public void setWebAppIs(boolean b) {
        String key = PrefKeys.KEY_WEB_APP_IS;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isHomeTabAutomaticSliding() {
        String key = PrefKeys.KEY_IS_HOME_TAB_AUTOMATIC_SLIDING;
        // Automatic tab sliding stays on until the user turns it off, because the absent key reads
        // as true.
        return prefs.getBoolean(key, true);
    }

    public void setHomeTabAutomaticSliding(boolean b) {
        String key = PrefKeys.KEY_IS_HOME_TAB_AUTOMATIC_SLIDING;
        prefs.edit().putBoolean(key, b).apply();
    }

    public String getWebAppUrlTest() {
        String key = PrefKeys.KEY_WEB_APP_URL_TEST;
        return prefs.getString(key, "");
    }

    public void setWebAppUrlTest(String url) {
        String key = PrefKeys.KEY_WEB_APP_URL_TEST;
        // Empty input removes the key, so getWebAppUrlTest returns "".
        prefs.edit().putString(key, TextUtils.isEmpty(url) ? null : url).apply();
    }

    public String getWeekMonthCardUrl() {
        String key = PrefKeys.KEY_WEEK_MONTH_CARD_URL;
        String defaultUrl = ApiEndpoints.WebPageUrls.getGameCardUrl();
        // Same double fallback as getVipChargeUrl: an absent key or a stored empty value both
        // return the game-card URL from ApiEndpoints.
        String weekMonthCardUrl = prefs.getString(key, defaultUrl);
        if (!TextUtils.isEmpty(weekMonthCardUrl)) {
            return weekMonthCardUrl;
        }
        return defaultUrl;
    }

    public void setWeekMonthCardUrl(String url) {
        String key = PrefKeys.KEY_WEEK_MONTH_CARD_URL;
        // Empty input removes the key, so the next getWeekMonthCardUrl returns the ApiEndpoints
        // default.
        prefs.edit().putString(key, TextUtils.isEmpty(url) ? null : url).apply();
    }

    public String getRebateRoleName() {
        String key = PrefKeys.KEY_REBATE_ROLE_NAME;
        return prefs.getString(key, "");
    }

    public void setRebateRoleName(String roleName) {
        String key = PrefKeys.KEY_REBATE_ROLE_NAME;
        // Stores the role name as given, with no emptiness check, so an empty name overwrites the
        // previous one and null removes it.
        prefs.edit().putString(key, roleName).apply();
    }

    public String getRebateRoleId() {
        String key = PrefKeys.KEY_REBATE_ROLE_ID;
        return prefs.getString(key, "");
    }

    public void setRebateRoleId(String roleId) {
        String key = PrefKeys.KEY_REBATE_ROLE_ID;
        prefs.edit().putString(key, roleId).apply();
    }

    public String getRebateServer() {
        String key = PrefKeys.KEY_REBATE_SERVER;
        return prefs.getString(key, "");
    }

    public void setRebateServer(String server) {
        String key = PrefKeys.KEY_REBATE_SERVER;
        prefs.edit().putString(key, server).apply();
    }

    public long getPostCommentQuickReplay() {
        String key = PrefKeys.KEY_POST_COMMENT_QUICK_REPLAY;
        // Stored as a long time value with a default of 0 when unset.
        return prefs.getLong(key, 0);
    }

    public void setPostCommentQuickReplay(long time) {
        String key = PrefKeys.KEY_POST_COMMENT_QUICK_REPLAY;
        prefs.edit().putLong(key, time).apply();
    }

    public boolean isCommentGuide() {
        String key = PrefKeys.KEY_COMMENT_GUIDE;
        return prefs.getBoolean(key, true);
    }

    public void setCommentGuide(boolean b) {
        String key = PrefKeys.KEY_COMMENT_GUIDE;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isShowMissionGuide() {
        String key = PrefKeys.KEY_SHOW_MISSION_GUIDE;
        return prefs.getBoolean(key, true);
    }

    public void setShowMissionGuide(boolean b) {
        String key = PrefKeys.KEY_SHOW_MISSION_GUIDE;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isShowMissionTipGuide() {
        String key = PrefKeys.KEY_SHOW_MISSION_TIP_GUIDE;
        return prefs.getBoolean(key, true);
    }

    public void setShowMissionTipGuide(boolean b) {
        String key = PrefKeys.KEY_SHOW_MISSION_TIP_GUIDE;
        prefs.edit().putBoolean(key, b).apply();
    }

    public long getGameUpgradeMillis() {
        String key = PrefKeys.KEY_GAME_UPGRADE_MILLIS;
        // Stored as a long with a default of 0, which stands for no recorded upgrade time.
        return prefs.getLong(key, 0);
    }

    public void setGameUpgradeMillis(long time) {
        String key = PrefKeys.KEY_GAME_UPGRADE_MILLIS;
        prefs.edit().putLong(key, time).apply();
    }

    public boolean isShowTipsAutoRotateBitmap() {
        String key = PrefKeys.KEY_SHOW_TIPS_AUTO_ROTATE_BITMAP;
        return prefs.getBoolean(key, true);
    }

    public void setShowTipsAutoRotateBitmap(boolean show) {
        String key = PrefKeys.KEY_SHOW_TIPS_AUTO_ROTATE_BITMAP;
        prefs.edit().putBoolean(key, show).apply();
    }

    public boolean isAutoRotateBitmap() {
        String key = PrefKeys.KEY_AUTO_ROTATE_BITMAP;
        // Rotation is off by default, while the tip about it in isShowTipsAutoRotateBitmap
        // defaults to shown.
        return prefs.getBoolean(key, false);
    }

    public void setAutoRotateBitmap(boolean show) {
        String key = PrefKeys.KEY_AUTO_ROTATE_BITMAP;
        prefs.edit().putBoolean(key, show).apply();
    }

    public boolean isShowDynamicPostGuide() {
        String key = PrefKeys.KEY_SHOW_DYNAMIC_POST_GUIDE;
        return prefs.getBoolean(key, true);
    }

    public boolean isIndexTabGuide() {
        String key = PrefKeys.KEY_INDEX_TAB_GUIDE;
        return prefs.getBoolean(key, true);
    }

    public void setIndexTabGuide(boolean yes) {
        String key = PrefKeys.KEY_INDEX_TAB_GUIDE;
        prefs.edit().putBoolean(key, yes).apply();
    }

    public boolean isH5KeepScreenOn() {
        String key = PrefKeys.KEY_H5_KEEP_SCREEN_ON;
        return prefs.getBoolean(key, true);
    }

    public void setH5KeepScreenOn(boolean yes) {
        String key = PrefKeys.KEY_H5_KEEP_SCREEN_ON;
        prefs.edit().putBoolean(key, yes).apply();
    }

    public boolean isCheckGameUpdate() {
        String key = PrefKeys.KEY_CHECK_GAME_UPDATE;
        // Checking for game updates defaults to off until setCheckGameUpdate(true) is stored.
        return prefs.getBoolean(key, false);
    }

    public void setCheckGameUpdate(boolean yes) {
        String key = PrefKeys.KEY_CHECK_GAME_UPDATE;
        prefs.edit().putBoolean(key, yes).apply();
    }

    public int getFlavor() {
        String key = PrefKeys.KEY_FLAVOR;
        return prefs.getInt(key, 0);
    }

    public void setFlavor(int flavor) {
        // Zero is ignored, so getFlavor returning 0 means no flavor was ever stored. Once a flavor
        // is set, this method cannot reset it to 0.
        if (flavor == 0) {
            return;
        }
        String key = PrefKeys.KEY_FLAVOR;
        prefs.edit().putInt(key, flavor).apply();
    }

    public void setLastRebateGame(String game) {
        String key = PrefKeys.KEY_LAST_REBATE_GAME;
        prefs.edit().putString(key, game).apply();
    }

    public String getLastRebateGame() {
        String key = PrefKeys.KEY_LAST_REBATE_GAME;
        return prefs.getString(key, "");
    }

    public String getVipPageUrl() {
        // Returns "" when unset. setVipPageUrl with empty text removes the key, so the getter
        // comes back to "".
        return prefs.getString(PrefKeys.KEY_EXTRA_TEXT, "");
    }

    public void setVipPageUrl(String text) {
        String key = PrefKeys.KEY_EXTRA_TEXT;
        prefs.edit().putString(key, TextUtils.isEmpty(text) ? null : text).apply();
    }

    public boolean isExtraSwitch() {
        // Reads true when the key has never been written.
        return prefs.getBoolean(PrefKeys.KEY_EXTRA_SWITCH, true);
    }

    public void setExtraSwitch(boolean b) {
        String key = PrefKeys.KEY_EXTRA_SWITCH;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isVpnUsed() {
        // Reads false until setVpnUsed(true) is stored.
        return prefs.getBoolean(PrefKeys.KEY_EXTRA_TOGGLE, false);
    }

    public void setVpnUsed(boolean b) {
        String key = PrefKeys.KEY_EXTRA_TOGGLE;
        prefs.edit().putBoolean(key, b).apply();
    }

    public boolean isFeatureDisabled() {
        // Always returns false and reads no preference.
        return false;
    }

    /**
     * The generic accessors use the caller's key with no prefix, so they can also read keys built
     * with suffixes. SharedPreferences throws ClassCastException when a key holds a value of
     * another type, so each key must keep one type.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        // Applies asynchronously like every other setter here: getBoolean sees the new value at
        // once, while the disk write happens later.
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // A null value removes the key, and getString then returns its caller-supplied default.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Returns the same object as the public prefs field, which is null until init has run.
     */
    public SharedPreferences getPrefs() {
        return prefs;
    }

    // AES-128 takes a 16-byte key and IV; empty ones made every encryptString fail, so no login could be stored.
    public byte[] keyBytes = {0x44, 0x24, 0x6d, 0x05, 0x4E, 0x3a, 0x72, 0x3F, 0x1c, 0x33, 0x57, 0x59, 0x2F, 0x46, 0x22, 0x72};

    /**
     * keyBytes and ivBytes are a fixed 16-byte pair that encryptString and decryptString both use.
     * Changing either one stops previously encrypted strings from decrypting back to their
     * original text. As instance fields, they are set as soon as the shared instance is
     * constructed.
     */
    public byte[] ivBytes = {0x51, 0x0a, 0x37, 0x6c, 0x1f, 0x48, 0x02, 0x7d, 0x24, 0x5b, 0x13, 0x6e, 0x39, 0x07, 0x42, 0x1c};
}
