package com.hihonor.feed.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 以只读的 LiveData 形式暴露 MutableLiveData
 */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this
