/*
 * A search-result holder for a sponsored app row inside the app tab's paging adapter. onItemBind
 * fills the ad layout, label, name, version, developer, icon and download button from the item's
 * express ad. It reports exposure on every bind and then sets the divider through
 * onPositionChanged. Both click handlers first force the row's stored exposure visible, then
 * report the click with a type code. The presenter keeps a soft reference to the last bound
 * holder, and forceExposure reads it back. cancelScope releases the presenter when the holder is
 * recycled.
 */
package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import com.hihonor.search.feature.mainpage.presentation.view.MatchHighLightView
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.textWithDescription
import java.lang.ref.SoftReference

class ResultAppTagViewHolder(
    parent: ViewGroup,
    val presenter: ResultAppTagPresenter,
    var searchQuery: String?,
    val adapter: ResultAppPagingAdapter,
    queryActivity: Activity
) : AbstractResultAppHolder(
    ItemResultAppTagBusinessBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    queryActivity
), OnPositionChangedListener {

    /**
     * Read once from the inflated layout so the original top margin can be restored after a
     * promotion-purpose-2 bind has set it to 0 on this recycled holder.
     */
    private val appNameTopMargin =
        ((binding as ItemResultAppTagBusinessBinding).tvAppName.layoutParams as ViewGroup.MarginLayoutParams).topMargin

    /**
     * onItemBind
     * 绑定数据并设置相关的 UI 和事件处理。
     */
    override fun onItemBind(position: Int, item: ItemInfo) {
        val binding = binding as ItemResultAppTagBusinessBinding
        // The presenter now points softly at this holder; forceExposure later reads it through
        // this reference.
        presenter.cachedTag = SoftReference(this)
        // When split is allowed the ad layout gets middlePadding as its extend size; otherwise it
        // gets startPadding.
        if (DeviceUtil2.isSplitAllowed()) {
            binding.adLayout.setExtendSize(middlePadding)
        } else {
            binding.adLayout.setExtendSize(startPadding)
        }
        // 设置广告布局
        val pictureTextExpressAd = item.appInfo?.businessAd?.expressAd
        binding.adLayout.setAd(pictureTextExpressAd)
        binding.adLayout.setOnClickListener { handleAdClick(position, item) }

        // Both branches set the label visibility and the name margin explicitly. Without that, a
        // holder rebound from a purpose-2 item would keep a hidden label and a zero margin.
        if (item.appInfo?.businessAd?.expressAd?.promotionPurpose == 2) {
            binding.tvLabel.visibility = View.GONE
            val layoutParams = (binding.tvAppName.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 0
            }
            binding.tvAppName.layoutParams = layoutParams
        } else {
            binding.tvLabel.visibility = View.VISIBLE
            binding.tvAppName.layoutParams = (binding.tvAppName.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = appNameTopMargin
            }
        }
        // 仅荣耀应用展示下载按钮
        binding.downloadButton.visibility = if (item.isHonor) View.VISIBLE else View.GONE
        // The idle, install and done states share the blue background, and start and pause share
        // the blue default layer. The button gets 8dip of horizontal padding and a width cap of
        // 80dip.
        binding.downloadButton.apply {
            setBaseAd(item.appInfo?.businessAd?.expressAd)
            setIdleBackgroundResource(R.drawable.progressbutton_progress_bg_blue)
            setStartBackgroundResource(R.drawable.progressbutton_progress_layer_default_blue)
            setPauseBackgroundResource(R.drawable.progressbutton_progress_layer_default_blue)
            setInstallBackgroundResource(R.drawable.progressbutton_progress_bg_blue)
            setDoneBackgroundResource(R.drawable.progressbutton_progress_bg_blue)
            setPadding(resources.getDimension(R.dimen.ui_8_dip).toInt(), 0, resources.getDimension(R.dimen.ui_8_dip).toInt(), 0)

            // The listener captures this bind's position and item, so a rebind replaces it with
            // fresh values.
            setOnClickListener { handleDownloadButtonClick(position, item, this) }
            setMaxWidth(context.resources.getDimensionPixelSize(com.hihonor.feed.R.dimen.ui_80_dip))
        }
        // Exposure is reported on every bind, keyed by position, using the exposure container as
        // the measured view.
        super.reportExposure(
            position,
            binding.exposureContainer,
            item
        )

        item.appInfo?.businessAd?.expressAd?.let { adData ->
            adData.brand?.let { brand ->
                binding.tvAppName.contentDescription = brand
                // A non-empty current keyword overwrites searchQuery. An empty one keeps the value
                // from the constructor or an earlier bind, which is then used to highlight the
                // brand.
                keywordProvider.currentKeyword().takeIf { it.isNotEmpty() }?.let { searchQuery = it }
                searchQuery?.let { binding.tvAppName.setKeyword(it, brand) }
            }

            binding.tvAppVersionName.textWithDescription(
                String.format(
                    binding.tvAppVersionName.resources.getString(
                        R.string.six_app_version
                    ),
                    adData.appVersion ?: ""
                )
            )
            // The developer line is hidden when the name is empty; otherwise it shows the trimmed
            // name.
            binding.tvAppDesc.visibility =
                if (adData.developerName.isEmpty()) View.GONE else View.VISIBLE
            if (adData.developerName.isNotEmpty()) binding.tvAppDesc.textWithDescription(
                adData.developerName.trim()
            )
            loadIcon(binding.ivAppIcon, adData.logo)
        }

        // When dividerVisible is false the divider is only made INVISIBLE, so the row keeps its
        // space.
        if (item.dividerVisible) {
            onPositionChanged(position) // 分割线处理
        } else {
            binding.divider.visibility = View.INVISIBLE
        }
    }

    /**
     * The ad row's click: the row is forced exposed first (so it counts as seen before its click is
     * reported), then the click is reported, "9" for an ad whose promotion purpose is 0, else "0".
     */
    fun handleAdClick(position: Int, item: ItemInfo) {
        LogUtils.i("ResultAppTagBusinessPresenter", "onItemClick itemIndex$position")
        // Runs before the click report so the row counts as seen before its click is sent.
        forceExposure(position)
        val isPurposeZero = item.appInfo?.businessAd?.expressAd?.promotionPurpose == 0
        OrderTrackingReporter.reportClick(item, if (isPurposeZero) "9" else "0", position, item.tagName)
    }

    /**
     * The download button's click: the row is forced exposed, the app recommend card is asked for,
     * the click is reported ("8" when the ad's app is already installed, "10" when not) and the
     * keyboard is closed.
     */
    fun handleDownloadButtonClick(position: Int, item: ItemInfo, button: View) {
        LogUtils.i("ResultAppTagBusinessPresenter", "onDownloadBtnClick itemIndex$position")
        forceExposure(position)
        showAppRecoCard(item, position, "")
        val installed = PackageUtils.isPackageInstalled(item.appInfo?.businessAd?.expressAd?.appPackage)
        OrderTrackingReporter.reportClick(item, if (installed) "8" else "10", position, item.tagName)
        AppSearchHelper.closeKeyboard(ActivityUtils.getActivity(button.context), ImeCloseParam("12 ad click btn"))
    }

    /** Forces the row's stored exposure visible; the presenter holds this holder only softly. */
    private fun forceExposure(position: Int) {
        // Returns silently if the soft reference was cleared or holds another type. The position
        // is looked up in that holder's exposureDataMap, and nothing happens when no entry exists
        // for it.
        val holder = presenter.cachedTag?.get() as? ResultAppTagViewHolder ?: return
        holder.exposureDataMap[position]?.let { presenter.exposureHelper?.forceExposureVisible(it) }
    }

    /**
     * cancelScope
     * 回收时调用父类方法并释放 presenter。
     */
    override fun cancelScope() {
        // The parent's cancelScope runs before the presenter is released.
        super.cancelScope()
        LogUtils.i("ResultAppTagBusinessPresenter", "onRecycled")
        presenter.release()
    }

    /**
     * onPositionChanged
     * 处理 ViewHolder 位置变化时的分割线显示逻辑。
     */
    override fun onPositionChanged(position: Int) {
        // Only the survey branch uses the position argument; the other two branches compare
        // bindingAdapterPosition with itemCount.
        val with = adapter
        // Both scans walk the full paging snapshot on every call, so cost grows with the item
        // count.
        // The adapter's rows are the app tab's ItemInfo items (its Java form is the raw paging adapter).
        @Suppress("UNCHECKED_CAST")
        val hasSurveyEntrance = (with.snapshot().items as List<ItemInfo>).any { it.isSurveyEntrance }
        @Suppress("UNCHECKED_CAST")
        val hasSearchResultSec = (with.snapshot().items as List<ItemInfo>).any { it.hasSec }
        // These three flags depend only on spanSize and the item count, not on this row.
        val isSurveyEntranceToLeft =
            with.spanSize == 2
        val isSearchResultSecToLeft =
            with.spanSize == 2 && with.itemCount % 2 != 0
        val isNotToLeft = with.itemCount % 2 == 0
        val binding = binding as ItemResultAppTagBusinessBinding
        when {
            hasSurveyEntrance -> {
                // 展示问卷调查 入口
                binding.divider.visibility = when {
                    // When any item is a survey entrance, the divider is hidden exactly when
                    // shouldShowDivider returns true for this position.
                    AbstractResultAppHolder.shouldShowDivider(position, with) -> View.INVISIBLE

                    else -> View.VISIBLE
                }
            }

            hasSearchResultSec -> {
                // search_result_sec 返回
                binding.divider.visibility = when {
                    // With spanSize 2 and an odd count, for example 5, positions 3 and 4 hide the
                    // divider and the rest show it. Otherwise only the last row, position 4, hides
                    // it.
                    isSearchResultSecToLeft && isSurveyEntranceToLeft -> {
                        when (bindingAdapterPosition) {

                            with.itemCount - 1, with.itemCount - 2 -> View.INVISIBLE
                            else -> View.VISIBLE
                        }
                    }

                    else -> {
                        if (bindingAdapterPosition == with.itemCount - 1) View.INVISIBLE else View.VISIBLE
                    }
                }
            }

            else -> {
                // 非问卷调查
                binding.divider.visibility = when {
                    // With spanSize 2 and an even count, for example 6, positions 4 and 5 hide the
                    // divider. Otherwise only the last row hides it.
                    isNotToLeft && isSurveyEntranceToLeft -> {
                        when (bindingAdapterPosition) {

                            with.itemCount - 1, with.itemCount - 2 -> View.INVISIBLE
                            else -> View.VISIBLE
                        }
                    }

                    else ->
                        if (bindingAdapterPosition == with.itemCount - 1) View.INVISIBLE else View.VISIBLE
                }
            }
        }
    }

    companion object {
        const val ZERO_POSITION = 0
    }
}
