package unnamed

import android.view.View
import com.hihonor.search.utils.LogUtils

/**
 * The home page's bottom recommend area (the inflated stub_bottom_recommend_view, layout_recommend_area_bottom):
 * its binding, whether the search text was changed since the results were shown (OldPagePresenter), and its
 * release when the presenter or the activity goes (OldPagePresenter, ImeSearchController).
 */
class BottomBarBinding(view: View) {
    val binding: LayoutRecommendAreaBottomBinding = LayoutRecommendAreaBottomBinding.bind(view)

    var isTextChanged = false
        private set

    fun setTextChanged(changed: Boolean) {
        isTextChanged = changed
    }

    fun onLifecycleEvent(event: String, release: Boolean) {
        LogUtils.i("BottomBarBinding", "onLifecycleEvent $event")
        if (release) release()
    }

    fun release() {
        binding.recyclerView.adapter = null
    }
}
