package com.a3733.gamebox;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Holds the layout tag to layout id lookup table and the binding variable name table.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids handed out by this class start at 1, so 0 can stand for "no layout".
   */
  public static final int FIRST_LAYOUT_ID = 1;

  /**
   * Maps each tag string to its layout resource id. It is filled once, in the static block, when
   * the class is first used. Code should only read it after that.
   */
  public static class LayoutIdMap {
    /**
     * 269 is the number of entries put below. HashMap rounds the capacity up to 512 buckets, which
     * gives room for 384 entries at the default load factor, so filling the table never forces a
     * rehash. Raise it if the table grows a lot.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(269);

    static {
      // Keys are the tag strings a layout root carries: the resource folder, a slash, the layout
      // name, then "_0". Lookups must match this exact text, folder and suffix included, or the
      // layout is not found.
      LAYOUT_IDS.put("layout/activity_add_sandbox_game_0", R.layout.activity_add_sandbox_game);
      LAYOUT_IDS.put("layout/activity_bind_email_0", R.layout.activity_bind_email);
      LAYOUT_IDS.put("layout/activity_cloud_feedback_0", R.layout.activity_cloud_feedback);
      LAYOUT_IDS.put("layout/activity_cloud_on_hook_0", R.layout.activity_cloud_on_hook);
      LAYOUT_IDS.put("layout/activity_cloud_play_0", R.layout.activity_cloud_play);
      LAYOUT_IDS.put("layout/activity_coupon_usage_details_0", R.layout.activity_coupon_usage_details);
      LAYOUT_IDS.put("layout/activity_force_bind_email_0", R.layout.activity_force_bind_email);
      LAYOUT_IDS.put("layout/activity_game_accelerate_0", R.layout.activity_game_accelerate);
      LAYOUT_IDS.put("layout/activity_game_detail_open_account_0", R.layout.activity_game_detail_open_account);
      LAYOUT_IDS.put("layout/activity_game_detail_open_account_buy_0", R.layout.activity_game_detail_open_account_buy);
      LAYOUT_IDS.put("layout/activity_game_detail_open_account_buy_done_0", R.layout.activity_game_detail_open_account_buy_done);
      LAYOUT_IDS.put("layout/activity_game_detail_open_account_rule_0", R.layout.activity_game_detail_open_account_rule);
      LAYOUT_IDS.put("layout/activity_game_detail_open_account_trans_record_0", R.layout.activity_game_detail_open_account_trans_record);
      LAYOUT_IDS.put("layout/activity_game_detail_sign_detail_0", R.layout.activity_game_detail_sign_detail);
      LAYOUT_IDS.put("layout/activity_gift_648_0", R.layout.activity_gift_648);
      LAYOUT_IDS.put("layout/activity_hw_forget_pwd_check_account_0", R.layout.activity_hw_forget_pwd_check_account);
      LAYOUT_IDS.put("layout/activity_hw_login_0", R.layout.activity_hw_login);
      LAYOUT_IDS.put("layout/activity_more_game_sign_in_0", R.layout.activity_more_game_sign_in);
      LAYOUT_IDS.put("layout/activity_my_video_0", R.layout.activity_my_video);
      LAYOUT_IDS.put("layout/activity_online_play_0", R.layout.activity_online_play);
      LAYOUT_IDS.put("layout/activity_pay_loading_0", R.layout.activity_pay_loading);
      LAYOUT_IDS.put("layout/activity_quick_register_0", R.layout.activity_quick_register);
      LAYOUT_IDS.put("layout/activity_quick_reset_password_0", R.layout.activity_quick_reset_password);
      LAYOUT_IDS.put("layout/activity_rebate_apply_0", R.layout.activity_rebate_apply);
      LAYOUT_IDS.put("layout/activity_sandbox_input_0", R.layout.activity_sandbox_input);
      // The landscape variant has its own key but maps to the same id as the portrait one, so
      // either tag resolves to one layout. Keep both entries when adding or renaming folder
      // variants.
      LAYOUT_IDS.put("layout-land/activity_sandbox_input_0", R.layout.activity_sandbox_input);
      LAYOUT_IDS.put("layout/activity_sandbox_manage_0", R.layout.activity_sandbox_manage);
      LAYOUT_IDS.put("layout/activity_sandbox_screen_record_0", R.layout.activity_sandbox_screen_record);
      LAYOUT_IDS.put("layout/activity_sandbox_splash_0", R.layout.activity_sandbox_splash);
      LAYOUT_IDS.put("layout/activity_sdk_launch_0", R.layout.activity_sdk_launch);
      LAYOUT_IDS.put("layout/activity_second_classify_0", R.layout.activity_second_classify);
      LAYOUT_IDS.put("layout/activity_set_security_0", R.layout.activity_set_security);
      LAYOUT_IDS.put("layout/activity_simulator_game_detail_0", R.layout.activity_simulator_game_detail);
      LAYOUT_IDS.put("layout/activity_simulator_zone_0", R.layout.activity_simulator_zone);
      LAYOUT_IDS.put("layout/activity_toolbox_0", R.layout.activity_toolbox);
      LAYOUT_IDS.put("layout/activity_up_classify_0", R.layout.activity_up_classify);
      LAYOUT_IDS.put("layout/activity_up_collection_0", R.layout.activity_up_collection);
      LAYOUT_IDS.put("layout/activity_up_collection_details_0", R.layout.activity_up_collection_details);
      LAYOUT_IDS.put("layout/activity_up_comment_details_0", R.layout.activity_up_comment_details);
      LAYOUT_IDS.put("layout/activity_up_comment_details2_0", R.layout.activity_up_comment_details2);
      LAYOUT_IDS.put("layout/activity_up_coupon_center_0", R.layout.activity_up_coupon_center);
      LAYOUT_IDS.put("layout/activity_up_cp_games_0", R.layout.activity_up_cp_games);
      LAYOUT_IDS.put("layout/activity_up_draft_0", R.layout.activity_up_draft);
      LAYOUT_IDS.put("layout/activity_up_gameditail_pics_0", R.layout.activity_up_gameditail_pics);
      LAYOUT_IDS.put("layout/activity_up_gift_bag_0", R.layout.activity_up_gift_bag);
      LAYOUT_IDS.put("layout/activity_up_online_classify_0", R.layout.activity_up_online_classify);
      LAYOUT_IDS.put("layout/activity_up_post_comment_0", R.layout.activity_up_post_comment);
      LAYOUT_IDS.put("layout/activity_up_rank_0", R.layout.activity_up_rank);
      LAYOUT_IDS.put("layout/activity_up_recycle_0", R.layout.activity_up_recycle);
      LAYOUT_IDS.put("layout/activity_up_resources_0", R.layout.activity_up_resources);
      LAYOUT_IDS.put("layout/activity_up_user_page_0", R.layout.activity_up_user_page);
      LAYOUT_IDS.put("layout/banner_up_home_game_0", R.layout.banner_up_home_game);
      LAYOUT_IDS.put("layout/banner_welfare_coin_0", R.layout.banner_welfare_coin);
      LAYOUT_IDS.put("layout/dialog_accelerating_install_0", R.layout.dialog_accelerating_install);
      LAYOUT_IDS.put("layout/dialog_bind_email_0", R.layout.dialog_bind_email);
      LAYOUT_IDS.put("layout/dialog_bind_mobile_0", R.layout.dialog_bind_mobile);
      LAYOUT_IDS.put("layout/dialog_clock_in_more_game_0", R.layout.dialog_clock_in_more_game);
      LAYOUT_IDS.put("layout/dialog_clock_in_rule_0", R.layout.dialog_clock_in_rule);
      LAYOUT_IDS.put("layout/dialog_cloud_edit_name_0", R.layout.dialog_cloud_edit_name);
      LAYOUT_IDS.put("layout/dialog_cloud_quit_tip_0", R.layout.dialog_cloud_quit_tip);
      LAYOUT_IDS.put("layout/dialog_cloud_search_game_0", R.layout.dialog_cloud_search_game);
      LAYOUT_IDS.put("layout/dialog_comment_0", R.layout.dialog_comment);
      LAYOUT_IDS.put("layout/dialog_comment_new_0", R.layout.dialog_comment_new);
      LAYOUT_IDS.put("layout/dialog_comment_tip_0", R.layout.dialog_comment_tip);
      LAYOUT_IDS.put("layout/dialog_confirm_new_0", R.layout.dialog_confirm_new);
      LAYOUT_IDS.put("layout/dialog_coupon_bag_0", R.layout.dialog_coupon_bag);
      LAYOUT_IDS.put("layout/dialog_coupon_dilate_0", R.layout.dialog_coupon_dilate);
      LAYOUT_IDS.put("layout/dialog_game_pay_0", R.layout.dialog_game_pay);
      LAYOUT_IDS.put("layout/dialog_game_pay_qrcode_0", R.layout.dialog_game_pay_qrcode);
      LAYOUT_IDS.put("layout/dialog_game_pay_select_0", R.layout.dialog_game_pay_select);
      LAYOUT_IDS.put("layout/dialog_game_pay_success_0", R.layout.dialog_game_pay_success);
      LAYOUT_IDS.put("layout/dialog_game_speed_common_0", R.layout.dialog_game_speed_common);
      LAYOUT_IDS.put("layout/dialog_home_index_ad_0", R.layout.dialog_home_index_ad);
      LAYOUT_IDS.put("layout/dialog_miui_download_tip_0", R.layout.dialog_miui_download_tip);
      LAYOUT_IDS.put("layout/dialog_money_card_count_down_0", R.layout.dialog_money_card_count_down);
      LAYOUT_IDS.put("layout/dialog_new_common_0", R.layout.dialog_new_common);
      LAYOUT_IDS.put("layout/dialog_new_game_filter_0", R.layout.dialog_new_game_filter);
      LAYOUT_IDS.put("layout/dialog_new_or_return_648_game_0", R.layout.dialog_new_or_return_648_game);
      LAYOUT_IDS.put("layout/dialog_new_or_return_coin_charge_0", R.layout.dialog_new_or_return_coin_charge);
      LAYOUT_IDS.put("layout/dialog_new_user_0", R.layout.dialog_new_user);
      LAYOUT_IDS.put("layout/dialog_open_account_buy_notice_0", R.layout.dialog_open_account_buy_notice);
      LAYOUT_IDS.put("layout/dialog_open_account_detail_0", R.layout.dialog_open_account_detail);
      LAYOUT_IDS.put("layout/dialog_open_account_more_0", R.layout.dialog_open_account_more);
      LAYOUT_IDS.put("layout/dialog_qq_mini_game_inquire_0", R.layout.dialog_qq_mini_game_inquire);
      LAYOUT_IDS.put("layout/dialog_qq_mini_game_open_login_0", R.layout.dialog_qq_mini_game_open_login);
      LAYOUT_IDS.put("layout/dialog_sandbox_ext_0", R.layout.dialog_sandbox_ext);
      LAYOUT_IDS.put("layout/dialog_sandbox_ext_uninstall_0", R.layout.dialog_sandbox_ext_uninstall);
      LAYOUT_IDS.put("layout/dialog_sandbox_game_update_0", R.layout.dialog_sandbox_game_update);
      LAYOUT_IDS.put("layout/dialog_sandbox_install_0", R.layout.dialog_sandbox_install);
      LAYOUT_IDS.put("layout/dialog_sign_again_success_0", R.layout.dialog_sign_again_success);
      LAYOUT_IDS.put("layout/dialog_sign_in7_success_0", R.layout.dialog_sign_in7_success);
      LAYOUT_IDS.put("layout/dialog_sign_in_confirm_0", R.layout.dialog_sign_in_confirm);
      LAYOUT_IDS.put("layout/dialog_sign_in_success_0", R.layout.dialog_sign_in_success);
      LAYOUT_IDS.put("layout/dialog_sign_task_done_0", R.layout.dialog_sign_task_done);
      LAYOUT_IDS.put("layout/dialog_simple_select_0", R.layout.dialog_simple_select);
      LAYOUT_IDS.put("layout/dialog_simulator_0", R.layout.dialog_simulator);
      LAYOUT_IDS.put("layout/dialog_simulator_detail_info_0", R.layout.dialog_simulator_detail_info);
      LAYOUT_IDS.put("layout/dialog_svip_exit_0", R.layout.dialog_svip_exit);
      LAYOUT_IDS.put("layout/dialog_take648_tip_0", R.layout.dialog_take648_tip);
      LAYOUT_IDS.put("layout/dialog_today_coin_unclaimed_0", R.layout.dialog_today_coin_unclaimed);
      LAYOUT_IDS.put("layout/dialog_up_comment_filter_0", R.layout.dialog_up_comment_filter);
      LAYOUT_IDS.put("layout/dialog_up_comment_report_0", R.layout.dialog_up_comment_report);
      LAYOUT_IDS.put("layout/float_cloud_icon_0", R.layout.float_cloud_icon);
      LAYOUT_IDS.put("layout/float_cloud_panel_0", R.layout.float_cloud_panel);
      LAYOUT_IDS.put("layout/fragment_gift_648_0", R.layout.fragment_gift_648);
      LAYOUT_IDS.put("layout/fragment_instant_play_0", R.layout.fragment_instant_play);
      LAYOUT_IDS.put("layout/fragment_main_up_game_library_0", R.layout.fragment_main_up_game_library);
      LAYOUT_IDS.put("layout/fragment_main_up_home_0", R.layout.fragment_main_up_home);
      LAYOUT_IDS.put("layout/fragment_main_up_home_tab_classify_0", R.layout.fragment_main_up_home_tab_classify);
      LAYOUT_IDS.put("layout/fragment_simulator_game_detail_0", R.layout.fragment_simulator_game_detail);
      LAYOUT_IDS.put("layout/fragment_up_collection_list_0", R.layout.fragment_up_collection_list);
      LAYOUT_IDS.put("layout/fragment_up_comment_0", R.layout.fragment_up_comment);
      LAYOUT_IDS.put("layout/fragment_up_game_detail_collection_list_0", R.layout.fragment_up_game_detail_collection_list);
      LAYOUT_IDS.put("layout/fragment_up_home_tab_new_game_0", R.layout.fragment_up_home_tab_new_game);
      LAYOUT_IDS.put("layout/fragment_up_home_tab_new_game2_0", R.layout.fragment_up_home_tab_new_game2);
      LAYOUT_IDS.put("layout/fragment_up_local_apk_0", R.layout.fragment_up_local_apk);
      LAYOUT_IDS.put("layout/fragment_up_local_app_0", R.layout.fragment_up_local_app);
      LAYOUT_IDS.put("layout/fragment_up_rank_0", R.layout.fragment_up_rank);
      LAYOUT_IDS.put("layout/fragment_up_recycler_0", R.layout.fragment_up_recycler);
      LAYOUT_IDS.put("layout/fragment_up_recycler_index_0", R.layout.fragment_up_recycler_index);
      LAYOUT_IDS.put("layout/fragment_up_res_details_0", R.layout.fragment_up_res_details);
      LAYOUT_IDS.put("layout/fragment_up_res_select_0", R.layout.fragment_up_res_select);
      LAYOUT_IDS.put("layout/fragment_up_user_game_0", R.layout.fragment_up_user_game);
      LAYOUT_IDS.put("layout/fragment_welafre_center_0", R.layout.fragment_welafre_center);
      LAYOUT_IDS.put("layout/include_my_it_bo_0", R.layout.include_my_it_bo);
      LAYOUT_IDS.put("layout/include_up_home_tab_search_0", R.layout.include_up_home_tab_search);
      LAYOUT_IDS.put("layout/include_user_agree_0", R.layout.include_user_agree);
      LAYOUT_IDS.put("layout/include_welfare_center_index_item_bottom_0", R.layout.include_welfare_center_index_item_bottom);
      LAYOUT_IDS.put("layout/include_welfare_center_index_item_top_0", R.layout.include_welfare_center_index_item_top);
      LAYOUT_IDS.put("layout/item_648_coupon_0", R.layout.item_648_coupon);
      LAYOUT_IDS.put("layout/item_card_pass_0", R.layout.item_card_pass);
      LAYOUT_IDS.put("layout/item_clockin_data_banner_0", R.layout.item_clockin_data_banner);
      LAYOUT_IDS.put("layout/item_clockin_data_coin_act_0", R.layout.item_clockin_data_coin_act);
      LAYOUT_IDS.put("layout/item_clockin_data_coin_exchange_prp_0", R.layout.item_clockin_data_coin_exchange_prp);
      LAYOUT_IDS.put("layout/item_clockin_data_player_voice_0", R.layout.item_clockin_data_player_voice);
      LAYOUT_IDS.put("layout/item_clockin_data_today_game_welfare_0", R.layout.item_clockin_data_today_game_welfare);
      LAYOUT_IDS.put("layout/item_clockin_game_banner_0", R.layout.item_clockin_game_banner);
      LAYOUT_IDS.put("layout/item_clockin_more_game_0", R.layout.item_clockin_more_game);
      LAYOUT_IDS.put("layout/item_cloud_feedback_0", R.layout.item_cloud_feedback);
      LAYOUT_IDS.put("layout/item_cloud_game_0", R.layout.item_cloud_game);
      LAYOUT_IDS.put("layout/item_cloud_on_hook_peculiarity_0", R.layout.item_cloud_on_hook_peculiarity);
      LAYOUT_IDS.put("layout/item_cloud_screen_config_0", R.layout.item_cloud_screen_config);
      LAYOUT_IDS.put("layout/item_cloud_search_think_0", R.layout.item_cloud_search_think);
      LAYOUT_IDS.put("layout/item_cloud_select_equipment_0", R.layout.item_cloud_select_equipment);
      LAYOUT_IDS.put("layout/item_coin_exchange_prop_0", R.layout.item_coin_exchange_prop);
      LAYOUT_IDS.put("layout/item_coin_exchange_prop_game_n_0", R.layout.item_coin_exchange_prop_game_n);
      LAYOUT_IDS.put("layout/item_coin_exchange_prop_game_p_0", R.layout.item_coin_exchange_prop_game_p);
      LAYOUT_IDS.put("layout/item_coupon_bag_0", R.layout.item_coupon_bag);
      LAYOUT_IDS.put("layout/item_coupon_usage_details_0", R.layout.item_coupon_usage_details);
      LAYOUT_IDS.put("layout/item_focus_up_res_game_list_0", R.layout.item_focus_up_res_game_list);
      LAYOUT_IDS.put("layout/item_game_detail_open_account_0", R.layout.item_game_detail_open_account);
      LAYOUT_IDS.put("layout/item_game_detail_tool_box_0", R.layout.item_game_detail_tool_box);
      LAYOUT_IDS.put("layout/item_game_details_only_welfare_0", R.layout.item_game_details_only_welfare);
      LAYOUT_IDS.put("layout/item_game_details_plugs_0", R.layout.item_game_details_plugs);
      LAYOUT_IDS.put("layout/item_game_image_and_text_0", R.layout.item_game_image_and_text);
      LAYOUT_IDS.put("layout/item_game_pay_select_0", R.layout.item_game_pay_select);
      LAYOUT_IDS.put("layout/item_game_pic_0", R.layout.item_game_pic);
      LAYOUT_IDS.put("layout/item_game_sign_detail_0", R.layout.item_game_sign_detail);
      LAYOUT_IDS.put("layout/item_gift_648_0", R.layout.item_gift_648);
      LAYOUT_IDS.put("layout/item_index_sandbox_0", R.layout.item_index_sandbox);
      LAYOUT_IDS.put("layout/item_instant_play_0", R.layout.item_instant_play);
      LAYOUT_IDS.put("layout/item_more_collect_0", R.layout.item_more_collect);
      LAYOUT_IDS.put("layout/item_more_game_sign_in_0", R.layout.item_more_game_sign_in);
      LAYOUT_IDS.put("layout/item_my_it_bo_0", R.layout.item_my_it_bo);
      LAYOUT_IDS.put("layout/item_net_game_collection_0", R.layout.item_net_game_collection);
      LAYOUT_IDS.put("layout/item_net_game_tab_action_0", R.layout.item_net_game_tab_action);
      LAYOUT_IDS.put("layout/item_new_game_date_0", R.layout.item_new_game_date);
      LAYOUT_IDS.put("layout/item_new_or_return_648coupon_0", R.layout.item_new_or_return_648coupon);
      LAYOUT_IDS.put("layout/item_new_or_return_banner_0", R.layout.item_new_or_return_banner);
      LAYOUT_IDS.put("layout/item_new_or_return_clock_in_0", R.layout.item_new_or_return_clock_in);
      LAYOUT_IDS.put("layout/item_new_or_return_clock_in_last_0", R.layout.item_new_or_return_clock_in_last);
      LAYOUT_IDS.put("layout/item_new_or_return_coin_deduce_0", R.layout.item_new_or_return_coin_deduce);
      LAYOUT_IDS.put("layout/item_new_or_return_sign7_0", R.layout.item_new_or_return_sign7);
      LAYOUT_IDS.put("layout/item_new_or_return_task_0", R.layout.item_new_or_return_task);
      LAYOUT_IDS.put("layout/item_online_gift_bag_0", R.layout.item_online_gift_bag);
      LAYOUT_IDS.put("layout/item_online_gift_bag_list_0", R.layout.item_online_gift_bag_list);
      LAYOUT_IDS.put("layout/item_online_play_0", R.layout.item_online_play);
      LAYOUT_IDS.put("layout/item_open_account_trans_record_0", R.layout.item_open_account_trans_record);
      LAYOUT_IDS.put("layout/item_qq_mini_game_like_0", R.layout.item_qq_mini_game_like);
      LAYOUT_IDS.put("layout/item_qq_mini_game_list_0", R.layout.item_qq_mini_game_list);
      LAYOUT_IDS.put("layout/item_qq_mini_game_recently_played_0", R.layout.item_qq_mini_game_recently_played);
      LAYOUT_IDS.put("layout/item_sandbox_0", R.layout.item_sandbox);
      LAYOUT_IDS.put("layout/item_sandbox_manage_0", R.layout.item_sandbox_manage);
      LAYOUT_IDS.put("layout/item_second_classify_draw_left_0", R.layout.item_second_classify_draw_left);
      LAYOUT_IDS.put("layout/item_second_classify_draw_right_0", R.layout.item_second_classify_draw_right);
      LAYOUT_IDS.put("layout/item_second_classify_draw_right_inner_0", R.layout.item_second_classify_draw_right_inner);
      LAYOUT_IDS.put("layout/item_share_dialog_0", R.layout.item_share_dialog);
      LAYOUT_IDS.put("layout/item_simulator_comment_reply_0", R.layout.item_simulator_comment_reply);
      LAYOUT_IDS.put("layout/item_simulator_game_detail_info_0", R.layout.item_simulator_game_detail_info);
      LAYOUT_IDS.put("layout/item_simulator_game_list_0", R.layout.item_simulator_game_list);
      LAYOUT_IDS.put("layout/item_simulator_game_rank_list_0", R.layout.item_simulator_game_rank_list);
      LAYOUT_IDS.put("layout/item_simulator_recent_play_0", R.layout.item_simulator_recent_play);
      LAYOUT_IDS.put("layout/item_simulator_tag_0", R.layout.item_simulator_tag);
      LAYOUT_IDS.put("layout/item_simulator_zone_new_game_0", R.layout.item_simulator_zone_new_game);
      LAYOUT_IDS.put("layout/item_single_image_0", R.layout.item_single_image);
      LAYOUT_IDS.put("layout/item_three_graph_0", R.layout.item_three_graph);
      LAYOUT_IDS.put("layout/item_toolbox_0", R.layout.item_toolbox);
      LAYOUT_IDS.put("layout/item_toolbox_classify_0", R.layout.item_toolbox_classify);
      LAYOUT_IDS.put("layout/item_toolbox_list_0", R.layout.item_toolbox_list);
      LAYOUT_IDS.put("layout/item_up_announcement_0", R.layout.item_up_announcement);
      LAYOUT_IDS.put("layout/item_up_banner_0", R.layout.item_up_banner);
      LAYOUT_IDS.put("layout/item_up_banner2_0", R.layout.item_up_banner2);
      LAYOUT_IDS.put("layout/item_up_big_game_list_0", R.layout.item_up_big_game_list);
      LAYOUT_IDS.put("layout/item_up_cate_list_0", R.layout.item_up_cate_list);
      LAYOUT_IDS.put("layout/item_up_cate_new_0", R.layout.item_up_cate_new);
      LAYOUT_IDS.put("layout/item_up_cate_new_inner_0", R.layout.item_up_cate_new_inner);
      LAYOUT_IDS.put("layout/item_up_cate_new_inner2_0", R.layout.item_up_cate_new_inner2);
      LAYOUT_IDS.put("layout/item_up_collection_0", R.layout.item_up_collection);
      LAYOUT_IDS.put("layout/item_up_collection_game_0", R.layout.item_up_collection_game);
      LAYOUT_IDS.put("layout/item_up_collection_list_0", R.layout.item_up_collection_list);
      LAYOUT_IDS.put("layout/item_up_comment_0", R.layout.item_up_comment);
      LAYOUT_IDS.put("layout/item_up_comment2_0", R.layout.item_up_comment2);
      LAYOUT_IDS.put("layout/item_up_comment_filter_0", R.layout.item_up_comment_filter);
      LAYOUT_IDS.put("layout/item_up_coupon_0", R.layout.item_up_coupon);
      LAYOUT_IDS.put("layout/item_up_coupon_list_0", R.layout.item_up_coupon_list);
      LAYOUT_IDS.put("layout/item_up_coupon_new_0", R.layout.item_up_coupon_new);
      LAYOUT_IDS.put("layout/item_up_coupon_svip_0", R.layout.item_up_coupon_svip);
      LAYOUT_IDS.put("layout/item_up_details_gift_bag_0", R.layout.item_up_details_gift_bag);
      LAYOUT_IDS.put("layout/item_up_draft_0", R.layout.item_up_draft);
      LAYOUT_IDS.put("layout/item_up_full_banner_0", R.layout.item_up_full_banner);
      LAYOUT_IDS.put("layout/item_up_game_first_item_0", R.layout.item_up_game_first_item);
      LAYOUT_IDS.put("layout/item_up_game_list_0", R.layout.item_up_game_list);
      LAYOUT_IDS.put("layout/item_up_game_rank_list_0", R.layout.item_up_game_rank_list);
      LAYOUT_IDS.put("layout/item_up_gift_bag_0", R.layout.item_up_gift_bag);
      LAYOUT_IDS.put("layout/item_up_grid_viewpage_0", R.layout.item_up_grid_viewpage);
      LAYOUT_IDS.put("layout/item_up_home_activity_0", R.layout.item_up_home_activity);
      LAYOUT_IDS.put("layout/item_up_home_news_0", R.layout.item_up_home_news);
      LAYOUT_IDS.put("layout/item_up_home_select_0", R.layout.item_up_home_select);
      LAYOUT_IDS.put("layout/item_up_home_special_zone_0", R.layout.item_up_home_special_zone);
      LAYOUT_IDS.put("layout/item_up_home_update_0", R.layout.item_up_home_update);
      LAYOUT_IDS.put("layout/item_up_image_0", R.layout.item_up_image);
      LAYOUT_IDS.put("layout/item_up_index_category_list_0", R.layout.item_up_index_category_list);
      LAYOUT_IDS.put("layout/item_up_index_horizontal_list_0", R.layout.item_up_index_horizontal_list);
      LAYOUT_IDS.put("layout/item_up_index_sandbox_0", R.layout.item_up_index_sandbox);
      LAYOUT_IDS.put("layout/item_up_index_tab_0", R.layout.item_up_index_tab);
      LAYOUT_IDS.put("layout/item_up_mini_game_list_0", R.layout.item_up_mini_game_list);
      LAYOUT_IDS.put("layout/item_up_my_video_0", R.layout.item_up_my_video);
      LAYOUT_IDS.put("layout/item_up_new_game_list_0", R.layout.item_up_new_game_list);
      LAYOUT_IDS.put("layout/item_up_online_classify_0", R.layout.item_up_online_classify);
      LAYOUT_IDS.put("layout/item_up_portrait_list_0", R.layout.item_up_portrait_list);
      LAYOUT_IDS.put("layout/item_up_res_details_game_list_0", R.layout.item_up_res_details_game_list);
      LAYOUT_IDS.put("layout/item_up_res_details_image_0", R.layout.item_up_res_details_image);
      LAYOUT_IDS.put("layout/item_up_res_game_list_0", R.layout.item_up_res_game_list);
      LAYOUT_IDS.put("layout/item_up_search_coupon_0", R.layout.item_up_search_coupon);
      LAYOUT_IDS.put("layout/item_up_transverse_list_0", R.layout.item_up_transverse_list);
      LAYOUT_IDS.put("layout/item_up_welfare_center_0ysc_list_0", R.layout.item_up_welfare_center_0ysc_list);
      LAYOUT_IDS.put("layout/item_up_welfare_center_648_0", R.layout.item_up_welfare_center_648);
      LAYOUT_IDS.put("layout/item_up_welfare_center_action_list_0", R.layout.item_up_welfare_center_action_list);
      LAYOUT_IDS.put("layout/item_up_welfare_center_index_top_0", R.layout.item_up_welfare_center_index_top);
      LAYOUT_IDS.put("layout/item_up_welfare_center_jbjyz_list_0", R.layout.item_up_welfare_center_jbjyz_list);
      LAYOUT_IDS.put("layout/item_up_welfare_center_list_0", R.layout.item_up_welfare_center_list);
      LAYOUT_IDS.put("layout/item_up_welfare_center_ptfl_list_0", R.layout.item_up_welfare_center_ptfl_list);
      LAYOUT_IDS.put("layout/item_up_welfare_center_rmhd_list_0", R.layout.item_up_welfare_center_rmhd_list);
      LAYOUT_IDS.put("layout/item_welfare_center_bounty_quest_0", R.layout.item_welfare_center_bounty_quest);
      LAYOUT_IDS.put("layout/item_welfare_center_index_game_sign_in_0", R.layout.item_welfare_center_index_game_sign_in);
      LAYOUT_IDS.put("layout/item_welfare_center_sign_in_0", R.layout.item_welfare_center_sign_in);
      LAYOUT_IDS.put("layout/layout_new_common_empty_0", R.layout.layout_new_common_empty);
      LAYOUT_IDS.put("layout/layout_new_common_empty_top_0", R.layout.layout_new_common_empty_top);
      LAYOUT_IDS.put("layout/layout_up_index_top_0", R.layout.layout_up_index_top);
      LAYOUT_IDS.put("layout/up_fragment_classify_tab_0", R.layout.up_fragment_classify_tab);
      LAYOUT_IDS.put("layout/up_fragment_classify_tab_new_0", R.layout.up_fragment_classify_tab_new);
      LAYOUT_IDS.put("layout/view_cloud_bought_0", R.layout.view_cloud_bought);
      LAYOUT_IDS.put("layout/view_cloud_try_0", R.layout.view_cloud_try);
      LAYOUT_IDS.put("layout/view_comment_0", R.layout.view_comment);
      LAYOUT_IDS.put("layout/view_comment_reply_0", R.layout.view_comment_reply);
      LAYOUT_IDS.put("layout/view_comment_reply2_0", R.layout.view_comment_reply2);
      LAYOUT_IDS.put("layout/view_new_game_refresh_header_0", R.layout.view_new_game_refresh_header);
      LAYOUT_IDS.put("layout/view_up_rank_list_top_0", R.layout.view_up_rank_list_top);
      LAYOUT_IDS.put("layout/view_welfare_center_task_time_0", R.layout.view_welfare_center_task_time);
    }
  }

  /**
   * Maps each binding variable id to its name. Ids are dense and start at 0, so an id can be
   * checked against this table by index.
   */
  public static class BindingVariables {
    /**
     * The capacity of 11 matches the eleven ids put below, 0 through 10, so the array does not
     * grow while it is filled.
     */
    public static final SparseArray<String> variableNames = new SparseArray<>(11);

    static {
      // Id 0 is the "_all" entry. Every other name sits at a fixed id from 1 up, in alphabetical
      // order. Inserting a name in the middle shifts every later id.
      variableNames.put(0, "_all");
      variableNames.put(1, "activity");
      variableNames.put(2, "bean");
      variableNames.put(3, "cloudBoughtView");
      variableNames.put(4, "data");
      variableNames.put(5, "dialog");
      variableNames.put(6, "equipment");
      variableNames.put(7, "fragment");
      variableNames.put(8, "game");
      variableNames.put(9, "pos");
      variableNames.put(10, "view");
    }
  }
}
