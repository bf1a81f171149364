package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.SeeMore

/**
 * A hot list's see-more entry counts as empty when it is missing or gives nothing to open: no deep
 * link, no package and no web page.
 */
fun SeeMore?.isEmptyConfig(): Boolean =
    this == null || (deepLinkUrl.isNullOrEmpty() && packageName.isNullOrEmpty() && webUrl.isNullOrEmpty())
