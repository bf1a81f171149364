package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord
import com.hihonor.search.feature.mainpage.presentation.view.DarkWordViewSwitcher
import kotlinx.coroutines.delay

/**
 * The search box's delayed dark-word update: the shown word stays for one rotation period while
 * the switcher's skipLoop holds the rotation, then the new list is shown from its first word and
 * the rotation starts again.
 */
class DarkWordUpdateTask(
    private val switcher: DarkWordViewSwitcher,
    private val words: List<SearchDarkWord>
) {

    suspend fun execute() {
        delay(UPDATE_DELAY_MS)
        switcher.skipLoop = false
        switcher.setDarkWords(words, true, true)
        switcher.loopTask = null
        switcher.reStartLoop()
    }

    private companion object {
        // one rotation period of DarkWordViewSwitcher
        const val UPDATE_DELAY_MS = 3000L
    }
}
