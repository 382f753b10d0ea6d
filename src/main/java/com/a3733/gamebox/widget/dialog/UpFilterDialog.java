/*
 * Builds a full-width radio list at the top of the screen whose button ids are the type ids
 * themselves. The constructor adds the all choice (0) and checks it. loadTypes then fetches the
 * server's types, appends one button for each, and checks currentType once they are in. A click on
 * any button closes the dialog and hands that button's id to the listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanUpCate;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

/**
 * The category page's filter by UP resource type (0 all): the types the server names, the current
 * one marked; a pick goes to the listener and closes the dialog.
 */
public class UpFilterDialog extends Dialog {

    public interface OnFilterSelectListener {
        void onFilterSelected(int typeId);
    }

    public final Activity activity;
    public final RadioGroup rgType;
    public final int currentType;
    public final OnFilterSelectListener listener;

    public UpFilterDialog(Activity activity, OnFilterSelectListener listener, int currentType) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.currentType = currentType;
        setContentView(R.layout.dialog_up_filter);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        getWindow().setGravity(Gravity.TOP);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rgType = findViewById(R.id.rgType);
        addChoice(0, activity.getString(R.string.start_all));
        // All stays checked until the types arrive; if the request fails or returns no list, all
        // remains the only choice and the checked one.
        rgType.check(0);
        loadTypes();
    }

    public final void addChoice(int id, String text) {
        RadioButton button = new RadioButton(activity);
        button.setId(id);
        button.setText(text);
        // Each button captures its own id, so the listener gets the type that button stands for
        // rather than whatever the group has checked.
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onFilterSelected(id);
            }
        });
        rgType.addView(button);
    }

    public final void loadTypes() {
        GameApi.getInstance().getUpCategories(activity, new HttpCallback<JBeanUpCate>() {
            @Override
            public void onOk(JBeanUpCate result) {
                List<JBeanUpCate.BeanUpCateItem> items = result.getData() == null ? null : result.getData().getList();
                if (items == null) {
                    return;
                }
                for (JBeanUpCate.BeanUpCateItem item : items) {
                    try {
                        int id = Integer.parseInt(item.getId());
                        // Skips 0 because the all choice already holds that id; an id that does
                        // not parse as an integer, such as "abc", throws and that item is dropped.
                        if (id != 0) {
                            addChoice(id, item.getTitle());
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
                rgType.check(currentType);
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }
}
