/*
 * Holds no state; it only groups two click-callback interfaces for confirm and yes/no dialogs.
 */
package com.hihonor.servicecore.utils

class DialogListener {
    /**
     * 二次确认弹窗回调监听
     */
    interface ConfirmDialogClickListener {
        fun performClick()
    }

    /**
     * 是/否对话框回调监听
     */
    interface YesNoDialogClickListener {
        fun performClick()
        fun performCancel()
    }
}
