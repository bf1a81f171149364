/*
 * Shows a model-picker dialog. For tpId H02 or H44 the list comes from the constructor's
 * powerByResp; for any other tpId it comes from the EventViewModel's LiveData. onCreateDialog
 * inflates the title and list views, picks the initial selectedLlmCode and may send exposure event
 * "1". onStart wires the Cancel button and calls bindLlms, which shows a loading view until a
 * non-empty list arrives and then installs an LlmAdapter. Tapping an item reports the old and new
 * codes, stores the new code, invokes initialSelection and dismisses; the observer added in
 * onStart is removed in onDestroyView.
 */
package com.hihonor.search.feature.aiso.dialog

import unnamed.Utils

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.presentation.dialog.BaseDialog
import com.hihonor.search.feature.aiso.data.model.AisoLLM
import com.hihonor.search.feature.aiso.data.model.PowerByResp
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import unnamed.DeviceHelperDelegate
import unnamed.EventViewModel
import unnamed.ImageLoader3
import unnamed.LlmAdapter
import unnamed.ServiceLocator

@NBSInstrumented
class AiSoLLmDialog(
    private val tpId: String = "",
    private val reqId: String = "",
    private val webReqId: String = "",
    private val powerByResp: PowerByResp? = null,  //H02、H44 的模型数据来源
    private val defaultSelect: String = "",  //默认选中的模型code
    internal val initialSelection: ((String) -> Unit)? = null, //回调选中的模型
) : BaseDialog() {

    /**
     * Scoped to this fragment by viewModels(), but onStart observes it with a lifecycle owner
     * found from the context rather than with the fragment itself.
     */
    private val viewModel: EventViewModel by viewModels<EventViewModel>()
    /**
     * Assigned in onStart from the shown AlertDialog and null before that, so bindLlms changes its
     * visibility only through a safe call.
     */
    private var negativeButton: Button? = null
    private var titleView: View? = null
    /**
     * Set in onCreateDialog from dialog_ai_llm; while this is null, bindLlms leaves the list
     * untouched.
     */
    private var llmRecyclerView: RecyclerView? = null
    private var loadingView: View? = null
    /**
     * Click events send this as llm_code, so it must still hold the previous code until the click
     * has been reported.
     */
    internal var selectedLlmCode: String = ""
    /**
     * Reset in onCreateDialog, so the automatic "1" event for tpIds other than H02 and H44 goes
     * out at most once per dialog creation, either from onCreateDialog or from the first bindLlms
     * that has data.
     */
    private var hasAutoSelected = false  // 标记是否已自动选中，避免重复触发事件

    /**
     * Lazy, so the same Observer instance is added in onStart and removed in onDestroyView;
     * removeObserver detaches only the exact instance passed to observe.
     */
    private val llmObserver by lazy {
        Observer { powerResp: PowerByResp? ->
             bindLlms(powerResp)
        }
    }

    /**
     * 常规打点
     */
    internal fun trackEvent(eventType: String, llmCode: String, newLlmCode: String? = null, clickType: String? = null) {
        // Map keys keep insertion order. req_id and web_req_id are left out when empty, sub_tp_id
        // H26 is added only for tpId H02, and click_type and new_llm_code are added only when
        // given. dialog_type is always 6.
        ServiceLocator.getSecondary()
            .track(
                "881301162", LinkedHashMap<String, String>().apply {
                    put("tp_id", tpId)
                    if (reqId.isNotEmpty()) put("req_id", reqId)
                    if (webReqId.isNotEmpty()) put("web_req_id", webReqId)
                    if (tpId == "H02") put("sub_tp_id", "H26")
                    put("event_type", eventType)
                    put("dialog_type", "6")
                    put("llm_code", llmCode)
                    clickType?.let { put("click_type", it) }
                    newLlmCode?.let { put("new_llm_code", it) }
                },
            )
    }

    /**
     * 绑定模型列表数据到 RecyclerView
     */
    fun bindLlms(powerByResp: PowerByResp?) {
        // A null response and a null or empty llms list are handled alike: llms ends up null
        // whenever there is nothing to show.
        val llms: List<AisoLLM>?
        if (powerByResp == null || powerByResp.llms.isNullOrEmpty()) {
            llms = null
        } else {
            llms = powerByResp.llms
        }
        // With nothing to show, only the loading view is visible; a later LiveData update calls
        // this again and switches the views back.
        if (llms.isNullOrEmpty()) {
            negativeButton?.visibility = View.GONE
            titleView?.visibility = View.GONE
            loadingView?.visibility = View.VISIBLE
        } else {
            // Needs both the RecyclerView and a live context. The selected index is the item
            // matching defaultSelect, else the first whose code equals currentLlmCode or selected,
            // else -1. Example: for codes [a, b, c] with defaultSelect "x" and currentLlmCode "c",
            // the first search gives -1 and the second gives 2.
            llmRecyclerView?.let { recyclerView ->
                context?.let { ctx ->
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    
                    // 根据 defaultSelect 确定当前选中项，如果没有则使用 powerByResp 中的默认值
                    val currentSelect = llms.indexOfFirst { it.llmCode == defaultSelect }
                        .takeIf { it >= 0 && it < llms.size }
                        ?: llms.indexOfFirst { it.llmCode == powerByResp?.currentLlmCode || it.llmCode == powerByResp?.selected }
                            .takeIf { it >= 0 && it < llms.size }
                        ?: -1
                    
                    // H02、H44 以外，首次绑定时把当前选中项记为默认模型并上报
                    if (tpId != "H02" && tpId != "H44") {
                        // Reached only when onCreateDialog found no default. getOrNull turns index
                        // -1 into an empty code, and that empty code is still reported as event
                        // "1".
                        if (!hasAutoSelected) {
                            // 首次自动选中，设置为默认选中，但不触发回调
                            val selectedLlmCode = llms.getOrNull(currentSelect)?.llmCode ?: ""
                            // The local variable of the same name shadows the property, so the
                            // qualified this is needed to store the value.
                            this@AiSoLLmDialog.selectedLlmCode = selectedLlmCode
                            hasAutoSelected = true
                            // 自动选中也需要上报
                            trackEvent("1", selectedLlmCode)
                        }
                    }

                    // 创建 Adapter，传入当前选中索引
                    val llmAdapter = LlmAdapter(
                        context = ctx,
                        dataSource = llms,
                        initialSelection = currentSelect,
                        onItemClick = { position, modelCode ->
                            //用户点击模型名上报
                            trackEvent("0", selectedLlmCode, clickType = "19", newLlmCode = modelCode)
                            selectedLlmCode = modelCode
                            // 调用外部回调
                            initialSelection?.invoke(modelCode)
                            dismiss()
                        }
                    )

                    // Each bind installs a fresh adapter. Its click handler reports with the
                    // previous selectedLlmCode first, then overwrites it, calls initialSelection
                    // and dismisses.
                    recyclerView.adapter = llmAdapter

                    // 滚动到初始选中位置
                    (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(currentSelect)
                }
            }
            // Runs whenever the list is non-empty, even if the adapter step above was skipped for
            // a missing view or context.
            negativeButton?.visibility = View.VISIBLE
            titleView?.visibility = View.VISIBLE
            loadingView?.visibility = View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreation from saved state dismisses the dialog, but the rest of the method still runs.
        if (savedInstanceState != null) {
            dismiss()
            LogUtils.i("AiSoLLmDialog", "onCreateDialog: dismissDialog")
        }
        // Inflated with a null parent and kept in titleView so bindLlms can hide it while the list
        // is loading.
        titleView = LayoutInflater.from(context).inflate(
            R.layout.privacy_change_dialog_title, null
        )
        titleView?.let {
            val title = it.findViewById<HwTextView>(R.id.cn_title)
            title?.text = getString(R.string.aiso_models)
        }

        val view = LayoutInflater.from(context).inflate(
            R.layout.dialog_ai_llm, null
        )
        llmRecyclerView = view.findViewById(R.id.recyclerView)
        loadingView = view.findViewById(R.id.loading_view)
        // 创建 Dialog
        val dialog = AlertDialog.Builder(
            context,
            DeviceHelperDelegate.INSTANCE.dialogThemeIdentifier
        ).setCustomTitle(titleView)
            .setView(view)
            .setNegativeButton(resources.getString(R.string.cancel), null).create()

        // 在这里就初始化 hasAutoSelected 和 selectedLlmCode
        hasAutoSelected = false

        // 根据不同的 tpId 初始化 selectedLlmCode 并上报默认模型事件
        if (tpId == "H02" || tpId == "H44") {
            // H02、H44 从 powerByResp 获取默认值
            if (powerByResp == null) {
                // Execution continues after this call, so selectedLlmCode falls back to an empty
                // code and event "1" is still sent.
                dismiss()
            }
            // hasAutoSelected stays false on this path, but bindLlms skips auto-selection for H02
            // and H44, so this is the only automatic event for them.
            selectedLlmCode = powerByResp?.currentLlmCode ?: ""
            // 首次一进dialog，不管是否有模型，都需要上报已选定默认模型
            trackEvent("1", selectedLlmCode)
        } else {
            // 其他情况从 viewModel 的数据中取 defaultSelect 或 selected 对应的模型
            val value = viewModel.data.value
            var llmCode = ""
            // Reads the LiveData value once. A defaultSelect match wins over value.selected; if
            // neither matches, or no data has arrived yet, llmCode stays empty.
            value?.llms?.let { llms ->
                val llm = llms.firstOrNull { it.llmCode == defaultSelect }
                    ?: llms.firstOrNull { it.llmCode == value.selected }
                llm?.llmCode?.let { llmCode = it }
            }
            selectedLlmCode = llmCode
            // Only a found code counts as auto-selected; otherwise the "1" event is left to
            // bindLlms once data arrives.
            if (llmCode.isNotEmpty()) {
                hasAutoSelected = true
                trackEvent("1", selectedLlmCode)
            }
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()
        // AlertDialog buttons exist only after the dialog has been shown, which super.onStart
        // does, so they are fetched here and not in onCreateDialog.
        val currentDialog = dialog
        if (currentDialog is AlertDialog) {
            negativeButton = currentDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            // Replaces the builder's null listener, so Cancel reports click type 18 with an empty
            // llm_code before dismissing.
            negativeButton?.setOnClickListener {
                //点击取消上报   取消不带model参数 --》注意 传空字符串""
                trackEvent("0", "", clickType = "18")
                currentDialog.dismiss()
            }
            if (tpId == "H02" || tpId == "H44"  ) {
                //H02、H44 走 powerByResp 数据源
                bindLlms(powerByResp)
            } else {
                // 其他页面通过 viewModel 获取数据
                context?.let { ctx ->
                    Utils.findLifecycleOwner(ctx)?.let { lifecycleOwner ->
                        viewModel.data.observe(lifecycleOwner, llmObserver)
                    }
                }
                // Binds whatever value is already present. If the observer also delivers it, the
                // second call rebuilds the adapter but sends no second "1" event, because
                // hasAutoSelected is already true.
                bindLlms(viewModel.data.value)
            }
        }
    }

    override fun onDestroyView() {
        // 移除观察者
        viewModel.data.removeObserver(llmObserver)
        // The observer is removed before super because it is bound to an owner outside this
        // fragment and would otherwise keep calling bindLlms on this instance.
        super.onDestroyView()
    }

    companion object {
        const val initialValue: Int = 0

    }
}
