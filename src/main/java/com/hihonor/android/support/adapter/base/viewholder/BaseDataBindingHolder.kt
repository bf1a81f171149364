package com.hihonor.android.support.adapter.base.viewholder

import android.view.View

import com.hihonor.android.support.R

import unnamed.BindingTags
import unnamed.DataBinderMapperRegistry
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseDataBindingHolder<BD : ViewDataBinding>(view: View) : BaseViewHolder(view) {
    val dataBinding: BD? = null

    init {
        // The check runs before the String tag is read, so a view that fails it never reaches the
        // layout lookup.
        BindingTags.checkBinding(view.getTag(R.id.dataBinding))
        // Only views inflated from a binding layout carry a String layout tag
        val tag = view.tag
        if (tag !is String) {
            throw IllegalArgumentException("View is not a binding layout")
        }
        val layoutId = DataBinderMapperRegistry.mapper.getLayoutId(tag)
        // Zero means the mapper found no layout for this tag, so the view is rejected.
        if (layoutId == 0) {
            throw IllegalArgumentException("View is not a binding layout. Tag: $tag")
        }
        // The returned binder is discarded and dataBinding stays null.
        DataBinderMapperRegistry.mapper.getDataBinder(null, view, layoutId)
    }
}
