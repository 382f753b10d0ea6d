package com.a3733.gamebox.ui.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.ui.BaseTabActivity;

/**
 * The games of a class (classId), of the game type chosen before (cate, none for all), one tab per
 * order: most played, newest. The tabs read the type and size from here.
 */
public class BtnBtGameListActivity extends BaseTabActivity {

    public String classId;
    public String title;
    public BeanGameCate cate;

    public static void start(Context context, String classId, String title) {
        start(context, classId, title, null);
    }

    public static void start(Context context, String classId, String title, BeanGameCate cate) {
        Intent intent = new Intent(context, BtnBtGameListActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("title", title);
        intent.putExtra("cate", cate);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initData() {
        classId = getIntent().getStringExtra("classId");
        title = getIntent().getStringExtra("title");
        cate = (BeanGameCate) getIntent().getSerializableExtra("cate");
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(isEmpty(title) ? getString(R.string.bt_games) : title);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter.addItem(BtnBtGameListFragment.newInstance(classId, "1"), getString(R.string.hottest));
        pagerAdapter.addItem(BtnBtGameListFragment.newInstance(classId, "3"), getString(R.string.newest));
        setupTabs();
    }

    /** The chosen game type's id, "" for all. */
    public String getTypeId() {
        return cate == null || cate.getId() == null ? "" : cate.getId();
    }

    /** The chosen size range, "" for all sizes. */
    public String getSizeId() {
        return "";
    }

    /** Whether the type is a category theme rather than a game type. */
    public boolean isTheme() {
        return false;
    }
}
