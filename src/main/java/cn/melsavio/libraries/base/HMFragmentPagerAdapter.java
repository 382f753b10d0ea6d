/*
 * Supplies a FragmentPagerAdapter with pages from a list of fragment and title pairs. setItems
 * swaps the whole list: clear removes every added fragment from the FragmentManager and applies
 * that at once, then the new entries go in and the pager is notified. getItemPosition reports
 * every page as gone, so each notify rebuilds all pages, and a flag can limit the count to the
 * first page without touching the list.
 */
package cn.melsavio.libraries.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class HMFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * addItem appends here without notifying, so the pager sees new entries only at the next
     * notifyDataSetChanged.
     */
    public final List<PageItem> items = new ArrayList<>();
    public final FragmentManager fragmentManager;
    public boolean justShowFirst;

    public HMFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void addItem(HMBaseFragment fragment, String title) {
        items.add(new PageItem(fragment, title));
    }

    public void clear() {
        // getCount is non-zero exactly when the list is non-empty, flag or not, so only an empty
        // list skips this.
        if (getCount() > 0) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (PageItem pageItem : items) {
                if (pageItem.getFragment() != null
                        && pageItem.getFragment().isAdded()) {
                    transaction.remove(pageItem.getFragment());
                }
            }
            // Committing with state loss lets this run after state is saved;
            // executePendingTransactions applies the removals before the list is emptied and
            // refilled.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
            items.clear();
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // super is not called, so the base class's teardown of the page does not run; the fragment
        // is only flagged through setNeedPopulate.
        if (object instanceof HMBaseFragment) {
            final HMBaseFragment fragment = (HMBaseFragment) object;
            fragment.setNeedPopulate();
        }
    }

    @Override
    public @NonNull
    HMBaseFragment getItem(int position) {
        // An empty list yields null; a position past the end throws IndexOutOfBoundsException.
        if (items.size() > 0) {
            return items.get(position).getFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        // Forces a single page, the first item, while the flag is set, even when the list holds
        // more items.
        if (justShowFirst && items.size() > 0) {
            return 1;
        }
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (items.size() > 0) {
            return items.get(position).getTitle();
        }
        return "";
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every notifyDataSetChanged treats all current pages as removed, so the pager destroys
        // and re-instantiates each of them.
        return POSITION_NONE;
    }

    public List<PageItem> getItems() {
        return items;
    }

    public void setItems(List<PageItem> fragmentItems) {
        clear();
        if (fragmentItems != null
                && fragmentItems.size() > 0) {
            items.addAll(fragmentItems);
        }
        notifyDataSetChanged();
    }

    public void setJustShowFirst(boolean justShowFirst) {
        this.justShowFirst = justShowFirst;
        notifyDataSetChanged();
    }

    public void setPageTitle(int position, String title) {
        if (items.size() > 0) {
            items.get(position).setTitle(title);
        }
    }

    public static class PageItem {

        public final HMBaseFragment fragment;
        public String title;

        public PageItem(HMBaseFragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }

        public HMBaseFragment getFragment() {
            return fragment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
