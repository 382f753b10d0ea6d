/*
 * ListView adapter for saved search keywords, read from a local DAO. refresh() reloads the ten
 * most recently updated entries, shows or hides the footer, and notifies the list. A row's delete
 * button removes that entry, and the footer's clear button removes every entry after a
 * confirmation dialog. Both then call refresh, so the list is rebuilt from the database rather
 * than edited in place.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.local.LBeanSearchHistory;
import com.a3733.gamebox.bean.local.LBeanSearchHistoryDao;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.DaoManager;

import util.DialogUtil;

/**
 * 搜索历史记录
 */
@Deprecated
public class SearchHistoryAdapter extends BaseAdapter {

    public Activity activity;
    public View footerView;

    /**
     * Taken once per adapter from the DaoManager singleton's session.
     */
    public final LBeanSearchHistoryDao historyDao = DaoManager.getInstance().getDaoSession().getLBeanSearchHistoryDao();
    /**
     * Replaced as a whole by each refresh. The constructor calls refresh, so the list is set
     * before getCount can run.
     */
    public List<LBeanSearchHistory> searchHistories;

    public SearchHistoryAdapter(Activity activity) {
        this.activity = activity;
        refresh();
    }

    @Override
    public int getCount() {
        return searchHistories.size();
    }

    @Override
    public LBeanSearchHistory getItem(int position) {
        return searchHistories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position; entities are not used as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates the layout and stores its holder in the tag; a recycled row reads the
        // holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.item_search_key, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final LBeanSearchHistory history = getItem(position);

        holder.tvSearchKey.setText(history.getSearchKey());

        // Deletes the entity captured for this row, then reloads, so the row disappears and the
        // positions shift.
        RxView.clicks(holder.btnDel).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                historyDao.delete(history);
                refresh();
            }
        });

        return convertView;
    }

    public void refresh() {
        // 按更新时间排序，最多取10条
        searchHistories = historyDao.queryBuilder().orderDesc(LBeanSearchHistoryDao.Properties.UpdatedAt).limit(10).list();
        // The footer is hidden when no history is left. setFooterView does not call refresh, so
        // the footer's visibility is set at the next refresh.
        if (footerView != null)
            footerView.setVisibility(getCount() <= 0 ? View.GONE : View.VISIBLE);
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // The footer view must contain btnClearHistory. Clearing runs only after the dialog's
        // confirm, then deletes every entry and refreshes, which hides the footer.
        RxView.clicks(footerView.findViewById(R.id.btnClearHistory)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                DialogUtil.showConfirm(activity, "清空历史搜索", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        historyDao.deleteAll();
                        refresh();
                    }
                });
            }
        });
    }

    /**
     * Holds the views bound by ButterKnife. It is stored in each row's tag for reuse.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSearchKey)
        TextView tvSearchKey;
        @BindView(R.id.btnDel)
        ImageView btnDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
