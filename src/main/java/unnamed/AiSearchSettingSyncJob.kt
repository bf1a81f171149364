/*
 * Loads the product model name on the IO dispatcher, then sets the AI search switch's checked
 * state from whether that model supports cross AI, and attaches a change listener built with the
 * same model name.
 */
package unnamed

import com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiSearchSettingSyncJob(
    private val viewModel: SettingsViewModel,
    private val activity: YOYOAiSearchSettingActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val modelName = withContext(Dispatchers.IO, ProductModelLoader(2))

        // The checked state is set before the listener below is attached, so this initial change
        // is not delivered to that listener.
        viewModel.aiSearchSwitch.setChecked(
            CrossAiSwitchManager.isCrossSupported(modelName)
        )

        viewModel.aiSearchSwitch.setOnCheckedChangeListener(
            SettingSwitchListener(2, activity, modelName)
        )
    }
}
