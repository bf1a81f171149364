/*
 * A one-shot global-layout listener. On the first layout pass of the holder's RecyclerView it
 * unregisters itself and then asks the presenter, if there is one, to check exposure.
 */
package unnamed

import android.view.ViewTreeObserver
import com.hihonor.search.widget.exposure.ICheckExposureByUser

class ExposureLayoutListener2(val holder: ExposureAdapterObserver) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        holder.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val exposureChecker: ICheckExposureByUser? = holder.presenter
        exposureChecker?.checkExposure()
    }
}
