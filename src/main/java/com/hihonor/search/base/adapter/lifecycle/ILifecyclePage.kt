package com.hihonor.search.base.adapter.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import unnamed.BasePage

/**
 * 页面生命周期接口
 */
interface ILifecyclePage : BasePage, DefaultLifecycleObserver
