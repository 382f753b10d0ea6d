/*
 * Shows a title over a horizontally scrolling RadioGroup of category buttons, with a 1dp divider
 * along the bottom. init builds one button per BeanIdTitle and selects the first. Whenever the
 * checked button changes, the checked one is drawn fake-bold, the others plain, and the registered
 * listener receives the checked button's tag. The checking flag, set by check and cleared 10 ms
 * later, keeps programmatic selection from reaching the listener.
 */
package com.a3733.gamebox.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIdTitle;

import java.util.List;

import util.DensityUtil;

import app.account.IndexConfig;

import app.util.PushAdJumper;

public class CategoryLayout extends FrameLayout {
    public TextView titleView;
    public HorizontalScrollView scrollView;
    public RadioGroup radioGroup;
    /**
     * True from a check call until its delayed reset; while true, selection changes restyle
     * buttons but do not notify the listener.
     */
    public boolean checking;

    public CategoryLayout(Context context) {
        super(context);
        initView(null);
    }

    public CategoryLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public CategoryLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public final void initView(AttributeSet attrs) {
        View view = View.inflate(getContext(), R.layout.layout_category, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = view.findViewById(R.id.tvTitle);
        scrollView = view.findViewById(R.id.scrollView);
        radioGroup = view.findViewById(R.id.rgCategory);
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CategoryLayout);
            // Reads the first attribute of the CategoryLayout styleable as the title; when it is
            // absent, the layout's own title text stays.
            CharSequence title = array.getText(0);
            if (title != null) {
                titleView.setText(title);
            }
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Also runs with an id that matches no button, such as after clearCheck, which
                // leaves every button plain and notifies nobody.
                int count = radioGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    View radioButton = radioGroup.getChildAt(i);
                    if (radioButton instanceof RadioButton) {
                        if (radioButton.getId() == checkedId) {
                            if (categoryListener != null && !checking) {
                                // The tag must be a BeanIdTitle or this cast throws.
                                categoryListener.onCategoryChanged((BeanIdTitle) radioButton.getTag());
                            }
                            ((RadioButton) radioButton).getPaint().setFakeBoldText(true);
                        } else {
                            ((RadioButton) radioButton).getPaint().setFakeBoldText(false);
                        }
                    }
                }
            }
        });

        View line = new View(getContext());
        line.setBackgroundColor(getResources().getColor(R.color.gray245));
        // Added after the inflated content, so the divider draws over it at the bottom edge.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(1));
        lp.gravity = Gravity.BOTTOM;
        addView(line, lp);

    }

    public void check(BeanIdTitle idTitle) {
        if (idTitle == null) return;
        // suppress the listener callback while checking programmatically
        checking = true;
        int count = radioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = radioGroup.getChildAt(i);
            // Matches by reference, so the argument must be the very object stored in a button's
            // tag, not an equal copy; with no match nothing is checked, but the flag still resets.
            if (idTitle == view.getTag()) {
                radioGroup.check(view.getId());
                break;
            }
        }

        // Cleared on the UI thread after 10 ms, so any selection change inside that window, user
        // taps included, is also kept from the listener.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                checking = false;
            }
        }, 10);
    }

    public BeanIdTitle getCheckIdTitle() {
        // Returns null when the group has no buttons at all.
        if (radioGroup.getChildCount() == 0) return null;
        View checkedView = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        return (BeanIdTitle) checkedView.getTag();
    }

    public void init(List<BeanIdTitle> titles) {
        // A null or empty list hides the whole layout and leaves any earlier buttons in place.
        if (titles == null || titles.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        // Clearing first resets the bold state of the old buttons before they are removed.
        radioGroup.clearCheck();
        radioGroup.removeAllViews();
        int i = 0;
        for (int size = titles.size(); i < size; i++) {
            radioGroup.addView(
                    PushAdJumper.createCategoryRadioButton(getContext(), titles.get(i), i + 1,
                            IndexConfig.getInstance().isHideRebate() ? getResources().getColor(R.color.blue_normal) : getResources().getColor(R.color.colorPrimary)));
        }

        // Selects the first category through check, so it is bolded but the listener is not told
        // of this initial choice.
        check(titles.get(0));
    }

    public interface OnCategoryChangedListener {
        void onCategoryChanged(BeanIdTitle data);
    }

    /**
     * Null until set, in which case selection changes notify nobody.
     */
    public OnCategoryChangedListener categoryListener;

    public void setOnCategoryChangedListener(OnCategoryChangedListener l) {
        this.categoryListener = l;
    }

}
