package com.a3733.gamebox;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.databinding.DialogUpCommentReportBindingImpl;
import com.a3733.gamebox.databinding.FloatCloudIconBindingImpl;
import com.a3733.gamebox.databinding.FloatCloudPanelBindingImpl;
import com.a3733.gamebox.databinding.FragmentGift648BindingImpl;
import com.a3733.gamebox.databinding.FragmentInstantPlayBindingImpl;
import com.a3733.gamebox.databinding.FragmentMainUpGameLibraryBindingImpl;
import com.a3733.gamebox.databinding.FragmentMainUpHomeBindingImpl;
import com.a3733.gamebox.databinding.FragmentMainUpHomeTabClassifyBindingImpl;
import com.a3733.gamebox.databinding.FragmentSimulatorGameDetailBindingImpl;
import com.a3733.gamebox.databinding.FragmentUpCollectionListBindingImpl;
import com.a3733.gamebox.databinding.FragmentUpCommentBindingImpl;
import com.a3733.gamebox.databinding.FragmentUpGameDetailCollectionListBindingImpl;
import com.a3733.gamebox.databinding.FragmentUpHomeTabNewGame2BindingImpl;
import com.a3733.gamebox.databinding.FragmentUpHomeTabNewGameBindingImpl;
import com.a3733.gamebox.databinding.FragmentUpLocalApkBindingImpl;
import com.a3733.gamebox.databinding.FragmentUpLocalAppBindingImpl;
import com.a3733.gamebox.databinding.FragmentUpRankBindingImpl;
import com.a3733.gamebox.databinding.FragmentUpRecyclerBindingImpl;
import com.a3733.gamebox.databinding.FragmentUpRecyclerIndexBindingImpl;
import com.a3733.gamebox.databinding.FragmentUpResDetailsBindingImpl;
import com.a3733.gamebox.databinding.FragmentUpResSelectBindingImpl;
import com.a3733.gamebox.databinding.FragmentUpUserGameBindingImpl;
import com.a3733.gamebox.databinding.FragmentWelafreCenterBindingImpl;
import com.a3733.gamebox.databinding.IncludeMyItBoBindingImpl;
import com.a3733.gamebox.databinding.IncludeUpHomeTabSearchBindingImpl;
import com.a3733.gamebox.databinding.IncludeUserAgreeBindingImpl;
import com.a3733.gamebox.databinding.IncludeWelfareCenterIndexItemBottomBindingImpl;
import com.a3733.gamebox.databinding.IncludeWelfareCenterIndexItemTopBindingImpl;
import com.a3733.gamebox.databinding.Item648CouponBindingImpl;
import com.a3733.gamebox.databinding.ItemCardPassBindingImpl;
import com.a3733.gamebox.databinding.ItemClockinDataBannerBindingImpl;
import com.a3733.gamebox.databinding.ItemClockinDataCoinActBindingImpl;
import com.a3733.gamebox.databinding.ItemClockinDataCoinExchangePrpBindingImpl;
import com.a3733.gamebox.databinding.ItemClockinDataPlayerVoiceBindingImpl;
import com.a3733.gamebox.databinding.ItemClockinDataTodayGameWelfareBindingImpl;
import com.a3733.gamebox.databinding.ItemClockinGameBannerBindingImpl;
import com.a3733.gamebox.databinding.ItemClockinMoreGameBindingImpl;
import com.a3733.gamebox.databinding.ItemCloudFeedbackBindingImpl;
import com.a3733.gamebox.databinding.ItemCloudGameBindingImpl;
import com.a3733.gamebox.databinding.ItemCloudOnHookPeculiarityBindingImpl;
import com.a3733.gamebox.databinding.ItemCloudScreenConfigBindingImpl;
import com.a3733.gamebox.databinding.ItemCloudSearchThinkBindingImpl;
import com.a3733.gamebox.databinding.ItemCloudSelectEquipmentBindingImpl;
import com.a3733.gamebox.databinding.ItemCoinExchangePropBindingImpl;
import com.a3733.gamebox.databinding.ItemCoinExchangePropGameNBindingImpl;
import com.a3733.gamebox.databinding.ItemCoinExchangePropGamePBindingImpl;
import com.a3733.gamebox.databinding.ItemCouponBagBindingImpl;
import com.a3733.gamebox.databinding.ItemCouponUsageDetailsBindingImpl;
import com.a3733.gamebox.databinding.ItemFocusUpResGameListBindingImpl;
import com.a3733.gamebox.databinding.ItemGameDetailOpenAccountBindingImpl;

/**
 * Maps internal layout ids to their data binding classes by way of the mapper base type. The shown
 * cases form the block 101 to 150, one layout per id, in ascending order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Public constant fixed at 3. Since it is static final with a constant value, Java inlines it
   * into any code compiled against it, so changing it here requires rebuilding those callers too.
   */
  public static final int GROUP_INDEX = 3;

  // Creates the binding for the internal layout ids 101 to 150, after checking the view's tag.
  public final ViewDataBinding createBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each case pairs one id with exactly one tag and one binding class. The id picks the expected
    // layout and the tag must agree with it. Keep that mapping one to one when editing: if two ids
    // shared a tag, or a case's tag named another case's layout, the wrong binding type would be
    // built for a view, or every view of that layout would be rejected.
    switch(localizedLayoutId) {
      case 101: {
        // The literal is the receiver of equals, so a null tag compares false and falls through to
        // the throw instead of raising a NullPointerException. The match is exact: a tag with a
        // different suffix than "_0", or with another prefix, is rejected even when the layout
        // name is right.
        if ("layout/dialog_up_comment_report_0".equals(tag)) {
          return new DialogUpCommentReportBindingImpl(component, view);
        }
        // The message names the expected layout and echoes the received tag, which may be null or
        // another layout's tag. That is the clue when a view was inflated from a different layout
        // than the id passed in claims.
        throw new IllegalArgumentException("The tag for dialog_up_comment_report is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/float_cloud_icon_0".equals(tag)) {
          return new FloatCloudIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_cloud_icon is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/float_cloud_panel_0".equals(tag)) {
          return new FloatCloudPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for float_cloud_panel is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_gift_648_0".equals(tag)) {
          return new FragmentGift648BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_648 is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/fragment_instant_play_0".equals(tag)) {
          return new FragmentInstantPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_instant_play is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_main_up_game_library_0".equals(tag)) {
          return new FragmentMainUpGameLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_up_game_library is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/fragment_main_up_home_0".equals(tag)) {
          // The layout name carries the digits "648" and the binding class keeps them as
          // FragmentGift648BindingImpl. Compare the tag text exactly as written, not by a
          // normalised name.
          return new FragmentMainUpHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_up_home is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_main_up_home_tab_classify_0".equals(tag)) {
          return new FragmentMainUpHomeTabClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_up_home_tab_classify is invalid. Received: " + tag);
      }
      // This layout's name ends in "2", so its tag reads "new_game2_0". It must not be confused
      // with case 113, whose tag lacks the "2" but is otherwise the same prefix.
      case 109: {
        if ("layout/fragment_simulator_game_detail_0".equals(tag)) {
          return new FragmentSimulatorGameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simulator_game_detail is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/fragment_up_collection_list_0".equals(tag)) {
          return new FragmentUpCollectionListBindingImpl(component, view);
        }
        // The short segments "it_bo" are compared as they stand. Any other spelling of the tag
        // fails the equals and throws.
        throw new IllegalArgumentException("The tag for fragment_up_collection_list is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_up_comment_0".equals(tag)) {
          return new FragmentUpCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_comment is invalid. Received: " + tag);
      }
      case 112: {
        // The tag text "prp" is compared character for character, so a tag spelled "prop" throws
        // here. It does not fall through to case 144's prop layout.
        if ("layout/fragment_up_game_detail_collection_list_0".equals(tag)) {
          return new FragmentUpGameDetailCollectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_game_detail_collection_list is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_up_home_tab_new_game_0".equals(tag)) {
          return new FragmentUpHomeTabNewGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_home_tab_new_game is invalid. Received: " + tag);
      }
      // This tag is a prefix of the tags in cases 145 and 146, but equals does not accept
      // prefixes, so those longer tags are rejected here.
      case 114: {
        // Cases 145 and 146 differ only in the final letter before "_0", n versus p. Each accepts
        // only its own letter, so swapping the ids of these two views would raise the tag error
        // rather than build the neighbouring binding.
        if ("layout/fragment_up_home_tab_new_game2_0".equals(tag)) {
          return new FragmentUpHomeTabNewGame2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_home_tab_new_game2 is invalid. Received: " + tag);
      }
      // The last id of this block. The next id, 151, takes the default branch and yields null.
      case 115: {
        if ("layout/fragment_up_local_apk_0".equals(tag)) {
          return new FragmentUpLocalApkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_local_apk is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/fragment_up_local_app_0".equals(tag)) {
          return new FragmentUpLocalAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_local_app is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_up_rank_0".equals(tag)) {
          return new FragmentUpRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_rank is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/fragment_up_recycler_0".equals(tag)) {
          return new FragmentUpRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_recycler is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_up_recycler_index_0".equals(tag)) {
          return new FragmentUpRecyclerIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_recycler_index is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_up_res_details_0".equals(tag)) {
          return new FragmentUpResDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_res_details is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_up_res_select_0".equals(tag)) {
          return new FragmentUpResSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_res_select is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_up_user_game_0".equals(tag)) {
          return new FragmentUpUserGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_user_game is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_welafre_center_0".equals(tag)) {
          return new FragmentWelafreCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welafre_center is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/include_my_it_bo_0".equals(tag)) {
          return new IncludeMyItBoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_my_it_bo is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/include_up_home_tab_search_0".equals(tag)) {
          return new IncludeUpHomeTabSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_up_home_tab_search is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/include_user_agree_0".equals(tag)) {
          return new IncludeUserAgreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_user_agree is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/include_welfare_center_index_item_bottom_0".equals(tag)) {
          return new IncludeWelfareCenterIndexItemBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_welfare_center_index_item_bottom is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/include_welfare_center_index_item_top_0".equals(tag)) {
          return new IncludeWelfareCenterIndexItemTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_welfare_center_index_item_top is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/item_648_coupon_0".equals(tag)) {
          return new Item648CouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_648_coupon is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/item_card_pass_0".equals(tag)) {
          return new ItemCardPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_pass is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/item_clockin_data_banner_0".equals(tag)) {
          return new ItemClockinDataBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clockin_data_banner is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/item_clockin_data_coin_act_0".equals(tag)) {
          return new ItemClockinDataCoinActBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clockin_data_coin_act is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/item_clockin_data_coin_exchange_prp_0".equals(tag)) {
          return new ItemClockinDataCoinExchangePrpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clockin_data_coin_exchange_prp is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/item_clockin_data_player_voice_0".equals(tag)) {
          return new ItemClockinDataPlayerVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clockin_data_player_voice is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/item_clockin_data_today_game_welfare_0".equals(tag)) {
          return new ItemClockinDataTodayGameWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clockin_data_today_game_welfare is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/item_clockin_game_banner_0".equals(tag)) {
          return new ItemClockinGameBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clockin_game_banner is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/item_clockin_more_game_0".equals(tag)) {
          return new ItemClockinMoreGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clockin_more_game is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/item_cloud_feedback_0".equals(tag)) {
          return new ItemCloudFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_feedback is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/item_cloud_game_0".equals(tag)) {
          return new ItemCloudGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_game is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/item_cloud_on_hook_peculiarity_0".equals(tag)) {
          return new ItemCloudOnHookPeculiarityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_on_hook_peculiarity is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/item_cloud_screen_config_0".equals(tag)) {
          return new ItemCloudScreenConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_screen_config is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/item_cloud_search_think_0".equals(tag)) {
          return new ItemCloudSearchThinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_search_think is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/item_cloud_select_equipment_0".equals(tag)) {
          return new ItemCloudSelectEquipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_select_equipment is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/item_coin_exchange_prop_0".equals(tag)) {
          return new ItemCoinExchangePropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_exchange_prop is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/item_coin_exchange_prop_game_n_0".equals(tag)) {
          return new ItemCoinExchangePropGameNBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_exchange_prop_game_n is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/item_coin_exchange_prop_game_p_0".equals(tag)) {
          return new ItemCoinExchangePropGamePBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coin_exchange_prop_game_p is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/item_coupon_bag_0".equals(tag)) {
          return new ItemCouponBagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_bag is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/item_coupon_usage_details_0".equals(tag)) {
          return new ItemCouponUsageDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_usage_details is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/item_focus_up_res_game_list_0".equals(tag)) {
          return new ItemFocusUpResGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_up_res_game_list is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/item_game_detail_open_account_0".equals(tag)) {
          return new ItemGameDetailOpenAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_detail_open_account is invalid. Received: " + tag);
      }
      // Any id outside 101 to 150 gives null rather than an exception. Callers must treat null as
      // "not handled here" and look elsewhere, never as a failed inflation. Because the cases are
      // contiguous, adding a layout past 150 without a new case would silently land here.
      default:
        return null;
    }
  }

}
