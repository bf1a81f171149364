/*
 * Renders one list item that holds a grid of quick-service entries for one floor, reading the
 * entries and tracking ids from an AisoResultViewModel shared through the hosting context. The
 * constructor resolves that view model only when the context is a ViewModelStoreOwner, registers
 * two observers when a lifecycle owner is found, and records request ids keyed by the floor
 * position. bindItem rebuilds the grid on every bind, wiring each entry's click to a scheme jump
 * and filling its exposure parameters. clear and onDestroy detach the observers again.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.data.model.QuickService
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView

class AiServiceFloorAdapter(
    private val context: Context,
    private val titleText: String,
    private val sourceType: String = "service",
    private val isSubTpEnabled: Boolean? = false,
    private val position: Int = 0,
    private val isAgentMode: Boolean? = false
) : BaseCardAdapter(context), Titled {

    /**
     * Null when the context is not a ViewModelStoreOwner; every read goes through safe calls, so
     * the adapter then binds no service entries.
     */
    var viewModel: AisoResultViewModel? = null
    /**
     * Only replaced when isShot() returns false, and it is what the header icon is set on.
     */
    private var currentBinding: ItemAiServiceFloorBinding? = null

    private val stateObserver = Observer<Any?> {
    }

    private val servicesObserver = Observer<Any?> {
    }

    init {
        val owner = if (context is ViewModelStoreOwner) {
            ViewModelProvider(context)[AisoResultViewModel::class.java]
        } else null

        viewModel = owner
        val lifecycleOwner = findLifecycleOwner(context)
        // Observers are attached only when a lifecycle owner is found; without one the adapter
        // never reacts to either state.
        if (lifecycleOwner != null) {
            owner?.serviceStateView?.observe(lifecycleOwner, servicesObserver)
            owner?.suggestionStateView?.observe(lifecycleOwner, stateObserver)
        }
        // Ids are recorded only while no search is pending; floorTitles keeps the request id and
        // floorSubtitles the web request id, both keyed by the constructor's position.
        if (owner != null && !owner.isPendingSearch) {
            owner.floorTitles?.put(position, owner.requestId ?: "")
            owner.floorSubtitles?.put(position, Tracking.tracker.webReqId)
        }
    }

    companion object {
        private const val TAG = "AisoServiceAdapter"
    }

    override fun createBinding(parent: ViewGroup): ItemAiServiceFloorBinding {
        val binding = ItemAiServiceFloorBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ai_service_floor, parent, false)
        )
        return binding
    }

    override fun bindPayloads(holder: BindingViewHolder3, position: Int, payloads: MutableList<Any>) {
        // 不处理局部刷新
    }

    /**
     * Returns the web request id cached for this floor; on a null or empty entry it takes the
     * tracker's current id and stores it, so later calls for the floor keep that first value even
     * if the global id changes.
     */
    fun getWebReqId(): String {
        val cached = viewModel?.floorSubtitles?.get(position)
        if (!cached.isNullOrEmpty()) {
            return cached
        }
        // 楼层未记录时回退到全局的 web_req_id 并缓存
        val webReqId = Tracking.tracker.webReqId
        viewModel?.floorSubtitles?.put(position, webReqId)
        return webReqId
    }

    override fun bindItem(holder: BindingViewHolder3, position: Int) {
        val ctx = context
        val isPadScreen = ctx.isPadScreen()
        LogUtils.i(TAG, "convert ${isShot()}")

        // In shot mode the stored binding is kept, so the icon below is set on the binding stored
        // earlier, or on nothing if none was stored.
        if (!isShot()) {
            currentBinding = holder.binding as ItemAiServiceFloorBinding
        }
        
        // 根据模式切换头部图标
        if (isAgentMode == true || isAgentFloor) {
            currentBinding?.ivIcon?.setImageResource(R.mipmap.ic_ai_service_agent)
        } else {
            currentBinding?.ivIcon?.setImageResource(R.mipmap.ic_ai_service_1)
        }
        
        val binding = holder.binding as ItemAiServiceFloorBinding
        
        // The grid is rebuilt from scratch on each bind; without clearing it, a rebind would
        // append a second copy of every entry.
        binding.glContent.removeAllViews()
        
        // Uses the constructor's floor index, not the bind argument of the same name, which
        // shadows it inside this method.
        val cards: List<QuickService>? = viewModel?.floorCardMap?.get(this.position)
        
        val inflater = LayoutInflater.from(holder.itemContext)

        if (cards != null) {
            cards.forEachIndexed { index, service ->
                val itemView = inflater.inflate(R.layout.item_ai_service, null, false)
                val itemBinding = ItemAiServiceBinding.bind(itemView)

                itemBinding.tvName.text = service.name

                itemBinding.ivIcon.loadImage(service.iconUrl) { }

                itemView.setOnClickListener {
                    SchemeJumpHelper.jumpScheme(
                        context = ctx,
                        scheme = service.scheme ?: "",
                        callbackHandler = SearchCallbackHandler(
                            onSuccess = { _, _ -> },
                            onFailure = { }
                        )
                    )
                }

                // Every entry reports the whole list size: with three cards each sends item_count
                // "3" and item_pos 0, 1 or 2.
                val itemCount = cards.size

                // 曝光打点
                val exposureParams = itemView.findExposureView()?.exposureData()?.bindExposureData(
                    "881301010041",
                    service,
                    ExposureDataHandler,
                    exposureFlags = 256
                )
                if (exposureParams != null) {
                    exposureParams["tp_id"] = "H02"
                    exposureParams["name"] = service.name ?: ""
                    exposureParams["service_id"] = service.serviceId ?: ""
                    exposureParams["cp_brand"] = service.cpBrand ?: ""
                    exposureParams["event_type"] = "1"
                    exposureParams["item_count"] = itemCount.toString()
                    exposureParams["item_pos"] = index.toString()
                    exposureParams["req_id"] = viewModel?.floorTitles?.get(this.position) ?: ""
                    exposureParams["web_req_id"] = getWebReqId()
                    // sub_tp_id is added only when isSubTpEnabled is false or null.
                    if (isSubTpEnabled != true) {
                        exposureParams["sub_tp_id"] = "H26"
                    }
                }

                binding.glContent.addView(itemView)
            }
        }
        
        // Four columns on pad screens, two otherwise.
        binding.glContent.layoutGridColumns(if (isPadScreen) 4 else 2, false)

        val bgColor = if (getTpId() == "H02") {
            R.color.aiso_floor_bg_color
        } else {
            R.color.magic_listcard_bg
        }
        
        // The same large corner radius feeds both the background drawable and applyCorners, so the
        // two outlines match.
        val radius = context.resources.getDimension(R.dimen.magic_corner_radius_large)
        val drawable = DrawableUtils.createDrawable(
            bgColor,
            null,
            null,
            11,
            binding.root.context,
            floatArrayOf(radius),
            6
        )
        binding.root.background = drawable
        
        DrawableUtils.applyCorners(
            binding.root,
            radius,
            null,
            11,
            null,
            10
            )
    }

    override fun getItemViewType(): Int = 1

    override fun getItemCount(): Int = 1

    override fun getTitle(): String = titleText

    override fun getUrl(): String = sourceType

    /**
     * Detaches only the services observer; onDestroy calls this and then also detaches the state
     * observer.
     */
    override fun clear() {
        viewModel?.serviceStateView?.removeObserver(servicesObserver)
    }

    override fun onDestroy() {
        clear()
        viewModel?.suggestionStateView?.removeObserver(stateObserver)
    }
}
