package unnamed

import android.content.Context
import androidx.lifecycle.Observer
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWord
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.utils.LogUtils

/**
 * The search box's two observers. Kind 0 takes the dark-word lists DarkWordViewModel posts and
 * hands them to the box (which starts or stops the rotation itself); kind 1 takes the settings
 * changes (UserSettingValue): the dark-word switch turned off stops and clears the rotation, and
 * every change refreshes the search button, whose AI label follows the engine switches.
 */
class SearchBoxObserver(
    context: Context,
    private val box: SearchBoxView,
    private val kind: Int
) : Observer<Any?> {

    constructor(box: SearchBoxView, context: HomeActivity) : this(context, box, 1)

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val words = (value as? List<*>)?.filterIsInstance<SearchDarkWord>() ?: return
                box.setDarkWords(words, null)
            }
            else -> {
                val setting = value as? UserSettingValue ?: return
                LogUtils.i("CustomSrhV", "setting chg ${setting.typeName}")
                if (setting.typeName == "dark_word_fun_switch" && !setting.type) {
                    box.closeDarkWordLoop("setting", true)
                }
                box.updateSearchBox("setting_${setting.typeName}")
            }
        }
    }
}
