/*
 * Runs caller-supplied lambdas inside try/catch, logs any Exception through Logger and returns
 * null in its place. The public entry points either run a lambda directly or pick one IGetFAction
 * callback: onGetHwF when DeviceUtils.isLowMagicVersion is true, and onGetHonorF otherwise.
 * Because null also stands for failure, a callback that legitimately returns null looks the same
 * as one that threw. Throwables that are not Exceptions, such as Errors, are not caught and
 * propagate.
 */
package com.hihonor.servicecore.utils.safely

import android.annotation.SuppressLint
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger

object SafelyUtil {

    private const val TAG = "SafelyUtil"

    private fun <T> toDoActionSafely(action: () -> T): T? {
        return try {
            action()
        }catch (e: Exception) {
            Logger.i(TAG, "toDoActionSafely->%s->e:%s", e.message)
            Logger.e(TAG, e)
            null
        }
    }

    /**
     * Unit-only variant: a Unit result means the action completed, and null means it threw.
     */
    private fun toDoActionSafely2(action: () -> Unit): Unit? {
        return try {
            action()
        }catch (e: Exception) {
            Logger.i(TAG, "toDoActionSafely->%s->e:%s", e.message)
            Logger.e(TAG, e)
            null
        }
    }

    /**
     * The tag is logged with the exception message so the failing caller can be identified.
     */
    private fun <T> toDoActionSafely(tag: String?, action: () -> T): T? {
        return try {
            action()
        }catch (e: Exception) {
            Logger.i(TAG, "toDoActionSafely->%s->e:%s", tag, e.message)
            Logger.e(TAG, e)
            null
        }
    }

    fun <U> doActionSafely(tag: String, action: () -> U): U? {
        return toDoActionSafely(tag, action)
    }

    /**
     * 该方法只是简单的封装了安全操作。
     */
    @SuppressLint("UnusedPrivateMember")
    fun <T> getFActionSafely(tag:String,getFAction: IGetFAction<T>, t:T): T? {
        // The tag is passed through so a failure log names the caller.
        return toDoActionSafely(tag) {
            if (DeviceUtils.isLowMagicVersion) {
                getFAction.onGetHwF()
            }else {
                getFAction.onGetHonorF()
            }
        }
    }

    fun <T> getFBitmapSafely(getFAction: IGetFAction<T>): T? {
        return toDoActionSafely {
            if (DeviceUtils.isLowMagicVersion) {
                getFAction.onGetHwF()
            }else {
                getFAction.onGetHonorF()
            }
        }
    }

    /**
     * Returns Unit on success and null if the selected callback threw.
     */
    fun setFActionSafely(getFAction: IGetFAction<Unit>): Unit? {
        return toDoActionSafely2 {
            if (DeviceUtils.isLowMagicVersion) {
                getFAction.onGetHwF()
            }else {
                getFAction.onGetHonorF()
            }
        }
    }
}
