/*
 * Collects values from several UI flows for the local AI card and applies each one to the view
 * holder, with switchId choosing how the value is cast and handled. Cases 0 and 1 bind exposure
 * tracking to the one-click and magic-action buttons, then refresh the follow-up state. Case 2
 * binds the file container, case 3 refreshes the result count and case 4 applies a mode. Cases 5
 * and 6 drive the shimmer animation, and any other id updates the auth prompt. Cases 0 to 3 do
 * nothing while the view model is busy or its mode is 6. Every case that touches the view casts
 * presenter.binding to GeneralTabLocalAisoBinding.
 */
package unnamed

import android.view.View
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData
import com.hihonor.search.feature.resultpage.data.entity.QueryDagInfo
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import kotlinx.coroutines.flow.FlowCollector

class SettingExposureCollector(
    private val presenter: LocalAiViewHolder,
    private val switchId: Int,
) : FlowCollector<Any?> {

    /**
     * With switchId 5, a busy value hides the stop button, cancels the shimmer animator and
     * restarts it 200 ms later through postDelayed on the root view; a non-busy value does nothing
     * here.
     */
    fun updateAnimation(isBusy: Boolean) {
        when (switchId) {
            5 -> {
                if (isBusy) {
                    val b = presenter.binding as GeneralTabLocalAisoBinding
                    b.btnStop.visibility = View.INVISIBLE
                    val animator = b.shimmerLayout.root.animator
                    animator?.cancel()
                    val runnable = Runnable {
                        b.shimmerLayout.root.animator?.start()
                    }
                    b.root.postDelayed(runnable, 200L)
                }
            }

            else -> {
                // For other ids, such as 6 from emit, the shimmer is cancelled only when busy is
                // false and the mode is 5.
                val currentState = presenter.viewModel.uiState
                if (!isBusy && currentState.mode.state.value == 5) {
                    val b = presenter.binding as GeneralTabLocalAisoBinding
                    val animator = b.shimmerLayout.root.animator
                    animator?.cancel()
                }
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (switchId) {
            0 -> {
                // A null url skips the exposure binding, yet the follow-up state is still
                // refreshed below.
                val url = value as OneClickUrl?
                val currentState = presenter.viewModel.uiState

                if (currentState.isBusy.state.value || currentState.mode.state.value == 6) return

                url?.let {
                    val b = presenter.binding as GeneralTabLocalAisoBinding
                    findExposureView(b.btnOneClick)?.let { view ->
                        exposureData(view)?.bindExposureData(
                            "881301010068",
                            it,
                            ExposureStatusHelper
                        )?.let { builder ->
                            builder.put("tp_id", "H02")
                            // A null pageTag falls back to H29, while the magic-action case always
                            // sends H29.
                            builder.put("sub_tp_id", presenter.pageTag ?: "H29")
                            builder.put("req_id", currentState.requestId ?: "")
                            builder.put("web_req_id", presenter.query.trace.webReqId)
                            builder.put(
                                "event_type",
                                "1"
                            )
                            builder.put(
                                "ai_module",
                                "20"
                            )
                            builder.put("ai_scene", currentState.scene ?: "")
                            builder.put(
                                "action_type",
                                "setting_one_click_access"
                            )
                            // action_id is 1 here and 2 in the magic-action case, each paired with
                            // its own action_type value.
                            builder.put("action_id", "1")
                        }

                    }
                }
                presenter.updateFollowupState(presenter.binding as GeneralTabLocalAisoBinding)

            }

            1 -> {

                val action = value as QueryDagInfo?
                val currentState = presenter.viewModel.uiState
                if (currentState.isBusy.state.value || currentState.mode.state.value == 6) return

                action?.let {
                    val b = presenter.binding as GeneralTabLocalAisoBinding

                    findExposureView(b.btnMagicAction)?.let { view ->
                        exposureData(view)?.bindExposureData(
                            "881301010068",
                            it,
                            ExposureStatusHelper
                        )?.let { builder ->
                            builder.put("tp_id", "H02")
                            builder.put("sub_tp_id", "H29")
                            builder.put("req_id", currentState.requestId ?: "")
                            builder.put("web_req_id", presenter.query.trace.webReqId)
                            builder.put(
                                "event_type",
                                "1"
                            )
                            builder.put(
                                "ai_module",
                                "20"
                            )
                            builder.put("ai_scene", currentState.scene ?: "")
                            builder.put(
                                "action_type",
                                "setting_one_click_action"
                            )
                            builder.put("action_id", "2")
                        }

                    }
                }
                presenter.updateFollowupState(presenter.binding as GeneralTabLocalAisoBinding)
            }

            2 -> {
                val accessData = value as SearchResultData?
                val currentState = presenter.viewModel.uiState

                if (currentState.isBusy.state.value || currentState.mode.state.value == 6) return
                val b = presenter.binding as GeneralTabLocalAisoBinding
                presenter.bindFileContainer(b, accessData)
            }

            3 -> {
                // The cast is non-null, so a null or non-list value throws.
                val list = value as List<*>
                val currentState = presenter.viewModel.uiState
                if (currentState.isBusy.state.value || currentState.mode.state.value == 6) return
                // An empty list skips updateResultCount.
                if (list.isEmpty()) return
                val b = presenter.binding as GeneralTabLocalAisoBinding
                presenter.updateResultCount(b)
            }

            4 -> {
                // Any Number is accepted and truncated by toInt, so a Long 5 or a Double 5.9 both
                // apply mode 5.
                val mode = (value as Number).toInt()

                val b = presenter.binding as GeneralTabLocalAisoBinding
                // Unlike cases 0 to 3, a mode change is applied even while busy or in mode 6.
                presenter.applyState(b, mode, switchTab = true)
            }

            5 -> {
                val isBusy = value as Boolean
                updateAnimation(isBusy)
            }

            // Cases 5 and 6 share updateAnimation, which branches on switchId again.
            6 -> {
                val isBusy = value as Boolean
                updateAnimation(isBusy)
            }

            else -> {
                // Every id not listed above lands here, and a non-null value must be a MicAuth or
                // the cast throws.
                val auth = value as MicAuth?
                val b = presenter.binding as GeneralTabLocalAisoBinding
                presenter.updateAuthPrompt(b, auth)
            }
        }
    }
}
