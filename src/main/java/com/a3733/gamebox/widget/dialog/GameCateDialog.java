/*
 * Builds a full-width column of class names in code, hung from the top of the screen, with one
 * TextView per entry kept in classViews in list order. A tap closes the dialog and passes the
 * row's position and entry to the listener. setSelect recolours the rows to mark one.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIdTitle;

import java.util.ArrayList;
import java.util.List;

import util.DensityUtil;

/**
 * The game hall's list of game classes, dropped from the top; a pick goes to the listener (which
 * turns the hall's pager to it) and closes the list.
 */
public class GameCateDialog extends Dialog {

    public interface OnGameCateSelectedListener {
        void onGameTypeSelected(int position, BeanIdTitle title);

        void onGameClassSelected(int position, BeanIdTitle title);
    }

    public OnGameCateSelectedListener listener;
    public final List<TextView> classViews = new ArrayList<>();

    public GameCateDialog(Activity activity, List<BeanIdTitle> classList) {
        super(activity);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Top gravity, with the size set after setContentView, makes the window span the screen's
        // width and hang from its top, as tall as its rows.
        getWindow().setGravity(Gravity.TOP);
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout llClasses = new LinearLayout(activity);
        llClasses.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(llClasses);
        setContentView(scrollView);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (classList == null) {
            return;
        }
        // 14 dp converted to pixels for this screen's density, used on all four sides of each row.
        int padding = DensityUtil.dp2px(14);
        for (int i = 0; i < classList.size(); i++) {
            final int position = i;
            BeanIdTitle item = classList.get(i);
            TextView tv = new TextView(activity);
            tv.setText(item.getTitle());
            tv.setTextSize(15);
            tv.setTextColor(0xFF333333);
            tv.setPadding(padding, padding, padding, padding);
            // position and item are captured per row. The listener is read only at tap time, so it
            // may be set after construction.
            tv.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onGameClassSelected(position, item);
                }
            });
            llClasses.addView(tv);
            classViews.add(tv);
        }
    }

    /**
     * Marks the hall's current class (and type: this list shows classes only, so no type row to mark).
     */
    public void setSelect(int classIndex, int typeIndex) {
        for (int i = 0; i < classViews.size(); i++) {
            // Index i in classViews is the class's position in the list. For example, classIndex 2
            // colours the third row primary and the rest grey; an index out of range leaves every
            // row grey.
            classViews.get(i).setTextColor(i == classIndex ? getContext().getResources().getColor(R.color.colorPrimary) : 0xFF333333);
        }
    }

    public void setOnGameCateSelectedListener(OnGameCateSelectedListener listener) {
        this.listener = listener;
    }
}
