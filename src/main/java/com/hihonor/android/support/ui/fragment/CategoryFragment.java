/*
 * Shows product categories as a paged grid menu with a page indicator. onCreate builds a
 * FindCategoryTask, and onCreateView then wires the views and executes that task in
 * initCategoryListView. viewUpdate draws from the static mCategoryList and ignores its parameter.
 * That list and its lock are static, so every instance of this fragment and each of its tasks
 * share them. refresh empties the shared list and runs a separate task into it.
 */
package com.hihonor.android.support.ui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.hihonor.android.support.R;
import com.hihonor.android.support.bean.CategoryBean;
import com.hihonor.android.support.pagemenu.PageMenuLayout;
import com.hihonor.android.support.pagemenu.holder.PageMenuViewHolderCreator;
import com.hihonor.android.support.task.basic.FindCategoryTask;
import com.hihonor.android.support.view.IndicatorView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

@NBSInstrumented
public class CategoryFragment extends UpdatableFragment<CategoryBean> {

    /**
     * Shared by all CategoryFragment instances and handed to every FindCategoryTask; viewUpdate
     * renders this list, not the list it is passed.
     */
    private static List<CategoryBean> mCategoryList = new ArrayList<>();

    /**
     * Fair lock (the true argument), passed to each FindCategoryTask together with mCategoryList.
     */
    private static ReadWriteLock categoryReadWriteLock = new ReentrantReadWriteLock(true);

    private PageMenuLayout mPageMenuLayout;

    private PageMenuViewHolderCreator mPageMenuViewHolderCreator;

    private IndicatorView entranceIndicatorView;

    private View categoryTitle;

    /**
     * Read only in initCategoryListView, so setDeviceCategoryEnable must be called before the view
     * is created to have any effect.
     */
    private boolean isDeviceCategoryEnable;

    private void initCategoryListView(View contentView) {
        categoryTitle = contentView.findViewById(R.id.category_title);
        // In device-category mode the heading text and its accessibility description both switch
        // to the app-problem title.
        if (isDeviceCategoryEnable) {
            TextView categoryConTxt = contentView.findViewById(R.id.tv_category_title);
            categoryConTxt.setText(getResources().getString(R.string.app_problem_title));
            LinearLayout problemTitle = contentView.findViewById(R.id.category_title);
            problemTitle.setContentDescription(getString(R.string.app_problem_title));
        }
        entranceIndicatorView = (IndicatorView) contentView.findViewById(R.id.main_home_entrance_indicator);
        mPageMenuLayout = (PageMenuLayout) contentView.findViewById(R.id.pagemenu);
        // Keeps the indicator on the page the user swipes to.
        mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                entranceIndicatorView.setCurrentIndicator(position);
            }
        });
        // Builds the item holders and supplies the item layout for the page menu.
        mPageMenuViewHolderCreator = new CategoryFragment$2(this);
        // Executing here, not in onCreate, means the load starts only once the views it will
        // update exist. A view created again for the same fragment gets a new task.
        if (requestTask.getStatus() != AsyncTask.Status.PENDING) {
            // An AsyncTask runs only once, and execute on a task that has left PENDING throws
            // IllegalStateException, so a fresh one replaces it.
            requestTask = new FindCategoryTask(getActivity(), categoryReadWriteLock, mCategoryList);
        }
        requestTask.execute();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTask = new FindCategoryTask(getActivity(), categoryReadWriteLock, mCategoryList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View contentView = inflater.inflate(R.layout.fragment_category, container, false);
        initCategoryListView(contentView);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return contentView;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentResumeBegin(this);
        super.onResume();
        NBSFragmentSession.fragmentResumeEnd(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.fragmentStartBegin(this);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this);
    }

    @Override
    public void viewUpdate(List<CategoryBean> categoryList) {
        // With an empty list the title and indicator are hidden, but setPageDatas still runs so
        // the menu drops any items shown before.
        if (mCategoryList.size() == 0) {
            categoryTitle.setVisibility(View.GONE);
            mPageMenuLayout.setPageDatas(mCategoryList, mPageMenuViewHolderCreator);
            entranceIndicatorView.setVisibility(View.GONE);
        } else {
            categoryTitle.setVisibility(View.VISIBLE);
            mPageMenuLayout.setPageDatas(mCategoryList, mPageMenuViewHolderCreator);
            // The indicator appears only for more than one page. For example, 1 page hides it,
            // while 3 pages show three marks with the first selected.
            if (mPageMenuLayout.getPageCount() > 1) {
                entranceIndicatorView.setVisibility(View.VISIBLE);
                entranceIndicatorView.setIndicatorCount(mPageMenuLayout.getPageCount());
                entranceIndicatorView.setCurrentIndicator(0);
            } else {
                entranceIndicatorView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void preload() {}

    @Override
    public void refresh() {
        // The shared list is emptied first, so it holds no items until the new task fills it. The
        // task goes into refreshTask, leaving requestTask untouched.
        mCategoryList.clear();
        refreshTask = new FindCategoryTask(this.getActivity(), categoryReadWriteLock, mCategoryList);
        refreshTask.execute();
    }

    public void setDeviceCategoryEnable(boolean isShowDeviceCategory) {
        // Only read when the view is built; see isDeviceCategoryEnable.
        isDeviceCategoryEnable = isShowDeviceCategory;
    }
}
