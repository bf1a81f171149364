/*
 * MultiTaskRunnable packs many small UI and callback jobs into one Runnable, choosing the job by
 * taskId when run. Each branch casts target and payload to the types that job needs, so a caller
 * must pair each taskId with matching objects. Several branches work on views or on coroutines
 * tied to a view's lifecycle, so the runnable is meant to be posted where those objects are still
 * usable.
 */
package unnamed

import com.hihonor.search.base.listener.NetworkStateManager

import android.animation.ValueAnimator
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.hihonor.search.R
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.privacyprotocol.presentation.dialog.PermissionShowActivity
import com.hihonor.search.feature.resultpage.domain.model.ResultModel
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.RecommendAppStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.TopAppCardStrategy
import com.hihonor.search.feature.resultpage.presentation.adapter.strategy.generaltab.YOYOAgentCardStrategy
import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity
import com.hihonor.search.utils.LogUtils
import com.hihonor.servicecore.utils.BroadcastUtils
import com.hihonor.voiceaccess.auth.pki.AuthByPki

import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class MultiTaskRunnable(
    val taskId: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {

    override fun run() {
        // The when is a statement, so a taskId with no branch makes run do nothing.
        when (taskId) {
            1 -> {
                val holder = target as TopCardViewHolder2
                val content = payload as TopCardVos
                // Binds exposure tracking for the top card's content layout, passing 0 as the
                // third argument.
                TopCardTracker.bindTopCardExposure(
                    (holder.binding as ItemTopCardContentBinding).contentLayout,
                    content,
                    0,
                )
            }
            4 -> {
                val node = target as ResultModel.Tab
                val adapter = payload as SearchTagTabAdapter
                // indexOfFirst gives -1 when no tab is selected, and -1 is never greater than the
                // last visible position, so no scroll starts in that case.
                val idx = node.tabs.indexOfFirst { it.isSelected }
                // The as? cast yields null when the adapter has no RecyclerView or uses another
                // layout manager, and the scroll is then skipped.
                val mgr = adapter.recyclerView?.layoutManager as? LinearLayoutManager
                // The scroll only runs when the selected tab lies past the last visible item; for
                // example, selected index 7 with last visible 4 scrolls, while index 2 does not.
                if (mgr != null && idx > mgr.findLastVisibleItemPosition()) {
                    CoroutineLauncher.launch(adapter, block = ScrollToPositionCoroutine(adapter, idx, null))
                }
            }
            5 -> {
                val holder = target as GeneralAppCardViewHolder
                val parent = payload as RecommendAppStrategy
                // If the item view has no lifecycle owner, nothing is launched; otherwise the
                // coroutine ends when that owner's scope is cancelled.
                holder.itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { parent.scrollExposure() }
            }
            6 -> {
                val holder = target as BindingViewHolder2<*>
                val adapter = payload as TopAppCardStrategy
                holder.itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch { topAppScroll(adapter) }
            }
            10 -> {
                val titleTxt = payload as String
                val act = target as DldManagerActivity
                act.binding.toolbar.title = titleTxt
            }
            12 -> {
                val url = payload as String
                val wv = target as WebView
                wv.loadUrl(url)
            }
            14 -> {
                val lic = payload as String
                val cred = target as AuthByPki
                AuthByPki.dispatchAuth(cred, lic)
            }
            16 -> {
                // A null payload is allowed here and is passed to onResult unchanged.
                val s = payload as UpdateState?
                val listener = target as UpdateCallback
                listener.onResult(s)
            }
            19 -> {
                val iv = target as ImageView
                val img = payload as Bitmap
                // runCatching keeps an exception from setImageBitmap inside run and logs it as a
                // warning.
                kotlin.runCatching {
                    iv.setImageBitmap(img)
                }.onFailure {
                    AppLog.w("ImageLoader", "setImageBitmap error $it")
                }
            }
        }
    }
}
