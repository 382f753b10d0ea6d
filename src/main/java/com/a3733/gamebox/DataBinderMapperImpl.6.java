package com.a3733.gamebox;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.databinding.ItemGameDetailToolBoxBindingImpl;
import com.a3733.gamebox.databinding.ItemGameDetailsOnlyWelfareBindingImpl;
import com.a3733.gamebox.databinding.ItemGameDetailsPlugsBindingImpl;
import com.a3733.gamebox.databinding.ItemGameImageAndTextBindingImpl;
import com.a3733.gamebox.databinding.ItemGamePaySelectBindingImpl;
import com.a3733.gamebox.databinding.ItemGamePicBindingImpl;
import com.a3733.gamebox.databinding.ItemGameSignDetailBindingImpl;
import com.a3733.gamebox.databinding.ItemGift648BindingImpl;
import com.a3733.gamebox.databinding.ItemIndexSandboxBindingImpl;
import com.a3733.gamebox.databinding.ItemInstantPlayBindingImpl;
import com.a3733.gamebox.databinding.ItemMoreCollectBindingImpl;
import com.a3733.gamebox.databinding.ItemMoreGameSignInBindingImpl;
import com.a3733.gamebox.databinding.ItemMyItBoBindingImpl;
import com.a3733.gamebox.databinding.ItemNetGameCollectionBindingImpl;
import com.a3733.gamebox.databinding.ItemNetGameTabActionBindingImpl;
import com.a3733.gamebox.databinding.ItemNewGameDateBindingImpl;
import com.a3733.gamebox.databinding.ItemNewOrReturn648couponBindingImpl;
import com.a3733.gamebox.databinding.ItemNewOrReturnBannerBindingImpl;
import com.a3733.gamebox.databinding.ItemNewOrReturnClockInBindingImpl;
import com.a3733.gamebox.databinding.ItemNewOrReturnClockInLastBindingImpl;
import com.a3733.gamebox.databinding.ItemNewOrReturnCoinDeduceBindingImpl;
import com.a3733.gamebox.databinding.ItemNewOrReturnSign7BindingImpl;
import com.a3733.gamebox.databinding.ItemNewOrReturnTaskBindingImpl;
import com.a3733.gamebox.databinding.ItemOnlineGiftBagBindingImpl;
import com.a3733.gamebox.databinding.ItemOnlineGiftBagListBindingImpl;
import com.a3733.gamebox.databinding.ItemOnlinePlayBindingImpl;
import com.a3733.gamebox.databinding.ItemOpenAccountTransRecordBindingImpl;
import com.a3733.gamebox.databinding.ItemQqMiniGameLikeBindingImpl;
import com.a3733.gamebox.databinding.ItemQqMiniGameListBindingImpl;
import com.a3733.gamebox.databinding.ItemQqMiniGameRecentlyPlayedBindingImpl;
import com.a3733.gamebox.databinding.ItemSandboxBindingImpl;
import com.a3733.gamebox.databinding.ItemSandboxManageBindingImpl;
import com.a3733.gamebox.databinding.ItemSecondClassifyDrawLeftBindingImpl;
import com.a3733.gamebox.databinding.ItemSecondClassifyDrawRightBindingImpl;
import com.a3733.gamebox.databinding.ItemSecondClassifyDrawRightInnerBindingImpl;
import com.a3733.gamebox.databinding.ItemShareDialogBindingImpl;
import com.a3733.gamebox.databinding.ItemSimulatorCommentReplyBindingImpl;
import com.a3733.gamebox.databinding.ItemSimulatorGameDetailInfoBindingImpl;
import com.a3733.gamebox.databinding.ItemSimulatorGameListBindingImpl;
import com.a3733.gamebox.databinding.ItemSimulatorGameRankListBindingImpl;
import com.a3733.gamebox.databinding.ItemSimulatorRecentPlayBindingImpl;
import com.a3733.gamebox.databinding.ItemSimulatorTagBindingImpl;
import com.a3733.gamebox.databinding.ItemSimulatorZoneNewGameBindingImpl;
import com.a3733.gamebox.databinding.ItemSingleImageBindingImpl;
import com.a3733.gamebox.databinding.ItemThreeGraphBindingImpl;
import com.a3733.gamebox.databinding.ItemToolboxBindingImpl;
import com.a3733.gamebox.databinding.ItemToolboxClassifyBindingImpl;
import com.a3733.gamebox.databinding.ItemToolboxListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpAnnouncementBindingImpl;
import com.a3733.gamebox.databinding.ItemUpBannerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The shown code never reads this constant. Changing its value has no effect inside
   * createBinding2.
   */
  public static final int LAYOUT_GROUP_4 = 4;

  // Creates the binding for layout ids 151 to 200 after checking the root view's tag.
  public final ViewDataBinding createBinding2(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Each case compares the tag with one fixed string and then builds one binding class. Changing
    // a layout id means its case label, tag string and binding class must change together, or a
    // valid view will hit the throw.
    switch(layoutId) {
      // This is the lowest id handled here. An id of 150 or below goes to the default branch and
      // returns null.
      case 151: {
        // Only the exact string "layout/item_game_detail_tool_box_0" passes. The literal is on the
        // left of equals, so a null tag returns false and lands in the throw below instead of
        // causing a NullPointerException. Every case in this switch follows the same rule.
        if ("layout/item_game_detail_tool_box_0".equals(tag)) {
          // The binding is built only after the tag check passes. Nothing is constructed for a
          // view that is then rejected.
          return new ItemGameDetailToolBoxBindingImpl(component, view);
        }
        // A matching layout id alone is not enough: a view inflated from a different layout, or
        // one with its tag changed, is rejected here instead of getting a binding whose fields do
        // not fit it. The message contains the received tag, or the text "null" when the tag is
        // missing.
        throw new IllegalArgumentException("The tag for item_game_detail_tool_box is invalid. Received: " + tag);
      }
      case 152: {
        // This case follows the same pattern as case 151. The tag must equal
        // "layout/item_game_details_only_welfare_0" exactly; a tag with different case or a
        // different suffix is rejected.
        if ("layout/item_game_details_only_welfare_0".equals(tag)) {
          return new ItemGameDetailsOnlyWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_details_only_welfare is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/item_game_details_plugs_0".equals(tag)) {
          return new ItemGameDetailsPlugsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_details_plugs is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/item_game_image_and_text_0".equals(tag)) {
          return new ItemGameImageAndTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_image_and_text is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/item_game_pay_select_0".equals(tag)) {
          return new ItemGamePaySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_pay_select is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/item_game_pic_0".equals(tag)) {
          return new ItemGamePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_pic is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/item_game_sign_detail_0".equals(tag)) {
          return new ItemGameSignDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_sign_detail is invalid. Received: " + tag);
      }
      case 158: {
        // The digits in "item_gift_648" belong to the layout name. A tag with a different number
        // fails the check, even though the layout id is 158.
        if ("layout/item_gift_648_0".equals(tag)) {
          return new ItemGift648BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_648 is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/item_index_sandbox_0".equals(tag)) {
          return new ItemIndexSandboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_index_sandbox is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/item_instant_play_0".equals(tag)) {
          return new ItemInstantPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_instant_play is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/item_more_collect_0".equals(tag)) {
          return new ItemMoreCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_collect is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/item_more_game_sign_in_0".equals(tag)) {
          return new ItemMoreGameSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_more_game_sign_in is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/item_my_it_bo_0".equals(tag)) {
          return new ItemMyItBoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_it_bo is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/item_net_game_collection_0".equals(tag)) {
          return new ItemNetGameCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_net_game_collection is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/item_net_game_tab_action_0".equals(tag)) {
          return new ItemNetGameTabActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_net_game_tab_action is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/item_new_game_date_0".equals(tag)) {
          return new ItemNewGameDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_game_date is invalid. Received: " + tag);
      }
      case 167: {
        // In this tag the digits are followed by "coupon" with no underscore. The class name
        // ItemNewOrReturn648couponBindingImpl keeps that same spelling, so "648_coupon" would not
        // match.
        if ("layout/item_new_or_return_648coupon_0".equals(tag)) {
          return new ItemNewOrReturn648couponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_or_return_648coupon is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_new_or_return_banner_0".equals(tag)) {
          return new ItemNewOrReturnBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_or_return_banner is invalid. Received: " + tag);
      }
      case 169: {
        // The tag for 169 is a prefix of the tag for 170 ("_last"). Only an exact match is
        // accepted, so the two are never confused.
        if ("layout/item_new_or_return_clock_in_0".equals(tag)) {
          return new ItemNewOrReturnClockInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_or_return_clock_in is invalid. Received: " + tag);
      }
      case 170: {
        // Cases 183 to 185 share a long common prefix. The tag for 184 is a prefix of the tag for
        // 185, but equals compares whole strings, so the view for one is never accepted as the
        // other.
        if ("layout/item_new_or_return_clock_in_last_0".equals(tag)) {
          return new ItemNewOrReturnClockInLastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_or_return_clock_in_last is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_new_or_return_coin_deduce_0".equals(tag)) {
          return new ItemNewOrReturnCoinDeduceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_or_return_coin_deduce is invalid. Received: " + tag);
      }
      case 172: {
        // "layout/item_new_or_return_sign7_0" ends its layout name in "sign7" before the "_0"
        // suffix. Both parts must be present for a match.
        if ("layout/item_new_or_return_sign7_0".equals(tag)) {
          return new ItemNewOrReturnSign7BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_or_return_sign7 is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_new_or_return_task_0".equals(tag)) {
          return new ItemNewOrReturnTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_or_return_task is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_online_gift_bag_0".equals(tag)) {
          return new ItemOnlineGiftBagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_online_gift_bag is invalid. Received: " + tag);
      }
      case 175: {
        // The tag for 174 is a prefix of the tag for 175 ("_list"). An exact match keeps them
        // apart.
        if ("layout/item_online_gift_bag_list_0".equals(tag)) {
          return new ItemOnlineGiftBagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_online_gift_bag_list is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_online_play_0".equals(tag)) {
          return new ItemOnlinePlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_online_play is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_open_account_trans_record_0".equals(tag)) {
          return new ItemOpenAccountTransRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_account_trans_record is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_qq_mini_game_like_0".equals(tag)) {
          return new ItemQqMiniGameLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qq_mini_game_like is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_qq_mini_game_list_0".equals(tag)) {
          return new ItemQqMiniGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qq_mini_game_list is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_qq_mini_game_recently_played_0".equals(tag)) {
          return new ItemQqMiniGameRecentlyPlayedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qq_mini_game_recently_played is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_sandbox_0".equals(tag)) {
          return new ItemSandboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sandbox is invalid. Received: " + tag);
      }
      case 182: {
        // The tag for 181 is a prefix of the tag for 182 ("_manage"). An exact match keeps them
        // apart.
        if ("layout/item_sandbox_manage_0".equals(tag)) {
          return new ItemSandboxManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sandbox_manage is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_second_classify_draw_left_0".equals(tag)) {
          return new ItemSecondClassifyDrawLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_second_classify_draw_left is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_second_classify_draw_right_0".equals(tag)) {
          return new ItemSecondClassifyDrawRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_second_classify_draw_right is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_second_classify_draw_right_inner_0".equals(tag)) {
          return new ItemSecondClassifyDrawRightInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_second_classify_draw_right_inner is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_share_dialog_0".equals(tag)) {
          return new ItemShareDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_share_dialog is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/item_simulator_comment_reply_0".equals(tag)) {
          return new ItemSimulatorCommentReplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simulator_comment_reply is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_simulator_game_detail_info_0".equals(tag)) {
          return new ItemSimulatorGameDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simulator_game_detail_info is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_simulator_game_list_0".equals(tag)) {
          return new ItemSimulatorGameListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simulator_game_list is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/item_simulator_game_rank_list_0".equals(tag)) {
          return new ItemSimulatorGameRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simulator_game_rank_list is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_simulator_recent_play_0".equals(tag)) {
          return new ItemSimulatorRecentPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simulator_recent_play is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_simulator_tag_0".equals(tag)) {
          return new ItemSimulatorTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simulator_tag is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_simulator_zone_new_game_0".equals(tag)) {
          return new ItemSimulatorZoneNewGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simulator_zone_new_game is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_single_image_0".equals(tag)) {
          return new ItemSingleImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_single_image is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_three_graph_0".equals(tag)) {
          return new ItemThreeGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_three_graph is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_toolbox_0".equals(tag)) {
          return new ItemToolboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toolbox is invalid. Received: " + tag);
      }
      case 197: {
        // Cases 196 to 198 share the "item_toolbox" prefix. Each checks its own full string, so
        // their order in the switch does not matter.
        if ("layout/item_toolbox_classify_0".equals(tag)) {
          return new ItemToolboxClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toolbox_classify is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_toolbox_list_0".equals(tag)) {
          return new ItemToolboxListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_toolbox_list is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_up_announcement_0".equals(tag)) {
          return new ItemUpAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_up_announcement is invalid. Received: " + tag);
      }
      // This is the last id the switch handles. An id of 201 or above goes to the default branch
      // and returns null.
      case 200: {
        if ("layout/item_up_banner_0".equals(tag)) {
          return new ItemUpBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_up_banner is invalid. Received: " + tag);
      }
      // Any layout id outside 151 to 200 returns null rather than throwing. A caller can read null
      // as "not in this group" and try elsewhere, so throwing here would block ids this method
      // does not handle.
      default:
        return null;
    }
  }

}
