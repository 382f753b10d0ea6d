package com.a3733.gamebox;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.databinding.ActivityAddSandboxGameBindingImpl;
import com.a3733.gamebox.databinding.ActivityBindEmailBindingImpl;
import com.a3733.gamebox.databinding.ActivityCloudFeedbackBindingImpl;
import com.a3733.gamebox.databinding.ActivityCloudOnHookBindingImpl;
import com.a3733.gamebox.databinding.ActivityCloudPlayBindingImpl;
import com.a3733.gamebox.databinding.ActivityCouponUsageDetailsBindingImpl;
import com.a3733.gamebox.databinding.ActivityForceBindEmailBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameAccelerateBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountBuyBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountBuyDoneBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountRuleBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountTransRecordBindingImpl;
import com.a3733.gamebox.databinding.ActivityGameDetailSignDetailBindingImpl;
import com.a3733.gamebox.databinding.ActivityGift648BindingImpl;
import com.a3733.gamebox.databinding.ActivityHwForgetPwdCheckAccountBindingImpl;
import com.a3733.gamebox.databinding.ActivityHwLoginBindingImpl;
import com.a3733.gamebox.databinding.ActivityMoreGameSignInBindingImpl;
import com.a3733.gamebox.databinding.ActivityMyVideoBindingImpl;
import com.a3733.gamebox.databinding.ActivityOnlinePlayBindingImpl;
import com.a3733.gamebox.databinding.ActivityPayLoadingBindingImpl;
import com.a3733.gamebox.databinding.ActivityQuickRegisterBindingImpl;
import com.a3733.gamebox.databinding.ActivityQuickResetPasswordBindingImpl;
import com.a3733.gamebox.databinding.ActivityRebateApplyBindingImpl;
import com.a3733.gamebox.databinding.ActivitySandboxInputBindingImpl;
import com.a3733.gamebox.databinding.ActivitySandboxInputBindingLandImpl;
import com.a3733.gamebox.databinding.ActivitySandboxManageBindingImpl;
import com.a3733.gamebox.databinding.ActivitySandboxScreenRecordBindingImpl;
import com.a3733.gamebox.databinding.ActivitySandboxSplashBindingImpl;
import com.a3733.gamebox.databinding.ActivitySdkLaunchBindingImpl;
import com.a3733.gamebox.databinding.ActivitySecondClassifyBindingImpl;
import com.a3733.gamebox.databinding.ActivitySetSecurityBindingImpl;
import com.a3733.gamebox.databinding.ActivitySimulatorGameDetailBindingImpl;
import com.a3733.gamebox.databinding.ActivitySimulatorZoneBindingImpl;
import com.a3733.gamebox.databinding.ActivityToolboxBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpClassifyBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpCollectionBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpCollectionDetailsBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpCommentDetails2BindingImpl;
import com.a3733.gamebox.databinding.ActivityUpCommentDetailsBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpCouponCenterBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpCpGamesBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpDraftBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpGameditailPicsBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpGiftBagBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpOnlineClassifyBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpPostCommentBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpRankBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpRecycleBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpResourcesBindingImpl;
import com.a3733.gamebox.databinding.ActivityUpUserPageBindingImpl;

/**
 * Maps an internal layout id plus the root view's tag to the generated binding class for that
 * layout. Each id stands for one layout name. The tag picks among that layout's configuration
 * variants, so one id can yield different binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Only the first id has a named constant. Ids 2 to 50 appear as bare literals in the switch, so
   * any id added or renumbered has to stay consistent with whatever supplies internalId. The
   * constant's value must also stay 1, because case 2 follows it directly.
   */
  public static final int LAYOUT_ACTIVITYADDSANDBOXGAME = 1;

  /**
   * The tag is expected to be the root view's layout tag, in the form "<resource folder>/<layout
   * name>_0". An id outside 1 to 50 falls through to null rather than throwing, so callers must
   * handle a null result. A known id with a mismatched or null tag throws instead of returning
   * null.
   */
  public final ViewDataBinding createBinding(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each case accepts only the exact tag strings listed for it. The comparison is made on the
    // literal, so a null tag never raises a NullPointerException here and simply reaches the throw
    // for that case.
    switch (internalId) {
      case  LAYOUT_ACTIVITYADDSANDBOXGAME: {
        // The "_0" suffix marks the root element of the layout file. A tag that names the right
        // layout with a different suffix or resource folder is still rejected.
        if ("layout/activity_add_sandbox_game_0".equals(tag)) {
          return new ActivityAddSandboxGameBindingImpl(component, view);
        }
        // The message carries the received tag, which may be null or an arbitrary object's string
        // form. This shows which variant arrived when a layout is inflated in a configuration that
        // has no binding class here.
        throw new IllegalArgumentException("The tag for activity_add_sandbox_game is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_bind_email_0".equals(tag)) {
          return new ActivityBindEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_email is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_cloud_feedback_0".equals(tag)) {
          return new ActivityCloudFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_feedback is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_cloud_on_hook_0".equals(tag)) {
          return new ActivityCloudOnHookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_on_hook is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_cloud_play_0".equals(tag)) {
          return new ActivityCloudPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloud_play is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_coupon_usage_details_0".equals(tag)) {
          return new ActivityCouponUsageDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_usage_details is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_force_bind_email_0".equals(tag)) {
          return new ActivityForceBindEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_force_bind_email is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_game_accelerate_0".equals(tag)) {
          return new ActivityGameAccelerateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_accelerate is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_game_detail_open_account_0".equals(tag)) {
          return new ActivityGameDetailOpenAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_detail_open_account is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_game_detail_open_account_buy_0".equals(tag)) {
          return new ActivityGameDetailOpenAccountBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_detail_open_account_buy is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_game_detail_open_account_buy_done_0".equals(tag)) {
          return new ActivityGameDetailOpenAccountBuyDoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_detail_open_account_buy_done is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_game_detail_open_account_rule_0".equals(tag)) {
          return new ActivityGameDetailOpenAccountRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_detail_open_account_rule is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_game_detail_open_account_trans_record_0".equals(tag)) {
          return new ActivityGameDetailOpenAccountTransRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_detail_open_account_trans_record is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_game_detail_sign_detail_0".equals(tag)) {
          return new ActivityGameDetailSignDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_detail_sign_detail is invalid. Received: " + tag);
      }
      case  15: {
        // Here the layout name itself contains a number ("gift_648"). The "_0" suffix is still the
        // only root marker, so the number is part of the name and not a variant index.
        if ("layout/activity_gift_648_0".equals(tag)) {
          return new ActivityGift648BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_648 is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_hw_forget_pwd_check_account_0".equals(tag)) {
          return new ActivityHwForgetPwdCheckAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hw_forget_pwd_check_account is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_hw_login_0".equals(tag)) {
          return new ActivityHwLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hw_login is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_more_game_sign_in_0".equals(tag)) {
          return new ActivityMoreGameSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_game_sign_in is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_my_video_0".equals(tag)) {
          return new ActivityMyVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_video is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_online_play_0".equals(tag)) {
          return new ActivityOnlinePlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_play is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_pay_loading_0".equals(tag)) {
          return new ActivityPayLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_loading is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_quick_register_0".equals(tag)) {
          return new ActivityQuickRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_register is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_quick_reset_password_0".equals(tag)) {
          return new ActivityQuickResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_reset_password is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_rebate_apply_0".equals(tag)) {
          return new ActivityRebateApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rebate_apply is invalid. Received: " + tag);
      }
      // This is the only id with two variants. The default "layout/" resource and the landscape
      // "layout-land/" resource each map to their own binding class. Both tags must be checked
      // before throwing, or inflating this screen in the other orientation would fail.
      case  25: {
        if ("layout/activity_sandbox_input_0".equals(tag)) {
          return new ActivitySandboxInputBindingImpl(component, view);
        }
        // The landscape check comes second, but order does not matter, because the two tags never
        // compare equal. Adding another qualified folder for this layout needs another branch
        // here, or that configuration will throw.
        if ("layout-land/activity_sandbox_input_0".equals(tag)) {
          return new ActivitySandboxInputBindingLandImpl(component, view);
        }
        // This is reached only when the tag matches neither the portrait nor the landscape form.
        throw new IllegalArgumentException("The tag for activity_sandbox_input is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_sandbox_manage_0".equals(tag)) {
          return new ActivitySandboxManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sandbox_manage is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_sandbox_screen_record_0".equals(tag)) {
          return new ActivitySandboxScreenRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sandbox_screen_record is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_sandbox_splash_0".equals(tag)) {
          return new ActivitySandboxSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sandbox_splash is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_sdk_launch_0".equals(tag)) {
          return new ActivitySdkLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sdk_launch is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_second_classify_0".equals(tag)) {
          return new ActivitySecondClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_second_classify is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_set_security_0".equals(tag)) {
          return new ActivitySetSecurityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_security is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_simulator_game_detail_0".equals(tag)) {
          return new ActivitySimulatorGameDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_game_detail is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_simulator_zone_0".equals(tag)) {
          return new ActivitySimulatorZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulator_zone is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_toolbox_0".equals(tag)) {
          return new ActivityToolboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_toolbox is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_up_classify_0".equals(tag)) {
          return new ActivityUpClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_classify is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_up_collection_0".equals(tag)) {
          return new ActivityUpCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_collection is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_up_collection_details_0".equals(tag)) {
          return new ActivityUpCollectionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_collection_details is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_up_comment_details_0".equals(tag)) {
          return new ActivityUpCommentDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_comment_details is invalid. Received: " + tag);
      }
      // Ids 38 and 39 are separate layouts whose names differ only by the trailing "2". The "_0"
      // suffix follows that digit, so "activity_up_comment_details2_0" must not be confused with a
      // second root variant of id 38.
      case  39: {
        if ("layout/activity_up_comment_details2_0".equals(tag)) {
          return new ActivityUpCommentDetails2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_comment_details2 is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_up_coupon_center_0".equals(tag)) {
          return new ActivityUpCouponCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_coupon_center is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_up_cp_games_0".equals(tag)) {
          return new ActivityUpCpGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_cp_games is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/activity_up_draft_0".equals(tag)) {
          return new ActivityUpDraftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_draft is invalid. Received: " + tag);
      }
      case  43: {
        // The layout name is spelled "gameditail" here, and the tag must match the resource file
        // name exactly as spelled. Correcting the spelling in only one place would make this case
        // throw.
        if ("layout/activity_up_gameditail_pics_0".equals(tag)) {
          return new ActivityUpGameditailPicsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_gameditail_pics is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_up_gift_bag_0".equals(tag)) {
          return new ActivityUpGiftBagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_gift_bag is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/activity_up_online_classify_0".equals(tag)) {
          return new ActivityUpOnlineClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_online_classify is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_up_post_comment_0".equals(tag)) {
          return new ActivityUpPostCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_post_comment is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_up_rank_0".equals(tag)) {
          return new ActivityUpRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_rank is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/activity_up_recycle_0".equals(tag)) {
          return new ActivityUpRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_recycle is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/activity_up_resources_0".equals(tag)) {
          return new ActivityUpResourcesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_resources is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/activity_up_user_page_0".equals(tag)) {
          return new ActivityUpUserPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_up_user_page is invalid. Received: " + tag);
      }
    }
    // Reached only for ids with no case. Returning null, rather than throwing, lets an unknown id
    // be told apart from a bad tag for a known id.
    return null;
  }

}
