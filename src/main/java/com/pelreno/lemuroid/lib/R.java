package com.pelreno.lemuroid.lib;

public final class R {

    private R() {
    }

    public static final class dimen {
        public static final int card_size = 2131165270;
        public static final int grid_unit_1x = 2131165341;
        public static final int grid_unit_2x = 2131165342;
        public static final int grid_unit_3x = 2131165343;
        public static final int grid_unit_4x = 2131165344;
        public static final int grid_unit_5x = 2131165345;
        public static final int grid_unit_6x = 2131165346;
        public static final int grid_unit_9x = 2131165347;
        public static final int settings_card_padding = 2131166361;
        public static final int systems_card_padding = 2131166368;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int game_system_3ds = 2131231023;
        public static final int game_system_arcade = 2131231024;
        public static final int game_system_atari2600 = 2131231025;
        public static final int game_system_atari7800 = 2131231026;
        public static final int game_system_dos = 2131231027;
        public static final int game_system_ds = 2131231028;
        public static final int game_system_gb = 2131231029;
        public static final int game_system_gba = 2131231030;
        public static final int game_system_gbc = 2131231031;
        public static final int game_system_genesis = 2131231032;
        public static final int game_system_gg = 2131231033;
        public static final int game_system_lynx = 2131231034;
        public static final int game_system_n64 = 2131231035;
        public static final int game_system_nes = 2131231036;
        public static final int game_system_ngp = 2131231037;
        public static final int game_system_pce = 2131231038;
        public static final int game_system_psp = 2131231039;
        public static final int game_system_psx = 2131231040;
        public static final int game_system_sms = 2131231041;
        public static final int game_system_snes = 2131231042;
        public static final int game_system_ws = 2131231043;

        private drawable() {
        }
    }

    public static final class string {
        public static final int controller_arcade_4 = 2131951909;
        public static final int controller_arcade_6 = 2131951910;
        public static final int controller_default = 2131951911;
        public static final int controller_dos_auto = 2131951912;
        public static final int controller_dos_mouse_left = 2131951913;
        public static final int controller_dos_mouse_right = 2131951914;
        public static final int controller_dualshock = 2131951915;
        public static final int controller_genesis_3 = 2131951916;
        public static final int controller_genesis_6 = 2131951917;
        public static final int controller_landscape = 2131951918;
        public static final int controller_portrait = 2131951919;
        public static final int controller_standard = 2131951920;
        public static final int game_system_abbr_3ds = 2131952158;
        public static final int game_system_abbr_arcade_fbneo = 2131952159;
        public static final int game_system_abbr_arcade_mame2003_plus = 2131952160;
        public static final int game_system_abbr_atari2600 = 2131952161;
        public static final int game_system_abbr_atari7800 = 2131952162;
        public static final int game_system_abbr_dos = 2131952163;
        public static final int game_system_abbr_gb = 2131952164;
        public static final int game_system_abbr_gba = 2131952165;
        public static final int game_system_abbr_gbc = 2131952166;
        public static final int game_system_abbr_genesis = 2131952167;
        public static final int game_system_abbr_gg = 2131952168;
        public static final int game_system_abbr_lynx = 2131952169;
        public static final int game_system_abbr_n64 = 2131952170;
        public static final int game_system_abbr_nds = 2131952171;
        public static final int game_system_abbr_nes = 2131952172;
        public static final int game_system_abbr_ngc = 2131952173;
        public static final int game_system_abbr_ngp = 2131952174;
        public static final int game_system_abbr_pce = 2131952175;
        public static final int game_system_abbr_psp = 2131952176;
        public static final int game_system_abbr_psx = 2131952177;
        public static final int game_system_abbr_scd = 2131952178;
        public static final int game_system_abbr_sms = 2131952179;
        public static final int game_system_abbr_snes = 2131952180;
        public static final int game_system_abbr_ws = 2131952181;
        public static final int game_system_abbr_wsc = 2131952182;
        public static final int game_system_title_3ds = 2131952183;
        public static final int game_system_title_arcade = 2131952184;
        public static final int game_system_title_arcade_fbneo = 2131952185;
        public static final int game_system_title_arcade_mame2003_plus = 2131952186;
        public static final int game_system_title_atari2600 = 2131952187;
        public static final int game_system_title_atari7800 = 2131952188;
        public static final int game_system_title_dos = 2131952189;
        public static final int game_system_title_gb = 2131952190;
        public static final int game_system_title_gba = 2131952191;
        public static final int game_system_title_gbc = 2131952192;
        public static final int game_system_title_genesis = 2131952193;
        public static final int game_system_title_gg = 2131952194;
        public static final int game_system_title_lynx = 2131952195;
        public static final int game_system_title_n64 = 2131952196;
        public static final int game_system_title_nds = 2131952197;
        public static final int game_system_title_nes = 2131952198;
        public static final int game_system_title_ngc = 2131952199;
        public static final int game_system_title_ngp = 2131952200;
        public static final int game_system_title_pce = 2131952201;
        public static final int game_system_title_psp = 2131952202;
        public static final int game_system_title_psx = 2131952203;
        public static final int game_system_title_scd = 2131952204;
        public static final int game_system_title_sms = 2131952205;
        public static final int game_system_title_snes = 2131952206;
        public static final int game_system_title_ws = 2131952207;
        public static final int game_system_title_wsc = 2131952208;
        public static final int local_storage = 2131952410;
        public static final int pref_file_harmony_options = 2131953027;
        public static final int pref_key_extenral_folder = 2131953034;
        public static final int pref_key_last_save_sync = 2131953038;
        public static final int pref_key_legacy_external_folder = 2131953039;
        public static final int setting_citra_layout_option = 2131953328;
        public static final int setting_citra_resolution_factor = 2131953329;
        public static final int setting_citra_use_acc_geo_shaders = 2131953330;
        public static final int setting_citra_use_acc_mul = 2131953331;
        public static final int setting_desmume_frameskip = 2131953332;
        public static final int setting_desmume_screens_layout = 2131953333;
        public static final int setting_fbneo_cpu_speed_adjust = 2131953334;
        public static final int setting_fbneo_frameskip = 2131953335;
        public static final int setting_fceumm_nospritelimit = 2131953336;
        public static final int setting_fceumm_overscan_h = 2131953337;
        public static final int setting_fceumm_overscan_v = 2131953338;
        public static final int setting_gambatte_dark_filter_level = 2131953339;
        public static final int setting_gambatte_gb_colorization = 2131953340;
        public static final int setting_gambatte_gb_internal_palette = 2131953341;
        public static final int setting_gambatte_gbc_color_correction = 2131953342;
        public static final int setting_gambatte_mix_frames = 2131953343;
        public static final int setting_genesis_plus_gx_blargg_ntsc_filter = 2131953344;
        public static final int setting_genesis_plus_gx_lcd_filter = 2131953345;
        public static final int setting_genesis_plus_gx_no_sprite_limit = 2131953346;
        public static final int setting_genesis_plus_gx_overscan = 2131953347;
        public static final int setting_handy_rot = 2131953348;
        public static final int setting_melonds_jit_enable = 2131953349;
        public static final int setting_melonds_screen_layout = 2131953350;
        public static final int setting_melonds_threaded_renderer = 2131953351;
        public static final int setting_mgba_color_correction = 2131953352;
        public static final int setting_mgba_frameskip = 2131953353;
        public static final int setting_mgba_interframe_blending = 2131953354;
        public static final int setting_mgba_solar_sensor_level = 2131953355;
        public static final int setting_mupen64plus_43screensize = 2131953356;
        public static final int setting_mupen64plus_BilinearMode = 2131953357;
        public static final int setting_mupen64plus_cpucore = 2131953358;
        public static final int setting_mupen64plus_pak1 = 2131953359;
        public static final int setting_mupen64plus_pak2 = 2131953360;
        public static final int setting_pcsx_rearmed_drc = 2131953361;
        public static final int setting_pcsx_rearmed_frameskip = 2131953362;
        public static final int setting_ppsspp_auto_frameskip = 2131953363;
        public static final int setting_ppsspp_cpu_core = 2131953364;
        public static final int setting_ppsspp_frameskip = 2131953365;
        public static final int setting_ppsspp_internal_resolution = 2131953366;
        public static final int setting_ppsspp_texture_filtering = 2131953367;
        public static final int setting_ppsspp_texture_scaling_level = 2131953368;
        public static final int setting_ppsspp_texture_scaling_type = 2131953369;
        public static final int setting_stella_crop_hoverscan = 2131953370;
        public static final int setting_stella_filter = 2131953371;
        public static final int setting_wswan_mono_palette = 2131953372;
        public static final int setting_wswan_rotate_display = 2131953373;
        public static final int value_citra_layout_option_sidebyside = 2131953997;
        public static final int value_citra_layout_option_topbottom = 2131953998;
        public static final int value_desmume_screens_layout_leftright = 2131953999;
        public static final int value_desmume_screens_layout_topbottom = 2131954000;
        public static final int value_gambatte_gbc_color_correction_always = 2131954001;
        public static final int value_gambatte_gbc_color_correction_disabled = 2131954002;
        public static final int value_gambatte_mix_frames_disabled = 2131954003;
        public static final int value_gambatte_mix_frames_lcd_ghosting = 2131954004;
        public static final int value_gambatte_mix_frames_lcd_ghosting_fast = 2131954005;
        public static final int value_gambatte_mix_frames_mix = 2131954006;
        public static final int value_genesis_plus_gx_blargg_ntsc_filter_composite = 2131954007;
        public static final int value_genesis_plus_gx_blargg_ntsc_filter_disabled = 2131954008;
        public static final int value_genesis_plus_gx_blargg_ntsc_filter_monochrome = 2131954009;
        public static final int value_genesis_plus_gx_blargg_ntsc_filter_rgb = 2131954010;
        public static final int value_genesis_plus_gx_blargg_ntsc_filter_svideo = 2131954011;
        public static final int value_genesis_plus_gx_overscan_disabled = 2131954012;
        public static final int value_genesis_plus_gx_overscan_full = 2131954013;
        public static final int value_genesis_plus_gx_overscan_leftright = 2131954014;
        public static final int value_genesis_plus_gx_overscan_topbottom = 2131954015;
        public static final int value_handy_rot_270 = 2131954016;
        public static final int value_handy_rot_90 = 2131954017;
        public static final int value_handy_rot_none = 2131954018;
        public static final int value_melonds_screen_layout_hybridbottom = 2131954019;
        public static final int value_melonds_screen_layout_hybridtop = 2131954020;
        public static final int value_melonds_screen_layout_leftright = 2131954021;
        public static final int value_melonds_screen_layout_topbottom = 2131954022;
        public static final int value_mgba_color_correction_gba = 2131954023;
        public static final int value_mgba_color_correction_off = 2131954024;
        public static final int value_mgba_frameskip_auto = 2131954025;
        public static final int value_mgba_frameskip_disabled = 2131954026;
        public static final int value_mgba_interframe_blending_lcd_ghosting = 2131954027;
        public static final int value_mgba_interframe_blending_lcd_ghosting_fast = 2131954028;
        public static final int value_mgba_interframe_blending_mix = 2131954029;
        public static final int value_mgba_interframe_blending_off = 2131954030;
        public static final int value_mupen64plus_bilinearmode_3point = 2131954031;
        public static final int value_mupen64plus_bilinearmode_standard = 2131954032;
        public static final int value_mupen64plus_cpucore_cachedinterpreter = 2131954033;
        public static final int value_mupen64plus_cpucore_dynamicrecompiler = 2131954034;
        public static final int value_mupen64plus_cpucore_pureinterpreter = 2131954035;
        public static final int value_mupen64plus_mupen64plus_pak1_memory = 2131954036;
        public static final int value_mupen64plus_mupen64plus_pak1_none = 2131954037;
        public static final int value_mupen64plus_mupen64plus_pak1_rumble = 2131954038;
        public static final int value_mupen64plus_mupen64plus_pak2_none = 2131954039;
        public static final int value_mupen64plus_mupen64plus_pak2_rumble = 2131954040;
        public static final int value_ppsspp_cpu_core_interpreter = 2131954043;
        public static final int value_ppsspp_cpu_core_irjit = 2131954044;
        public static final int value_ppsspp_cpu_core_jit = 2131954045;
        public static final int value_stella_filter_badlyadjusted = 2131954046;
        public static final int value_stella_filter_composite = 2131954047;
        public static final int value_stella_filter_disabled = 2131954048;
        public static final int value_stella_filter_rgb = 2131954049;
        public static final int value_stella_filter_svideo = 2131954050;
        public static final int value_wswan_rotate_display_landscape = 2131954051;
        public static final int value_wswan_rotate_display_portrait = 2131954052;

        private string() {
        }
    }

    public static final class style {
        public static final int InvisibleTheme = 2132017480;

        private style() {
        }
    }
}
