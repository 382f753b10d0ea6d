/*
 * Resolves Android data binding objects for this app's layouts: given a layout resource id and an
 * inflated root view, it returns the matching ViewDataBinding implementation, or null when the
 * layout is not one it handles. The static block fills LAYOUT_GROUPS, which turns each layout
 * resource id into a dense index from 1 to 268. getDataBinder reads that index, requires a
 * non-null view tag, and divides the index to choose one of six bind methods; each compares the
 * tag with an exact expected string before building the binding. LayoutIdMap gives the reverse
 * lookup from tag string to layout resource id for getLayoutId, and BindingVariables turns numeric
 * variable ids into names for convertBrIdToString. All tables are filled once in static
 * initializers and only read afterwards, so a layout's stored index, the switch holding its case
 * and its tag string must always agree.
 */
package com.a3733.gamebox;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.a3733.gamebox.databinding.ItemUpBanner2BindingImpl;
import com.a3733.gamebox.databinding.ItemUpBannerBindingImpl;
import com.a3733.gamebox.databinding.ItemUpBigGameListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpCateListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpCateNewBindingImpl;
import com.a3733.gamebox.databinding.ItemUpCateNewInner2BindingImpl;
import com.a3733.gamebox.databinding.ItemUpCateNewInnerBindingImpl;
import com.a3733.gamebox.databinding.ItemUpCollectionBindingImpl;
import com.a3733.gamebox.databinding.ItemUpCollectionGameBindingImpl;
import com.a3733.gamebox.databinding.ItemUpCollectionListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpComment2BindingImpl;
import com.a3733.gamebox.databinding.ItemUpCommentBindingImpl;
import com.a3733.gamebox.databinding.ItemUpCommentFilterBindingImpl;
import com.a3733.gamebox.databinding.ItemUpCouponBindingImpl;
import com.a3733.gamebox.databinding.ItemUpCouponListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpCouponNewBindingImpl;
import com.a3733.gamebox.databinding.ItemUpCouponSvipBindingImpl;
import com.a3733.gamebox.databinding.ItemUpDetailsGiftBagBindingImpl;
import com.a3733.gamebox.databinding.ItemUpDraftBindingImpl;
import com.a3733.gamebox.databinding.ItemUpFullBannerBindingImpl;
import com.a3733.gamebox.databinding.ItemUpGameFirstItemBindingImpl;
import com.a3733.gamebox.databinding.ItemUpGameListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpGameRankListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpGiftBagBindingImpl;
import com.a3733.gamebox.databinding.ItemUpGridViewpageBindingImpl;
import com.a3733.gamebox.databinding.ItemUpHomeActivityBindingImpl;
import com.a3733.gamebox.databinding.ItemUpHomeNewsBindingImpl;
import com.a3733.gamebox.databinding.ItemUpHomeSelectBindingImpl;
import com.a3733.gamebox.databinding.ItemUpHomeSpecialZoneBindingImpl;
import com.a3733.gamebox.databinding.ItemUpHomeUpdateBindingImpl;
import com.a3733.gamebox.databinding.ItemUpImageBindingImpl;
import com.a3733.gamebox.databinding.ItemUpIndexCategoryListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpIndexHorizontalListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpIndexSandboxBindingImpl;
import com.a3733.gamebox.databinding.ItemUpIndexTabBindingImpl;
import com.a3733.gamebox.databinding.ItemUpMiniGameListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpMyVideoBindingImpl;
import com.a3733.gamebox.databinding.ItemUpNewGameListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpOnlineClassifyBindingImpl;
import com.a3733.gamebox.databinding.ItemUpPortraitListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpResDetailsGameListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpResDetailsImageBindingImpl;
import com.a3733.gamebox.databinding.ItemUpResGameListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpSearchCouponBindingImpl;
import com.a3733.gamebox.databinding.ItemUpTransverseListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpWelfareCenter0yscListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpWelfareCenter648BindingImpl;
import com.a3733.gamebox.databinding.ItemUpWelfareCenterActionListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpWelfareCenterIndexTopBindingImpl;
import com.a3733.gamebox.databinding.ItemUpWelfareCenterJbjyzListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpWelfareCenterListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpWelfareCenterPtflListBindingImpl;
import com.a3733.gamebox.databinding.ItemUpWelfareCenterRmhdListBindingImpl;
import com.a3733.gamebox.databinding.ItemWelfareCenterBountyQuestBindingImpl;
import com.a3733.gamebox.databinding.ItemWelfareCenterIndexGameSignInBindingImpl;
import com.a3733.gamebox.databinding.ItemWelfareCenterSignInBindingImpl;
import com.a3733.gamebox.databinding.LayoutNewCommonEmptyBindingImpl;
import com.a3733.gamebox.databinding.LayoutNewCommonEmptyTopBindingImpl;
import com.a3733.gamebox.databinding.LayoutUpIndexTopBindingImpl;
import com.a3733.gamebox.databinding.UpFragmentClassifyTabBindingImpl;
import com.a3733.gamebox.databinding.UpFragmentClassifyTabNewBindingImpl;
import com.a3733.gamebox.databinding.ViewCloudBoughtBindingImpl;
import com.a3733.gamebox.databinding.ViewCloudTryBindingImpl;
import com.a3733.gamebox.databinding.ViewCommentBindingImpl;
import com.a3733.gamebox.databinding.ViewCommentReply2BindingImpl;
import com.a3733.gamebox.databinding.ViewCommentReplyBindingImpl;
import com.a3733.gamebox.databinding.ViewNewGameRefreshHeaderBindingImpl;
import com.a3733.gamebox.databinding.ViewUpRankListTopBindingImpl;
import com.a3733.gamebox.databinding.ViewWelfareCenterTaskTimeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here has three entries that must name it the same way: its resource id
 * paired with an index in LAYOUT_GROUPS, a case for that index in the bind method whose block of
 * 50 contains it, and its tag string as a key in LayoutIdMap. If a layout is added to only some of
 * these, the lookups disagree. With no LAYOUT_GROUPS entry, getDataBinder returns null. With no
 * case, the chosen bind method returns null. With no LayoutIdMap key, getLayoutId returns 0 for
 * that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

   // Layout index constants
   public static final int bindingId9 = 9;
   public static final int FIRST_LAYOUT_ID = 1;
   public static final int LAYOUT_GROUP_2 = 2;
   public static final int LAYOUT_GROUP_3 = 3;
   public static final int LAYOUT_GROUP_4 = 4;
   public static final int LAYOUT_GROUP_6 = 6;
   public static final int LAYOUT_GROUP_5 = 5;
   public static final int bindingId7 = 7;
   public static final int bindingId8 = 8;
   public static final int bindingId10 = 10;
   public static final int bindingId11 = 11;
   public static final int bindingId12 = 12;
   public static final int bindingId14 = 14;
   public static final int bindingId13 = 13;
   public static final int bindingId15 = 15;
   public static final int bindingId16 = 16;
   public static final int bindingId18 = 18;
   public static final int bindingId17 = 17;
   public static final int bindingId19 = 19;
   public static final int bindingId24 = 24;
   public static final int bindingId21 = 21;
   public static final int bindingId20 = 20;
   public static final int bindingId22 = 22;
   public static final int bindingId23 = 23;
   public static final int bindingId26 = 26;
   public static final int bindingId25 = 25;
   public static final int bindingId27 = 27;
   public static final int bindingId29 = 29;
   public static final int bindingId28 = 28;
   public static final int bindingId30 = 30;
   public static final int bindingId31 = 31;
   public static final int bindingId42 = 42;
   public static final int bindingId35 = 35;
   public static final int bindingId32 = 32;
   public static final int bindingId33 = 33;
   public static final int bindingId34 = 34;
   public static final int bindingId36 = 36;
   public static final int bindingId37 = 37;
   public static final int bindingId39 = 39;
   public static final int bindingId38 = 38;
   public static final int bindingId40 = 40;
   public static final int bindingId41 = 41;
   public static final int bindingId46 = 46;
   public static final int bindingId44 = 44;
   public static final int bindingId43 = 43;
   public static final int bindingId45 = 45;
   public static final int bindingId47 = 47;
   public static final int bindingId49 = 49;
   public static final int bindingId50 = 50;
   public static final int bindingId51 = 51;
   public static final int bindingId52 = 52;
   public static final int bindingId53 = 53;
   public static final int bindingId54 = 54;
   public static final int bindingId55 = 55;
   public static final int bindingId56 = 56;
   public static final int bindingId57 = 57;
   public static final int bindingId58 = 58;
   public static final int bindingId60 = 60;
   public static final int bindingId59 = 59;
   public static final int bindingId61 = 61;
   public static final int bindingId62 = 62;
   public static final int bindingId176 = 176;
   public static final int bindingId118 = 118;
   public static final int bindingId94 = 94;
   public static final int bindingId85 = 85;
   public static final int bindingId82 = 82;
   public static final int bindingId83 = 83;
   public static final int bindingId84 = 84;
   public static final int bindingId87 = 87;
   public static final int bindingId86 = 86;
   public static final int bindingId88 = 88;
   public static final int bindingId89 = 89;
   public static final int bindingId90 = 90;
   public static final int bindingId92 = 92;
   public static final int bindingId93 = 93;
   public static final int bindingId101 = 101;
   public static final int bindingId98 = 98;
   public static final int bindingId95 = 95;
   public static final int bindingId99 = 99;
   public static final int bindingId103 = 103;
   public static final int bindingId102 = 102;
   public static final int bindingId104 = 104;
   public static final int bindingId105 = 105;
   public static final int bindingId107 = 107;
   public static final int bindingId106 = 106;
   public static final int bindingId108 = 108;
   public static final int bindingId91 = 91;
   public static final int bindingId112 = 112;
   public static final int bindingId109 = 109;
   public static final int bindingId110 = 110;
   public static final int bindingId111 = 111;
   public static final int bindingId97 = 97;
   public static final int bindingId113 = 113;
   public static final int bindingId114 = 114;
   public static final int bindingId115 = 115;
   public static final int bindingId96 = 96;
   public static final int bindingId116 = 116;
   public static final int bindingId117 = 117;
   public static final int bindingId134 = 134;
   public static final int bindingId127 = 127;
   public static final int bindingId125 = 125;
   public static final int bindingId119 = 119;
   public static final int bindingId126 = 126;
   public static final int bindingId123 = 123;
   public static final int bindingId130 = 130;
   public static final int bindingId128 = 128;
   public static final int bindingId121 = 121;
   public static final int bindingId131 = 131;
   public static final int bindingId132 = 132;
   public static final int bindingId133 = 133;
   public static final int bindingId100 = 100;
   public static final int bindingId135 = 135;
   public static final int bindingId129 = 129;
   public static final int bindingId137 = 137;
   public static final int bindingId138 = 138;
   public static final int bindingId81 = 81;
   public static final int bindingId139 = 139;
   public static final int bindingId140 = 140;
   public static final int bindingId144 = 144;
   public static final int bindingId124 = 124;
   public static final int bindingId141 = 141;
   public static final int bindingId142 = 142;
   public static final int bindingId143 = 143;
   public static final int bindingId120 = 120;
   public static final int bindingId145 = 145;
   public static final int bindingId146 = 146;
   public static final int bindingId122 = 122;
   public static final int bindingId147 = 147;
   public static final int bindingId148 = 148;
   public static final int bindingId149 = 149;
   public static final int bindingId151 = 151;
   public static final int bindingId150 = 150;
   public static final int bindingId152 = 152;
   public static final int bindingId153 = 153;
   public static final int bindingId156 = 156;
   public static final int bindingId155 = 155;
   public static final int bindingId157 = 157;
   public static final int bindingId158 = 158;
   public static final int bindingId160 = 160;
   public static final int bindingId159 = 159;
   public static final int bindingId161 = 161;
   public static final int bindingId162 = 162;
   public static final int bindingId48 = 48;
   public static final int bindingId163 = 163;
   public static final int bindingId168 = 168;
   public static final int bindingId165 = 165;
   public static final int bindingId164 = 164;
   public static final int bindingId166 = 166;
   public static final int bindingId167 = 167;
   public static final int bindingId170 = 170;
   public static final int bindingId169 = 169;
   public static final int bindingId171 = 171;
   public static final int bindingId173 = 173;
   public static final int bindingId172 = 172;
   public static final int bindingId174 = 174;
   public static final int bindingId175 = 175;
   public static final int bindingId218 = 218;
   public static final int bindingId191 = 191;
   public static final int bindingId182 = 182;
   public static final int bindingId180 = 180;
   public static final int bindingId177 = 177;
   public static final int bindingId181 = 181;
   public static final int bindingId183 = 183;
   public static final int bindingId185 = 185;
   public static final int bindingId186 = 186;
   public static final int bindingId188 = 188;
   public static final int bindingId187 = 187;
   public static final int bindingId189 = 189;
   public static final int bindingId65 = 65;
   public static final int bindingId193 = 193;
   public static final int bindingId192 = 192;
   public static final int bindingId194 = 194;
   public static final int bindingId195 = 195;
   public static final int bindingId198 = 198;
   public static final int bindingId196 = 196;
   public static final int bindingId199 = 199;
   public static final int bindingId200 = 200;
   public static final int bindingId203 = 203;
   public static final int bindingId201 = 201;
   public static final int bindingId204 = 204;
   public static final int bindingId205 = 205;
   public static final int bindingId211 = 211;
   public static final int bindingId208 = 208;
   public static final int bindingId206 = 206;
   public static final int bindingId209 = 209;
   public static final int bindingId210 = 210;
   public static final int bindingId212 = 212;
   public static final int bindingId213 = 213;
   public static final int bindingId214 = 214;
   public static final int bindingId216 = 216;
   public static final int bindingId215 = 215;
   public static final int bindingId217 = 217;
   public static final int bindingId231 = 231;
   public static final int bindingId222 = 222;
   public static final int bindingId219 = 219;
   public static final int bindingId220 = 220;
   public static final int bindingId221 = 221;
   public static final int bindingId224 = 224;
   public static final int bindingId223 = 223;
   public static final int bindingId225 = 225;
   public static final int bindingId227 = 227;
   public static final int bindingId226 = 226;
   public static final int bindingId228 = 228;
   public static final int bindingId229 = 229;
   public static final int bindingId236 = 236;
   public static final int bindingId233 = 233;
   public static final int bindingId232 = 232;
   public static final int bindingId234 = 234;
   public static final int bindingId238 = 238;
   public static final int bindingId237 = 237;
   public static final int bindingId239 = 239;
   public static final int bindingId242 = 242;
   public static final int bindingId241 = 241;
   public static final int bindingId243 = 243;
   public static final int bindingId244 = 244;
   public static final int bindingId245 = 245;
   public static final int bindingId246 = 246;
   public static final int bindingId259 = 259;
   public static final int bindingId66 = 66;
   public static final int bindingId249 = 249;
   public static final int bindingId248 = 248;
   public static final int bindingId250 = 250;
   public static final int bindingId252 = 252;
   public static final int bindingId251 = 251;
   public static final int bindingId253 = 253;
   public static final int bindingId255 = 255;
   public static final int bindingId254 = 254;
   public static final int bindingId256 = 256;
   public static final int bindingId257 = 257;
   public static final int bindingId263 = 263;
   public static final int bindingId261 = 261;
   public static final int bindingId260 = 260;
   public static final int bindingId262 = 262;
   public static final int bindingId265 = 265;
   public static final int bindingId264 = 264;
   public static final int bindingId266 = 266;
   public static final int bindingId267 = 267;
   public static final int bindingId268 = 268;
   public static final int bindingId247 = 247;
   public static final int bindingId67 = 67;
   public static final int bindingId68 = 68;
   public static final int bindingId72 = 72;
   public static final int bindingId71 = 71;
   public static final int bindingId207 = 207;
   public static final int bindingId179 = 179;
   public static final int bindingId69 = 69;
   public static final int bindingId80 = 80;
   public static final int bindingId178 = 178;
   public static final int bindingId78 = 78;
   public static final int bindingId76 = 76;
   public static final int bindingId77 = 77;
   public static final int bindingId136 = 136;
   public static final int bindingId63 = 63;
   public static final int bindingId235 = 235;
   public static final int bindingId258 = 258;
   public static final int bindingId73 = 73;
   public static final int bindingId74 = 74;
   public static final int bindingId75 = 75;
   public static final int bindingId184 = 184;
   public static final int bindingId240 = 240;
   public static final int bindingId70 = 70;
   public static final int bindingId190 = 190;
   public static final int bindingId230 = 230;
   public static final int bindingId197 = 197;
   public static final int bindingId79 = 79;
   public static final int bindingId202 = 202;
   public static final int bindingId64 = 64;
   public static final int bindingId154 = 154;

   // Maps layout resource ids to the layout index constants above
   public static final SparseIntArray LAYOUT_GROUPS = new SparseIntArray(268);

  public static final int LAYOUT_FIRST = 1;
  public static final int LAYOUT_SECOND = 2;
  public static final int LAYOUT_THIRD = 3;
  public static final int LAYOUT_FOURTH = 4;
  public static final int LAYOUT_SIXTH = 6;
  public static final int LAYOUT_FIFTH = 5;

  public static final int BINDER_VERSION = 2;

  public static final int GROUP_INDEX = 3;

  // Each layout id is paired with a small index from 1 to 268, so the bind methods below can switch on the
  // index rather than compare large resource ids one by one.

  private static final int LAYOUT_ACTIVITYADDSANDBOXGAME = 1;

  /**
   * Value 2 is the one bindFirstGroup tests as the bare literal 2. If this constant is renumbered
   * and that case is left alone, activity_bind_email's lookup lands on a case expecting another
   * layout's tag, which throws, or on no case at all, which returns null.
   */
  private static final int LAYOUT_ACTIVITYBINDEMAIL = 2;

  private static final int LAYOUT_ACTIVITYCLOUDFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYCLOUDONHOOK = 4;

  private static final int LAYOUT_ACTIVITYCLOUDPLAY = 5;

  private static final int LAYOUT_ACTIVITYCOUPONUSAGEDETAILS = 6;

  private static final int LAYOUT_ACTIVITYFORCEBINDEMAIL = 7;

  private static final int LAYOUT_ACTIVITYGAMEACCELERATE = 8;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNT = 9;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUY = 10;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUYDONE = 11;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTRULE = 12;

  private static final int LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTTRANSRECORD = 13;

  private static final int LAYOUT_ACTIVITYGAMEDETAILSIGNDETAIL = 14;

  private static final int LAYOUT_ACTIVITYGIFT648 = 15;

  private static final int LAYOUT_ACTIVITYHWFORGETPWDCHECKACCOUNT = 16;

  private static final int LAYOUT_ACTIVITYHWLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMOREGAMESIGNIN = 18;

  private static final int LAYOUT_ACTIVITYMYVIDEO = 19;

  private static final int LAYOUT_ACTIVITYONLINEPLAY = 20;

  private static final int LAYOUT_ACTIVITYPAYLOADING = 21;

  private static final int LAYOUT_ACTIVITYQUICKREGISTER = 22;

  private static final int LAYOUT_ACTIVITYQUICKRESETPASSWORD = 23;

  private static final int LAYOUT_ACTIVITYREBATEAPPLY = 24;

  /**
   * One index serves two layout folders. bindFirstGroup case 25 accepts both the default-folder
   * tag and the layout-land tag and builds a different class for each, and LayoutIdMap maps both
   * tags to the same resource id.
   */
  private static final int LAYOUT_ACTIVITYSANDBOXINPUT = 25;

  private static final int LAYOUT_ACTIVITYSANDBOXMANAGE = 26;

  private static final int LAYOUT_ACTIVITYSANDBOXSCREENRECORD = 27;

  private static final int LAYOUT_ACTIVITYSANDBOXSPLASH = 28;

  private static final int LAYOUT_ACTIVITYSDKLAUNCH = 29;

  private static final int LAYOUT_ACTIVITYSECONDCLASSIFY = 30;

  private static final int LAYOUT_ACTIVITYSETSECURITY = 31;

  private static final int LAYOUT_ACTIVITYSIMULATORGAMEDETAIL = 32;

  private static final int LAYOUT_ACTIVITYSIMULATORZONE = 33;

  private static final int LAYOUT_ACTIVITYTOOLBOX = 34;

  private static final int LAYOUT_ACTIVITYUPCLASSIFY = 35;

  private static final int LAYOUT_ACTIVITYUPCOLLECTION = 36;

  private static final int LAYOUT_ACTIVITYUPCOLLECTIONDETAILS = 37;

  private static final int LAYOUT_ACTIVITYUPCOMMENTDETAILS = 38;

  private static final int LAYOUT_ACTIVITYUPCOMMENTDETAILS2 = 39;

  private static final int LAYOUT_ACTIVITYUPCOUPONCENTER = 40;

  private static final int LAYOUT_ACTIVITYUPCPGAMES = 41;

  private static final int LAYOUT_ACTIVITYUPDRAFT = 42;

  private static final int LAYOUT_ACTIVITYUPGAMEDITAILPICS = 43;

  private static final int LAYOUT_ACTIVITYUPGIFTBAG = 44;

  private static final int LAYOUT_ACTIVITYUPONLINECLASSIFY = 45;

  private static final int LAYOUT_ACTIVITYUPPOSTCOMMENT = 46;

  private static final int LAYOUT_ACTIVITYUPRANK = 47;

  private static final int LAYOUT_ACTIVITYUPRECYCLE = 48;

  private static final int LAYOUT_ACTIVITYUPRESOURCES = 49;

  private static final int LAYOUT_ACTIVITYUPUSERPAGE = 50;

  /**
   * 51 is the first index routed to bindSecondGroup, since (51 - 1) / 50 = 1. Index 50 gives 49 /
   * 50 = 0 and stays with bindFirstGroup.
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

  /**
   * Value 100 is the top of the second block, because (100 - 1) / 50 = 1 while 101 gives 2. It is
   * also the last case bindSecondGroup handles.
   */
  private static final int LAYOUT_DIALOGUPCOMMENTFILTER = 100;

  /**
   * (101 - 1) / 50 = 2 sends this index to bindThirdGroup. That method's first case is the literal
   * 101, not this constant, so the two values must stay equal.
   */
  private static final int LAYOUT_DIALOGUPCOMMENTREPORT = 101;

  private static final int LAYOUT_FLOATCLOUDICON = 102;

  private static final int LAYOUT_FLOATCLOUDPANEL = 103;

  private static final int LAYOUT_FRAGMENTGIFT648 = 104;

  private static final int LAYOUT_FRAGMENTINSTANTPLAY = 105;

  private static final int LAYOUT_FRAGMENTMAINUPGAMELIBRARY = 106;

  private static final int LAYOUT_FRAGMENTMAINUPHOME = 107;

  private static final int LAYOUT_FRAGMENTMAINUPHOMETABCLASSIFY = 108;

  private static final int LAYOUT_FRAGMENTSIMULATORGAMEDETAIL = 109;

  private static final int LAYOUT_FRAGMENTUPCOLLECTIONLIST = 110;

  private static final int LAYOUT_FRAGMENTUPCOMMENT = 111;

  private static final int LAYOUT_FRAGMENTUPGAMEDETAILCOLLECTIONLIST = 112;

  private static final int LAYOUT_FRAGMENTUPHOMETABNEWGAME = 113;

  private static final int LAYOUT_FRAGMENTUPHOMETABNEWGAME2 = 114;

  private static final int LAYOUT_FRAGMENTUPLOCALAPK = 115;

  private static final int LAYOUT_FRAGMENTUPLOCALAPP = 116;

  private static final int LAYOUT_FRAGMENTUPRANK = 117;

  private static final int LAYOUT_FRAGMENTUPRECYCLER = 118;

  private static final int LAYOUT_FRAGMENTUPRECYCLERINDEX = 119;

  private static final int LAYOUT_FRAGMENTUPRESDETAILS = 120;

  private static final int LAYOUT_FRAGMENTUPRESSELECT = 121;

  private static final int LAYOUT_FRAGMENTUPUSERGAME = 122;

  private static final int LAYOUT_FRAGMENTWELAFRECENTER = 123;

  private static final int LAYOUT_INCLUDEMYITBO = 124;

  private static final int LAYOUT_INCLUDEUPHOMETABSEARCH = 125;

  private static final int LAYOUT_INCLUDEUSERAGREE = 126;

  private static final int LAYOUT_INCLUDEWELFARECENTERINDEXITEMBOTTOM = 127;

  private static final int LAYOUT_INCLUDEWELFARECENTERINDEXITEMTOP = 128;

  private static final int LAYOUT_ITEM648COUPON = 129;

  private static final int LAYOUT_ITEMCARDPASS = 130;

  private static final int LAYOUT_ITEMCLOCKINDATABANNER = 131;

  private static final int LAYOUT_ITEMCLOCKINDATACOINACT = 132;

  private static final int LAYOUT_ITEMCLOCKINDATACOINEXCHANGEPRP = 133;

  private static final int LAYOUT_ITEMCLOCKINDATAPLAYERVOICE = 134;

  private static final int LAYOUT_ITEMCLOCKINDATATODAYGAMEWELFARE = 135;

  private static final int LAYOUT_ITEMCLOCKINGAMEBANNER = 136;

  private static final int LAYOUT_ITEMCLOCKINMOREGAME = 137;

  private static final int LAYOUT_ITEMCLOUDFEEDBACK = 138;

  private static final int LAYOUT_ITEMCLOUDGAME = 139;

  private static final int LAYOUT_ITEMCLOUDONHOOKPECULIARITY = 140;

  private static final int LAYOUT_ITEMCLOUDSCREENCONFIG = 141;

  private static final int LAYOUT_ITEMCLOUDSEARCHTHINK = 142;

  private static final int LAYOUT_ITEMCLOUDSELECTEQUIPMENT = 143;

  private static final int LAYOUT_ITEMCOINEXCHANGEPROP = 144;

  private static final int LAYOUT_ITEMCOINEXCHANGEPROPGAMEN = 145;

  private static final int LAYOUT_ITEMCOINEXCHANGEPROPGAMEP = 146;

  private static final int LAYOUT_ITEMCOUPONBAG = 147;

  private static final int LAYOUT_ITEMCOUPONUSAGEDETAILS = 148;

  private static final int LAYOUT_ITEMFOCUSUPRESGAMELIST = 149;

  /**
   * (150 - 1) / 50 = 2, so 150 is the highest index bindThirdGroup receives.
   */
  private static final int LAYOUT_ITEMGAMEDETAILOPENACCOUNT = 150;

  /**
   * (151 - 1) / 50 = 3, so this is the first index handled by bindFourthGroup, where it appears as
   * the literal 151.
   */
  private static final int LAYOUT_ITEMGAMEDETAILTOOLBOX = 151;

  private static final int LAYOUT_ITEMGAMEDETAILSONLYWELFARE = 152;

  private static final int LAYOUT_ITEMGAMEDETAILSPLUGS = 153;

  private static final int LAYOUT_ITEMGAMEIMAGEANDTEXT = 154;

  private static final int LAYOUT_ITEMGAMEPAYSELECT = 155;

  private static final int LAYOUT_ITEMGAMEPIC = 156;

  private static final int LAYOUT_ITEMGAMESIGNDETAIL = 157;

  private static final int LAYOUT_ITEMGIFT648 = 158;

  private static final int LAYOUT_ITEMINDEXSANDBOX = 159;

  private static final int LAYOUT_ITEMINSTANTPLAY = 160;

  private static final int LAYOUT_ITEMMORECOLLECT = 161;

  private static final int LAYOUT_ITEMMOREGAMESIGNIN = 162;

  private static final int LAYOUT_ITEMMYITBO = 163;

  private static final int LAYOUT_ITEMNETGAMECOLLECTION = 164;

  private static final int LAYOUT_ITEMNETGAMETABACTION = 165;

  private static final int LAYOUT_ITEMNEWGAMEDATE = 166;

  private static final int LAYOUT_ITEMNEWORRETURN648COUPON = 167;

  private static final int LAYOUT_ITEMNEWORRETURNBANNER = 168;

  private static final int LAYOUT_ITEMNEWORRETURNCLOCKIN = 169;

  private static final int LAYOUT_ITEMNEWORRETURNCLOCKINLAST = 170;

  private static final int LAYOUT_ITEMNEWORRETURNCOINDEDUCE = 171;

  private static final int LAYOUT_ITEMNEWORRETURNSIGN7 = 172;

  private static final int LAYOUT_ITEMNEWORRETURNTASK = 173;

  private static final int LAYOUT_ITEMONLINEGIFTBAG = 174;

  private static final int LAYOUT_ITEMONLINEGIFTBAGLIST = 175;

  private static final int LAYOUT_ITEMONLINEPLAY = 176;

  private static final int LAYOUT_ITEMOPENACCOUNTTRANSRECORD = 177;

  private static final int LAYOUT_ITEMQQMINIGAMELIKE = 178;

  private static final int LAYOUT_ITEMQQMINIGAMELIST = 179;

  private static final int LAYOUT_ITEMQQMINIGAMERECENTLYPLAYED = 180;

  private static final int LAYOUT_ITEMSANDBOX = 181;

  private static final int LAYOUT_ITEMSANDBOXMANAGE = 182;

  private static final int LAYOUT_ITEMSECONDCLASSIFYDRAWLEFT = 183;

  private static final int LAYOUT_ITEMSECONDCLASSIFYDRAWRIGHT = 184;

  private static final int LAYOUT_ITEMSECONDCLASSIFYDRAWRIGHTINNER = 185;

  private static final int LAYOUT_ITEMSHAREDIALOG = 186;

  private static final int LAYOUT_ITEMSIMULATORCOMMENTREPLY = 187;

  private static final int LAYOUT_ITEMSIMULATORGAMEDETAILINFO = 188;

  private static final int LAYOUT_ITEMSIMULATORGAMELIST = 189;

  private static final int LAYOUT_ITEMSIMULATORGAMERANKLIST = 190;

  private static final int LAYOUT_ITEMSIMULATORRECENTPLAY = 191;

  private static final int LAYOUT_ITEMSIMULATORTAG = 192;

  private static final int LAYOUT_ITEMSIMULATORZONENEWGAME = 193;

  private static final int LAYOUT_ITEMSINGLEIMAGE = 194;

  private static final int LAYOUT_ITEMTHREEGRAPH = 195;

  private static final int LAYOUT_ITEMTOOLBOX = 196;

  private static final int LAYOUT_ITEMTOOLBOXCLASSIFY = 197;

  private static final int LAYOUT_ITEMTOOLBOXLIST = 198;

  private static final int LAYOUT_ITEMUPANNOUNCEMENT = 199;

  /**
   * 199 / 50 = 3 keeps 200 in bindFourthGroup as its last case. The next index, 201, moves to the
   * fifth block.
   */
  private static final int LAYOUT_ITEMUPBANNER = 200;

  /**
   * (201 - 1) / 50 = 4 routes this index to bindFifthGroup. That method names its cases with these
   * constants, beginning with this one.
   */
  private static final int LAYOUT_ITEMUPBANNER2 = 201;

  private static final int LAYOUT_ITEMUPBIGGAMELIST = 202;

  private static final int LAYOUT_ITEMUPCATELIST = 203;

  private static final int LAYOUT_ITEMUPCATENEW = 204;

  private static final int LAYOUT_ITEMUPCATENEWINNER = 205;

  private static final int LAYOUT_ITEMUPCATENEWINNER2 = 206;

  private static final int LAYOUT_ITEMUPCOLLECTION = 207;

  private static final int LAYOUT_ITEMUPCOLLECTIONGAME = 208;

  private static final int LAYOUT_ITEMUPCOLLECTIONLIST = 209;

  private static final int LAYOUT_ITEMUPCOMMENT = 210;

  private static final int LAYOUT_ITEMUPCOMMENT2 = 211;

  private static final int LAYOUT_ITEMUPCOMMENTFILTER = 212;

  private static final int LAYOUT_ITEMUPCOUPON = 213;

  private static final int LAYOUT_ITEMUPCOUPONLIST = 214;

  private static final int LAYOUT_ITEMUPCOUPONNEW = 215;

  private static final int LAYOUT_ITEMUPCOUPONSVIP = 216;

  private static final int LAYOUT_ITEMUPDETAILSGIFTBAG = 217;

  private static final int LAYOUT_ITEMUPDRAFT = 218;

  private static final int LAYOUT_ITEMUPFULLBANNER = 219;

  private static final int LAYOUT_ITEMUPGAMEFIRSTITEM = 220;

  private static final int LAYOUT_ITEMUPGAMELIST = 221;

  private static final int LAYOUT_ITEMUPGAMERANKLIST = 222;

  private static final int LAYOUT_ITEMUPGIFTBAG = 223;

  private static final int LAYOUT_ITEMUPGRIDVIEWPAGE = 224;

  private static final int LAYOUT_ITEMUPHOMEACTIVITY = 225;

  private static final int LAYOUT_ITEMUPHOMENEWS = 226;

  private static final int LAYOUT_ITEMUPHOMESELECT = 227;

  private static final int LAYOUT_ITEMUPHOMESPECIALZONE = 228;

  private static final int LAYOUT_ITEMUPHOMEUPDATE = 229;

  private static final int LAYOUT_ITEMUPIMAGE = 230;

  private static final int LAYOUT_ITEMUPINDEXCATEGORYLIST = 231;

  private static final int LAYOUT_ITEMUPINDEXHORIZONTALLIST = 232;

  private static final int LAYOUT_ITEMUPINDEXSANDBOX = 233;

  private static final int LAYOUT_ITEMUPINDEXTAB = 234;

  private static final int LAYOUT_ITEMUPMINIGAMELIST = 235;

  private static final int LAYOUT_ITEMUPMYVIDEO = 236;

  private static final int LAYOUT_ITEMUPNEWGAMELIST = 237;

  private static final int LAYOUT_ITEMUPONLINECLASSIFY = 238;

  private static final int LAYOUT_ITEMUPPORTRAITLIST = 239;

  private static final int LAYOUT_ITEMUPRESDETAILSGAMELIST = 240;

  private static final int LAYOUT_ITEMUPRESDETAILSIMAGE = 241;

  private static final int LAYOUT_ITEMUPRESGAMELIST = 242;

  private static final int LAYOUT_ITEMUPSEARCHCOUPON = 243;

  private static final int LAYOUT_ITEMUPTRANSVERSELIST = 244;

  private static final int LAYOUT_ITEMUPWELFARECENTER0YSCLIST = 245;

  private static final int LAYOUT_ITEMUPWELFARECENTER648 = 246;

  private static final int LAYOUT_ITEMUPWELFARECENTERACTIONLIST = 247;

  private static final int LAYOUT_ITEMUPWELFARECENTERINDEXTOP = 248;

  private static final int LAYOUT_ITEMUPWELFARECENTERJBJYZLIST = 249;

  /**
   * 249 / 50 = 4, so 250 is the last index bindFifthGroup receives and the last of its cases.
   */
  private static final int LAYOUT_ITEMUPWELFARECENTERLIST = 250;

  /**
   * (251 - 1) / 50 = 5 makes this the first index for bindSixthGroup, which tests it as the
   * literal 251.
   */
  private static final int LAYOUT_ITEMUPWELFARECENTERPTFLLIST = 251;

  private static final int LAYOUT_ITEMUPWELFARECENTERRMHDLIST = 252;

  private static final int LAYOUT_ITEMWELFARECENTERBOUNTYQUEST = 253;

  private static final int LAYOUT_ITEMWELFARECENTERINDEXGAMESIGNIN = 254;

  private static final int LAYOUT_ITEMWELFARECENTERSIGNIN = 255;

  private static final int LAYOUT_LAYOUTNEWCOMMONEMPTY = 256;

  private static final int LAYOUT_LAYOUTNEWCOMMONEMPTYTOP = 257;

  private static final int LAYOUT_LAYOUTUPINDEXTOP = 258;

  private static final int LAYOUT_UPFRAGMENTCLASSIFYTAB = 259;

  private static final int LAYOUT_UPFRAGMENTCLASSIFYTABNEW = 260;

  private static final int LAYOUT_VIEWCLOUDBOUGHT = 261;

  private static final int LAYOUT_VIEWCLOUDTRY = 262;

  private static final int LAYOUT_VIEWCOMMENT = 263;

  private static final int LAYOUT_VIEWCOMMENTREPLY = 264;

  private static final int LAYOUT_VIEWCOMMENTREPLY2 = 265;

  private static final int LAYOUT_VIEWNEWGAMEREFRESHHEADER = 266;

  private static final int LAYOUT_VIEWUPRANKLISTTOP = 267;

  /**
   * Highest index stored; (268 - 1) / 50 = 5. Indexes 269 to 300 would also reach bindSixthGroup
   * and get null there, because it has no case for them. An index of 301 or more would give group
   * 6, which getDataBinder does not test.
   */
  private static final int LAYOUT_VIEWWELFARECENTERTASKTIME = 268;

  static {
    // Runs once when the class is initialized. LAYOUT_GROUPS is declared above this block, so the
    // array already exists when these puts run. The LAYOUT_ values are compile-time constants, so
    // their order of declaration does not matter. SparseIntArray keeps its keys sorted, so the
    // order of the puts does not affect lookups, and the 268 puts fit the initial capacity of 268.
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_add_sandbox_game, LAYOUT_ACTIVITYADDSANDBOXGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_bind_email, LAYOUT_ACTIVITYBINDEMAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_cloud_feedback, LAYOUT_ACTIVITYCLOUDFEEDBACK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_cloud_on_hook, LAYOUT_ACTIVITYCLOUDONHOOK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_cloud_play, LAYOUT_ACTIVITYCLOUDPLAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_coupon_usage_details, LAYOUT_ACTIVITYCOUPONUSAGEDETAILS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_force_bind_email, LAYOUT_ACTIVITYFORCEBINDEMAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_accelerate, LAYOUT_ACTIVITYGAMEACCELERATE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account_buy, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account_buy_done, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTBUYDONE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account_rule, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTRULE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_detail_open_account_trans_record, LAYOUT_ACTIVITYGAMEDETAILOPENACCOUNTTRANSRECORD);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_game_detail_sign_detail, LAYOUT_ACTIVITYGAMEDETAILSIGNDETAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_gift_648, LAYOUT_ACTIVITYGIFT648);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_hw_forget_pwd_check_account, LAYOUT_ACTIVITYHWFORGETPWDCHECKACCOUNT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_hw_login, LAYOUT_ACTIVITYHWLOGIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_more_game_sign_in, LAYOUT_ACTIVITYMOREGAMESIGNIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_my_video, LAYOUT_ACTIVITYMYVIDEO);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_online_play, LAYOUT_ACTIVITYONLINEPLAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_pay_loading, LAYOUT_ACTIVITYPAYLOADING);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_quick_register, LAYOUT_ACTIVITYQUICKREGISTER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_quick_reset_password, LAYOUT_ACTIVITYQUICKRESETPASSWORD);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_rebate_apply, LAYOUT_ACTIVITYREBATEAPPLY);
    // Only one entry for activity_sandbox_input, though the layout has two tag variants. Both
    // variants share this resource id, and bindFirstGroup picks between them later from the view
    // tag.
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_sandbox_input, LAYOUT_ACTIVITYSANDBOXINPUT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_sandbox_manage, LAYOUT_ACTIVITYSANDBOXMANAGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_sandbox_screen_record, LAYOUT_ACTIVITYSANDBOXSCREENRECORD);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_sandbox_splash, LAYOUT_ACTIVITYSANDBOXSPLASH);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_sdk_launch, LAYOUT_ACTIVITYSDKLAUNCH);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_second_classify, LAYOUT_ACTIVITYSECONDCLASSIFY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_set_security, LAYOUT_ACTIVITYSETSECURITY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_simulator_game_detail, LAYOUT_ACTIVITYSIMULATORGAMEDETAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_simulator_zone, LAYOUT_ACTIVITYSIMULATORZONE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_toolbox, LAYOUT_ACTIVITYTOOLBOX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_classify, LAYOUT_ACTIVITYUPCLASSIFY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_collection, LAYOUT_ACTIVITYUPCOLLECTION);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_collection_details, LAYOUT_ACTIVITYUPCOLLECTIONDETAILS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_comment_details, LAYOUT_ACTIVITYUPCOMMENTDETAILS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_comment_details2, LAYOUT_ACTIVITYUPCOMMENTDETAILS2);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_coupon_center, LAYOUT_ACTIVITYUPCOUPONCENTER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_cp_games, LAYOUT_ACTIVITYUPCPGAMES);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_draft, LAYOUT_ACTIVITYUPDRAFT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_gameditail_pics, LAYOUT_ACTIVITYUPGAMEDITAILPICS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_gift_bag, LAYOUT_ACTIVITYUPGIFTBAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_online_classify, LAYOUT_ACTIVITYUPONLINECLASSIFY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_post_comment, LAYOUT_ACTIVITYUPPOSTCOMMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_rank, LAYOUT_ACTIVITYUPRANK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_recycle, LAYOUT_ACTIVITYUPRECYCLE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_resources, LAYOUT_ACTIVITYUPRESOURCES);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.activity_up_user_page, LAYOUT_ACTIVITYUPUSERPAGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.banner_up_home_game, LAYOUT_BANNERUPHOMEGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.banner_welfare_coin, LAYOUT_BANNERWELFARECOIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_accelerating_install, LAYOUT_DIALOGACCELERATINGINSTALL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_bind_email, LAYOUT_DIALOGBINDEMAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_bind_mobile, LAYOUT_DIALOGBINDMOBILE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_clock_in_more_game, LAYOUT_DIALOGCLOCKINMOREGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_clock_in_rule, LAYOUT_DIALOGCLOCKINRULE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_cloud_edit_name, LAYOUT_DIALOGCLOUDEDITNAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_cloud_quit_tip, LAYOUT_DIALOGCLOUDQUITTIP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_cloud_search_game, LAYOUT_DIALOGCLOUDSEARCHGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_comment, LAYOUT_DIALOGCOMMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_comment_new, LAYOUT_DIALOGCOMMENTNEW);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_comment_tip, LAYOUT_DIALOGCOMMENTTIP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_confirm_new, LAYOUT_DIALOGCONFIRMNEW);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_coupon_bag, LAYOUT_DIALOGCOUPONBAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_coupon_dilate, LAYOUT_DIALOGCOUPONDILATE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_game_pay, LAYOUT_DIALOGGAMEPAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_game_pay_qrcode, LAYOUT_DIALOGGAMEPAYQRCODE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_game_pay_select, LAYOUT_DIALOGGAMEPAYSELECT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_game_pay_success, LAYOUT_DIALOGGAMEPAYSUCCESS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_game_speed_common, LAYOUT_DIALOGGAMESPEEDCOMMON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_home_index_ad, LAYOUT_DIALOGHOMEINDEXAD);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_miui_download_tip, LAYOUT_DIALOGMIUIDOWNLOADTIP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_money_card_count_down, LAYOUT_DIALOGMONEYCARDCOUNTDOWN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_new_common, LAYOUT_DIALOGNEWCOMMON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_new_game_filter, LAYOUT_DIALOGNEWGAMEFILTER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_new_or_return_648_game, LAYOUT_DIALOGNEWORRETURN648GAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_new_or_return_coin_charge, LAYOUT_DIALOGNEWORRETURNCOINCHARGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_new_user, LAYOUT_DIALOGNEWUSER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_open_account_buy_notice, LAYOUT_DIALOGOPENACCOUNTBUYNOTICE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_open_account_detail, LAYOUT_DIALOGOPENACCOUNTDETAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_open_account_more, LAYOUT_DIALOGOPENACCOUNTMORE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_qq_mini_game_inquire, LAYOUT_DIALOGQQMINIGAMEINQUIRE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_qq_mini_game_open_login, LAYOUT_DIALOGQQMINIGAMEOPENLOGIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sandbox_ext, LAYOUT_DIALOGSANDBOXEXT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sandbox_ext_uninstall, LAYOUT_DIALOGSANDBOXEXTUNINSTALL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sandbox_game_update, LAYOUT_DIALOGSANDBOXGAMEUPDATE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sandbox_install, LAYOUT_DIALOGSANDBOXINSTALL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sign_again_success, LAYOUT_DIALOGSIGNAGAINSUCCESS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sign_in7_success, LAYOUT_DIALOGSIGNIN7SUCCESS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sign_in_confirm, LAYOUT_DIALOGSIGNINCONFIRM);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sign_in_success, LAYOUT_DIALOGSIGNINSUCCESS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_sign_task_done, LAYOUT_DIALOGSIGNTASKDONE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_simple_select, LAYOUT_DIALOGSIMPLESELECT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_simulator, LAYOUT_DIALOGSIMULATOR);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_simulator_detail_info, LAYOUT_DIALOGSIMULATORDETAILINFO);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_svip_exit, LAYOUT_DIALOGSVIPEXIT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_take648_tip, LAYOUT_DIALOGTAKE648TIP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_today_coin_unclaimed, LAYOUT_DIALOGTODAYCOINUNCLAIMED);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_up_comment_filter, LAYOUT_DIALOGUPCOMMENTFILTER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.dialog_up_comment_report, LAYOUT_DIALOGUPCOMMENTREPORT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.float_cloud_icon, LAYOUT_FLOATCLOUDICON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.float_cloud_panel, LAYOUT_FLOATCLOUDPANEL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_gift_648, LAYOUT_FRAGMENTGIFT648);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_instant_play, LAYOUT_FRAGMENTINSTANTPLAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_main_up_game_library, LAYOUT_FRAGMENTMAINUPGAMELIBRARY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_main_up_home, LAYOUT_FRAGMENTMAINUPHOME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_main_up_home_tab_classify, LAYOUT_FRAGMENTMAINUPHOMETABCLASSIFY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_simulator_game_detail, LAYOUT_FRAGMENTSIMULATORGAMEDETAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_collection_list, LAYOUT_FRAGMENTUPCOLLECTIONLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_comment, LAYOUT_FRAGMENTUPCOMMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_game_detail_collection_list, LAYOUT_FRAGMENTUPGAMEDETAILCOLLECTIONLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_home_tab_new_game, LAYOUT_FRAGMENTUPHOMETABNEWGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_home_tab_new_game2, LAYOUT_FRAGMENTUPHOMETABNEWGAME2);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_local_apk, LAYOUT_FRAGMENTUPLOCALAPK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_local_app, LAYOUT_FRAGMENTUPLOCALAPP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_rank, LAYOUT_FRAGMENTUPRANK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_recycler, LAYOUT_FRAGMENTUPRECYCLER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_recycler_index, LAYOUT_FRAGMENTUPRECYCLERINDEX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_res_details, LAYOUT_FRAGMENTUPRESDETAILS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_res_select, LAYOUT_FRAGMENTUPRESSELECT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_up_user_game, LAYOUT_FRAGMENTUPUSERGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.fragment_welafre_center, LAYOUT_FRAGMENTWELAFRECENTER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.include_my_it_bo, LAYOUT_INCLUDEMYITBO);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.include_up_home_tab_search, LAYOUT_INCLUDEUPHOMETABSEARCH);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.include_user_agree, LAYOUT_INCLUDEUSERAGREE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.include_welfare_center_index_item_bottom, LAYOUT_INCLUDEWELFARECENTERINDEXITEMBOTTOM);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.include_welfare_center_index_item_top, LAYOUT_INCLUDEWELFARECENTERINDEXITEMTOP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_648_coupon, LAYOUT_ITEM648COUPON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_card_pass, LAYOUT_ITEMCARDPASS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_data_banner, LAYOUT_ITEMCLOCKINDATABANNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_data_coin_act, LAYOUT_ITEMCLOCKINDATACOINACT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_data_coin_exchange_prp, LAYOUT_ITEMCLOCKINDATACOINEXCHANGEPRP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_data_player_voice, LAYOUT_ITEMCLOCKINDATAPLAYERVOICE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_data_today_game_welfare, LAYOUT_ITEMCLOCKINDATATODAYGAMEWELFARE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_game_banner, LAYOUT_ITEMCLOCKINGAMEBANNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_clockin_more_game, LAYOUT_ITEMCLOCKINMOREGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_cloud_feedback, LAYOUT_ITEMCLOUDFEEDBACK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_cloud_game, LAYOUT_ITEMCLOUDGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_cloud_on_hook_peculiarity, LAYOUT_ITEMCLOUDONHOOKPECULIARITY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_cloud_screen_config, LAYOUT_ITEMCLOUDSCREENCONFIG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_cloud_search_think, LAYOUT_ITEMCLOUDSEARCHTHINK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_cloud_select_equipment, LAYOUT_ITEMCLOUDSELECTEQUIPMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_coin_exchange_prop, LAYOUT_ITEMCOINEXCHANGEPROP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_coin_exchange_prop_game_n, LAYOUT_ITEMCOINEXCHANGEPROPGAMEN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_coin_exchange_prop_game_p, LAYOUT_ITEMCOINEXCHANGEPROPGAMEP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_coupon_bag, LAYOUT_ITEMCOUPONBAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_coupon_usage_details, LAYOUT_ITEMCOUPONUSAGEDETAILS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_focus_up_res_game_list, LAYOUT_ITEMFOCUSUPRESGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_detail_open_account, LAYOUT_ITEMGAMEDETAILOPENACCOUNT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_detail_tool_box, LAYOUT_ITEMGAMEDETAILTOOLBOX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_details_only_welfare, LAYOUT_ITEMGAMEDETAILSONLYWELFARE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_details_plugs, LAYOUT_ITEMGAMEDETAILSPLUGS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_image_and_text, LAYOUT_ITEMGAMEIMAGEANDTEXT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_pay_select, LAYOUT_ITEMGAMEPAYSELECT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_pic, LAYOUT_ITEMGAMEPIC);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_game_sign_detail, LAYOUT_ITEMGAMESIGNDETAIL);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_gift_648, LAYOUT_ITEMGIFT648);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_index_sandbox, LAYOUT_ITEMINDEXSANDBOX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_instant_play, LAYOUT_ITEMINSTANTPLAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_more_collect, LAYOUT_ITEMMORECOLLECT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_more_game_sign_in, LAYOUT_ITEMMOREGAMESIGNIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_my_it_bo, LAYOUT_ITEMMYITBO);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_net_game_collection, LAYOUT_ITEMNETGAMECOLLECTION);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_net_game_tab_action, LAYOUT_ITEMNETGAMETABACTION);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_game_date, LAYOUT_ITEMNEWGAMEDATE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_648coupon, LAYOUT_ITEMNEWORRETURN648COUPON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_banner, LAYOUT_ITEMNEWORRETURNBANNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_clock_in, LAYOUT_ITEMNEWORRETURNCLOCKIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_clock_in_last, LAYOUT_ITEMNEWORRETURNCLOCKINLAST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_coin_deduce, LAYOUT_ITEMNEWORRETURNCOINDEDUCE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_sign7, LAYOUT_ITEMNEWORRETURNSIGN7);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_new_or_return_task, LAYOUT_ITEMNEWORRETURNTASK);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_online_gift_bag, LAYOUT_ITEMONLINEGIFTBAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_online_gift_bag_list, LAYOUT_ITEMONLINEGIFTBAGLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_online_play, LAYOUT_ITEMONLINEPLAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_open_account_trans_record, LAYOUT_ITEMOPENACCOUNTTRANSRECORD);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_qq_mini_game_like, LAYOUT_ITEMQQMINIGAMELIKE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_qq_mini_game_list, LAYOUT_ITEMQQMINIGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_qq_mini_game_recently_played, LAYOUT_ITEMQQMINIGAMERECENTLYPLAYED);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_sandbox, LAYOUT_ITEMSANDBOX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_sandbox_manage, LAYOUT_ITEMSANDBOXMANAGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_second_classify_draw_left, LAYOUT_ITEMSECONDCLASSIFYDRAWLEFT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_second_classify_draw_right, LAYOUT_ITEMSECONDCLASSIFYDRAWRIGHT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_second_classify_draw_right_inner, LAYOUT_ITEMSECONDCLASSIFYDRAWRIGHTINNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_share_dialog, LAYOUT_ITEMSHAREDIALOG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_comment_reply, LAYOUT_ITEMSIMULATORCOMMENTREPLY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_game_detail_info, LAYOUT_ITEMSIMULATORGAMEDETAILINFO);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_game_list, LAYOUT_ITEMSIMULATORGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_game_rank_list, LAYOUT_ITEMSIMULATORGAMERANKLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_recent_play, LAYOUT_ITEMSIMULATORRECENTPLAY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_tag, LAYOUT_ITEMSIMULATORTAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_simulator_zone_new_game, LAYOUT_ITEMSIMULATORZONENEWGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_single_image, LAYOUT_ITEMSINGLEIMAGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_three_graph, LAYOUT_ITEMTHREEGRAPH);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_toolbox, LAYOUT_ITEMTOOLBOX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_toolbox_classify, LAYOUT_ITEMTOOLBOXCLASSIFY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_toolbox_list, LAYOUT_ITEMTOOLBOXLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_announcement, LAYOUT_ITEMUPANNOUNCEMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_banner, LAYOUT_ITEMUPBANNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_banner2, LAYOUT_ITEMUPBANNER2);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_big_game_list, LAYOUT_ITEMUPBIGGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_cate_list, LAYOUT_ITEMUPCATELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_cate_new, LAYOUT_ITEMUPCATENEW);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_cate_new_inner, LAYOUT_ITEMUPCATENEWINNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_cate_new_inner2, LAYOUT_ITEMUPCATENEWINNER2);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_collection, LAYOUT_ITEMUPCOLLECTION);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_collection_game, LAYOUT_ITEMUPCOLLECTIONGAME);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_collection_list, LAYOUT_ITEMUPCOLLECTIONLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_comment, LAYOUT_ITEMUPCOMMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_comment2, LAYOUT_ITEMUPCOMMENT2);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_comment_filter, LAYOUT_ITEMUPCOMMENTFILTER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_coupon, LAYOUT_ITEMUPCOUPON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_coupon_list, LAYOUT_ITEMUPCOUPONLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_coupon_new, LAYOUT_ITEMUPCOUPONNEW);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_coupon_svip, LAYOUT_ITEMUPCOUPONSVIP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_details_gift_bag, LAYOUT_ITEMUPDETAILSGIFTBAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_draft, LAYOUT_ITEMUPDRAFT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_full_banner, LAYOUT_ITEMUPFULLBANNER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_game_first_item, LAYOUT_ITEMUPGAMEFIRSTITEM);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_game_list, LAYOUT_ITEMUPGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_game_rank_list, LAYOUT_ITEMUPGAMERANKLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_gift_bag, LAYOUT_ITEMUPGIFTBAG);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_grid_viewpage, LAYOUT_ITEMUPGRIDVIEWPAGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_home_activity, LAYOUT_ITEMUPHOMEACTIVITY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_home_news, LAYOUT_ITEMUPHOMENEWS);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_home_select, LAYOUT_ITEMUPHOMESELECT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_home_special_zone, LAYOUT_ITEMUPHOMESPECIALZONE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_home_update, LAYOUT_ITEMUPHOMEUPDATE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_image, LAYOUT_ITEMUPIMAGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_index_category_list, LAYOUT_ITEMUPINDEXCATEGORYLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_index_horizontal_list, LAYOUT_ITEMUPINDEXHORIZONTALLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_index_sandbox, LAYOUT_ITEMUPINDEXSANDBOX);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_index_tab, LAYOUT_ITEMUPINDEXTAB);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_mini_game_list, LAYOUT_ITEMUPMINIGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_my_video, LAYOUT_ITEMUPMYVIDEO);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_new_game_list, LAYOUT_ITEMUPNEWGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_online_classify, LAYOUT_ITEMUPONLINECLASSIFY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_portrait_list, LAYOUT_ITEMUPPORTRAITLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_res_details_game_list, LAYOUT_ITEMUPRESDETAILSGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_res_details_image, LAYOUT_ITEMUPRESDETAILSIMAGE);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_res_game_list, LAYOUT_ITEMUPRESGAMELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_search_coupon, LAYOUT_ITEMUPSEARCHCOUPON);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_transverse_list, LAYOUT_ITEMUPTRANSVERSELIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_0ysc_list, LAYOUT_ITEMUPWELFARECENTER0YSCLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_648, LAYOUT_ITEMUPWELFARECENTER648);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_action_list, LAYOUT_ITEMUPWELFARECENTERACTIONLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_index_top, LAYOUT_ITEMUPWELFARECENTERINDEXTOP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_jbjyz_list, LAYOUT_ITEMUPWELFARECENTERJBJYZLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_list, LAYOUT_ITEMUPWELFARECENTERLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_ptfl_list, LAYOUT_ITEMUPWELFARECENTERPTFLLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_up_welfare_center_rmhd_list, LAYOUT_ITEMUPWELFARECENTERRMHDLIST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_welfare_center_bounty_quest, LAYOUT_ITEMWELFARECENTERBOUNTYQUEST);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_welfare_center_index_game_sign_in, LAYOUT_ITEMWELFARECENTERINDEXGAMESIGNIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.item_welfare_center_sign_in, LAYOUT_ITEMWELFARECENTERSIGNIN);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.layout_new_common_empty, LAYOUT_LAYOUTNEWCOMMONEMPTY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.layout_new_common_empty_top, LAYOUT_LAYOUTNEWCOMMONEMPTYTOP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.layout_up_index_top, LAYOUT_LAYOUTUPINDEXTOP);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.up_fragment_classify_tab, LAYOUT_UPFRAGMENTCLASSIFYTAB);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.up_fragment_classify_tab_new, LAYOUT_UPFRAGMENTCLASSIFYTABNEW);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_cloud_bought, LAYOUT_VIEWCLOUDBOUGHT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_cloud_try, LAYOUT_VIEWCLOUDTRY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_comment, LAYOUT_VIEWCOMMENT);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_comment_reply, LAYOUT_VIEWCOMMENTREPLY);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_comment_reply2, LAYOUT_VIEWCOMMENTREPLY2);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_new_game_refresh_header, LAYOUT_VIEWNEWGAMEREFRESHHEADER);
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_up_rank_list_top, LAYOUT_VIEWUPRANKLISTTOP);
    // Last of 268 puts, one for each index from 1 to 268. If a resource id were put twice, only
    // the later index would remain, because SparseIntArray.put replaces the value for an existing
    // key.
    LAYOUT_GROUPS.put(com.a3733.gamebox.R.layout.view_welfare_center_task_time, LAYOUT_VIEWWELFARECENTERTASKTIME);
  }

  /**
   * Only the first case uses a named constant. Ids 2 to 50 appear as bare literals in the switch, so
   * any id added or renumbered has to stay consistent with whatever supplies internalId. The
   * constant's value must also stay 1, because case 2 follows it directly.
   *
   * The tag is expected to be the root view's layout tag, in the form "<resource folder>/<layout
   * name>_0". An id outside 1 to 50 falls through to null rather than throwing, so callers must
   * handle a null result. A known id with a mismatched or null tag throws instead of returning
   * null.
   */
  public final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // In practice getDataBinder passes indexes 1 to 50 here, the only ones for which (internalId -
    // 1) / 50 is 0. Every case is a braced block that either returns or throws, so control never
    // runs on into the next label.
    switch (internalId) {
      case  LAYOUT_ACTIVITYADDSANDBOXGAME: {
        // Calling equals on the string literal rather than on tag means a null tag cannot throw
        // NullPointerException here. A null tag simply fails the match and reaches the
        // IllegalArgumentException. getDataBinder already rejects null tags, so this only matters
        // for callers that invoke the method directly.
        if ("layout/activity_add_sandbox_game_0".equals(tag)) {
          return new ActivityAddSandboxGameBindingImpl(component, view);
        }
        // The received tag is joined into the message by string concatenation. A null tag
        // therefore shows as the text null, and a tag belonging to another layout shows that
        // layout's name, which tells which layout the view really came from.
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
      // activity_coupon_usage_details is index 6 here, while item_coupon_usage_details is 148 in
      // bindThirdGroup. The words after the folder in the tag decide which of the two a view can
      // bind as.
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
      // Example: R.layout.activity_gift_648 maps to 15 in LAYOUT_GROUPS, and (15 - 1) / 50 = 0
      // selects this method. The tag layout/activity_gift_648_0 then builds
      // ActivityGift648BindingImpl. The digits are part of the name and must match character for
      // character.
      case  15: {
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
      case  25: {
        if ("layout/activity_sandbox_input_0".equals(tag)) {
          return new ActivitySandboxInputBindingImpl(component, view);
        }
        // Tested only after the default-folder tag fails. The two strings differ in their folder
        // part, so at most one can match. A view inflated from the layout-land folder gets
        // ActivitySandboxInputBindingLandImpl, and a tag matching neither string throws below.
        if ("layout-land/activity_sandbox_input_0".equals(tag)) {
          return new ActivitySandboxInputBindingLandImpl(component, view);
        }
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
        // The tag string, the LAYOUT_GROUPS key and the LayoutIdMap key all spell this layout
        // activity_up_gameditail_pics. Changing the spelling in one of them alone makes this exact
        // comparison fail and throw.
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
    return null;
  }

  // Creates the binding for layouts 51..100 after checking the root view's tag.
  public final ViewDataBinding bindSecondGroup(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // The case labels are the LAYOUT_ constants with values 51 to 100, so each label equals the
    // index the static block stores for the layout named in its tag. Each case ends in a return or
    // a throw, which is why no break statements are needed.
    switch (layoutId) {
      case LAYOUT_BANNERUPHOMEGAME:
        // This is the negated form of the tag test used in the other bind methods. A mismatch
        // throws first, and the construction after it runs only on an exact match, so the result
        // is the same as the positive form.
        if (!"layout/banner_up_home_game_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for banner_up_home_game is invalid. Received: " + tag);
        }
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
      // Example trace: getDataBinder receives R.layout.dialog_comment, LAYOUT_GROUPS yields 61,
      // and (61 - 1) / 50 = 1 picks this method. A root tag of layout/dialog_comment_0 gives
      // DialogCommentBindingImpl. A tag of layout/dialog_comment_new_0 on the same call throws,
      // because each test is a whole-string match, not a prefix match.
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
      // Example: index 98, (98 - 1) / 50 = 1. Only the exact tag layout/dialog_take648_tip_0
      // builds DialogTake648TipBindingImpl; any other tag with this index throws.
      case LAYOUT_DIALOGTAKE648TIP:
        if (!"layout/dialog_take648_tip_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_take648_tip is invalid. Received: " + tag);
        }
        return new DialogTake648TipBindingImpl(bindingComponent, view);
      case LAYOUT_DIALOGTODAYCOINUNCLAIMED:
        if (!"layout/dialog_today_coin_unclaimed_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_today_coin_unclaimed is invalid. Received: " + tag);
        }
        return new DialogTodayCoinUnclaimedBindingImpl(bindingComponent, view);
      // Value 100 closes this block. dialog_up_comment_report, next in the table, is 101 and is
      // handled by bindThirdGroup.
      case LAYOUT_DIALOGUPCOMMENTFILTER:
        if (!"layout/dialog_up_comment_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for dialog_up_comment_filter is invalid. Received: " + tag);
        }
        return new DialogUpCommentFilterBindingImpl(bindingComponent, view);
      // Reached for any index without a case here, including indexes from other blocks if a caller
      // passes one directly. The result is null, not an exception.
      default:
        return null;
    }
  }

  // Maps internal layout ids to their data binding classes by way of the mapper base type. The shown
  // cases form the block 101 to 150, one layout per id, in ascending order.
  // Creates the binding for the internal layout ids 101 to 150, after checking the view's tag.
  public final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The cases here are literals from 101 to 150 rather than the LAYOUT_ constants. Each literal
    // must equal the value the static block stores for the layout named in its tag; for example,
    // 123 belongs to fragment_welafre_center.
    switch(localizedLayoutId) {
      case 101: {
        if ("layout/dialog_up_comment_report_0".equals(tag)) {
          return new DialogUpCommentReportBindingImpl(component, view);
        }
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
        throw new IllegalArgumentException("The tag for fragment_up_collection_list is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_up_comment_0".equals(tag)) {
          return new FragmentUpCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_comment is invalid. Received: " + tag);
      }
      case 112: {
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
      case 114: {
        if ("layout/fragment_up_home_tab_new_game2_0".equals(tag)) {
          return new FragmentUpHomeTabNewGame2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_up_home_tab_new_game2 is invalid. Received: " + tag);
      }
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
        // Example: R.layout.item_648_coupon maps to 129, and (129 - 1) / 50 = 2 selects this
        // method. Only the tag layout/item_648_coupon_0 builds Item648CouponBindingImpl.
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
      // item_game_detail_open_account is 150 and item_game_detail_tool_box is 151, so they are
      // built in different methods. The split between methods follows the index alone, not the
      // kind of layout.
      case 150: {
        if ("layout/item_game_detail_open_account_0".equals(tag)) {
          return new ItemGameDetailOpenAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_detail_open_account is invalid. Received: " + tag);
      }
      // An index outside 101 to 150 that reaches this switch returns null rather than throwing.
      default:
        return null;
    }
  }

  // Creates the binding for layout ids 151 to 200 after checking the root view's tag.
  public final ViewDataBinding bindFourthGroup(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Receives the indexes for which (layoutId - 1) / 50 is 3, which is 151 to 200. Each literal
    // case is tied to one exact tag.
    switch(layoutId) {
      case 151: {
        if ("layout/item_game_detail_tool_box_0".equals(tag)) {
          return new ItemGameDetailToolBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_detail_tool_box is invalid. Received: " + tag);
      }
      case 152: {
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
        if ("layout/item_new_or_return_clock_in_0".equals(tag)) {
          return new ItemNewOrReturnClockInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_or_return_clock_in is invalid. Received: " + tag);
      }
      case 170: {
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
        if ("layout/item_online_gift_bag_list_0".equals(tag)) {
          return new ItemOnlineGiftBagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_online_gift_bag_list is invalid. Received: " + tag);
      }
      // Example: R.layout.item_online_play maps to 176, and (176 - 1) / 50 = 3 selects this
      // method. If the root tag reads layout/activity_online_play_0, the exception message names
      // item_online_play and shows the tag that was received.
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
      // item_up_banner is 200 and ends this block. item_up_banner2 is 201 and is built in
      // bindFifthGroup, so closely related names can sit in different methods.
      case 200: {
        if ("layout/item_up_banner_0".equals(tag)) {
          return new ItemUpBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_up_banner is invalid. Received: " + tag);
      }
      // Any index this switch does not list returns null.
      default:
        return null;
    }
  }

  /**
   * Builds the binding for indexes 201 to 250, the block getDataBinder sends here when
   * (localizedLayoutId - 1) / 50 is 4. The case labels are LAYOUT_ constants in parentheses, which
   * are still constant expressions. An index with no case returns null. A known index whose tag
   * differs from the expected string throws IllegalArgumentException naming the layout and the tag
   * received.
   */
  public final ViewDataBinding bindFifthGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  (LAYOUT_ITEMUPBANNER2): {
        if ("layout/item_up_banner2_0".equals(tag)) {
          return new ItemUpBanner2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_banner2 is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPBIGGAMELIST): {
        if ("layout/item_up_big_game_list_0".equals(tag)) {
          return new ItemUpBigGameListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_big_game_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPCATELIST): {
        if ("layout/item_up_cate_list_0".equals(tag)) {
          return new ItemUpCateListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_cate_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPCATENEW): {
        if ("layout/item_up_cate_new_0".equals(tag)) {
          return new ItemUpCateNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_cate_new is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPCATENEWINNER): {
        if ("layout/item_up_cate_new_inner_0".equals(tag)) {
          return new ItemUpCateNewInnerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_cate_new_inner is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPCATENEWINNER2): {
        if ("layout/item_up_cate_new_inner2_0".equals(tag)) {
          return new ItemUpCateNewInner2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_cate_new_inner2 is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPCOLLECTION): {
        if ("layout/item_up_collection_0".equals(tag)) {
          return new ItemUpCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_collection is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPCOLLECTIONGAME): {
        if ("layout/item_up_collection_game_0".equals(tag)) {
          return new ItemUpCollectionGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_collection_game is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPCOLLECTIONLIST): {
        if ("layout/item_up_collection_list_0".equals(tag)) {
          return new ItemUpCollectionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_collection_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPCOMMENT): {
        if ("layout/item_up_comment_0".equals(tag)) {
          return new ItemUpCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_comment is invalid. Received: " + tag);
      }
      // item_up_comment is 210 and item_up_comment2 is 211. Their tags differ only by the 2, and
      // the exact match keeps either view from building the other's binding.
      case  (LAYOUT_ITEMUPCOMMENT2): {
        if ("layout/item_up_comment2_0".equals(tag)) {
          return new ItemUpComment2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_comment2 is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPCOMMENTFILTER): {
        if ("layout/item_up_comment_filter_0".equals(tag)) {
          return new ItemUpCommentFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_comment_filter is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPCOUPON): {
        if ("layout/item_up_coupon_0".equals(tag)) {
          return new ItemUpCouponBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_coupon is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPCOUPONLIST): {
        if ("layout/item_up_coupon_list_0".equals(tag)) {
          return new ItemUpCouponListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_coupon_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPCOUPONNEW): {
        if ("layout/item_up_coupon_new_0".equals(tag)) {
          return new ItemUpCouponNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_coupon_new is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPCOUPONSVIP): {
        if ("layout/item_up_coupon_svip_0".equals(tag)) {
          return new ItemUpCouponSvipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_coupon_svip is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPDETAILSGIFTBAG): {
        if ("layout/item_up_details_gift_bag_0".equals(tag)) {
          return new ItemUpDetailsGiftBagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_details_gift_bag is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPDRAFT): {
        if ("layout/item_up_draft_0".equals(tag)) {
          return new ItemUpDraftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_draft is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPFULLBANNER): {
        if ("layout/item_up_full_banner_0".equals(tag)) {
          return new ItemUpFullBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_full_banner is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPGAMEFIRSTITEM): {
        if ("layout/item_up_game_first_item_0".equals(tag)) {
          return new ItemUpGameFirstItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_game_first_item is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPGAMELIST): {
        if ("layout/item_up_game_list_0".equals(tag)) {
          return new ItemUpGameListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_game_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPGAMERANKLIST): {
        if ("layout/item_up_game_rank_list_0".equals(tag)) {
          return new ItemUpGameRankListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_game_rank_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPGIFTBAG): {
        if ("layout/item_up_gift_bag_0".equals(tag)) {
          return new ItemUpGiftBagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_gift_bag is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPGRIDVIEWPAGE): {
        if ("layout/item_up_grid_viewpage_0".equals(tag)) {
          return new ItemUpGridViewpageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_grid_viewpage is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPHOMEACTIVITY): {
        if ("layout/item_up_home_activity_0".equals(tag)) {
          return new ItemUpHomeActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_home_activity is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPHOMENEWS): {
        if ("layout/item_up_home_news_0".equals(tag)) {
          return new ItemUpHomeNewsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_home_news is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPHOMESELECT): {
        if ("layout/item_up_home_select_0".equals(tag)) {
          return new ItemUpHomeSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_home_select is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPHOMESPECIALZONE): {
        if ("layout/item_up_home_special_zone_0".equals(tag)) {
          return new ItemUpHomeSpecialZoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_home_special_zone is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPHOMEUPDATE): {
        if ("layout/item_up_home_update_0".equals(tag)) {
          return new ItemUpHomeUpdateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_home_update is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPIMAGE): {
        if ("layout/item_up_image_0".equals(tag)) {
          return new ItemUpImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_image is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPINDEXCATEGORYLIST): {
        if ("layout/item_up_index_category_list_0".equals(tag)) {
          return new ItemUpIndexCategoryListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_index_category_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPINDEXHORIZONTALLIST): {
        if ("layout/item_up_index_horizontal_list_0".equals(tag)) {
          return new ItemUpIndexHorizontalListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_index_horizontal_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPINDEXSANDBOX): {
        if ("layout/item_up_index_sandbox_0".equals(tag)) {
          return new ItemUpIndexSandboxBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_index_sandbox is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPINDEXTAB): {
        if ("layout/item_up_index_tab_0".equals(tag)) {
          return new ItemUpIndexTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_index_tab is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPMINIGAMELIST): {
        if ("layout/item_up_mini_game_list_0".equals(tag)) {
          return new ItemUpMiniGameListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_mini_game_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPMYVIDEO): {
        if ("layout/item_up_my_video_0".equals(tag)) {
          return new ItemUpMyVideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_my_video is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPNEWGAMELIST): {
        if ("layout/item_up_new_game_list_0".equals(tag)) {
          return new ItemUpNewGameListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_new_game_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPONLINECLASSIFY): {
        if ("layout/item_up_online_classify_0".equals(tag)) {
          return new ItemUpOnlineClassifyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_online_classify is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPPORTRAITLIST): {
        if ("layout/item_up_portrait_list_0".equals(tag)) {
          return new ItemUpPortraitListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_portrait_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPRESDETAILSGAMELIST): {
        if ("layout/item_up_res_details_game_list_0".equals(tag)) {
          return new ItemUpResDetailsGameListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_res_details_game_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPRESDETAILSIMAGE): {
        if ("layout/item_up_res_details_image_0".equals(tag)) {
          return new ItemUpResDetailsImageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_res_details_image is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPRESGAMELIST): {
        if ("layout/item_up_res_game_list_0".equals(tag)) {
          return new ItemUpResGameListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_res_game_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPSEARCHCOUPON): {
        if ("layout/item_up_search_coupon_0".equals(tag)) {
          return new ItemUpSearchCouponBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_search_coupon is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPTRANSVERSELIST): {
        if ("layout/item_up_transverse_list_0".equals(tag)) {
          return new ItemUpTransverseListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_transverse_list is invalid. Received: " + tag);
      }
      // Example: index 245 gives (245 - 1) / 50 = 4. The whole string
      // layout/item_up_welfare_center_0ysc_list_0 must match, including the 0ysc part of the name
      // and the _0 ending.
      case  (LAYOUT_ITEMUPWELFARECENTER0YSCLIST): {
        if ("layout/item_up_welfare_center_0ysc_list_0".equals(tag)) {
          return new ItemUpWelfareCenter0yscListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_welfare_center_0ysc_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPWELFARECENTER648): {
        if ("layout/item_up_welfare_center_648_0".equals(tag)) {
          return new ItemUpWelfareCenter648BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_welfare_center_648 is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPWELFARECENTERACTIONLIST): {
        if ("layout/item_up_welfare_center_action_list_0".equals(tag)) {
          return new ItemUpWelfareCenterActionListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_welfare_center_action_list is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPWELFARECENTERINDEXTOP): {
        if ("layout/item_up_welfare_center_index_top_0".equals(tag)) {
          return new ItemUpWelfareCenterIndexTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_welfare_center_index_top is invalid. Received: " + tag);
      }
      case  (LAYOUT_ITEMUPWELFARECENTERJBJYZLIST): {
        if ("layout/item_up_welfare_center_jbjyz_list_0".equals(tag)) {
          return new ItemUpWelfareCenterJbjyzListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_welfare_center_jbjyz_list is invalid. Received: " + tag);
      }
      // Index 250, the last in the fifth block; 251 goes to bindSixthGroup.
      case  (LAYOUT_ITEMUPWELFARECENTERLIST): {
        if ("layout/item_up_welfare_center_list_0".equals(tag)) {
          return new ItemUpWelfareCenterListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_welfare_center_list is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  // Data Binding mapper for one group of generated layouts; each layout id maps to exactly one
  // generated binding class and one expected root view tag.
    // Creates the binding for layout ids 251 to 268, checking the view's tag first.
    public final ViewDataBinding bindSixthGroup(DataBindingComponent component, View view, int internalId, Object tag) {
        // The switch has no default. An index other than 251 to 268 leaves it and reaches the
        // final return null. The cases have no braces and no break, which works because every case
        // ends in a return or a throw, so control never reaches the next label.
        switch (internalId) {
            case 251:
                if ("layout/item_up_welfare_center_ptfl_list_0".equals(tag)) {
                    return new ItemUpWelfareCenterPtflListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_up_welfare_center_ptfl_list is invalid. Received: " + tag);
            case 252:
                if ("layout/item_up_welfare_center_rmhd_list_0".equals(tag)) {
                    return new ItemUpWelfareCenterRmhdListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_up_welfare_center_rmhd_list is invalid. Received: " + tag);
            case 253:
                if ("layout/item_welfare_center_bounty_quest_0".equals(tag)) {
                    return new ItemWelfareCenterBountyQuestBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_welfare_center_bounty_quest is invalid. Received: " + tag);
            case 254:
                if ("layout/item_welfare_center_index_game_sign_in_0".equals(tag)) {
                    return new ItemWelfareCenterIndexGameSignInBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_welfare_center_index_game_sign_in is invalid. Received: " + tag);
            case 255:
                if ("layout/item_welfare_center_sign_in_0".equals(tag)) {
                    return new ItemWelfareCenterSignInBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_welfare_center_sign_in is invalid. Received: " + tag);
            case 256:
                if ("layout/layout_new_common_empty_0".equals(tag)) {
                    return new LayoutNewCommonEmptyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_new_common_empty is invalid. Received: " + tag);
            case 257:
                if ("layout/layout_new_common_empty_top_0".equals(tag)) {
                    return new LayoutNewCommonEmptyTopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_new_common_empty_top is invalid. Received: " + tag);
            case 258:
                if ("layout/layout_up_index_top_0".equals(tag)) {
                    return new LayoutUpIndexTopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_up_index_top is invalid. Received: " + tag);
            case 259:
                if ("layout/up_fragment_classify_tab_0".equals(tag)) {
                    return new UpFragmentClassifyTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for up_fragment_classify_tab is invalid. Received: " + tag);
            case 260:
                if ("layout/up_fragment_classify_tab_new_0".equals(tag)) {
                    return new UpFragmentClassifyTabNewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for up_fragment_classify_tab_new is invalid. Received: " + tag);
            case 261:
                if ("layout/view_cloud_bought_0".equals(tag)) {
                    return new ViewCloudBoughtBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_cloud_bought is invalid. Received: " + tag);
            case 262:
                if ("layout/view_cloud_try_0".equals(tag)) {
                    return new ViewCloudTryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_cloud_try is invalid. Received: " + tag);
            // Example: R.layout.view_comment maps to 263, and (263 - 1) / 50 = 5 selects this
            // method. view_comment, view_comment_reply and view_comment_reply2 are 263, 264 and
            // 265, and each accepts only its own tag.
            case 263:
                if ("layout/view_comment_0".equals(tag)) {
                    return new ViewCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_comment is invalid. Received: " + tag);
            case 264:
                if ("layout/view_comment_reply_0".equals(tag)) {
                    return new ViewCommentReplyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_comment_reply is invalid. Received: " + tag);
            case 265:
                if ("layout/view_comment_reply2_0".equals(tag)) {
                    return new ViewCommentReply2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_comment_reply2 is invalid. Received: " + tag);
            case 266:
                if ("layout/view_new_game_refresh_header_0".equals(tag)) {
                    return new ViewNewGameRefreshHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_new_game_refresh_header is invalid. Received: " + tag);
            case 267:
                if ("layout/view_up_rank_list_top_0".equals(tag)) {
                    return new ViewUpRankListTopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_up_rank_list_top is invalid. Received: " + tag);
            // Highest index stored in LAYOUT_GROUPS. Indexes 269 to 300 would also come to this
            // method and return null, because no case lists them.
            case 268:
                if ("layout/view_welfare_center_task_time_0".equals(tag)) {
                    return new ViewWelfareCenterTaskTimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_welfare_center_task_time is invalid. Received: " + tag);
        }
        return null;
    }

  /**
   * Returns a new list on each call holding one new base adapters mapper from the androidx data
   * binding library. The list's capacity of 1 matches the single element added, and nothing in
   * this class keeps the list or the mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks up the numeric variable id in BindingVariables.variableNames. For example, 4 gives
   * "data" and 9 gives "pos". An id not in the table, such as 11 or -1, gives null, because
   * SparseArray.get returns null for an absent key. The first call initializes BindingVariables
   * and fills the table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BindingVariables.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Entry point for a single root view. It turns the layout resource id into an index, requires a
   * tag on the view, and hands the index and tag to the bind method for the index's block. It
   * returns a binding when index and tag agree, and null for an unknown layout or an index with no
   * case. It throws RuntimeException when the view has no tag. The bind method throws
   * IllegalArgumentException for a known index whose tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a resource id with no entry, and no layout is stored with
    // index 0, so 0 means the layout is not handled here.
    int localizedLayoutId = LAYOUT_GROUPS.get(layoutId);
    // The tag is read only for known layouts, so an unknown layout returns null even when its view
    // has no tag.
    if(localizedLayoutId > 0) {
      // getTag returns whatever object was set on the root view. It is kept as Object and compared
      // with String.equals in the bind methods, so a tag that is not a String never matches and
      // leads to an IllegalArgumentException there.
      final Object tag = view.getTag();
      // For a known layout, a root view without a tag is treated as an error, not as a null
      // result. The message does not name the layout involved.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per method
      int group = (localizedLayoutId - 1) / 50;
      // Integer division assigns indexes to blocks: 1 to 50 give 0, 51 to 100 give 1, and so on.
      // For example, index 61 gives 60 / 50 = 1 and index 263 gives 262 / 50 = 5. Each branch
      // returns, so at most one bind method runs per call.
      if (group == 0) {
        return bindFirstGroup(bindingComponent, view, localizedLayoutId, tag);
      }
      if (group == 1) {
        return bindSecondGroup(bindingComponent, view, localizedLayoutId, tag);
      }
      if (group == 2) {
        return bindThirdGroup(bindingComponent, view, localizedLayoutId, tag);
      }
      if (group == 3) {
        return bindFourthGroup(bindingComponent, view, localizedLayoutId, tag);
      }
      if (group == 4) {
        return bindFifthGroup(bindingComponent, view, localizedLayoutId, tag);
      }
      // Index 268, the highest stored, gives group 5. Group 6 or higher would need an index above
      // 300 and would pass every branch to the null below.
      if (group == 5) {
        return bindSixthGroup(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layout, or when no group branch matched.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its layout resource id, returning 0 when there
   * is no match. For example, "layout/dialog_comment_0" gives R.layout.dialog_comment, and both
   * "layout/activity_sandbox_input_0" and "layout-land/activity_sandbox_input_0" give
   * R.layout.activity_sandbox_input. The first call that passes the null check initializes
   * LayoutIdMap.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // A tag that differs in any way from its key in LayoutIdMap, such as a different folder, name
    // or suffix, finds no entry.
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    // The conditional unboxes the Integer only when it is non-null. Unboxing the null from a
    // failed lookup would throw NullPointerException, so a failed lookup becomes 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant taking several root views. It returns null for a null or empty array and for an
   * unknown layout. It throws RuntimeException when the layout is known and the first view has no
   * tag. Every path that does not throw returns null, and no bind method is called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // The null and length checks come before views[0] is read, so a null or empty array never
    // reaches the array access.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = LAYOUT_GROUPS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Holds the layout tag to layout id lookup table and the binding variable name table.
  public static class LayoutIdMap {
    /**
     * Keys are tag strings and values are layout resource ids. The 268 layouts plus the extra
     * layout-land tag give 269 puts, which matches the initial capacity of 269.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(269);

    static {
      // These puts run when LayoutIdMap is first used, separately from the outer class's static
      // block. R here is the same class the outer block writes as com.a3733.gamebox.R, since both
      // are in this package.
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
      // Second key for the same resource id. getLayoutId therefore returns one id for a view
      // inflated from either folder, and bindFirstGroup later tells the two apart by the tag.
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
      // Last of the 269 puts. A tag put twice would keep only the later id, because HashMap.put
      // replaces the value for an existing key.
      LAYOUT_IDS.put("layout/view_welfare_center_task_time_0", R.layout.view_welfare_center_task_time);
    }
  }

  /**
   * Numeric variable ids 0 to 10 with their names; within this class, only convertBrIdToString
   * reads them.
   */
  public static class BindingVariables {
    /**
     * The capacity of 11 matches the 11 puts below.
     */
    public static final SparseArray<String> variableNames = new SparseArray<>(11);

    static {
      // Id 0 is stored under the name _all. Ids 1 to 10 follow the alphabetical order of their
      // names, from activity to view.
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
