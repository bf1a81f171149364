/*
 * Process-wide observable map of PopConfig by Int key, unset until posted.
 */
package com.hihonor.feed.config

import androidx.lifecycle.MutableLiveData

object PopConfigData {
    val data = MutableLiveData<Map<Int, PopConfig>>()
}
