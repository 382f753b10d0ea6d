package cn.melsavio.libraries.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import cn.melsavio.libraries.R;
import cn.melsavio.libraries.widget.HMToolbar;

/**
 * Screen template: onCreate reads the intent (initData), sets the layout and binds its views
 * (initLayout), then sets up the layout's toolbar (setupToolbar) when the screen has one.
 */
public abstract class HMBaseActivity extends BasicActivity {

    public HMToolbar toolbar;
    public final String tag = getClass().getSimpleName();

    public abstract int getLayoutId();

    /**
     * Reads what the screen was started with; runs before the layout is set.
     */
    public void initData() {
    }

    public void initLayout() {
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    /**
     * Finds the views that a base class manages, once the layout is set.
     */
    public void findBaseViews() {
    }

    public boolean isToolbarEnabled() {
        return true;
    }

    public boolean hasBackButton() {
        return true;
    }

    /**
     * Makes the toolbar the action bar, with a back arrow that closes the screen (unless
     * hasBackButton says not to). A screen that set no title shows none, not its label (the app's name) beside the
     * centred title.
     */
    public void setupToolbar(Toolbar toolbar) {
        if (toolbar.getTitle() == null) {
            toolbar.setTitle("");
        }
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(hasBackButton());
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initLayout();
        findBaseViews();
        View view = findViewById(R.id.toolbar);
        if (view instanceof HMToolbar) {
            toolbar = (HMToolbar) view;
        }
        if (view instanceof Toolbar) {
            if (isToolbarEnabled()) {
                setupToolbar((Toolbar) view);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.toString().trim());
    }

    public String getInputText(TextView textView) {
        return textView.getText().toString().trim();
    }
}
