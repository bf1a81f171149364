/*
 * Runs a block on the main thread after a delay. Each helper launches a coroutine on the IO
 * dispatcher, suspends for the given milliseconds, then switches to Main to run the block, logging
 * any Exception it throws instead of rethrowing it. The Activity, Fragment and ViewModel variants
 * use their owner's scope, so a pending block is dropped when that scope is cancelled. The
 * top-level variant builds a fresh scope and returns its Job, which is the only handle for
 * cancelling it.
 */
package com.hihonor.feed.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.activity.ComponentActivity

/**
 * Activity延迟运行
 * @param ms Long
 * @param block 延迟后在主线程执行的代码块
 */
inline fun ComponentActivity.delayRun(ms: Long, crossinline block: () -> Unit) {
    // lifecycleScope is cancelled when the Activity is destroyed, so a block still waiting never
    // runs.
    lifecycleScope.launch(context = Dispatchers.IO) {
        delay(ms)
        withContext(context = Dispatchers.Main) {
            try {
                block()
            } catch (e: Exception) {
                Logger.d("ComponentActivity.delayRun exception:%s", e.message)
            }
        }
    }
}

/**
 * Fragment延迟运行
 * @param ms Long
 * @param block 延迟后在主线程执行的代码块
 */
inline fun Fragment.delayRun(ms: Long, crossinline block: () -> Unit) {
    lifecycleScope.launch(context = Dispatchers.IO) {
        delay(ms)
        withContext(context = Dispatchers.Main) {
            try {
                block()
            } catch (e: Exception) {
                Logger.d("Fragment.delayRun exception:%s", e.message)
            }
        }
    }
}

/**
 * ViewModel延迟运行
 * @param ms Long
 * @param block 延迟后在主线程执行的代码块
 */
inline fun ViewModel.delayRun(ms: Long, crossinline block: () -> Unit) {
    // viewModelScope is cancelled in onCleared, which drops any pending block.
    viewModelScope.launch(context = Dispatchers.IO) {
        delay(ms)
        withContext(context = Dispatchers.Main) {
            try {
                block()
            } catch (e: Exception) {
                Logger.d("ViewModel.delayRun exception:%s", e.message)
            }
        }
    }
}

/**
 * 延迟运行，返回可取消的Job
 * @param ms Long
 * @param block 延迟后在主线程执行的代码块
 */
inline fun delay(ms: Long, crossinline block: () -> Unit) =
    CoroutineScope(context = Dispatchers.IO).launch {
        // This one-argument call resolves to the coroutine suspend delay, not to this two-argument
        // function.
        delay(ms)
        withContext(context = Dispatchers.Main) {
            try {
                block()
            } catch (e: Exception) {
                Logger.d("delayRun exception:%s", e.message)
            }
        }
    }
