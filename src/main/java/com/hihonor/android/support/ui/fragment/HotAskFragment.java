/*
 * Lists hot knowledge questions and opens one in WebViewActivity on tap. onCreate builds a
 * FindProblemKnowTask. onCreateView then sets up a non-scrolling RecyclerView with a divider and
 * adapter, and executes the task. viewUpdate ignores its parameter: it shows the heading only when
 * the static list has items and hands that list to the adapter. The list and its fair lock are
 * static and shared by all instances and their tasks. refresh runs a separate task on the same
 * list.
 */
package com.hihonor.android.support.ui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.android.support.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hihonor.android.support.bean.ProblemKnowBean;
import com.hihonor.android.support.task.basic.FindProblemKnowTask;
import com.hihonor.android.support.ui.WebViewActivity;
import com.hihonor.android.support.view.CustomDecoration;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.ColorUtils;

@NBSInstrumented
public class HotAskFragment extends UpdatableFragment<ProblemKnowBean> {

    /**
     * Shared by every HotAskFragment and every FindProblemKnowTask; viewUpdate gives this same
     * list to the adapter.
     */
    private static List<ProblemKnowBean> mProblemKnowList = new ArrayList<>();

    /**
     * Fair lock (the true argument), passed to each task with mProblemKnowList.
     */
    private static ReadWriteLock problemKnownReadWriteLock = new ReentrantReadWriteLock(true);

    private BaseQuickAdapter<ProblemKnowBean, BaseViewHolder> mProblemAdapter = null;

    private View problemsTitle;

    private RecyclerView mProblemListView;

    /**
     * Created in onCreate and replaced in initProblemListView if it has already left PENDING.
     */
    private AsyncTask problemKnowRequesTask;

    /**
     * refresh keeps its task here rather than in the inherited refreshTask.
     */
    private AsyncTask refreshProblemKnowTask;

    private void initProblemListView(View contentView) {
        problemsTitle = contentView.findViewById(R.id.problems_title);
        mProblemListView = (RecyclerView) contentView.findViewById(R.id.rv_problem_list);
        // Vertical scrolling is refused here, and nested scrolling is also turned off below.
        HotAskFragment$1 layoutManager = new HotAskFragment$1(this, getActivity());
        mProblemListView.setLayoutManager(layoutManager);
        CustomDecoration dividerItemDecoration = new CustomDecoration(getActivity(), DividerItemDecoration.VERTICAL,
            false);
        dividerItemDecoration.setDrawable(ColorUtils.getColor(getActivity(), R.color.magic_support_color_divider_horizontal));
        mProblemListView.addItemDecoration(dividerItemDecoration);
        mProblemAdapter = new BaseQuickAdapter<ProblemKnowBean, BaseViewHolder>(R.layout.activity_problem_item_list) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, ProblemKnowBean item) {
                // Titles may carry HTML. Html.fromHtml(...).toString() strips the markup, so
                // "<b>Wi-Fi</b> drops" shows as "Wi-Fi drops".
                helper.setText(R.id.tv_title, Html.fromHtml(item.getKnowledgeTitle()).toString());
            }
        };

        // Row taps go to openProblemDetail with the adapter and position.
        mProblemAdapter.setOnItemClickListener(this::openProblemDetail);

        mProblemListView.setAdapter(mProblemAdapter);

        mProblemListView.setNestedScrollingEnabled(false);
        // An AsyncTask executes only once, so a task that has already started or finished is
        // replaced before execute; otherwise execute would throw IllegalStateException.
        if (problemKnowRequesTask.getStatus() != AsyncTask.Status.PENDING) {
            problemKnowRequesTask = new FindProblemKnowTask(getActivity(), problemKnownReadWriteLock, mProblemKnowList);
        }
        problemKnowRequesTask.execute();

    }

    public void openProblemDetail(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Positions past the adapter's data are ignored, as are null items.
        if (position < adapter.getData().size()) {
            ProblemKnowBean problemKnowledge = mProblemAdapter.getItem(position);
            if (problemKnowledge != null) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", problemKnowledge.getUrl());
                intent.putExtra("titleName", Html.fromHtml(problemKnowledge.getKnowledgeTitle()).toString());
                // SINGLE_TOP reuses a WebViewActivity already at the top of the task instead of
                // stacking a second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task is only built here; it runs once the view exists.
        problemKnowRequesTask = new FindProblemKnowTask(getActivity(), problemKnownReadWriteLock, mProblemKnowList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View contentView = inflater.inflate(R.layout.fragment_hot_ask, container, false);
        initProblemListView(contentView);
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
    public void refresh() {
        // Unlike CategoryFragment.refresh, the list is not cleared first.
        refreshProblemKnowTask = new FindProblemKnowTask(this.getActivity(), problemKnownReadWriteLock,
            mProblemKnowList);
        refreshProblemKnowTask.execute();
    }

    @Override
    public void preload() {}

    @Override
    public void viewUpdate(List<ProblemKnowBean> knowProblems) {
        // The heading is shown only when the shared list has items.
        if (mProblemKnowList == null || mProblemKnowList.size() == 0) {
            problemsTitle.setVisibility(View.GONE);
        } else {
            problemsTitle.setVisibility(View.VISIBLE);
        }
        // The adapter always receives the shared static list, not the knowProblems argument.
        mProblemAdapter.setList(mProblemKnowList);
        mProblemAdapter.notifyDataSetChanged();
    }
}
