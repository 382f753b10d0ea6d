package com.a3733.gamebox;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.databinding.BannerUpHomeGameBindingImpl;
import com.a3733.gamebox.databinding.BannerWelfareCoinBindingImpl;
import com.a3733.gamebox.databinding.DialogAcceleratingInstallBindingImpl;
import com.a3733.gamebox.databinding.DialogBindEmailBindingImpl;
import com.a3733.gamebox.databinding.DialogBindMobileBindingImpl;
import com.a3733.gamebox.databinding.DialogClockInMoreGameBindingImpl;
import com.a3733.gamebox.databinding.DialogClockInRuleBindingImpl;
import com.a3733.gamebox.databinding.DialogCloudEditNameBindingImpl;
import com.a3733.gamebox.databinding.DialogCloudQuitTipBindingImpl;
import com.a3733.gamebox.databinding.DialogCloudSearchGameBindingImpl;
import com.a3733.gamebox.databinding.DialogCommentBindingImpl;
import com.a3733.gamebox.databinding.DialogCommentNewBindingImpl;
import com.a3733.gamebox.databinding.DialogCommentTipBindingImpl;
import com.a3733.gamebox.databinding.DialogConfirmNewBindingImpl;
import com.a3733.gamebox.databinding.DialogCouponBagBindingImpl;
import com.a3733.gamebox.databinding.DialogCouponDilateBindingImpl;
import com.a3733.gamebox.databinding.DialogGamePayBindingImpl;
import com.a3733.gamebox.databinding.DialogGamePayQrcodeBindingImpl;
import com.a3733.gamebox.databinding.DialogGamePaySelectBindingImpl;
import com.a3733.gamebox.databinding.DialogGamePaySuccessBindingImpl;
import com.a3733.gamebox.databinding.DialogGameSpeedCommonBindingImpl;
import com.a3733.gamebox.databinding.DialogHomeIndexAdBindingImpl;
import com.a3733.gamebox.databinding.DialogMiuiDownloadTipBindingImpl;
import com.a3733.gamebox.databinding.DialogMoneyCardCountDownBindingImpl;
import com.a3733.gamebox.databinding.DialogNewCommonBindingImpl;
import com.a3733.gamebox.databinding.DialogNewGameFilterBindingImpl;
import com.a3733.gamebox.databinding.DialogNewOrReturn648GameBindingImpl;
import com.a3733.gamebox.databinding.DialogNewOrReturnCoinChargeBindingImpl;
import com.a3733.gamebox.databinding.DialogNewUserBindingImpl;
import com.a3733.gamebox.databinding.DialogOpenAccountBuyNoticeBindingImpl;
import com.a3733.gamebox.databinding.DialogOpenAccountDetailBindingImpl;
import com.a3733.gamebox.databinding.DialogOpenAccountMoreBindingImpl;
import com.a3733.gamebox.databinding.DialogQqMiniGameInquireBindingImpl;
import com.a3733.gamebox.databinding.DialogQqMiniGameOpenLoginBindingImpl;
import com.a3733.gamebox.databinding.DialogSandboxExtBindingImpl;
import com.a3733.gamebox.databinding.DialogSandboxExtUninstallBindingImpl;
import com.a3733.gamebox.databinding.DialogSandboxGameUpdateBindingImpl;
import com.a3733.gamebox.databinding.DialogSandboxInstallBindingImpl;
import com.a3733.gamebox.databinding.DialogSignAgainSuccessBindingImpl;
import com.a3733.gamebox.databinding.DialogSignIn7SuccessBindingImpl;
import com.a3733.gamebox.databinding.DialogSignInConfirmBindingImpl;
import com.a3733.gamebox.databinding.DialogSignInSuccessBindingImpl;
import com.a3733.gamebox.databinding.DialogSignTaskDoneBindingImpl;
import com.a3733.gamebox.databinding.DialogSimpleSelectBindingImpl;
import com.a3733.gamebox.databinding.DialogSimulatorBindingImpl;
import com.a3733.gamebox.databinding.DialogSimulatorDetailInfoBindingImpl;
import com.a3733.gamebox.databinding.DialogSvipExitBindingImpl;
import com.a3733.gamebox.databinding.DialogTake648TipBindingImpl;
import com.a3733.gamebox.databinding.DialogTodayCoinUnclaimedBindingImpl;
import com.a3733.gamebox.databinding.DialogUpCommentFilterBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The layout indices here run contiguously from 51 to 100, one per binding class, in
   * alphabetical order of layout name. A new layout needs a unique index in this sequence. Two
   * constants with the same value would stop the switch from compiling, because case labels must
   * be distinct.
   */
  private static final int LAYOUT_BANNERUPHOMEGAME = 51;

  private static final int LAYOUT_BANNERWELFARECOIN = 52;

  private static final int LAYOUT_DIALOGACCELERATINGINSTALL = 53;

  private static final int LAYOUT_DIALOGBINDEMAIL = 54;

  private static final int LAYOUT_DIALOGBINDMOBILE = 55;

  private static final int LAYOUT_DIALOGCLOCKINMOREGAME = 56;

  private static final int LAYOUT_DIALOGCLOCKINRULE = 57;

  private static final int LAYOUT_DIALOGCLOUDEDITNAME = 58;

  private static final int LAYOUT_DIALOGCLOUDQUITTIP = 59;

  private static final int LAYOUT_DIALOGCLOUDSEARCHGAME = 60;

  private static final int LAYOUT_DIALOGCOMMENT = 61;

  private static final int LAYOUT_DIALOGCOMMENTNEW = 62;

  private static final int LAYOUT_DIALOGCOMMENTTIP = 63;

  private static final int LAYOUT_DIALOGCONFIRMNEW = 64;

  private static final int LAYOUT_DIALOGCOUPONBAG = 65;

  private static final int LAYOUT_DIALOGCOUPONDILATE = 66;

  private static final int LAYOUT_DIALOGGAMEPAY = 67;

  private static final int LAYOUT_DIALOGGAMEPAYQRCODE = 68;

  private static final int LAYOUT_DIALOGGAMEPAYSELECT = 69;

  private static final int LAYOUT_DIALOGGAMEPAYSUCCESS = 70;

  private static final int LAYOUT_DIALOGGAMESPEEDCOMMON = 71;

  private static final int LAYOUT_DIALOGHOMEINDEXAD = 72;

  private static final int LAYOUT_DIALOGMIUIDOWNLOADTIP = 73;

  private static final int LAYOUT_DIALOGMONEYCARDCOUNTDOWN = 74;

  private static final int LAYOUT_DIALOGNEWCOMMON = 75;

  private static final int LAYOUT_DIALOGNEWGAMEFILTER = 76;

  private static final int LAYOUT_DIALOGNEWORRETURN648GAME = 77;

  private static final int LAYOUT_DIALOGNEWORRETURNCOINCHARGE = 78;

  private static final int LAYOUT_DIALOGNEWUSER = 79;

  private static final int LAYOUT_DIALOGOPENACCOUNTBUYNOTICE = 80;

  private static final int LAYOUT_DIALOGOPENACCOUNTDETAIL = 81;

  private static final int LAYOUT_DIALOGOPENACCOUNTMORE = 82;

  private static final int LAYOUT_DIALOGQQMINIGAMEINQUIRE = 83;

  private static final int LAYOUT_DIALOGQQMINIGAMEOPENLOGIN = 84;

  private static final int LAYOUT_DIALOGSANDBOXEXT = 85;

  private static final int LAYOUT_DIALOGSANDBOXEXTUNINSTALL = 86;

  private static final int LAYOUT_DIALOGSANDBOXGAMEUPDATE = 87;

  private static final int LAYOUT_DIALOGSANDBOXINSTALL = 88;

  private static final int LAYOUT_DIALOGSIGNAGAINSUCCESS = 89;

  private static final int LAYOUT_DIALOGSIGNIN7SUCCESS = 90;

  private static final int LAYOUT_DIALOGSIGNINCONFIRM = 91;

  private static final int LAYOUT_DIALOGSIGNINSUCCESS = 92;

  private static final int LAYOUT_DIALOGSIGNTASKDONE = 93;

  private static final int LAYOUT_DIALOGSIMPLESELECT = 94;

  private static final int LAYOUT_DIALOGSIMULATOR = 95;

  private static final int LAYOUT_DIALOGSIMULATORDETAILINFO = 96;

  private static final int LAYOUT_DIALOGSVIPEXIT = 97;

  private static final int LAYOUT_DIALOGTAKE648TIP = 98;

  private static final int LAYOUT_DIALOGTODAYCOINUNCLAIMED = 99;

  private static final int LAYOUT_DIALOGUPCOMMENTFILTER = 100;

  /**
   * This value is exposed publicly and is not read anywhere in the code shown.
   */
  public static final int BINDER_VERSION = 2;

  // Creates the binding for layouts 51..100 after checking the root view's tag.
  public final ViewDataBinding createDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // The switch keys on the small indices declared above, not on resource ids. Whatever
    // translates a layout into layoutId must produce exactly these numbers. If a constant is
    // renumbered without updating that source, a view would reach the wrong case and fail its tag
    // check.
    switch (layoutId) {
      case LAYOUT_BANNERUPHOMEGAME:
        // The literal is compared against the tag, so a null tag never causes a
        // NullPointerException here. It fails the check and raises the IllegalArgumentException
        // instead. The same holds for every case below.
        if (!"layout/banner_up_home_game_0".equals(tag)) {
          // The message includes the received tag, so a null or wrong tag shows up verbatim, for
          // example "Received: null".
          throw new IllegalArgumentException("The tag for banner_up_home_game is invalid. Received: " + tag);
        }
        // The tag check comes first so that the binding constructor only ever receives a root view
        // inflated from the matching layout. A mismatched view would otherwise be bound against
        // the wrong set of child views.
        return new BannerUpHomeGameBindingImpl(bindingComponent, view);
      case LAYOUT_BANNERWELFARECOIN:
        if (!"layout/banner_welfare_coin_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for banner_welfare_coin is invalid. Received: " + tag);
        }
        return new BannerWelfareCoinBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGACCELERATINGINSTALL:
        if (!"layout/dialog_accelerating_install_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_accelerating_install is invalid. Received: " + tag);
        }
        return new DialogAcceleratingInstallBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGBINDEMAIL:
        if (!"layout/dialog_bind_email_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_bind_email is invalid. Received: " + tag);
        }
        return new DialogBindEmailBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGBINDMOBILE:
        if (!"layout/dialog_bind_mobile_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_bind_mobile is invalid. Received: " + tag);
        }
        return new DialogBindMobileBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGCLOCKINMOREGAME:
        if (!"layout/dialog_clock_in_more_game_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_clock_in_more_game is invalid. Received: " + tag);
        }
        return new DialogClockInMoreGameBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGCLOCKINRULE:
        if (!"layout/dialog_clock_in_rule_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_clock_in_rule is invalid. Received: " + tag);
        }
        return new DialogClockInRuleBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGCLOUDEDITNAME:
        if (!"layout/dialog_cloud_edit_name_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_cloud_edit_name is invalid. Received: " + tag);
        }
        return new DialogCloudEditNameBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGCLOUDQUITTIP:
        if (!"layout/dialog_cloud_quit_tip_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_cloud_quit_tip is invalid. Received: " + tag);
        }
        return new DialogCloudQuitTipBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGCLOUDSEARCHGAME:
        if (!"layout/dialog_cloud_search_game_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_cloud_search_game is invalid. Received: " + tag);
        }
        return new DialogCloudSearchGameBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGCOMMENT:
        if (!"layout/dialog_comment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_comment is invalid. Received: " + tag);
        }
        return new DialogCommentBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGCOMMENTNEW:
        if (!"layout/dialog_comment_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_comment_new is invalid. Received: " + tag);
        }
        return new DialogCommentNewBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGCOMMENTTIP:
        if (!"layout/dialog_comment_tip_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_comment_tip is invalid. Received: " + tag);
        }
        return new DialogCommentTipBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGCONFIRMNEW:
        if (!"layout/dialog_confirm_new_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_confirm_new is invalid. Received: " + tag);
        }
        return new DialogConfirmNewBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGCOUPONBAG:
        if (!"layout/dialog_coupon_bag_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_coupon_bag is invalid. Received: " + tag);
        }
        return new DialogCouponBagBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGCOUPONDILATE:
        if (!"layout/dialog_coupon_dilate_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_coupon_dilate is invalid. Received: " + tag);
        }
        return new DialogCouponDilateBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGGAMEPAY:
        if (!"layout/dialog_game_pay_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_game_pay is invalid. Received: " + tag);
        }
        return new DialogGamePayBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGGAMEPAYQRCODE:
        if (!"layout/dialog_game_pay_qrcode_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_game_pay_qrcode is invalid. Received: " + tag);
        }
        return new DialogGamePayQrcodeBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGGAMEPAYSELECT:
        if (!"layout/dialog_game_pay_select_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_game_pay_select is invalid. Received: " + tag);
        }
        return new DialogGamePaySelectBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGGAMEPAYSUCCESS:
        if (!"layout/dialog_game_pay_success_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_game_pay_success is invalid. Received: " + tag);
        }
        return new DialogGamePaySuccessBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGGAMESPEEDCOMMON:
        if (!"layout/dialog_game_speed_common_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_game_speed_common is invalid. Received: " + tag);
        }
        return new DialogGameSpeedCommonBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGHOMEINDEXAD:
        if (!"layout/dialog_home_index_ad_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_home_index_ad is invalid. Received: " + tag);
        }
        return new DialogHomeIndexAdBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGMIUIDOWNLOADTIP:
        if (!"layout/dialog_miui_download_tip_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_miui_download_tip is invalid. Received: " + tag);
        }
        return new DialogMiuiDownloadTipBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGMONEYCARDCOUNTDOWN:
        if (!"layout/dialog_money_card_count_down_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_money_card_count_down is invalid. Received: " + tag);
        }
        return new DialogMoneyCardCountDownBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGNEWCOMMON:
        if (!"layout/dialog_new_common_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_new_common is invalid. Received: " + tag);
        }
        return new DialogNewCommonBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGNEWGAMEFILTER:
        if (!"layout/dialog_new_game_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_new_game_filter is invalid. Received: " + tag);
        }
        return new DialogNewGameFilterBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGNEWORRETURN648GAME:
        // The digits in this tag sit between underscores ("return_648_game"), unlike the tag for
        // dialog_take648_tip. Each tag has to be copied as-is rather than derived from the class
        // name.
        if (!"layout/dialog_new_or_return_648_game_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_new_or_return_648_game is invalid. Received: " + tag);
        }
        return new DialogNewOrReturn648GameBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGNEWORRETURNCOINCHARGE:
        if (!"layout/dialog_new_or_return_coin_charge_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_new_or_return_coin_charge is invalid. Received: " + tag);
        }
        return new DialogNewOrReturnCoinChargeBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGNEWUSER:
        if (!"layout/dialog_new_user_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_new_user is invalid. Received: " + tag);
        }
        return new DialogNewUserBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGOPENACCOUNTBUYNOTICE:
        if (!"layout/dialog_open_account_buy_notice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_open_account_buy_notice is invalid. Received: " + tag);
        }
        return new DialogOpenAccountBuyNoticeBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGOPENACCOUNTDETAIL:
        if (!"layout/dialog_open_account_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_open_account_detail is invalid. Received: " + tag);
        }
        return new DialogOpenAccountDetailBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGOPENACCOUNTMORE:
        if (!"layout/dialog_open_account_more_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_open_account_more is invalid. Received: " + tag);
        }
        return new DialogOpenAccountMoreBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGQQMINIGAMEINQUIRE:
        if (!"layout/dialog_qq_mini_game_inquire_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_qq_mini_game_inquire is invalid. Received: " + tag);
        }
        return new DialogQqMiniGameInquireBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGQQMINIGAMEOPENLOGIN:
        if (!"layout/dialog_qq_mini_game_open_login_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_qq_mini_game_open_login is invalid. Received: " + tag);
        }
        return new DialogQqMiniGameOpenLoginBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGSANDBOXEXT:
        if (!"layout/dialog_sandbox_ext_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_sandbox_ext is invalid. Received: " + tag);
        }
        return new DialogSandboxExtBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGSANDBOXEXTUNINSTALL:
        if (!"layout/dialog_sandbox_ext_uninstall_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_sandbox_ext_uninstall is invalid. Received: " + tag);
        }
        return new DialogSandboxExtUninstallBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGSANDBOXGAMEUPDATE:
        if (!"layout/dialog_sandbox_game_update_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_sandbox_game_update is invalid. Received: " + tag);
        }
        return new DialogSandboxGameUpdateBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGSANDBOXINSTALL:
        if (!"layout/dialog_sandbox_install_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_sandbox_install is invalid. Received: " + tag);
        }
        return new DialogSandboxInstallBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGSIGNAGAINSUCCESS:
        if (!"layout/dialog_sign_again_success_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_sign_again_success is invalid. Received: " + tag);
        }
        return new DialogSignAgainSuccessBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGSIGNIN7SUCCESS:
        // The expected tag spells this name as "sign_in7", with no underscore before the 7. It
        // must match the layout file name exactly, because equals() is an exact, case-sensitive
        // comparison.
        if (!"layout/dialog_sign_in7_success_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_sign_in7_success is invalid. Received: " + tag);
        }
        return new DialogSignIn7SuccessBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGSIGNINCONFIRM:
        if (!"layout/dialog_sign_in_confirm_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_sign_in_confirm is invalid. Received: " + tag);
        }
        return new DialogSignInConfirmBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGSIGNINSUCCESS:
        if (!"layout/dialog_sign_in_success_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_sign_in_success is invalid. Received: " + tag);
        }
        return new DialogSignInSuccessBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGSIGNTASKDONE:
        if (!"layout/dialog_sign_task_done_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_sign_task_done is invalid. Received: " + tag);
        }
        return new DialogSignTaskDoneBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGSIMPLESELECT:
        if (!"layout/dialog_simple_select_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_simple_select is invalid. Received: " + tag);
        }
        return new DialogSimpleSelectBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGSIMULATOR:
        if (!"layout/dialog_simulator_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_simulator is invalid. Received: " + tag);
        }
        return new DialogSimulatorBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGSIMULATORDETAILINFO:
        if (!"layout/dialog_simulator_detail_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_simulator_detail_info is invalid. Received: " + tag);
        }
        return new DialogSimulatorDetailInfoBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGSVIPEXIT:
        if (!"layout/dialog_svip_exit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_svip_exit is invalid. Received: " + tag);
        }
        return new DialogSvipExitBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGTAKE648TIP:
        // Here too the tag spells the name "take648", with no underscore between "take" and "648".
        // Exact string matching applies.
        if (!"layout/dialog_take648_tip_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_take648_tip is invalid. Received: " + tag);
        }
        return new DialogTake648TipBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGTODAYCOINUNCLAIMED:
        if (!"layout/dialog_today_coin_unclaimed_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_today_coin_unclaimed is invalid. Received: " + tag);
        }
        return new DialogTodayCoinUnclaimedBindingImpl(bindingComponent, view);
      // This is the highest index (100). A layout added past it would take 101 and needs its own
      // case here; without one it falls through to the null default.
      case LAYOUT_DIALOGUPCOMMENTFILTER:
        if (!"layout/dialog_up_comment_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_up_comment_filter is invalid. Received: " + tag);
        }
        return new DialogUpCommentFilterBindingImpl(bindingComponent, view);
      default:
        // Any layoutId that matches none of the constants 51..100 gets null rather than an
        // exception. A caller has to treat null as "not handled by this mapper", not as a failed
        // tag check.
        return null;
    }
  }

}
