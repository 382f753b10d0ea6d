package com.a3733.cwbgamebox.ui.gamedetail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.a3733.cwbgamebox.bean.OpenAccountClassicServerBean;
import com.a3733.gamebox.R;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The area filter of the open-account page: a panel laid over the list with one row per area, the
 * chosen one marked. A tap on a row picks that area (onSelect gets its text); a tap on the shade
 * below closes the panel (onDismiss). hide() and hideForOtherFilter() only close it, without calling back.
 */
public class OpenAccountServerFilterView extends FrameLayout {

    private final LinearLayout rows;
    private List<OpenAccountClassicServerBean> servers = new ArrayList<>();
    private Function1<String, Unit> onSelect;
    private Function0<Unit> onDismiss;

    public OpenAccountServerFilterView(Context context) {
        this(context, null);
    }

    public OpenAccountServerFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setBackgroundColor(0x80000000);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            hide();
            if (onDismiss != null) {
                onDismiss.invoke();
            }
        });
    }

    public void init(List<OpenAccountClassicServerBean> servers, Function1<String, Unit> onSelect, Function0<Unit> onDismiss) {
        this.servers = servers;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        fillRows();
    }

    private void fillRows() {
        rows.removeAllViews();
        for (OpenAccountClassicServerBean server : servers) {
            TextView row = new TextView(getContext());
            row.setText(server.getArea_text());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(SizeUtils.dp2px(16f), 0, SizeUtils.dp2px(16f), 0);
            row.setTextColor(server.isSelected() ? getResources().getColor(R.color.colorPrimary) : Color.DKGRAY);
            row.setOnClickListener(v -> {
                for (OpenAccountClassicServerBean s : servers) {
                    s.setSelected(s == server);
                }
                fillRows();
                if (onSelect != null) {
                    onSelect.invoke(server.getArea_text() == null ? "" : server.getArea_text());
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44f)));
        }
    }

    public void show() {
        fillRows();
        setVisibility(VISIBLE);
    }

    /** Closes the panel as the user leaves it. */
    public void hide() {
        setVisibility(GONE);
    }

    /** Closes the panel because the other filter opens. */
    public void hideForOtherFilter() {
        setVisibility(GONE);
    }
}
