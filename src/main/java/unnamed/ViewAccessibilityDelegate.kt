package unnamed

import android.view.View

/**
 * The accessibility delegate the hot search pager sets on ViewPager2's inner RecyclerView; kind
 * tells its users apart (the pager passes 1) and the platform's default handling applies.
 */
class ViewAccessibilityDelegate(val kind: Int) : View.AccessibilityDelegate()
