/*
 * Inflates an item view with this parent's layout params, without attaching it.
 */
package com.hihonor.android.support.adapter.base.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.getItemView(layoutResId: Int): View =
    LayoutInflater.from(context).inflate(layoutResId, this, false)
