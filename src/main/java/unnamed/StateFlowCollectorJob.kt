/*
 * Collects the local AI switch flow, updating switch and logo visibility.
 */
package unnamed

suspend fun LocalAiViewHolder.stateFlowCollectorJob(){
    viewModel.getState().aiLocalSwitchFlow.collect{
        setAiLocalSwitchVisibility(it)
        setAiLocAdLogoVisibility(it)
    }
}
