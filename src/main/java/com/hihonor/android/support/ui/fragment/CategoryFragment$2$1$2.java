package com.hihonor.android.support.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hihonor.android.support.bean.CategoryBean;
import com.hihonor.android.support.ui.ProblemListActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * A category item's tap: opens the problem list of that product category, as a device item opens
 * its own (DeviceFragment), without the device type mark.
 */
class CategoryFragment$2$1$2 implements View.OnClickListener {
    final CategoryFragment$2$1 itemHolder;
    final CategoryBean data;

    CategoryFragment$2$1$2(CategoryFragment$2$1 itemHolder, CategoryBean data) {
        this.itemHolder = itemHolder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        Activity activity = itemHolder.outer.fragment.getActivity();
        Intent intent = new Intent(activity, ProblemListActivity.class);
        intent.putExtra("productCategoryCode", data.getProductCategoryCode());
        intent.putExtra("productCategoryName", data.getProductCategoryName());
        activity.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
