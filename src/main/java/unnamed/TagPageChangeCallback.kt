package unnamed

import androidx.viewpager2.widget.ViewPager2

/**
 * The page-change callback that TagContentViewHolder registers on its tag pager while bound and
 * unregisters when detached. Its callers only register and unregister it, so it keeps
 * ViewPager2's default (no-op) page callbacks.
 */
class TagPageChangeCallback : ViewPager2.OnPageChangeCallback()
