/*
 * The base constructor inflates the subclass layout into the titled frame and binds its fields. It
 * then calls initData and bindEvents in that order, so events can use what initData prepared. The
 * title row hides itself when getTitle returns an empty string.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.gamebox.R;

import butterknife.ButterKnife;

/**
 * A titled dialog whose content is the subclass's layout (getLayoutId, views bound by
 * ButterKnife); initData then bindEvents run once the views are there.
 */
public abstract class BaseDialog extends Dialog {

    public final Activity activity;
    public final View contentView;

    public BaseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_base);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = findViewById(R.id.tvDialogTitle);
        tvTitle.setText(getTitle());
        tvTitle.setVisibility(TextUtils.isEmpty(getTitle()) ? View.GONE : View.VISIBLE);
        ViewGroup content = findViewById(R.id.flDialogContent);
        // With attach set to true, inflate returns the parent, so contentView is the
        // flDialogContent container and ButterKnife looks up ids below it.
        contentView = LayoutInflater.from(activity).inflate(getLayoutId(), content, true);
        ButterKnife.bind(this, contentView);
        // Runs inside the base constructor, before any subclass field initializers. A subclass
        // field assigned in initData must therefore have no initializer, or the initializer would
        // overwrite it later.
        initData();
        bindEvents();
    }

    public abstract int getLayoutId();

    public abstract String getTitle();

    public abstract void initData();

    public abstract void bindEvents();

    /**
     * True for null, empty or whitespace-only text; for example, "  " counts as empty.
     */
    public boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.toString().trim());
    }
}
