package com.a3733.gamebox;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.databinding.ItemUpBanner2BindingImpl;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to generated ViewDataBinding classes. LAYOUT_GROUPS turns a resource id
 * into a local id, and each group of 50 local ids is handled by its own bind method. The split
 * keeps every switch at 50 cases.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These group ordinals are separate from the local layout ids. The routing in getDataBinder uses
   * the computed group number and never reads these constants.
   */
  public static final int LAYOUT_FIRST = 1;
  public static final int LAYOUT_SECOND = 2;
  public static final int LAYOUT_THIRD = 3;
  public static final int LAYOUT_FOURTH = 4;
  public static final int LAYOUT_SIXTH = 6;
  public static final int LAYOUT_FIFTH = 5;

  /**
   * Local ids for this block run consecutively from 201 to 250. The values have to match the ids
   * stored in LAYOUT_GROUPS and stay within (group*50)+1 .. (group+1)*50 for group 4.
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
  private static final int LAYOUT_ITEMUPWELFARECENTERLIST = 250;

  /**
   * This array is the only bridge from resource ids to local ids. A resource id it does not hold
   * reads as 0 and is treated as not owned. The constructor argument is only an initial capacity.
   */
  public static final SparseIntArray LAYOUT_GROUPS = new SparseIntArray(268);

  /**
   * Builds the binding for local layout ids 201..250, the block that getDataBinder routes to group
   * 4. Each case accepts only the one tag string ending in "_0". A different or null tag for a
   * known id throws IllegalArgumentException that names the layout and the tag received. An id
   * outside this switch returns null.
   */
  public final ViewDataBinding bindFifthGroup(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  (LAYOUT_ITEMUPBANNER2): {
        // The string literal sits on the left of equals so that a null tag compares false and
        // reaches the throw, rather than raising a NullPointerException.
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
      case  (LAYOUT_ITEMUPWELFARECENTERLIST): {
        if ("layout/item_up_welfare_center_list_0".equals(tag)) {
          return new ItemUpWelfareCenterListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_up_welfare_center_list is invalid. Received: " + tag);
      }
      // Ids that reach this method but have no case return null, which the caller passes on
      // unchanged. A constant added in the 201..250 range therefore needs a matching case here or
      // it will never bind.
      default:
        return null;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its single entry, the base adapters mapper. Layouts and BR ids this
    // mapper lacks are expected to be resolved through the mappers returned here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An unknown BR id yields null from the lookup, and that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_GROUPS.get(layoutId);
    // SparseIntArray.get returns 0 for a layout id it does not hold, and local ids start at 1, so
    // 0 means this mapper does not own the layout. That case falls through to return null rather
    // than throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The generated bindings pick their variant by the root view's tag string, so a view
      // inflated without that tag cannot be matched and fails loudly here instead of silently
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per method
      int group = (localizedLayoutId - 1) / 50;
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
      if (group == 5) {
        return bindSixthGroup(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers can treat 0 as "no layout"
    // in both cases.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The unboxing is guarded, so a missing key returns 0 instead of throwing a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty or null array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
        return null;
    }
    // For the multi-view form this mapper checks only the first view's tag. Even when the layout
    // is owned and the tag is present, the method still returns null, because no group dispatch
    // follows.
    int localizedLayoutId = LAYOUT_GROUPS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to layout ids for getLayoutId. The value 269 is only an initial capacity,
     * and entries added later do not depend on it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(269);
  }
}
