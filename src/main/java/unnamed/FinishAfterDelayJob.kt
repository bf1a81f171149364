/*
 * Closes the agreement activity after a 300 ms delay; cancelling during the delay leaves it open.
 */
package unnamed

import com.hihonor.search.feature.privacyprotocol.presentation.ui.AgreementActivity
import kotlinx.coroutines.delay

class FinishAfterDelayJob(
    private val activity: AgreementActivity,
) {
    suspend operator fun invoke() {
        delay(300)
        activity.finish()
    }
}
