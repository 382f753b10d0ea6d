package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.account.PreferenceStore;
import app.api.ApiEndpoints;

/**
 * First-launch notice: the user agreement and privacy policy (each a link to its web page) and the
 * permissions the app asks for. Agreeing is remembered, so the notice shows once; disagreeing
 * leaves the choice to the caller (the splash closes the app). Back does not close it.
 */
public class UserPrivacyAndPermissionTipsDialog extends Dialog {

    public final Activity activity;
    public PrivacyChooseListener listener;

    public UserPrivacyAndPermissionTipsDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_user_privacy_and_permission_tips);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView tvContent = findViewById(R.id.tvContent);
        tvContent.setText(linkPages(Html.fromHtml(activity.getString(R.string.start_privacy_content))));
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.tvAgree).setOnClickListener(v -> {
            PreferenceStore.getInstance().setShowPrivacyAndPermissionTips(false);
            choose(true);
        });
        findViewById(R.id.tvDisagree).setOnClickListener(v -> choose(false));
    }

    /**
     * The text's links name a page ("agreement", "privacy"): each opens that page in the web screen.
     */
    public final CharSequence linkPages(CharSequence html) {
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            String url = "privacy".equals(span.getURL()) ? ApiEndpoints.WebPageUrls.getPrivacyUrl()
                    : ApiEndpoints.WebPageUrls.getAgreementUrl();
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebViewActivity.start(activity, url);
                }
            }, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    public final void choose(boolean useApp) {
        dismiss();
        if (listener != null) {
            listener.onChoose(useApp);
        }
    }

    public UserPrivacyAndPermissionTipsDialog setOnPrivacyChoose(PrivacyChooseListener listener) {
        this.listener = listener;
        return this;
    }

    public interface PrivacyChooseListener {
        void onChoose(boolean useApp);
    }
}
