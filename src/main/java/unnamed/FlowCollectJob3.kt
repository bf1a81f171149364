/*
 * Collects the store changes into a SettingExposureCollector created with argument 3.
 */
package unnamed

class FlowCollectJob3(private val viewModel: LocalAiViewHolder) {
    suspend fun run() = viewModel.viewModel.store().changes.collect(
        SettingExposureCollector(viewModel, 3)
    )
}
