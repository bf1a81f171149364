/*
 * Feeds the holder's onPause stateFlow into SettingExposureCollector; the call never returns
 * normally.
 */
package unnamed

internal suspend fun flowCollectSuspend2(holder: LocalAiViewHolder): Nothing {
    holder.viewModel.onPause().stateFlow.collect(SettingExposureCollector(holder, 4))
}
