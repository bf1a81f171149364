package com.hihonor.feed.data.bean

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class InterestTag(
    val tagKey: String? = "",
    val tagValue: String? = "",
    var isSelected: Boolean = false,
    val typeTitle: String? = "",
    val isTitle: Boolean = false
) : Serializable {

    /**
     * id sits outside the primary constructor, so it takes no part in equals, copy or JSON.
     */
    var id: Int = 0

    companion object {
        private const val serialVersionUID = 1L
    }

    /**
     * Title rows match on typeTitle; otherwise a non-empty tagKey decides, and a non-title
     * compared with a different tagKey is equal only when the other side has an empty key and
     * value.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null || other !is InterestTag) {
            // For null or a non-InterestTag this falls back to identity, which gives false.
            super.equals(other)
        } else if (isTitle && other.isTitle && typeTitle == other.typeTitle) {
            true
        } else if (!tagKey.isNullOrEmpty() && tagKey == other.tagKey) {
            true
        } else if (other.isTitle) {
            false
        } else {
            other.tagValue?.isEmpty() == true && other.tagKey?.isEmpty() == true
        }
    }

    /**
     * equals can match tags whose keys, titles and values all differ (an empty tag matches any
     * non-title), so no field can feed the hash; every tag shares one value to stay consistent.
     */
    override fun hashCode(): Int {
        return 0
    }
}
