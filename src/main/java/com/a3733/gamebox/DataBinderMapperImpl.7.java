package com.a3733.gamebox;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Data Binding mapper for one group of generated layouts; each layout id maps to exactly one
 * generated binding class and one expected root view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Group number for this mapper; internalGetDataBinding6 handles only the ids of this group,
     * 251 through 268.
     */
    public static final int LAYOUT_GROUP_6 = 6;

    // Creates the binding for layout ids 251 to 268, checking the view's tag first.
    public final ViewDataBinding internalGetDataBinding6(DataBindingComponent component, View view, int internalId, Object tag) {
        // Any id outside 251 to 268 falls past the switch and returns null, so the caller can try
        // another group instead of failing here.
        switch (internalId) {
            case 251:
                // The tag is the root view's tag from the layout; equals is called on the literal,
                // so a null tag does not throw a NullPointerException here but fails the match and
                // reaches the throw below.
                if ("layout/item_up_welfare_center_ptfl_list_0".equals(tag)) {
                    return new ItemUpWelfareCenterPtflListBindingImpl(component, view);
                }
                // A matching id with the wrong tag means the view was not inflated from this
                // layout, so binding it would read views that are not there; failing fast reports
                // the tag actually received.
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
                // The empty-state layout and its top variant have separate ids and tags, so each
                // must be checked against its own string; swapping them makes both throw.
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
                // The "_new" variant is a separate layout with its own binding class, not an
                // alternate tag for id 259.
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
            case 263:
                if ("layout/view_comment_0".equals(tag)) {
                    return new ViewCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_comment is invalid. Received: " + tag);
            case 264:
                // Ids 264 and 265 are two different reply layouts; the tag suffix "_0" belongs to
                // the generated tag format and is not the "2" in the name.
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
            case 268:
                if ("layout/view_welfare_center_task_time_0".equals(tag)) {
                    return new ViewWelfareCenterTaskTimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_welfare_center_task_time is invalid. Received: " + tag);
        }
        // Reached only for ids this group does not own; every id inside the range either returns a
        // binding or throws, so null here never means a bad tag.
        return null;
    }
}
