package com.a3733.gamebox.ui.user;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;

import util.ActivityLauncher;

/**
 * My favourites: the accounts for sale and the pick-up offers the user starred, one tab each. The
 * title bar's edit button switches both lists into edit mode (check boxes to remove several at
 * once); the page on show registers itself to hear of the switch.
 */
public class MyStarsActivity extends BaseTabActivity {

    public boolean editMode;
    public EditModeListener editModeListener;

    public interface EditModeListener {
        void callback(boolean isEdit);
    }

    public static void start(Context context) {
        ActivityLauncher.start(context, MyStarsActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.my_stars);
        super.setupToolbar(toolbar);
    }

    @Override
    public void init() {
        pagerAdapter.addItem(new MyStarsRoleFragment(), getString(R.string.my_stars_role));
        pagerAdapter.addItem(new MyStarsPickUpFragment(), getString(R.string.my_stars_pick_up));
        setupTabs();
        if (toolbar != null) {
            toolbar.setTextRightTitle(getString(R.string.my_stars_edit));
            toolbar.setRightTitleClickListener(v -> setEditMode(!editMode));
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (toolbar != null) {
            toolbar.setTextRightTitle(getString(editMode ? R.string.my_stars_done : R.string.my_stars_edit));
        }
        if (editModeListener != null) {
            editModeListener.callback(editMode);
        }
    }

    public void setOnEditListener(EditModeListener listener) {
        this.editModeListener = listener;
    }
}
