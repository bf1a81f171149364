/*
 * Shows the single declaration row of a result page and binds its exposure data. At construction
 * it takes the shared AisoResultViewModel from a ViewModelStoreOwner context and, unless a search
 * is pending, records request ids under this card's position. bindItem reads them back into the
 * exposure payload and decides the bottom divider from the view model's floor list. With any other
 * context the view model is null and both steps are skipped.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import androidx.viewbinding.ViewBinding

/**
 * AISO结果页-声明
 */
class HomeDeclarationViewHolderAdapter @JvmOverloads constructor(
    private val context: Context,
    private val title: String,
    private val declarationType: String? = "declaration",
    private val isDarkTheme: Boolean? = false
    , private val position: Int =0 ,
    private val showDivider: Boolean? = false
) : BaseCardAdapter(context), Titled {

    private var currentHolder: AiGPTDeclarationBinding? = null
    /**
     * ViewModelProvider returns one instance per owner, so entries written to floorTitles and
     * floorSubtitles are shared with other users of that owner.
     */
    private val viewModel: AisoResultViewModel?
    private var initialized=false

    init {
        viewModel = if (context is ViewModelStoreOwner) {
            ViewModelProvider(context).get(AisoResultViewModel::class.java)
        } else{
            null
        }

        LogUtils.d("declaration","HomeDeclarationViewAdapter viewModel===$viewModel")


        // A null view model yields null rather than false, so nothing is recorded; the keys are
        // this card's constructor position.
        if (viewModel?.pendingSearchFlag==false){
            viewModel?.floorTitles?.put(position, viewModel.requestId)
            viewModel?.floorSubtitles?.put(position, viewModel.pendingText)
        }
        initialized=true
    }


    override fun getRowCount(): Int {
        return 1
    }

    override fun getTitle(): String {
        return title
    }

    override fun getItemCount(): Int {
        return 1
    }


    override fun createBinding(parent: ViewGroup): ViewBinding {
        val binding = AiGPTDeclarationBinding.bind(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ai_declaration, parent, false)
        )

        return binding
    }


    override fun bindItem(holder: BindingViewHolder3, position: Int) {
        val binding = holder.binding as AiGPTDeclarationBinding
        currentHolder = binding

        // A null isDarkTheme is treated as light, the same as false.
        if (isDarkTheme != true) {
            binding.txtAiDeclaration.setTextColor(
                context.getColor(
                    R.color.magic_text_secondary_inverse
                )
            )
        }

        // the card's own position, not the adapter position passed in
        val cardPosition = this.position

        // The exposure payload is built only when the summary state holds a value; otherwise the
        // row binds without it.
        viewModel?.summaryStateView?.value?.let {

            binding.root.findExposureView()?.exposureData()?.bindExposureData("881301010035", it.declarationData,
                ExposureStatusHelper, flags = 256)?.apply {
                    put("event_type","1")
                    put("ai_module","16")
                    put("tp_id",tpId)
                    if (isDarkTheme != true) {
                        put("sub_tp_id","H26")
                    }

                    val req_id=   viewModel.floorTitles?.get(cardPosition)?:""
                    put("req_id", req_id)

                    var web_req_id=  viewModel.floorSubtitles?.get(cardPosition)
                    // A missing or empty web request id falls back to the secondary service's
                    // current one and is stored back, so later binds of this card report the same
                    // value.
                    if (web_req_id.isNullOrEmpty()){
                        web_req_id=ServiceLocator.getSecondary().webRequestId
                        viewModel.floorSubtitles?.put(cardPosition,web_req_id)
                    }
                    put("web_req_id", web_req_id)

                    put("llm_code",viewModel.currentLlmCode())
                    put("llm_code_list",viewModel.sourceNamesText())

                    // A value of -1 leaves both then_ask fields out.
                    if (viewModel.thenAskCount!=-1) {
                        put(
                            "then_ask_id",
                            viewModel.firstTitle
                        )
                        put(
                            "then_ask_idx",
                            viewModel.thenAskCount.toString()
                        )
                    }
                }
        }

        var declaratePosition=-1

        viewModel?.floorFunctionList?.let{
            // Walks from the end, so declaratePosition is the index of the last "declaration"
            // floor: for [head, text, declaration], previous() returns index 2 and nextIndex() is
            // then 2.
            var index=it.listIterator(it.size)
            while (index.hasPrevious()) {
                if (index.previous()?.code == "declaration"){
                    declaratePosition=index.nextIndex()
                    break;
                }
            }
            // initialized is already true after init, so the first branch hides the divider;
            // otherwise it shows when follow-up asking is supported and this card is not the last
            // declaration floor. A null floor list leaves the divider unchanged.
            binding.viewDividerBottom.isVisible=if (showDivider!=true&&viewModel?.pendingSearchFlag!=true)
                !initialized
            else
                viewModel.isThenAskSupported()&&declaratePosition!=cardPosition//开启追问 并且自己不是声明组件
        }
    }

    override fun clear() {
    }


    override fun bindPayloads(holder: BindingViewHolder3, position: Int, payloads: MutableList<Any>) {
    }

    override fun getUrl(): String? {
        return declarationType
    }

    override fun onDestroy() {
        // Drops the last bound binding so the adapter no longer holds its views.
        currentHolder = null
    }
}
