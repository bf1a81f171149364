package com.hihonor.servicecore.utils

import android.app.Application
import android.content.Context

/** The name of the process this code runs in, and whether it is the app's main process. */
object ProcessUtils {

    fun getProcessName(): String = Application.getProcessName() ?: ""

    fun getCurrentProcessName(context: Context): String =
        getProcessName().ifEmpty { context.applicationInfo?.processName ?: context.packageName }

    /** The part after ':' of a secondary process ("" in the main process), e.g. ":push". */
    fun getProcessShortName(context: Context): String {
        val name = getCurrentProcessName(context)
        val index = name.indexOf(':')
        return if (index >= 0) name.substring(index) else ""
    }

    fun isMainProcess(context: Context): Boolean = getCurrentProcessName(context) == context.packageName
}
