package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeed

/**
 * An app feed card names the packages it opens (its CP's cpPkgInfo); a card click installs or
 * opens the first installed one of them (BaseFeedItemHolder).
 */
fun HomeFeed?.isAppFeed(): Boolean = !this?.cpExt?.extMap?.cpPkgInfo.isNullOrEmpty()
