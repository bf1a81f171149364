/*
 * Registers and unregisters on-draw callbacks on a View through reflection, using a framework
 * listener type loaded by name. addOnDrawListenerReflectively wraps a ProxyViewOnDrawListener in a
 * dynamic proxy of that type and keeps the proxy in mListenerMap under its view.
 * removeOnDrawListenerReflectively later hands that same proxy to the remove method.
 * checkFmkInterface reports whether the listener type can be loaded at all. Every reflective
 * failure is caught and logged, never thrown.
 */
package com.hihonor.servicecore.utils.ui.transparent

import android.annotation.SuppressLint
import android.view.View
import com.hihonor.servicecore.utils.Logger
import java.lang.reflect.Proxy
import java.util.HashMap

object ViewOnDrawEx {
    private const val VIEW_ON_DRAW_LISTENER_CLASS_NAME = "android.view.ViewOnDrawListener"
    private const val ADD_ON_DRAW_LISTENER_METHOD_NAME = "addOnDrawListener"
    private const val REMOVE_ON_DRAW_LISTENER_METHOD_NAME = "removeOnDrawListener"
    private const val METHOD_NAME_ON_DRAW = "onDraw"
    private const val METHOD_NAME_EQUALS = "equals"
    private const val TAG = "ViewOnDrawEx"

    /**
     * Holds one proxy per view with strong references until removed; a second add for the same
     * view replaces the stored proxy.
     */
    private val mListenerMap = HashMap<View, Any>()

    @SuppressLint("PrivateApi")
    @Suppress("TooGenericExceptionCaught", "PrintStackTrace")
    fun addOnDrawListenerReflectively(view: View, listener: ProxyViewOnDrawListener?) {
        try {
            // 反射调用 addOnDrawListener 方法
            val viewClass = View::class.java
            val viewOnDrawListenerClass = Class.forName(VIEW_ON_DRAW_LISTENER_CLASS_NAME)
            val addOnDrawListenerMethod =
                viewClass.getDeclaredMethod(ADD_ON_DRAW_LISTENER_METHOD_NAME, viewOnDrawListenerClass)
            addOnDrawListenerMethod.isAccessible = true

            // 使用动态代理将 ProxyViewOnDrawListener 传递给 addOnDrawListener
            val proxyListener = Proxy.newProxyInstance(
                ProxyViewOnDrawListener::class.java.classLoader,
                arrayOf(viewOnDrawListenerClass),
            ) { _, method, args ->
                when (method.name) {
                    // onDraw arguments are cast in order: the first is passed as view, the second
                    // as viewOnDraw; a null listener makes the call a no-op.
                    METHOD_NAME_ON_DRAW -> {
                        val v = args[0] as View
                        val viewOnDraw = args[1] as View
                        listener?.onDraw(v, viewOnDraw)
                        null
                    }

                    // Equality compares the argument with the registered view, not with the proxy
                    // itself.
                    METHOD_NAME_EQUALS -> {
                        args[0] === view
                    }

                    else -> null
                }
            }
            // The entry is stored before the invoke, so it stays in the map even if registration
            // throws.
            mListenerMap[view] = proxyListener
            addOnDrawListenerMethod.invoke(view, proxyListener)
        } catch (ignore: Exception) {
            Logger.e(TAG, ignore.message.toString())
        }
    }

    @SuppressLint("PrivateApi")
    fun checkFmkInterface(): Boolean {
        // Any load failure leaves result false; the result is logged in both cases.
        var result = false
        try {
            // 该类存在即表示框架支持反射端侧功能
            Class.forName(VIEW_ON_DRAW_LISTENER_CLASS_NAME)
            result = true
        } catch (e: Exception) {
            Logger.e(TAG, "checkFmkInterface failed:" + e.message)
        }
        Logger.i(TAG, "checkFmkInterface result:$result")
        return result
    }

    @SuppressLint("PrivateApi")
    @Suppress("TooGenericExceptionCaught", "PrintStackTrace")
    fun removeOnDrawListenerReflectively(view: View) {
        try {
            // 反射调用 removeOnDrawListener 方法
            val viewClass = View::class.java
            val viewOnDrawListenerClass = Class.forName(VIEW_ON_DRAW_LISTENER_CLASS_NAME)
            val removeOnDrawListenerMethod =
                viewClass.getDeclaredMethod(REMOVE_ON_DRAW_LISTENER_METHOD_NAME, viewOnDrawListenerClass)
            removeOnDrawListenerMethod.isAccessible = true
            // Passes null when this view was never added; the map entry is taken out as it is passed.
            removeOnDrawListenerMethod.invoke(view, mListenerMap.remove(view))
        } catch (ignore: Exception) {
            Logger.e(TAG, ignore.message.toString())
        }
    }
}
