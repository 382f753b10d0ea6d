package cn.melsavio.libraries.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import io.reactivex.functions.Consumer;

/**
 * Page template: reads its arguments (readArguments), inflates its layout once and binds its views
 * (onViewCreated with the container), and reports when it comes into and out of view
 * (onShownChanged; the first time also onLazyLoad). A page counts as shown while it is resumed,
 * not hidden, and its pager has it selected.
 */
public abstract class HMBaseFragment extends Fragment {

    public BasicActivity mActivity;
    public View rootView;
    public boolean shown;
    public boolean shownOnce;
    public boolean needPopulate;
    public boolean destroyed;

    public abstract int getLayoutId();

    public void readArguments() {
    }

    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void onShownChanged(boolean shown, boolean firstShown) {
        if (shown && firstShown) {
            onLazyLoad();
        }
    }

    /**
     * Runs the first time the page is shown, for loads that wait until the user sees it.
     */
    public void onLazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BasicActivity) {
            mActivity = (BasicActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        destroyed = false;
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            onViewCreated(rootView, container, savedInstanceState);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /**
     * After this the page's views are gone: late callbacks check destroyed before touching them.
     */
    @Override
    public void onDestroyView() {
        destroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateShown();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateShown();
    }

    public final void updateShown() {
        boolean nowShown = isResumed() && !isHidden() && getUserVisibleHint();
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        boolean first = nowShown && (!shownOnce || needPopulate);
        if (nowShown) {
            shownOnce = true;
            needPopulate = false;
        }
        onShownChanged(nowShown, first);
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * Marks the page to be treated as shown for the first time again when it next comes into view
     * (its pager dropped it).
     */
    public void setNeedPopulate() {
        needPopulate = true;
    }

    public boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(text.toString().trim());
    }

    public String getInputText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * Clicks on the view reach the consumer at most once in 500 ms.
     */
    @SuppressLint("CheckResult")
    public void bindClick(View view, Consumer<Object> consumer) {
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(consumer);
    }
}
