/*
 * Shares plain text through a system app chooser. share() rejects null or empty text with a toast;
 * otherwise it builds an ACTION_SEND intent and passes it to startShare. startShare first resolves
 * the handle for user 0 by reflection and launches the chooser as that user, after adding an extra
 * flag to the send intent. If the handle comes back null, or anything on that path throws an
 * Exception, it starts the same kind of chooser from the given context instead.
 */
package com.hihonor.feed.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.UserHandle
import com.hihonor.feed.R
import com.hihonor.servicecore.utils.HnFrameworkUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ToastUtils
import com.hihonor.servicecore.utils.invokeStaticFun
import com.hihonor.servicecore.utils.startActivitySafely

/**
 * 分享工具类
 */
object ShareUtils {
    private const val SHARE_TYPE = "text/plain"

    private const val FLAG_ACTIVITY_SHOW_CLONED_CHOOSER: Int = 0x00400000
    private const val CLASS_NAME_USER_HANDLE_EX = "com.hihonor.android.os.UserHandleEx"

    private const val CLASS_NAME_CONTEXT_EX = "com.hihonor.android.content.ContextEx"

    private const val METHOD_GET_USER_HANDLE = "getUserHandle"

    private const val METHOD_START_ACT_AS_USER = "startActivityAsUser"

    private const val MAIN_USER = 0

    /**
     * Calls the static getUserHandle(int) on the UserHandleEx class by reflection. Any Throwable,
     * including a missing class or a failed cast to UserHandle, is logged and becomes null, which
     * sends startShare down its plain-chooser branch.
     */
    private fun getUseHandleByUserId(userId: Int): UserHandle? {
        return try {
            invokeStaticFun(
                CLASS_NAME_USER_HANDLE_EX,
                METHOD_GET_USER_HANDLE,
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                arrayOf<Any?>(userId)
            ) as UserHandle
        } catch (e: Throwable) {
            Logger.e("getUserIdByUseHandle error:$e")
            null
        }
    }

    /**
     * Calls the static ContextEx.startActivityAsUser(Context, Intent, Bundle, UserHandle) by
     * reflection. Nothing is caught here, so failures reach the catch block in startShare.
     */
    private fun startActivityAsUser(
        context: Context,
        intent: Intent?,
        options: Bundle?,
        uh: UserHandle?
    ) {
        invokeStaticFun(
            CLASS_NAME_CONTEXT_EX,
            METHOD_START_ACT_AS_USER,
            arrayOf<Class<*>?>(
                Context::class.java,
                Intent::class.java,
                Bundle::class.java,
                UserHandle::class.java
            ),
            arrayOf<Any?>(context, intent, options, uh)
        )
    }

    private fun startShare(context: Context, intent: Intent) {
        try {
            val mUserHandle = getUseHandleByUserId(
                MAIN_USER
            )
            if (mUserHandle != null) {
                // The flag goes on the inner send intent before createChooser wraps it, so it
                // travels as the chooser's target intent rather than on the chooser itself.
                HnFrameworkUtils.addHwFlags(intent, FLAG_ACTIVITY_SHOW_CLONED_CHOOSER)
                val chooserIntent =
                    Intent.createChooser(intent, "选择一个应用")
                startActivityAsUser(context, chooserIntent, Bundle(), mUserHandle)
            } else {
                Logger.e("startShare error: UserHandle is null")
                val chooserIntent =
                    Intent.createChooser(intent, "选择一个应用")
                context.startActivitySafely(chooserIntent)
            }
        } catch (e: Exception) {
            // Any Exception from adding the flag or from the reflective launch ends here, and the
            // share is retried with an ordinary chooser.
            Logger.e("startShare error:$e")
            val chooserIntent =
                Intent.createChooser(intent, "选择一个应用")
            context.startActivitySafely(chooserIntent)
        }
    }

    /**
     * share
     *
     * @param context 上下文
     * @param text 文本
     */
    fun share(context: Context, text: String?) {
        // Null and "" are handled alike: only the invalid-share toast is shown, and no intent is
        // built.
        if (text.isNullOrEmpty()) {
            val shareInvalidate = context.getString(R.string.toast_share_invalidate)
            ToastUtils.showMessage(context, shareInvalidate)
        } else {
            Logger.i("share context= $context")
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, text)
            sendIntent.type = SHARE_TYPE
            startShare(context, sendIntent)
        }
    }
}
