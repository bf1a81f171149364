/*
 * Renders one search-history entry as a chip in a flexbox list: it caps the label width by column
 * count, shows an optional app icon, switches padding and click behaviour for delete mode,
 * enlarges rows holding Tibetan text and fills exposure-report fields. onBindExtra hands the entry
 * to bindView, which lays out the views, calls prepareToLoadImage for the icon and installs a
 * click listener. In normal mode a click goes through handleLinkList, which either tries
 * launchJump or sends the word to searchViewModel through searchHistoryWord. The companion's
 * drawable cache and running row height are shared by every holder.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.Future
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.local.model.SearchWordData
import com.hihonor.search.feature.mainpage.data.remote.model.GuessSearchItem
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.ExposureDatas
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.uikit.hwtextview.widget.HwTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

/**
 * The chip layout comes from SearchHistoryCard(enableDeleteMode). extraArgs supplies per-entry
 * exposure data attached at bind time, and trySetRvHistoryHeight receives the tallest row height
 * measured so far, in pixels.
 */
internal class HistoryCardViewHolder(
    parent: ViewGroup,
    val context: HomeActivity,
    checkExposure: HomeFragment,
    private val extraArgs: Map<HistoryBean, ExposureDatas>?,
    enableDeleteMode: Boolean,
    private val trySetRvHistoryHeight: (Int) -> Unit,
    private val layoutCallback: LayoutCallback?
) : ViewHolderBase2<HistoryItemBinding, HistoryBean>(
    HistoryItemBinding.bind(
        SearchHistoryCard(enableDeleteMode).inflate(context, parent, false)
    )
) {
    /**
     * Cancelled, with interruption, when the holder is unbound.
     */
    var pendingImageRequest: Future<*>? = null

    /**
     * Both view models are scoped to the activity, so every holder shares one instance of each.
     */
    private val searchViewModel: HomeViewModel2 by lazy { ViewModelProvider(context)[HomeViewModel2::class.java] }
    private val deleteViewModel: HistoryViewModel by lazy { ViewModelProvider(context)[HistoryViewModel::class.java] }

    /**
     * Read once at construction from searchViewModel.loadingState and used as the total row width
     * in pixels; 0 when no value is set yet.
     */
    val maxItemWidth: Int = searchViewModel.loadingState.value ?: 0
    /**
     * A configured ratio maps to a column count through parseItemWidthRatio; for example
     * "ONE_QUARTER" gives 4. A missing or unknown value falls back to 3 on pads and unfolded
     * foldables and to 2 on phones.
     */
    private val columnCount = when {
        DeviceUtil2.isPadOrTablet() -> MainPageConfigManager.getSearchHistory()
            ?.compStyle?.itemWidthConfig?.pad?.let { parseItemWidthRatio(it) } ?: 3

        DeviceUtil2.isFoldingScreenFull() -> MainPageConfigManager.getSearchHistory()
            ?.compStyle?.itemWidthConfig?.foldablePhone?.let { parseItemWidthRatio(it) } ?: 3

        else -> MainPageConfigManager.getSearchHistory()
            ?.compStyle?.itemWidthConfig?.phone?.let { parseItemWidthRatio(it) } ?: 2
    }
    /**
     * Width in dp reserved beside the label; bindView subtracts it again on every bind.
     */
    private val iconSize = 40f

    init {
        binding.tvHistoryItem.apply {
            // For example, 1080 px across 2 columns gives 540, minus 40 dp (120 px at density 3),
            // for a label cap of 420.
            val availableWidth = maxItemWidth / columnCount
            maxWidth =
                availableWidth - ScreenUtils.dpToPx(context, 40f)
            maxWidth
        }
        // Replaces the inflated params with flexbox params so each chip wraps its content and
        // flows into flex rows.
        itemView.layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onUnbind(adapter: BannerAdapter2) {
        LogUtils.d(TAG, "onUnbind: $this, adapter: $adapter")
        pendingImageRequest?.cancel(true)
    }

    /**
     * Throws ClassCastException for any item that is not a HistoryBean. Passing -1 makes bindView
     * fall back to absoluteAdapterPosition for the reported position.
     */
    override fun onBindExtra(ni: FeedItem) {
        val wj = ni as HistoryBean
        LogUtils.i(TAG, "initView")
        bindView(wj, -1)
    }

    private fun searchHistoryWord(wj: HistoryBean) {
        // Prefers realWord unless it is null or blank, then falls back to data; when both are null
        // nothing is requested.
        val resolvedWord = wj.realWord
            ?.takeUnless { it.isBlank() }
            ?.let<String, String?> { wj.realWord }
            ?: wj.data

        resolvedWord?.let { word ->
            val sourceData = wj.sourceData
            val sourceType = wj.sourceType
            // History source data is forwarded only for source types 2 and 15. Dark-word type "0"
            // also needs the "searchHistory" preference (default true) and a source other than
            // "101"; any other type needs at least one dark-word link that UriUtils.parse accepts.
            val isDarkSearchWord = (sourceType == 2 || sourceType == 15) &&
                    sourceData != null && (if (sourceData.darkWordType == "0") SharePrefUtil.getBooleanPref("searchHistory", true) && sourceData.darkWordSource != "101" else sourceData.darkWordLinkInfo?.firstOrNull { UriUtils.parse(it.link) != null } != null)

            val searchWordData = SearchWordData(
                searchText = word,
                queryFrom = if (wj.isGuessSearch) 10 else if (wj.isAssociateSearch) 11 else 1,
                historySourceData = if (isDarkSearchWord) sourceData else null
            )

            searchViewModel.requestSearchWord(searchWordData)
        }
    }

    fun bindView(wj: HistoryBean, pos: Int) {
        if (pos == -1) bindingAdapterPosition
        // Update max width if needed
        binding.tvHistoryItem.apply {
            // Recomputed from the current loadingState value on every bind, so the 18 dp icon
            // deduction further down never piles up across rebinds.
            maxWidth = (searchViewModel.loadingState.value ?: 0) / columnCount - ScreenUtils.dpToPx(
                context,
                iconSize
            )
        }

        BlurUtil2.setCardBackgroundWithDefaults(binding.llHistory, true)
        // The bean stored here is read back below to decide whether delete-mode styling applies.
        itemView.setTag(R.id.tv_history_item, wj)

        var isAppSearch = false
        val data = wj.url ?: ""

        // Check if this is an app search
        if (!wj.url.isNullOrEmpty() && wj.isSearchApp && !data.contains("user=0")) {
            isAppSearch = true
        }

        val isGuessSearch = wj.isGuessSearch
        if (!wj.data.isNullOrBlank()) {
            val iconData = wj.iconData
            // Returning from showIcon only skips the icon set-up; the label text is still assigned
            // afterwards.
            run showIcon@{
                // Without icon data, only an installed app's icon is shown
                if (iconData.isNullOrBlank()) {
                    if (isGuessSearch) {
                        binding.appFrame.visibility = View.GONE
                        return@showIcon
                    }
                    if (wj.packageName.isNullOrBlank() || !PackageUtils.isPackageInstalled(wj.packageName)) {
                        binding.appFrame.visibility = View.GONE
                        return@showIcon
                    }
                }
                // Show the app icon frame
                binding.appFrame.visibility = View.VISIBLE

                // Adjust max width for icon
                binding.tvHistoryItem.apply {
                    // At density 3 this removes 54 px, so 420 becomes 366.
                    maxWidth -= ScreenUtils.dpToPx(context, 18f)
                }

                // Configure image view
                DrawableUtils.setRoundCorner(
                    binding.imgHistory,
                    context.resources.getDimension(R.dimen.ui_3_5_dip),
                    null,
                    -1,
                    0f,
                    2
                )
                // The accent foreground marks app-search entries and is hidden for all others.
                binding.appItemForeground.apply {
                    visibility = if (isAppSearch) View.VISIBLE else View.GONE
                    setBackgroundDrawable(
                        DrawableUtils.createBackground(
                            color = R.color.magic_accent,
                            cornerRadius = floatArrayOf(
                                this@HistoryCardViewHolder.context.resources.getDimension(R.dimen.ui_25_dip)
                            ),
                        )
                    )
                }

                val hasValidIconData = !iconData.isNullOrEmpty()
                // Load the icon
                prepareToLoadImage(
                    wj = wj,
                    hasValidIconData = hasValidIconData
                )
            }
            binding.tvHistoryItem.text = wj.data
        } else {
            // Without text, hide the icon frame and clear the label
            binding.appFrame.visibility = View.GONE
            binding.tvHistoryItem.apply {
                setText("")
            }
        }


        // Matches any character in the Tibetan block U+0F00–U+0FFF. Null data becomes the text
        // "null" here, which never matches.
        if (Pattern.compile("[\\u0F00-\\u0FFF]").matcher("${wj.data}").find()) {
            val defaultHeight = minItemHeight
            // Binding position 0 resets the shared running height, so a new pass through the list
            // starts from the minimum.
            if (pos == 0) {
                layoutHeight = defaultHeight
                LogUtils.i(TAG, "setLayoutHeight: $layoutHeight , pos $pos")
            }

            // build HwTextView
            val textView = HwTextView(context).apply {
                text = wj.data
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                maxLines    = 1
                ellipsize   = TextUtils.TruncateAt.END
            }

            textView.typeface = Typeface.create("sans-serif", Typeface.NORMAL)

            textView.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(
                    0,
                    android.view.View.MeasureSpec.UNSPECIFIED
                ),
                android.view.View.MeasureSpec.makeMeasureSpec(
                    0,
                    android.view.View.MeasureSpec.UNSPECIFIED
                )
            )
            val actual = textView.measuredHeight

            // Step1: fix layoutHeight
            if (actual > layoutHeight) {
                layoutHeight = actual
            }

            // Step2: confirm itemView height
            val clampedHeight = maxOf(actual, defaultHeight)

            val lp = itemView.layoutParams
            lp.height = clampedHeight
            itemView.requestLayout()

            // Reports the running maximum rather than this row's height, so the list grows to fit
            // its tallest row.
            trySetRvHistoryHeight(layoutHeight)

            LogUtils.i(TAG, "contains Tibetan")
        }
        // Handle delete mode
        val isDeleteMode = deleteViewModel.reloadPending
        val taggedGuessSearch = (itemView.getTag(R.id.tv_history_item) as? HistoryBean)?.isGuessSearch
        // Guess-search entries keep whatever padding and delete-icon visibility the view already
        // had.
        if (taggedGuessSearch != true) {
            when {
                isDeleteMode && taggedGuessSearch != true -> {
                    // Delete mode uses the narrower 9-dip padding (truncated to whole pixels) to
                    // make room for the delete icon.
                    binding.llHistoryItem.setPaddingRelative(
                        context.resources.getDimension(com.hihonor.feed.R.dimen.ui_9_dip).toInt(),
                        0,
                        context.resources.getDimension(com.hihonor.feed.R.dimen.ui_9_dip).toInt(),
                        0
                    )
                    binding.editDelete.visibility = View.VISIBLE
                }

                else -> {
                    binding.llHistoryItem.setPaddingRelative(
                        context.resources.getDimensionPixelSize(R.dimen.ui_16_dip),
                        0,
                        context.resources.getDimensionPixelSize(R.dimen.ui_16_dip),
                        0
                    )
                    binding.editDelete.visibility = View.GONE
                }
            }
        }
        val isPackageInstalled = PackageUtils.isPackageInstalled(wj.packageName)
        // "0" reports an installed package and "1" a missing one.
        val appInstalledStatus = if (isPackageInstalled) "0" else "1"
        if (!deleteViewModel.reloadPending) {
            // Open the entry when not in delete mode
            itemView.setOnClickListener {
                // A wordType that does not parse as an integer reaches handleLinkList as null,
                // which only logs and returns -1.
                handleLinkList(
                    context, wj,
                    wj.guessData?.linkList.orEmpty(), wj.guessData?.wordType?.toIntOrNull()
                )
            }
        } else itemView.setOnClickListener {
            // pos is passed unchanged, so it is -1 when the holder was bound through onBindExtra.
            deleteViewModel.deleteHistory(wj, pos)
        }

        val position = if (pos == -1) absoluteAdapterPosition else pos
        // Exposure data from extraArgs is attached to the exposure view before that view's
        // exposure data is read.
        val exposureDatas = itemView.findExposureView()?.also { view ->
            extraArgs?.get(wj)?.let {
                view.setEsData(it)
            }
        }.exposureData()
        if (exposureDatas != null) {
            // The delay tag joins page id, component id, style code and "H00", the same values
            // written into the map below.
            val map = exposureDatas.bindExposureView(
                "881301169",
                delayTag = "${MainPageConfigManager.currentPageId()}-${MainPageConfigManager.getSearchHistory()?.compId}-${MainPageConfigManager.getSearchHistoryStyleCode()}-H00"
            )
            map["page_id"] = MainPageConfigManager.currentPageId()
            map["comp_id"] = MainPageConfigManager.getSearchHistory()?.compId ?: ""
            map["ux_style"] = MainPageConfigManager.getSearchHistoryStyleCode()
            map["tp_id"] = "H00"
            map["content"] = wj.data ?: ""
            map["intent_type"] = appInstalledStatus
            map["position"] = position.toString()
            if (isGuessSearch) {
                map["change_index"] = "${wj.mask}";
                val guessId = wj.guessSearchId;
                map["req_id"] = guessId ?: "";
                map["history_type"] = "1"
                // Every cached guess item whose bizId equals this entry's id is marked as exposed;
                // a null id matches items whose bizId is also null.
                var guessSearchCache = SearchHistoryGuessController.guessSearchCache
                var iterator = guessSearchCache.iterator()
                while (iterator.hasNext()) {
                    var obj = iterator.next() as GuessSearchItem
                    if (obj.bizId == guessId) {
                        obj.exposureStatus = true
                    }
                }
            } else {
                map["history_type"] = "0"
            }
        }
        ((context as? HomeActivity)?.pullDownAnimator)?.notifyHistoryDrawn()
        LogUtils.i(TAG, "onBindViewHolder: setHistoryDrawn in HistoryCardViewHolder T3_")
    }

    /**
     * The guess word's native jump: the entry's link opened as an intent in its package; the link type 2 (the app
     * link) is handed back when an activity takes it, onJumpFailed when none does or the link does not parse.
     */
    private fun launchJump(
        activity: HomeActivity,
        url: String?,
        packageName: String?,
        onLinkType: (Int) -> Unit,
        onJumpFailed: () -> Unit
    ) {
        val intent = url?.let { runCatching { Intent.parseUri(it, Intent.URI_INTENT_SCHEME) }.getOrNull() }
        if (intent == null) {
            onJumpFailed()
            return
        }
        // Pinning the package means an intent the package cannot handle throws
        // ActivityNotFoundException, which is routed to onJumpFailed.
        if (!packageName.isNullOrEmpty()) {
            intent.setPackage(packageName)
        }
        try {
            activity.startActivity(intent)
            onLinkType(2)
        } catch (e: ActivityNotFoundException) {
            onJumpFailed()
        } catch (e: SecurityException) {
            onJumpFailed()
        }
    }

    /**
     * Returns the link type that was acted on: 2 after a native jump, 1 after a web search, and -1
     * when nothing was handled.
     */
    private fun handleLinkList(
        activity: HomeActivity,
        wj: HistoryBean,
        linkList: List<LinkInfo>,
        sourceType: Int?
    ): Int {
        when (sourceType) {
            2 -> {
                var linkType = -1
                // success means the native jump did not happen. It becomes false while the jump is
                // tried and true again only through onJumpFailed.
                var success = true
                val candidate = linkList.find { it.linkType == 2 }

                val data = wj.guessData

                if (!data?.linkList.isNullOrEmpty()) {
                    LogUtils.i(TAG, "jumpNative")
                    success = false
                    // The jump always uses the entry's own URL and package, not a link taken from
                    // linkList.
                    launchJump(
                        activity,
                        wj.url,
                        packageName = wj.packageName,
                        onLinkType = { linkType = it },
                        onJumpFailed = { success = true }
                    )
                }
                // Fall back to the links after the application link
                if (success) {
                    // When no link has type 2, indexOf returns -1 and i is 0, so the whole list is
                    // retried under its first link's type. For example, with [type 2, type 1] and
                    // a failed jump, the recursion gets [type 1] and ends in a web search
                    // returning 1.
                    val i = linkList.indexOf(candidate) + 1

                    if (i < linkList.size) {
                        val next = linkList.subList(i, linkList.size)
                        val code = linkList.getOrNull(i)?.linkType
                        // Each step recurses on a strictly shorter tail, so the recursion ends. A
                        // type-2 step tries the native jump again.
                        return handleLinkList(activity, wj, next, code)
                    }
                }

                return linkType
            }

            1 -> {
                LogUtils.i(TAG, "jumpWeb, package" + wj.packageName)
                // The web branch ignores the link itself and searches the entry's word.
                searchHistoryWord(wj)
                return 1
            }
        }

        LogUtils.specialLog(
            TAG,
            "linkInfo $linkList is not support"
        )
        return -1
    }

    private fun prepareToLoadImage(
        wj: HistoryBean,
        hasValidIconData: Boolean
    ) {
        // Build the image key from the icon data or the package name
        var schema = ""
        val iconData = wj.iconData

        // schema is the key for the preload lookup, the cache and the Glide request; iconUrl is
        // the tag used to check that the view still shows this entry.
        val iconUrl = when {
            wj.isGuessSearch -> {
                // For guess-search items with no icon data, the schema falls back to the package's
                // schema, and the URL tag falls back to the package name.
                schema = iconData ?: ExpandStateUtils.buildPackageSchema(wj)
                iconData ?: wj.packageName
            }

            hasValidIconData -> {
                if (iconData != null) {
                    // The icon data is self-contained, so the schema is built whether or not the
                    // package is installed.
                    schema = ImageUrlBuilder.instance.build("base64", iconData, true)
                }
                iconData
            }

            else -> {
                // Without a package name the schema stays empty.
                wj.packageName?.let { schema = ImageUrlBuilder.instance.build("pms", it, true) }
                wj.packageName
            }
        }
        // The tag lets a late asynchronous load tell whether this recycled view now shows a
        // different entry.
        binding.imgHistory.setTag(R.id.tag_imageview_url, iconUrl)
        val preDraw = wj.getPreLoad(schema, -1L) as Drawable?
        val imageView = binding.imgHistory
        if (preDraw != null) {
            LogUtils.i(TAG, "T4_ ${wj.packageName}: preload : $hasValidIconData")
            imageView.setImageDrawable(preDraw)
            // The cache holds weak references, so entries can vanish after garbage collection and
            // are then reloaded.
            drawableCache[schema] = WeakReference(preDraw)
        } else {
            val cached = drawableCache.getOrDefault(schema, null)?.get()
            if (cached != null) {
                imageView.setImageDrawable(cached)
            } else {
                // The placeholder is a blank 14 dp bitmap shown until the icon arrives.
                imageView.setImageDrawable(placeholderDrawable)
                // Launched in the activity's lifecycleScope, so the load is cancelled when the
                // activity is destroyed.
                context.lifecycleScope.launch {
                    // Load the icon off the main thread and show it if the view still expects it
                    val loaded = withContext(Dispatchers.IO) {
                        // get() blocks, so it runs on the IO dispatcher; any failure becomes null
                        // and leaves the placeholder in place.
                        runCatching { Glide.with(context).load(schema).submit().get() }.getOrNull()
                    }
                    // The icon is applied only if the view is still tagged with the same iconUrl,
                    // so a recycled view never shows another entry's icon.
                    if (loaded != null && binding.imgHistory.getTag(R.id.tag_imageview_url) == iconUrl) {
                        binding.imgHistory.setImageDrawable(loaded)
                        drawableCache[schema] = WeakReference(loaded)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "HistoryCardViewHolder"

        /** Read (and unused) by HomeFeedExposureAdapter before it creates a holder: a touch of this class's statics. */
        @JvmField
        val initMarker = 0

        /**
         * Shared by all holders and keyed by schema.
         */
        private val drawableCache = ConcurrentHashMap<String, WeakReference<Drawable>?>()

        /**
         * The 28 dp chip plus 8 dp above and 8 dp below gives 44 dp in pixels.
         */
        val minItemHeight = ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 28f) +
                ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 8f) +
                ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 8f)
        val placeholderSize = ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 14f)
        /**
         * Running maximum row height shared by all holders; it is raised by Tibetan rows and reset
         * on binding position 0.
         */
        private var layoutHeight      = minItemHeight  // cached max height

        private val placeholderDrawable = BitmapDrawable(
            Bitmap.createBitmap(
                ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 14f),
                ScreenUtils.dpToPx(AppContextHolder2.getAppContext(), 14f),
                Bitmap.Config.ARGB_8888
            )
        )
        /**
         * Returns the column count for a width ratio, or null for any other string so that the
         * caller's default applies.
         */
        private fun parseItemWidthRatio(ratioStr: String): Int? = when (ratioStr) {
            "ONE_THIRD" -> 3
            "ONE_HALF" -> 2
            "ONE_QUARTER" -> 4
            else -> null
        }
    }

}
