/*
 * Holds one recommended-news feed item. The binding is made by reflection: the constructor calls
 * the binding class's static inflate(LayoutInflater, ViewGroup, boolean) with the passed view's
 * context and parent and false for attaching. This is why it declares the reflection exceptions.
 * updateMoreButton switches the more arrow and its accessibility text between the expanded and
 * collapsed states.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout
import java.lang.reflect.InvocationTargetException

class RecommendNewsViewHolder @Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(
    private val context: Context,
    view: ExposureLinearLayout
) : ViewHolderBase2<LayoutRecommendNewsBinding, FeedItem>(
    (LayoutRecommendNewsBinding::class.java.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    ).invoke(null, *arrayOf<Any?>(LayoutInflater.from(view.context), view.parent, false))) as LayoutRecommendNewsBinding
) {
    private val ST_CODE = "41"
    private val ST_CODE_MORE = "H29"
    private val ST_CODE_EXPOSURE = "H02"
    /**
     * Read from the supplier once, on first access, and cached after that.
     */
    val maxSize: Int by lazy { SwitchedSupplier(24).invoke() as Int }
    private var position = 0

    /**
     * When the flag is true, the button shows the down arrow and the "expand" description; when it
     * is false, it shows the up arrow and the "collapse" description.
     */
    fun updateMoreButton(isExpand: Boolean) {
        LogUtils.i("RecommendNewsVH", "setItemMoreViewImage, isCollapse : $isExpand")
        val e = binding
        ImageLoader3.loadImage(
            e.moreBtn,
            if (isExpand) R.drawable.ic_suggest_down_white else R.drawable.ic_suggest_up_white
        )
        val f = itemContext
        if (isExpand) {
            e.moreContainer.contentDescription = f.getString(R.string.accessibility_content_expand)
        } else {
            e.moreContainer.contentDescription = f.getString(R.string.accessibility_content_collapse)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
