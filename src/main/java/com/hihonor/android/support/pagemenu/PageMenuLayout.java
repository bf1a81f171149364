/*
 * Splits the given items into pages of eight (ROWS × COLUMNS) and shows each page as a four-column
 * grid inside a ViewPager that the user swipes. setPageDatas must run before anything appears,
 * because it stores the holder creator that every page's ItemsAdapter uses to inflate and build
 * its items. Each call rebuilds the pages and installs a new pager adapter. The inner pager sizes
 * itself to its tallest page when its height is not fixed, so a wrap_content menu takes the height
 * of its rows.
 */
package com.hihonor.android.support.pagemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hihonor.android.support.pagemenu.holder.AbstractHolder;
import com.hihonor.android.support.pagemenu.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * The support home's entrance menu (categories, devices), as its fragments use it: the items
 * are laid out in pages of {@link #ROWS} rows of {@link #COLUMNS} that the user swipes through;
 * the fragments' indicator follows the page listener.
 */
public class PageMenuLayout<T> extends FrameLayout {
    /**
     * One page holds ROWS * COLUMNS = 8 items; the grid's span count is COLUMNS, so a full page
     * has two rows.
     */
    private static final int ROWS = 2;
    private static final int COLUMNS = 4;

    private final ViewPager viewPager;
    /**
     * Each page is a copy of its slice of the caller's list, so later changes to that list don't
     * move items between pages.
     */
    private final List<List<T>> pages = new ArrayList<>();
    private PageMenuViewHolderCreator holderCreator;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new PagesViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        // Earlier listeners are removed first, so calling this again replaces the listener rather
        // than adding a second one.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(listener);
    }

    public void setPageDatas(List<T> datas, PageMenuViewHolderCreator creator) {
        holderCreator = creator;
        pages.clear();
        // With 19 items the loop starts slices at 0, 8 and 16, giving pages of 8, 8 and 3 (min(24,
        // 19) = 19); a null or empty list gives no pages and an empty pager.
        int pageSize = ROWS * COLUMNS;
        for (int start = 0; datas != null && start < datas.size(); start += pageSize) {
            pages.add(new ArrayList<>(datas.subList(start, Math.min(start + pageSize, datas.size()))));
        }
        // holderCreator is set above because the new adapter's pages read it when their items are
        // created.
        viewPager.setAdapter(new PagesAdapter());
    }

    public int getPageCount() {
        return pages.size();
    }

    /** A pager as tall as its tallest page when its height is not fixed (the menu is laid out wrap_content). */
    private static final class PagesViewPager extends ViewPager {
        PagesViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // An exact height from the parent is kept as given; otherwise only the pages the pager
            // currently holds as children are measured.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View page = getChildAt(i);
                    // An unspecified height lets each page report the full height of its rows.
                    page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, page.getMeasuredHeight());
                }
                // Pages measuring 300 and 150 pixels make the pager exactly 300 tall.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private final class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView page = new RecyclerView(container.getContext());
            page.setLayoutManager(new GridLayoutManager(container.getContext(), COLUMNS));
            page.setAdapter(new ItemsAdapter(pages.get(position)));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private final class ItemsAdapter extends RecyclerView.Adapter<AbstractHolder> {
        private final List<T> items;

        ItemsAdapter(List<T> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public AbstractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(holderCreator.getLayoutId(), parent, false);
            return holderCreator.createHolder(view);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull AbstractHolder holder, int position) {
            // The raw AbstractHolder makes this call unchecked; the creator's holder must accept
            // the item type of this menu.
            holder.bindView(holder, items.get(position), position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
