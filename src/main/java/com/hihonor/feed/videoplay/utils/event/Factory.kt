/*
 * Creates events reflectively through the class's no-argument constructor; Pool uses it when a
 * queue is empty, and Dispatcher uses it when pooling is off.
 */
package com.hihonor.feed.videoplay.utils.event

import com.hihonor.servicecore.utils.LogUtils

object Factory {
    fun <T : Event> create(clazz: Class<T>): T? {
        try {
            return clazz.newInstance()
        } catch (e: IllegalAccessException) {
            LogUtils.e("Factory IllegalAccessException %s", e.message)
        } catch (e: InstantiationException) {
            LogUtils.e("Factory InstantiationException %s", e.message)
        } catch (ex: NullPointerException) {
            LogUtils.e("Factory NullPointerException %s", ex.message)
        }
        // Any of the three caught failures is logged and reported as null.
        return null
    }
}
