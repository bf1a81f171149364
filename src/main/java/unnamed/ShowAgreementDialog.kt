/*
 * Shows the agreement dialog on the activity's support fragment manager, tagged "AgreementDialog",
 * 600 ms after the coroutine starts; if the coroutine is cancelled during the wait, delay throws
 * and the dialog is not shown.
 */
package unnamed

import com.hihonor.search.feature.privacyprotocol.presentation.dialog.AgreementDialog
import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowAgreementDialog(
    private val `$nonFatalTip`: AgreementDialog,
    private val `this$0`: AgreementActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(600L)
        val supportFragmentManager = `this$0`.getSupportFragmentManager()
        `$nonFatalTip`.show(supportFragmentManager, "AgreementDialog")
    }
}
