package com.pelreno.lemuroid;

public final class R {
  private R() {}

  public static final class anim {
    public static final int anim_game_no_click_tag = 0x7f040010;

    public static final int anim_game_open_loading = 0x7f040011;

    private anim() {}
  }

  public static final class array {
    public static final int pref_key_haptic_feedback_mode_display_names = 0x7f030000;

    public static final int pref_key_haptic_feedback_mode_values = 0x7f030001;

    public static final int pref_key_shader_filter_display_names = 0x7f030002;

    public static final int pref_key_shader_filter_values = 0x7f030003;

    private array() {}
  }

  public static final class attr {
    public static final int background = 0x7f010076;

    public static final int background2 = 0x7f010077;

    public static final int buttonKey = 0x7f0100ef;

    public static final int clickBackground = 0x7f010141;

    public static final int coresName = 0x7f0101b8;

    public static final int frameColor = 0x7f0102d9;

    public static final int gradientColor = 0x7f0102df;

    public static final int gradientColor2 = 0x7f0102e0;

    public static final int gradientDirection = 0x7f0102e2;

    public static final int isAngles = 0x7f010360;

    public static final int radiu = 0x7f010587;

    public static final int redImage = 0x7f010598;

    public static final int redImage2 = 0x7f010599;

    private attr() {}
  }

  public static final class color {
    public static final int edit_control_overlay = 0x7f060165;

    public static final int ff = 0x7f06016d;

    public static final int imageview_background = 0x7f0601b5;

    public static final int lb_basic_card_bg_color = 0x7f0601cd;

    public static final int lb_basic_card_info_bg_color = 0x7f0601cf;

    public static final int leanback_background = 0x7f060205;

    public static final int leanback_foreground = 0x7f060206;

    public static final int leanback_info = 0x7f060207;

    public static final int lemuroid_launcher_background = 0x7f060219;

    public static final int main_color = 0x7f0603d8;

    public static final int main_color_light = 0x7f0603d9;

    /**
     * Dark Material Theme Colors
     */
    public static final int md_theme_dark_background = 0x7f060494;

    public static final int md_theme_dark_error = 0x7f060495;

    public static final int md_theme_dark_errorContainer = 0x7f060496;

    public static final int md_theme_dark_inverseOnSurface = 0x7f060497;

    public static final int md_theme_dark_inversePrimary = 0x7f060498;

    public static final int md_theme_dark_inverseSurface = 0x7f060499;

    public static final int md_theme_dark_onBackground = 0x7f06049a;

    public static final int md_theme_dark_onError = 0x7f06049b;

    public static final int md_theme_dark_onErrorContainer = 0x7f06049c;

    public static final int md_theme_dark_onPrimary = 0x7f06049d;

    public static final int md_theme_dark_onPrimaryContainer = 0x7f06049e;

    public static final int md_theme_dark_onSecondary = 0x7f06049f;

    public static final int md_theme_dark_onSecondaryContainer = 0x7f0604a0;

    public static final int md_theme_dark_onSurface = 0x7f0604a1;

    public static final int md_theme_dark_onSurfaceVariant = 0x7f0604a2;

    public static final int md_theme_dark_onTertiary = 0x7f0604a3;

    public static final int md_theme_dark_onTertiaryContainer = 0x7f0604a4;

    public static final int md_theme_dark_outline = 0x7f0604a5;

    public static final int md_theme_dark_primary = 0x7f0604a6;

    public static final int md_theme_dark_primaryContainer = 0x7f0604a7;

    public static final int md_theme_dark_primaryInverse = 0x7f0604a8;

    public static final int md_theme_dark_secondary = 0x7f0604a9;

    public static final int md_theme_dark_secondaryContainer = 0x7f0604aa;

    public static final int md_theme_dark_shadow = 0x7f0604ab;

    public static final int md_theme_dark_surface = 0x7f0604ac;

    public static final int md_theme_dark_surfaceVariant = 0x7f0604ad;

    public static final int md_theme_dark_tertiary = 0x7f0604ae;

    public static final int md_theme_dark_tertiaryContainer = 0x7f0604af;

    /**
     * Light Material Theme Colors
     */
    public static final int md_theme_light_background = 0x7f0604b0;

    public static final int md_theme_light_error = 0x7f0604b1;

    public static final int md_theme_light_errorContainer = 0x7f0604b2;

    public static final int md_theme_light_inverseOnSurface = 0x7f0604b3;

    public static final int md_theme_light_inversePrimary = 0x7f0604b4;

    public static final int md_theme_light_inverseSurface = 0x7f0604b5;

    public static final int md_theme_light_onBackground = 0x7f0604b6;

    public static final int md_theme_light_onError = 0x7f0604b7;

    public static final int md_theme_light_onErrorContainer = 0x7f0604b8;

    public static final int md_theme_light_onPrimary = 0x7f0604b9;

    public static final int md_theme_light_onPrimaryContainer = 0x7f0604ba;

    public static final int md_theme_light_onSecondary = 0x7f0604bb;

    public static final int md_theme_light_onSecondaryContainer = 0x7f0604bc;

    public static final int md_theme_light_onSurface = 0x7f0604bd;

    public static final int md_theme_light_onSurfaceVariant = 0x7f0604be;

    public static final int md_theme_light_onTertiary = 0x7f0604bf;

    public static final int md_theme_light_onTertiaryContainer = 0x7f0604c0;

    public static final int md_theme_light_outline = 0x7f0604c1;

    public static final int md_theme_light_primary = 0x7f0604c2;

    public static final int md_theme_light_primaryContainer = 0x7f0604c3;

    public static final int md_theme_light_primaryInverse = 0x7f0604c4;

    public static final int md_theme_light_secondary = 0x7f0604c5;

    public static final int md_theme_light_secondaryContainer = 0x7f0604c6;

    public static final int md_theme_light_shadow = 0x7f0604c7;

    public static final int md_theme_light_surface = 0x7f0604c8;

    public static final int md_theme_light_surfaceVariant = 0x7f0604c9;

    public static final int md_theme_light_tertiary = 0x7f0604ca;

    public static final int md_theme_light_tertiaryContainer = 0x7f0604cb;

    public static final int tr = 0x7f0605d0;

    private color() {}
  }

  public static final class dimen {
    public static final int game_entry_size = 0x7f07009a;

    public static final int grid_spacing = 0x7f07009c;

    public static final int loading_circle_icon = 0x7f0701b9;

    public static final int loading_circle_inner = 0x7f0701ba;

    public static final int loading_circle_outer = 0x7f0701bb;

    public static final int loading_circle_progress = 0x7f0701bc;

    public static final int loading_circle_progress_thickness = 0x7f0701bd;

    public static final int size_game_list = 0x7f07049a;

    private dimen() {}
  }

  public static final class id {
    public static final int a = 0x7f0a0027;

    public static final int a2 = 0x7f0a0028;

    public static final int adView = 0x7f0a008b;

    public static final int b = 0x7f0a00c1;

    public static final int b2 = 0x7f0a00c2;

    public static final int button1 = 0x7f0a018a;

    public static final int button2 = 0x7f0a018b;

    public static final int button3 = 0x7f0a018c;

    public static final int button4 = 0x7f0a018d;

    public static final int buyVip = 0x7f0a0193;

    public static final int buyVipDesc = 0x7f0a0194;

    public static final int close = 0x7f0a01ec;

    public static final int code = 0x7f0a01ee;

    public static final int contact = 0x7f0a01fc;

    public static final int content = 0x7f0a0202;

    public static final int continueGame = 0x7f0a020a;

    public static final int date = 0x7f0a0234;

    public static final int delete = 0x7f0a0243;

    public static final int dialogLayout = 0x7f0a0266;

    public static final int edit = 0x7f0a02a0;

    public static final int editKeyLayout = 0x7f0a02a1;

    public static final int editcontrolsdarkening = 0x7f0a02a8;

    public static final int fast = 0x7f0a0307;

    public static final int fastSetting = 0x7f0a0308;

    public static final int favorite = 0x7f0a0309;

    public static final int feedbackList = 0x7f0a030a;

    public static final int feedbackSend = 0x7f0a030b;

    public static final int fillSetting = 0x7f0a030d;

    public static final int gameButtonLayout = 0x7f0a0358;

    public static final int gameCover = 0x7f0a035a;

    public static final int gameDirection = 0x7f0a035c;

    public static final int gameIcon = 0x7f0a035d;

    public static final int gameKeyFast = 0x7f0a035f;

    public static final int gameMenu = 0x7f0a0362;

    public static final int gameReset = 0x7f0a0367;

    public static final int gameRocker = 0x7f0a0368;

    public static final int gamecontainer = 0x7f0a0379;

    public static final int image = 0x7f0a03cb;

    public static final int keyDefault = 0x7f0a0597;

    public static final int keyEditLayout = 0x7f0a0598;

    public static final int l = 0x7f0a0599;

    public static final int leftToRight = 0x7f0a0615;

    public static final int line = 0x7f0a061b;

    public static final int loadRecord = 0x7f0a0742;

    public static final int lock4v3Setting = 0x7f0a0748;

    public static final int long_press_foreground = 0x7f0a074e;

    public static final int main = 0x7f0a076d;

    public static final int maincontainer = 0x7f0a0772;

    public static final int menuLayout = 0x7f0a0799;

    public static final int more = 0x7f0a0869;

    public static final int myGameLayout = 0x7f0a088e;

    public static final int name = 0x7f0a0890;

    public static final int noClickTag = 0x7f0a08a3;

    public static final int open = 0x7f0a08b9;

    public static final int openVip = 0x7f0a08ba;

    public static final int outGame = 0x7f0a08cc;

    public static final int outKeyEdit = 0x7f0a08cd;

    public static final int progressIcon = 0x7f0a092d;

    public static final int progressLayout = 0x7f0a092e;

    public static final int progress_message = 0x7f0a0931;

    public static final int r = 0x7f0a094c;

    public static final int rightButtonCore = 0x7f0a099a;

    public static final int rvCheatsList = 0x7f0a0a07;

    public static final int rvIniOptions = 0x7f0a0a1b;

    public static final int rvList = 0x7f0a0a1e;

    public static final int rvTab = 0x7f0a0a31;

    public static final int rvUserCheatsList = 0x7f0a0a38;

    public static final int save = 0x7f0a0a43;

    public static final int saveGame = 0x7f0a0a44;

    public static final int saveHint = 0x7f0a0a45;

    public static final int saveImage = 0x7f0a0a46;

    public static final int saveImageLayout = 0x7f0a0a47;

    public static final int saveKey = 0x7f0a0a48;

    public static final int screenshot = 0x7f0a0a54;

    public static final int seekBarH = 0x7f0a0a6e;

    public static final int seekBarNumH = 0x7f0a0a6f;

    public static final int seekBarNumW = 0x7f0a0a70;

    public static final int seekBarW = 0x7f0a0a71;

    public static final int select = 0x7f0a0a74;

    public static final int settingLayout = 0x7f0a0a7d;

    public static final int settings_loading = 0x7f0a0a7f;

    public static final int settings_loading_icon = 0x7f0a0a80;

    public static final int settings_loading_progress = 0x7f0a0a81;

    public static final int shockSetting = 0x7f0a0a8c;

    public static final int start = 0x7f0a0ad3;

    public static final int stop = 0x7f0a0ae4;

    public static final int svipCheatsLayout = 0x7f0a0af8;

    public static final int test = 0x7f0a0b23;

    public static final int title = 0x7f0a0b44;

    public static final int titleCard = 0x7f0a0b46;

    public static final int topToBottom = 0x7f0a0b67;

    public static final int tv = 0x7f0a0b86;

    public static final int tvCancel = 0x7f0a0bc4;

    public static final int tvMsg = 0x7f0a0ceb;

    public static final int tvSure = 0x7f0a0de9;

    public static final int tvTitle = 0x7f0a0e10;

    public static final int userAddCheats = 0x7f0a0f2a;

    public static final int userEdit = 0x7f0a0f2b;

    public static final int vipBanner = 0x7f0a0f8a;

    public static final int voiceSetting = 0x7f0a0f8e;

    public static final int x = 0x7f0a0fb0;

    public static final int y = 0x7f0a0fb6;

    private id() {}
  }

  public static final class integer {
    public static final int game_menu_mobile_columns = 0x7f0b000c;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_game = 0x7f0d0061;

    public static final int activity_game_menu2 = 0x7f0d0071;

    public static final int activity_load_game_ing = 0x7f0d0083;

    public static final int alert_game_cheats_buy_vip_hint = 0x7f0d0113;

    public static final int alert_game_save_buy_vip_hint = 0x7f0d0114;

    public static final int alert_game_share = 0x7f0d0115;

    public static final int alert_game_user_add_cheats = 0x7f0d0116;

    public static final int alert_game_user_edit_cheats = 0x7f0d0117;

    public static final int attach_popup_game_cheats_setting = 0x7f0d0118;

    public static final int dialog_game_no_click = 0x7f0d015f;

    public static final int game_menu_setting1 = 0x7f0d023a;

    public static final int game_menu_setting2 = 0x7f0d023b;

    public static final int game_menu_setting3 = 0x7f0d023c;

    public static final int game_menu_setting4 = 0x7f0d023d;

    public static final int item_game_cheats = 0x7f0d02d4;

    public static final int item_game_cheats_ini = 0x7f0d02d5;

    public static final int item_game_cheats_ini_options = 0x7f0d02d6;

    public static final int item_game_cheats_ini_unfold = 0x7f0d02d7;

    public static final int item_game_default_button = 0x7f0d02da;

    public static final int item_game_fbneo_button = 0x7f0d02ea;

    public static final int item_game_fc_button = 0x7f0d02eb;

    public static final int item_game_gba_button = 0x7f0d02ed;

    public static final int item_game_menu_tab = 0x7f0d0305;

    public static final int item_game_menu_tab_red = 0x7f0d0306;

    public static final int item_game_menu_tab_red_vip = 0x7f0d0307;

    public static final int item_game_menu_tab_vip = 0x7f0d0308;

    public static final int item_game_psp_button = 0x7f0d030f;

    public static final int item_game_save = 0x7f0d0315;

    public static final int item_game_save_no_data = 0x7f0d0316;

    public static final int item_game_share = 0x7f0d031c;

    public static final int item_game_user_cheats = 0x7f0d0326;

    public static final int item_nes_game_feedback = 0x7f0d0376;

    public static final int item_nes_game_feedback_red = 0x7f0d0377;

    public static final int layout_game_long_press = 0x7f0d0488;

    public static final int nes_game_dialog_new_common = 0x7f0d0574;

    private layout() {}
  }

  public static final class mipmap {
    public static final int game_add_cheats_close = 0x7f100095;

    public static final int game_button_fbneo_select = 0x7f100096;

    public static final int game_button_fbneo_select_red = 0x7f100097;

    public static final int game_button_fc_a = 0x7f100098;

    public static final int game_button_fc_a_red = 0x7f100099;

    public static final int game_button_fc_b = 0x7f10009a;

    public static final int game_button_fc_b_red = 0x7f10009b;

    public static final int game_button_psp_a = 0x7f10009c;

    public static final int game_button_psp_a_red = 0x7f10009d;

    public static final int game_button_psp_b = 0x7f10009e;

    public static final int game_button_psp_b_red = 0x7f10009f;

    public static final int game_button_psp_l = 0x7f1000a0;

    public static final int game_button_psp_l_red = 0x7f1000a1;

    public static final int game_button_psp_r = 0x7f1000a2;

    public static final int game_button_psp_r_red = 0x7f1000a3;

    public static final int game_button_psp_select = 0x7f1000a4;

    public static final int game_button_psp_select_red = 0x7f1000a5;

    public static final int game_button_psp_start = 0x7f1000a6;

    public static final int game_button_psp_start_red = 0x7f1000a7;

    public static final int game_button_psp_x = 0x7f1000a8;

    public static final int game_button_psp_x_red = 0x7f1000a9;

    public static final int game_button_psp_y = 0x7f1000aa;

    public static final int game_button_psp_y_red = 0x7f1000ab;

    public static final int game_button_save_image = 0x7f1000ac;

    public static final int game_button_save_image_red = 0x7f1000ad;

    public static final int game_button_stop = 0x7f1000ae;

    public static final int game_button_stop_red = 0x7f1000af;

    public static final int game_cheats_arrow_bottom = 0x7f1000b0;

    public static final int game_cheats_arrow_top = 0x7f1000b1;

    public static final int game_cheats_buy_vip_banner = 0x7f1000b2;

    public static final int game_cheats_more = 0x7f1000b3;

    public static final int game_open_loading = 0x7f1000b4;

    public static final int game_psp_rocker_bg = 0x7f1000b5;

    public static final int game_psp_rocker_click_bg = 0x7f1000b6;

    public static final int game_psp_rocker_cursor = 0x7f1000b7;

    public static final int game_psp_rocker_direction = 0x7f1000b8;

    public static final int game_save_no_data = 0x7f1000b9;

    public static final int game_setting_close = 0x7f1000ba;

    public static final int game_setting_close2 = 0x7f1000bb;

    public static final int game_setting_close_options = 0x7f1000bc;

    public static final int game_setting_open = 0x7f1000bd;

    public static final int game_setting_open2 = 0x7f1000be;

    public static final int game_setting_open_options = 0x7f1000bf;

    public static final int game_svip_button_bg = 0x7f1000c0;

    public static final int game_svip_tag = 0x7f1000c1;

    public static final int game_vip_hint_bg = 0x7f1000c2;

    public static final int game_vip_hint_save_content = 0x7f1000c3;

    public static final int game_vip_hint_title_cheats = 0x7f1000c4;

    public static final int game_vip_hint_title_save = 0x7f1000c5;

    public static final int ic_launcher = 0x7f100238;

    public static final int nes_game_2 = 0x7f100455;

    public static final int nes_game_button_fast = 0x7f100456;

    public static final int nes_game_button_fast_ing = 0x7f100457;

    public static final int nes_game_button_fast_ing_red = 0x7f100458;

    public static final int nes_game_button_fast_red = 0x7f100459;

    public static final int nes_game_collection = 0x7f10045a;

    public static final int nes_game_collection_red = 0x7f10045b;

    public static final int nes_game_direction = 0x7f10045c;

    public static final int nes_game_direction2 = 0x7f10045d;

    public static final int nes_game_direction2_red = 0x7f10045e;

    public static final int nes_game_direction2_red2 = 0x7f10045f;

    public static final int nes_game_direction_red = 0x7f100460;

    public static final int nes_game_on_click_tag = 0x7f100461;

    public static final int nes_game_seekbar = 0x7f100462;

    public static final int nes_game_share_qq = 0x7f100463;

    public static final int nes_game_share_qq_zone = 0x7f100464;

    public static final int nes_game_share_wechat = 0x7f100465;

    public static final int nes_game_share_wechat_favorite = 0x7f100466;

    public static final int nes_game_share_wechat_moments = 0x7f100467;

    public static final int nes_game_x = 0x7f100468;

    private mipmap() {}
  }

  public static final class raw {
    public static final int licenses = 0x7f120004;

    private raw() {}
  }

  public static final class string {
    public static final int back = 0x7f130070;

    public static final int cancel = 0x7f1300ac;

    public static final int close = 0x7f1300d4;

    public static final int core_name_citra = 0x7f13013a;

    public static final int core_name_desmume = 0x7f13013b;

    public static final int core_name_dosbox_pure = 0x7f13013c;

    public static final int core_name_fbneo = 0x7f13013d;

    public static final int core_name_fceumm = 0x7f13013e;

    public static final int core_name_gambatte = 0x7f13013f;

    public static final int core_name_genesis_plus_gx = 0x7f130140;

    public static final int core_name_handy = 0x7f130141;

    public static final int core_name_mame2003_plus = 0x7f130142;

    public static final int core_name_mednafen_ngp = 0x7f130143;

    public static final int core_name_mednafen_pce_fast = 0x7f130144;

    public static final int core_name_mednafen_wswan = 0x7f130145;

    public static final int core_name_melonds = 0x7f130146;

    public static final int core_name_mgba = 0x7f130147;

    public static final int core_name_mupen64plus_next_gles3 = 0x7f130148;

    public static final int core_name_pcsx_rearmed = 0x7f130149;

    public static final int core_name_ppsspp = 0x7f13014a;

    public static final int core_name_prosystem = 0x7f13014b;

    public static final int core_name_snes9x = 0x7f13014c;

    public static final int core_name_stella = 0x7f13014d;

    public static final int core_settings_category_controllers = 0x7f13014e;

    public static final int core_settings_category_preferences = 0x7f13014f;

    public static final int core_settings_controller = 0x7f130150;

    public static final int core_settings_title = 0x7f130151;

    public static final int dialog_saf_not_found = 0x7f130183;

    public static final int directory = 0x7f13018c;

    public static final int discover = 0x7f13018f;

    public static final int display_filter = 0x7f130190;

    public static final int empty_view_default = 0x7f1301b0;

    public static final int error_message_incompatible_state = 0x7f1301b8;

    public static final int favorites = 0x7f1301cb;

    public static final int game_card_image_ratio = 0x7f1301f2;

    public static final int game_cheats_digits = 0x7f1301f3;

    public static final int game_context_menu_add_to_favorites = 0x7f1301f4;

    public static final int game_context_menu_create_shortcut = 0x7f1301f5;

    public static final int game_context_menu_remove_from_favorites = 0x7f1301f6;

    public static final int game_context_menu_restart = 0x7f1301f7;

    public static final int game_context_menu_resume = 0x7f1301f8;

    public static final int game_edit_touch_controls_error_not_visible = 0x7f1301f9;

    public static final int game_interactory_busy = 0x7f1301fc;

    public static final int game_loader_error_generic = 0x7f1301ff;

    public static final int game_loader_error_gl_incompatible = 0x7f130200;

    public static final int game_loader_error_load_game = 0x7f130202;

    public static final int game_loader_error_missing_bios = 0x7f130203;

    public static final int game_loader_error_save = 0x7f130204;

    public static final int game_loader_error_unsupported_architecture = 0x7f130205;

    public static final int game_loading_preparing_game = 0x7f130207;

    public static final int game_menu_change_disk_button = 0x7f130208;

    public static final int game_menu_change_disk_disk = 0x7f130209;

    public static final int game_menu_edit_touch_controls = 0x7f13020a;

    public static final int game_menu_fast_forward = 0x7f13020b;

    public static final int game_menu_load = 0x7f13020c;

    public static final int game_menu_mute_audio = 0x7f13020d;

    public static final int game_menu_quit = 0x7f13020e;

    public static final int game_menu_restart = 0x7f13020f;

    public static final int game_menu_save = 0x7f130210;

    public static final int game_menu_settings = 0x7f130211;

    public static final int game_menu_state = 0x7f130212;

    public static final int game_menu_title = 0x7f130213;

    public static final int game_page_search_suggestion = 0x7f130215;

    public static final int game_running_notification_message = 0x7f130216;

    public static final int game_running_notification_title = 0x7f130217;

    public static final int game_running_notification_title_alternative = 0x7f130218;

    public static final int game_shortcut_error = 0x7f13021a;

    public static final int game_toast_load_state_failed = 0x7f130251;

    public static final int game_toast_load_state_failed2 = 0x7f130252;

    public static final int game_toast_settings_button_using_gamepad = 0x7f130253;

    public static final int gamepad_binding_update_description = 0x7f13025a;

    public static final int gamepad_binding_update_title = 0x7f13025b;

    public static final int haptic_feedback_mode_names_none = 0x7f130284;

    public static final int haptic_feedback_mode_names_press = 0x7f130285;

    public static final int haptic_feedback_mode_names_press_release = 0x7f130286;

    public static final int hello_blank_fragment = 0x7f130289;

    public static final int home_empty_action = 0x7f130293;

    public static final int home_empty_message = 0x7f130294;

    public static final int home_empty_title = 0x7f130295;

    public static final int home_notification_action = 0x7f130296;

    public static final int home_notification_message = 0x7f130297;

    public static final int home_notification_title = 0x7f130298;

    public static final int lemuroid_crash_disclamer = 0x7f130308;

    public static final int lemuroid_help_content = 0x7f130309;

    public static final int library_index_notification_message = 0x7f13030c;

    public static final int library_index_notification_title = 0x7f13030d;

    public static final int mobile_settings_help = 0x7f13041f;

    public static final int mobile_settings_support = 0x7f130420;

    public static final int none = 0x7f1304d9;

    public static final int notification_channel_name = 0x7f1304e6;

    public static final int ok = 0x7f1304ec;

    public static final int pref_key_advanced_settings = 0x7f130584;

    public static final int pref_key_allow_direct_game_load = 0x7f130585;

    public static final int pref_key_autosave = 0x7f130586;

    public static final int pref_key_display_bios_info = 0x7f130587;

    public static final int pref_key_enable_device_rumble = 0x7f130588;

    public static final int pref_key_enable_rumble = 0x7f130589;

    public static final int pref_key_haptic_feedback_mode = 0x7f13058b;

    public static final int pref_key_hd_mode = 0x7f13058c;

    public static final int pref_key_hd_mode_quality = 0x7f13058d;

    public static final int pref_key_low_latency_audio = 0x7f130590;

    public static final int pref_key_max_cache_size = 0x7f130591;

    public static final int pref_key_open_cores_selection = 0x7f130592;

    public static final int pref_key_open_gamepad_settings = 0x7f130593;

    public static final int pref_key_open_save_sync_settings = 0x7f130594;

    public static final int pref_key_rescan = 0x7f130595;

    public static final int pref_key_reset_gamepad_bindings = 0x7f130596;

    public static final int pref_key_reset_settings = 0x7f130597;

    public static final int pref_key_save_sync_auto = 0x7f130598;

    public static final int pref_key_save_sync_configure = 0x7f130599;

    public static final int pref_key_save_sync_cores = 0x7f13059a;

    public static final int pref_key_save_sync_enable = 0x7f13059b;

    public static final int pref_key_save_sync_force_refresh = 0x7f13059c;

    public static final int pref_key_shader_filter = 0x7f13059d;

    public static final int pref_key_stop_rescan = 0x7f13059e;

    public static final int pref_key_tilt_sensitivity_index = 0x7f13059f;

    public static final int recent = 0x7f13062c;

    public static final int rescan = 0x7f13065d;

    public static final int reset_settings_warning_message_description = 0x7f130660;

    public static final int reset_settings_warning_message_title = 0x7f130661;

    public static final int roms = 0x7f130670;

    public static final int save_sync = 0x7f130683;

    public static final int save_sync_notification_message = 0x7f130684;

    public static final int save_sync_notification_title = 0x7f130685;

    public static final int settings = 0x7f1306de;

    public static final int settings_bios_category_detected = 0x7f1306df;

    public static final int settings_bios_category_not_detected = 0x7f1306e0;

    public static final int settings_category_general = 0x7f1306e1;

    public static final int settings_category_input = 0x7f1306e2;

    public static final int settings_category_misc = 0x7f1306e3;

    public static final int settings_description_advanced_settings = 0x7f1306e4;

    public static final int settings_description_direct_game_load = 0x7f1306e5;

    public static final int settings_description_display_bios_info = 0x7f1306e6;

    public static final int settings_description_enable_autosave = 0x7f1306e7;

    public static final int settings_description_enable_device_rumble = 0x7f1306e8;

    public static final int settings_description_enable_rumble = 0x7f1306e9;

    public static final int settings_description_gamepad_settings = 0x7f1306ea;

    public static final int settings_description_hd_mode = 0x7f1306eb;

    public static final int settings_description_hd_quality = 0x7f1306ec;

    public static final int settings_description_low_latency_audio = 0x7f1306ed;

    public static final int settings_description_open_cores_selection = 0x7f1306ee;

    public static final int settings_description_reset_settings = 0x7f1306ef;

    public static final int settings_description_save_sync = 0x7f1306f0;

    public static final int settings_gamepad_category_enabled = 0x7f1306f1;

    public static final int settings_gamepad_category_general = 0x7f1306f2;

    public static final int settings_gamepad_title_game_menu = 0x7f1306f3;

    public static final int settings_gamepad_title_reset_bindings = 0x7f1306f4;

    public static final int settings_retropad_button_name = 0x7f1306f5;

    public static final int settings_save_sync_configure = 0x7f1306f6;

    public static final int settings_save_sync_enable_auto = 0x7f1306f7;

    public static final int settings_save_sync_enable_auto_description = 0x7f1306f8;

    public static final int settings_save_sync_include_saves = 0x7f1306f9;

    public static final int settings_save_sync_include_saves_description = 0x7f1306fa;

    public static final int settings_save_sync_include_states = 0x7f1306fb;

    public static final int settings_save_sync_include_states_description = 0x7f1306fc;

    public static final int settings_save_sync_refresh = 0x7f1306fd;

    public static final int settings_save_sync_refresh_description = 0x7f1306fe;

    public static final int settings_title_advanced_settings = 0x7f1306ff;

    public static final int settings_title_direct_game_load = 0x7f130700;

    public static final int settings_title_display_bios_info = 0x7f130701;

    public static final int settings_title_enable_autosave = 0x7f130702;

    public static final int settings_title_enable_device_rumble = 0x7f130703;

    public static final int settings_title_enable_rumble = 0x7f130704;

    public static final int settings_title_enable_touch_feedback = 0x7f130705;

    public static final int settings_title_gamepad_settings = 0x7f130706;

    public static final int settings_title_hd_mode = 0x7f130707;

    public static final int settings_title_hd_quality = 0x7f130708;

    public static final int settings_title_low_latency_audio = 0x7f130709;

    public static final int settings_title_maximum_cache_usage = 0x7f13070a;

    public static final int settings_title_open_cores_selection = 0x7f13070b;

    public static final int settings_title_reset_settings = 0x7f13070c;

    public static final int settings_title_save_sync = 0x7f13070d;

    public static final int settings_title_tilt_sensitivity = 0x7f13070e;

    public static final int shader_filter_names_auto = 0x7f130710;

    public static final int shader_filter_names_crt = 0x7f130711;

    public static final int shader_filter_names_lcd = 0x7f130712;

    public static final int shader_filter_names_sharp = 0x7f130713;

    public static final int shader_filter_names_smooth = 0x7f130714;

    public static final int show_all = 0x7f13071e;

    public static final int stop = 0x7f1307fa;

    public static final int system_card_image_ratio = 0x7f130814;

    public static final int system_grid_details = 0x7f130815;

    public static final int title_games = 0x7f13087f;

    public static final int title_home = 0x7f130880;

    public static final int title_search = 0x7f130881;

    public static final int title_settings = 0x7f130882;

    public static final int title_systems = 0x7f130883;

    public static final int touch_control_stroke_size = 0x7f13089b;

    public static final int tv_folder_picker_action_cancel = 0x7f1308ed;

    public static final int tv_folder_picker_action_choose = 0x7f1308ee;

    public static final int tv_folder_picker_title = 0x7f1308ef;

    public static final int tv_folder_storage_primary = 0x7f1308f0;

    public static final int tv_folder_storage_secondary = 0x7f1308f1;

    public static final int tv_folder_storage_title = 0x7f1308f2;

    public static final int tv_game_message_missing_gamepad = 0x7f1308f3;

    public static final int tv_home_section_favorites = 0x7f1308f4;

    public static final int tv_home_section_recents = 0x7f1308f5;

    public static final int tv_home_section_settings = 0x7f1308f6;

    public static final int tv_home_section_systems = 0x7f1308f7;

    public static final int tv_search_results = 0x7f1308f8;

    private string() {}
  }

  public static final class style {
    public static final int Animation = 0x7f140005;

    public static final int BaseAlertDialog = 0x7f140129;

    public static final int LemuroidLeanbackPreferencesTheme = 0x7f140157;

    public static final int LemuroidLeanbackTheme = 0x7f140158;

    public static final int LemuroidLeanbackTheme_ImageCardViewStyle = 0x7f140159;

    public static final int LemuroidMaterialStyle_AlertDialogTheme = 0x7f14015a;

    public static final int LemuroidMaterialStyle_AppBarLayoutStyle = 0x7f14015b;

    public static final int LemuroidMaterialTheme = 0x7f14015c;

    public static final int LemuroidMaterialTheme_Game = 0x7f14015d;

    public static final int LemuroidMaterialTheme_Invisible = 0x7f14015e;

    public static final int LemuroidMaterialTheme_Menu = 0x7f14015f;

    private style() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a
     *         MyCardView.<br>
     * <p>
     * Includes the following attributes:
     * <br><table>
     * <tr><td><code>{@link #MyCardView_clickBackground com.pelreno.lemuroid:clickBackground}</code></td><td></td></tr>
     * <tr><td><code>{@link #MyCardView_frameColor com.pelreno.lemuroid:frameColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #MyCardView_gradientColor com.pelreno.lemuroid:gradientColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #MyCardView_gradientColor2 com.pelreno.lemuroid:gradientColor2}</code></td><td></td></tr>
     * <tr><td><code>{@link #MyCardView_gradientDirection com.pelreno.lemuroid:gradientDirection}</code></td><td></td></tr>
     * <tr><td><code>{@link #MyCardView_isAngles com.pelreno.lemuroid:isAngles}</code></td><td></td></tr>
     * <tr><td><code>{@link #MyCardView_radiu com.pelreno.lemuroid:radiu}</code></td><td></td></tr>
     * </table>
     * @see #MyCardView_clickBackground
     * @see #MyCardView_frameColor
     * @see #MyCardView_gradientColor
     * @see #MyCardView_gradientColor2
     * @see #MyCardView_gradientDirection
     * @see #MyCardView_isAngles
     * @see #MyCardView_radiu
     */
    public static final int[] MyCardView = {
      0x7f010141, 0x7f0102d9, 0x7f0102df, 0x7f0102e0,
      0x7f0102e2, 0x7f010360, 0x7f010587
    };

    public static final int MyCardView_clickBackground = 0;

    public static final int MyCardView_frameColor = 1;

    public static final int MyCardView_gradientColor = 2;

    public static final int MyCardView_gradientColor2 = 3;

    public static final int MyCardView_gradientDirection = 4;

    public static final int MyCardView_isAngles = 5;

    public static final int MyCardView_radiu = 6;

    /**
     * Attributes that can be used with a
     *         MyGameButton.<br>
     * <p>
     * Includes the following attributes:
     * <br><table>
     * <tr><td><code>{@link #MyGameButton_background com.pelreno.lemuroid:background}</code></td><td></td></tr>
     * <tr><td><code>{@link #MyGameButton_background2 com.pelreno.lemuroid:background2}</code></td><td></td></tr>
     * <tr><td><code>{@link #MyGameButton_buttonKey com.pelreno.lemuroid:buttonKey}</code></td><td></td></tr>
     * <tr><td><code>{@link #MyGameButton_redImage com.pelreno.lemuroid:redImage}</code></td><td></td></tr>
     * <tr><td><code>{@link #MyGameButton_redImage2 com.pelreno.lemuroid:redImage2}</code></td><td></td></tr>
     * </table>
     * @see #MyGameButton_background
     * @see #MyGameButton_background2
     * @see #MyGameButton_buttonKey
     * @see #MyGameButton_redImage
     * @see #MyGameButton_redImage2
     */
    public static final int[] MyGameButton = {
      0x7f010076, 0x7f010077, 0x7f0100ef, 0x7f010598,
      0x7f010599
    };

    public static final int MyGameButton_background = 0;

    public static final int MyGameButton_background2 = 1;

    public static final int MyGameButton_buttonKey = 2;

    public static final int MyGameButton_redImage = 3;

    public static final int MyGameButton_redImage2 = 4;

    /**
     * Attributes that can be used with a
     *         MyGameLayout.<br>
     * <p>
     * Includes the following attributes:
     * <br><table>
     * <tr><td><code>{@link #MyGameLayout_coresName com.pelreno.lemuroid:coresName}</code></td><td></td></tr>
     * </table>
     * @see #MyGameLayout_coresName
     */
    public static final int[] MyGameLayout = {
      0x7f0101b8
    };

    public static final int MyGameLayout_coresName = 0;

    private styleable() {}
  }

  public static final class xml {
    public static final int empty_preference_screen = 0x7f170001;

    public static final int mobile_game_settings = 0x7f170007;

    private xml() {}
  }
}
