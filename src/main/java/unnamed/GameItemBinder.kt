/*
 * Fills one game row of hot-search results from IHotSearchInfo. bindGameItem sets the app name,
 * then builds a second line from the ordered keys in secondLine, then builds a third line from
 * thirdLine as sale text plus an icon, or falls back to version and intro text. The helpers and
 * bindVersionAndIntro all toggle visibility on the same views, so whichever runs last decides what
 * shows. textBuilder and sellingPointBuilder are reused across calls and cleared before each pass.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordAppInfo
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo
import com.hihonor.search.widget.exposure.textWithDescription
import com.hihonor.servicecore.utils.isRTL
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

class GameItemBinder(
    @JvmField val context: Context,
    private val view: View,
) {
    /**
     * Shared by the second-line and third-line passes; each pass clears it first, and after the
     * third pass its content serves as the field or intro text.
     */
    private val textBuilder = StringBuilder()
    /**
     * Holds the sale description for the selling point view, with an optional italic span; it is
     * cleared at the start of each third-line pass.
     */
    private val sellingPointBuilder = SpannableStringBuilder()
    /**
     * Resource dimensions are resolved once, on first access, so a row that never styles a selling
     * point icon never reads them.
     */
    private val sellingPointPaddingStart by lazy {
        context.resources.getDimensionPixelSize(R.dimen.ui_3_dip)
    }

    /**
     * Used on all four sides in the standard icon style, and only for top and bottom in the
     * narrower alternate style.
     */
    private fun getIconPadding() = defaultPadding

    private val defaultPadding by lazy {
        context.resources.getDimensionPixelSize(R.dimen.ui_6_dip)
    }

    private val sellingPointPaddingEnd by lazy {
        context.resources.getDimensionPixelSize(R.dimen.ui_5_dip)
    }

    private val sellingPointIconWidth by lazy {
        context.resources.getDimensionPixelSize(R.dimen.ui_14_dip)
    }

    private val sellingPointIconWidthAlt by lazy {
        context.resources.getDimensionPixelSize(R.dimen.ui_12_dip)
    }

    /**
     * Each value is loaded once on first use and cast to Int; the size picked per sale type goes
     * to the image loader, and the two background values go to setBackgroundResource.
     */
    private val iconSizeSmall: Int by lazy { LazyProvider(20)() as Int }
    private val iconSizeMedium: Int by lazy { LazyProvider(21)() as Int }
    private val iconSizeLarge: Int by lazy { LazyProvider(22)() as Int }
    private val iconBackgroundAlt: Int by lazy { LazyProvider(23)() as Int }
    private val iconBackground: Int by lazy { LazyProvider(24)() as Int }

    /**
     * Computed eagerly at construction as 54 dp in pixels, e.g. 162f at density 3; appendVersion
     * uses it as the maximum width of the version text.
     */
    private val iconSizePx = 54 * context.resources.displayMetrics.density

    private companion object {
        /**
         * Values of saleInfo.type that select an icon style; any other type hides the selling
         * point layout.
         */
        private const val APP_SALE_ACTIVITY = 5
        private const val APP_SALE_TEST = 3
        private const val APP_SALE_TOP = 9
        /**
         * Appended after every segment; its three characters are why the trailing separator is
         * removed with length - 3.
         */
        private const val TEXT_SPACING = " | "
        private const val SPLIT_TEXT = "\u00b7TOP"
        private const val PRICE_SEPARATOR = "\u00b7"
    }

    /**
     * Runs the name, second-line and third-line passes in that order; the third pass can hide or
     * override views that the second pass set.
     */
    fun bindGameItem(info: IHotSearchInfo) {
        val item = info.item
        // Missing appInfo or gameItemDisplay returns before any view is touched, so the views keep
        // whatever they last showed.
        val appInfo = item.appInfo ?: return
        val gameItemDisplay = appInfo.gameItemDisplay ?: return

        val appNameTextView = view.findViewById<HwTextView>(R.id.tv_app_name)
        appNameTextView?.let {
            it.textWithDescription(appInfo.appName.orEmpty())
            // A blank or missing name is marked not important for accessibility, so screen readers
            // skip the empty view.
            it.importantForAccessibility = if (appInfo.appName.isNullOrBlank()) {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

        val items = gameItemDisplay.secondLine?.items

        // No second-line keys means only the developer name goes into tv_app_desc.
        if (items.isNullOrEmpty()) {
            bindDeveloper(appInfo)
        } else {
            textBuilder.clear()

            // Keys are handled in the order received; unknown keys add nothing, and every appended
            // segment ends with TEXT_SPACING.
            items.forEach { key ->
                when (key) {
                    "introduction" -> {
                        textBuilder.append(context.getString(R.string.six_app_intro))
                        textBuilder.append(TEXT_SPACING)
                    }

                    "developer" -> {
                        appendWithSeparator(appInfo.developer, textBuilder)
                    }

                    "appDesc" -> {
                        appendWithSeparator(item.brief, textBuilder)
                    }

                    "versionName" -> {
                        appendVersion(appInfo.verName, textBuilder)
                    }

                    "label" -> {
                        appendWithSeparator(appInfo.label, textBuilder)
                    }

                    "reserveCount" -> {
                        // The reserve count is added only when appStatus is exactly "0"; any other
                        // status skips this key.
                        appInfo
                            .takeIf { it.appStatus == "0" }
                            ?.let {
                                textBuilder.append(it.transformOrderNum())
                                textBuilder.append(TEXT_SPACING)
                            }
                    }

                    else -> {}
                }
            }

            // Removes the separator after the last segment, e.g. developer Dev plus introduction
            // gives "Dev | <intro> | ", cut to "Dev | <intro>".
            if (textBuilder.isNotEmpty() && textBuilder.endsWith(TEXT_SPACING)) {
                textBuilder.delete(textBuilder.length - 3, textBuilder.length)
            }

            val descriptionText = textBuilder.toString().trim()
            if (descriptionText.isNotEmpty()) {
                view.findViewById<HwTextView>(R.id.tv_app_desc)?.let {
                    it.textWithDescription(descriptionText)
                    it.visibility = View.VISIBLE
                }
            } else {
                bindDeveloper(appInfo)
            }
        }

        val sellingPointData = gameItemDisplay.thirdLine
        val sellingPointItems = sellingPointData?.items
        val sellingPointWrapper = view.findViewById<View>(R.id.tv_selling_point_layout)
        val appFieldTextView = view.findViewById<HwTextView>(R.id.tv_field)

        // An absent or empty thirdLine hides the selling point layout and tv_field and shows
        // version and intro text.
        if (!sellingPointItems.isNullOrEmpty()) {
            sellingPointBuilder.clear()
            // textBuilder still holds the second-line text here, so it must be cleared before the
            // field text is built.
            textBuilder.clear()

            // Only developer, introduction and versionName add field text here; the saleInfo key
            // is checked separately below.
            sellingPointItems.forEach { key ->
                when (key) {
                    "developer" -> appendWithSeparator(
                        appInfo.developer,
                        textBuilder
                    )

                    "introduction" -> {
                        textBuilder.append(context.getString(R.string.six_app_intro))
                        textBuilder.append(TEXT_SPACING)
                    }

                    "versionName" -> appendVersion(
                        appInfo.verName,
                        textBuilder
                    )

                    else -> {}
                }
            }

            if (textBuilder.isNotEmpty() && textBuilder.endsWith(TEXT_SPACING)) {
                textBuilder.delete(textBuilder.length - 3, textBuilder.length)
            }

            val fieldText = textBuilder.toString().trim()

            // The sale branch needs both the saleInfo key and a non-null saleInfo; otherwise
            // non-empty field text becomes the intro, and empty field text leads to version info.
            if (sellingPointItems.contains("saleInfo") && appInfo.saleInfo != null) {
                appInfo.saleInfo?.let { saleInfo ->
                    saleInfo.takeUnless { it.saleDesc.isNullOrEmpty() }
                        ?.saleDesc
                        ?.let { saleDesc ->
                            if (saleInfo.type == 9 && saleDesc.contains(SPLIT_TEXT)) {
                                val parts = saleDesc.split(PRICE_SEPARATOR)
                                if (parts.size > 1) {
                                    // The trailing segment is shown in italics
                                    val lastPart = parts.lastOrNull()
                                    val highlightPart = lastPart?.trim().orEmpty()
                                    // The span starts at builder length minus highlight length,
                                    // which covers exactly the last segment because the builder
                                    // was cleared at the start of this pass.
                                    sellingPointBuilder.append(
                                        parts.dropLast(1).joinToString(
                                            PRICE_SEPARATOR
                                        ) + PRICE_SEPARATOR
                                    ).append(highlightPart)
                                        .setSpan(
                                            StyleSpan(Typeface.ITALIC),
                                            sellingPointBuilder.length - highlightPart.length,
                                            sellingPointBuilder.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                } else {
                                    sellingPointBuilder.append(saleDesc)
                                }
                            } else {
                                sellingPointBuilder.append(saleDesc)
                            }

                            // Showing sale text hides the ext, version name and divider views of
                            // the fallback layout.
                            view.findViewById<HwTextView>(R.id.tv_app_ext)?.apply {
                                ellipsize = null
                                visibility = View.GONE
                            }
                            view.findViewById<HwTextView>(R.id.tv_app_version_name)?.apply {
                                visibility = View.GONE
                            }
                            view.findViewById<HwTextView>(R.id.tv_app_divider)?.apply {
                                visibility = View.GONE
                            }

                            sellingPointWrapper?.visibility = View.VISIBLE
                            view.findViewById<HwTextView>(R.id.tv_app_selling_point_text)
                                ?.let { spTextView ->
                                    spTextView.textWithDescription(sellingPointBuilder)
                                }
                        }
                }

                // Set when the unknown-type branch has already put the field text into tv_app_ext,
                // so it is not shown a second time in tv_field.
                var introBound = false
                view.findViewById<HwImageView>(R.id.iv_app_selling_point_icon)?.let { spIcon ->
                    val saleInfo =
                        appInfo.saleInfo ?: return@let run { sellingPointWrapper?.visibility =
                            View.GONE }
                    spIcon.layoutDirection =
                        if (isRTL()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                    val iconSize: Int
                    // Each known type sets icon size, width, background and padding; the narrower
                    // width with start and end padding is used for the test type and for the
                    // activity type with that exact wordBackColor string.
                    when (saleInfo.type) {
                        APP_SALE_ACTIVITY -> {
                            iconSize = iconSizeMedium
                            if (saleInfo.wordBackColor == "#FF578C") {
                                spIcon.layoutParams?.width = sellingPointIconWidthAlt
                                spIcon.setBackgroundResource(iconBackgroundAlt)
                                spIcon.setPaddingRelative(
                                    sellingPointPaddingStart,
                                    getIconPadding(),
                                    sellingPointPaddingEnd,
                                    getIconPadding()
                                )
                            } else {
                                spIcon.layoutParams?.width = sellingPointIconWidth
                                spIcon.setBackgroundResource(iconBackground)
                                spIcon.setPaddingRelative(
                                    getIconPadding(),
                                    getIconPadding(),
                                    getIconPadding(),
                                    getIconPadding()
                                )
                            }
                        }

                        APP_SALE_TOP -> {
                            iconSize = iconSizeLarge
                            spIcon.layoutParams?.width = sellingPointIconWidth
                            spIcon.setBackgroundResource(iconBackground)
                            spIcon.setPaddingRelative(
                                getIconPadding(),
                                getIconPadding(),
                                getIconPadding(),
                                getIconPadding()
                            )
                        }

                        APP_SALE_TEST -> {
                            iconSize = iconSizeSmall
                            spIcon.layoutParams?.width = sellingPointIconWidthAlt
                            spIcon.setBackgroundResource(iconBackgroundAlt)
                            spIcon.setPaddingRelative(
                                sellingPointPaddingStart,
                                getIconPadding(),
                                sellingPointPaddingEnd,
                                getIconPadding()
                            )
                        }

                        else -> {
                            // An unknown type hides the selling point, including any sale text set
                            // above, and shows the field text as intro or, when it is empty, the
                            // version info.
                            sellingPointWrapper?.visibility = View.GONE
                            val text = textBuilder.toString().trim()
                            if (text.isEmpty()) {
                                bindVersionInfo(info)
                            } else {
                                val intro = textBuilder.toString().trim()
                                bindIntroText(intro)
                                introBound = true
                            }
                            return@let
                        }
                    }
                    // Reached only for the three known types: the layout is shown and
                    // saleInfo.imgUrl is loaded at iconSize, with GameItemLoadCallback given the
                    // sale info, the icon view and this binder.
                    sellingPointWrapper?.visibility = View.VISIBLE
                    ImageLoader3.loadImage(
                        spIcon,
                        saleInfo.imgUrl,
                        0,
                        0,
                        null,
                        iconSize,
                        null,
                        0,
                        false,
                        null,
                        null,
                        emptyArray<Any?>(),
                        null,
                        GameItemLoadCallback(3, saleInfo, spIcon, this),
                        null,
                        6029278
                    )
                }

                // The field text goes to tv_field unless it is empty or has already been shown as
                // intro text.
                if (fieldText.isNotEmpty() && !introBound) {
                    appFieldTextView?.let {
                        it.visibility = View.VISIBLE
                        it.textWithDescription(fieldText)
                    }
                } else {
                    appFieldTextView?.visibility = View.GONE
                }
            } else {
                // Without a sale entry tv_field stays hidden; non-empty field text is shown as
                // intro in tv_app_ext instead.
                appFieldTextView?.visibility = View.GONE

                if (fieldText.isEmpty()) {
                    sellingPointWrapper?.visibility = View.GONE
                    bindVersionInfo(info)
                } else {
                    bindIntroText(fieldText)
                }
            }
        } else {
            sellingPointWrapper?.visibility = View.GONE
            appFieldTextView?.visibility = View.GONE
            bindVersionInfo(info)
        }
    }

    /**
     * Skips null or empty values, so no empty segment appears between two separators.
     */
    private fun appendWithSeparator(value: String?, builder: StringBuilder) {
        value?.takeUnless { it.isEmpty() }?.let {
            builder.append(it)
            builder.append(TEXT_SPACING)
        }
    }

    /**
     * Formats the version template with verName and cuts it to iconSizePx wide using tv_field's
     * paint, ending in an ellipsis when too long; a null or empty verName appends nothing.
     */
    private fun appendVersion(verName: String?, builder: StringBuilder) {
        verName?.takeUnless { it.isEmpty() }?.let {
            val formatted =
                view.context.resources.getString(R.string.six_app_version).let { template ->
                    String.format(template, it)
                }
            // tv_field is read without a null check, so the layout must contain it whenever a
            // version is appended.
            TextUtils.ellipsize(
                formatted,
                view.findViewById<HwTextView>(R.id.tv_field).paint,
                iconSizePx,
                TextUtils.TruncateAt.END
            )
        }?.let {
            builder.append(it.toString())
            builder.append(TEXT_SPACING)
        }
    }

    /**
     * Shows the developer name in tv_app_desc, or hides that view when the name is null or empty.
     */
    private fun bindDeveloper(appInfo: HotSearchWordAppInfo?) {
        val developer = appInfo?.developer.orEmpty()
        if (developer.isNotEmpty()) {
            view.findViewById<HwTextView>(R.id.tv_app_desc)?.let {
                it.textWithDescription(developer)
                it.visibility = View.VISIBLE
            }
        } else {
            view.findViewById<HwTextView>(R.id.tv_app_desc)?.let {
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the formatted version (an empty verName still fills the template), the divider, and
     * the intro string in tv_app_ext without ellipsizing.
     */
    private fun bindVersionInfo(item: IHotSearchInfo) {
        view.findViewById<HwTextView>(R.id.tv_app_version_name)?.let {
            it.visibility = View.VISIBLE
            val versionDesc = view.context.resources.getString(R.string.six_app_version)
                .let { str -> String.format(str, item.item.appInfo?.verName.orEmpty()) }
            it.textWithDescription(versionDesc)
        }
        view.findViewById<HwTextView>(R.id.tv_app_divider)?.apply {
            visibility = View.VISIBLE
        }
        view.findViewById<HwTextView>(R.id.tv_app_ext)?.let {
            it.textWithDescription(view.context.resources.getString(R.string.six_app_intro)
            )
            it.ellipsize = null
            it.visibility = View.VISIBLE
        }
    }

    /**
     * Gives the selling point layout a drawable built from the white_20 colour and the ui_4_dip
     * dimension as corner radius; nothing happens if the layout is absent.
     */
    fun applySellingPointBackground() {
        view.findViewById<View>(R.id.tv_selling_point_layout)?.let {
            val drawable = DrawableUtils.createDrawable(
                R.color.white_20,
                cornerRadii = floatArrayOf(context.resources.getDimension(R.dimen.ui_4_dip))
            )
            it.background = drawable
        }
    }

    /**
     * Like bindVersionInfo, but leaves the version text as it is and also hides the selling point
     * layout and tv_field.
     */
    fun bindVersionAndIntro() {
        view.findViewById<View>(R.id.tv_selling_point_layout)?.visibility = View.GONE
        view.findViewById<HwTextView>(R.id.tv_field)?.visibility = View.GONE
        view.findViewById<HwTextView>(R.id.tv_app_version_name)?.apply {
            visibility = View.VISIBLE
        }
        view.findViewById<HwTextView>(R.id.tv_app_divider)?.apply {
            visibility = View.VISIBLE
        }
        view.findViewById<HwTextView>(R.id.tv_app_ext)?.apply {
            this.textWithDescription(view.context.resources.getString(R.string.six_app_intro))
            ellipsize = null
            visibility = View.VISIBLE
        }
    }

    /**
     * Hides the selling point, version, divider and field views and shows the text in tv_app_ext,
     * truncated at the end with an ellipsis.
     */
    private fun bindIntroText(text: String) {
        view.findViewById<View>(R.id.tv_selling_point_layout)?.visibility = View.GONE
        view.findViewById<HwTextView>(R.id.tv_app_version_name)?.visibility = View.GONE
        view.findViewById<HwTextView>(R.id.tv_app_divider)?.visibility = View.GONE
        view.findViewById<HwTextView>(R.id.tv_field)?.visibility = View.GONE
        view.findViewById<HwTextView>(R.id.tv_app_ext)?.apply {
            visibility = View.VISIBLE
            this.textWithDescription(text)
            ellipsize = TextUtils.TruncateAt.END
        }
    }
}
