/*
 * Extension shortcuts that give fragments, activities and views the navigation-bar and status-bar
 * heights from BarUtils, passing each receiver's Context.
 */
package com.hihonor.feed.extension

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.hihonor.servicecore.utils.BarUtils

/**
 * 获取虚拟按键栏高度
 * */
fun Fragment.getNavagationBarHeight():Int{
    // requireContext throws IllegalStateException when the fragment is not attached, so call this
    // only while it is attached.
    return BarUtils.getNavigationBarHeight(requireContext())
}

/**
 * 获取状态栏高度
 * */
fun Fragment.getStatusBarHeight():Int{
    return BarUtils.getStatusBarHeight(requireContext())
}

/**
 * 获取虚拟按键栏高度
 * */
fun Activity.getNavagationBarHeight():Int{
    return BarUtils.getNavigationBarHeight(this)
}

/**
 * 获取状态栏高度
 * */
fun Activity.getStatusBarHeight():Int{
    return BarUtils.getStatusBarHeight(this)
}

/**
 * 获取状态栏高度
 * */
fun View.getStatusBarHeight():Int{
    return BarUtils.getStatusBarHeight(context)
}
