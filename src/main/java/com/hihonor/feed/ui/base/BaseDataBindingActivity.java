package com.hihonor.feed.ui.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A feed page whose layout ({@link #getLayoutId}) is a data-binding layout: the binding is made in
 * onCreate, then the view model is bound ({@link #bindViewMode}) and the views set up ({@link #initView}).
 */
public abstract class BaseDataBindingActivity<B extends ViewDataBinding> extends BaseUIActivity {

    public B mBinding;

    /** True between onResume and onPause. */
    public boolean isActivityResumed;

    public abstract int getLayoutId();

    public abstract void bindViewMode();

    public abstract void initView();

    public boolean isDataBindingInitialised() {
        return mBinding != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.setLifecycleOwner(this);
        bindViewMode();
        initView();
        initLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityResumed = false;
    }

    @Override
    protected void onDestroy() {
        if (mBinding != null) {
            mBinding.setLifecycleOwner(null);
        }
        super.onDestroy();
    }
}
