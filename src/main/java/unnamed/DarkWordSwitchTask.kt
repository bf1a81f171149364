/*
 * Waits four seconds, then passes the dark words to this switcher's setDarkWords with flags false
 * and true.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord
import com.hihonor.search.feature.mainpage.presentation.view.DarkWordViewSwitcher
import kotlinx.coroutines.delay

suspend fun DarkWordViewSwitcher.DarkWordSwitchTask(words: List<SearchDarkWord>) {
    delay(4000L)
    setDarkWords(words, false, true)
  }
