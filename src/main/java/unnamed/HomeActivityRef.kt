package unnamed

import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity

/**
 * A home activity registered with a home view (HomeWrapperView.alphaTargets, HomeLayout's list) so
 * that the view's alpha changes reach the activity's AI background.
 */
class HomeActivityRef(@JvmField val activity: HomeActivity)
