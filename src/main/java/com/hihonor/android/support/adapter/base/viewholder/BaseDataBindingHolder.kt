package com.hihonor.android.support.adapter.base.viewholder

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseDataBindingHolder<BD : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    /** The view's binding (DataBindingUtil.bind checks that the view comes from a binding layout). */
    val dataBinding: BD? = DataBindingUtil.bind(view)
}
