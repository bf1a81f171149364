/*
 * Runs one UI or service action on target, chosen by caseId when run is called. Some cases only
 * hand target to a member of its own class. Case 0 shows a bubble popup depending on shared
 * HnBubbleHelper state, and case 1 clears a tag view's top margin. Cases 8 and 9 draw a notice
 * view for its current state. Case 11 reads an event log from the external cache, deletes it and
 * replays each event to its reader. Each case casts target to the type it needs, so a target that
 * does not match its caseId throws ClassCastException.
 */
package unnamed

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.hihonor.hos_sdk_base.ipc.base.HosResponseCallback
import com.hihonor.hos_sdk_base.ipc.model.HosRequest
import com.hihonor.hos_sdk_base.ipc.model.HosResponse
import com.hihonor.hos_sdk_base.ipc.model.RequestCommand
import com.hihonor.search.R
import com.hihonor.search.widget.TagsView
import com.hihonor.searchservice.kit.SearchServiceConnection
import com.hihonor.servicecore.utils.Logger
import com.hihonor.uikit.hnbubble.widget.HnBubbleFrameLayout
import com.hihonor.uikit.hnbubble.widget.BubbleLayoutChangeListener
import com.hihonor.uikit.hwfloatingactionbutton.widget.HwFloatingActionButton
import com.hihonor.uikit.phone.hnbubble.widget.HnBubblePop
import com.dorbebex.feed.noticeview.FeedNoticeView
import com.dorbebex.feed.noticeview.NoticeView
import com.tencent.cos.xml.CosTrackSonarService

// Kept out of the build by hand (build-excludes.txt). Kinds of ViewActionRunnable2.run,
// unchanged: no file creates a ViewActionRunnable2 with these kinds (the tree creates 4, 5 and 6 in
// BubbleLayoutChangeListener, 12 in AidlClientManager and 13 in HosCall), and their bodies call
// shrunk members of the uikit and SDK copies that no file holds (HnBubbleFrameLayout.b,
// HwFloatingActionButton.i, SearchServiceConnection.l, CosTrackSonarService.a, HnBubbleHelper's
// fields) or views whose bindings no file defines (FeedNoticeView/NoticeView, TagsView,
// EventLogReader).
abstract class ViewActionRunnable2LibraryCopies(private val target: Any, private val caseId: Int) {
    fun run() {
        // when is used as a statement with no else branch, so a caseId without a branch does
        // nothing.
        when (caseId) {
            0 -> {
                val hi = target as HnBubblePop
                // The popup is shown only while the right bubble exists and has not yet been
                // requested. Both values are read from HnBubbleHelper's shared fields at the
                // moment run executes.
                if (!HnBubbleHelper.mRightBubbleRequested && HnBubbleHelper.mRightBubble != null) {
                    hi.showAsDropDown()
                }
            }
            1 -> {
                val hi = target as TagsView
                // The cast requires the tag view to sit in a ConstraintLayout. Assigning the
                // params back is what makes the view lay out again with a zero margin.
                val params = hi.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = 0
                hi.layoutParams = params
            }
            2 -> SearchServiceConnection.l(target as SearchServiceConnection)
            3 -> HnBubbleFrameLayout.b(target as HnBubbleFrameLayout)
            7 -> HwFloatingActionButton.i(target as HwFloatingActionButton)
            8 -> {
                val hi = target as FeedNoticeView
                // State 0 hides the whole notice, and every other state, known or not, ends with
                // the notice visible.
                if (hi.state == 0) {
                    Logger.d("FeedNoticeView", "visibility changed to GONE")
                    hi.setVisibility(View.GONE)
                } else {
                    Logger.d("FeedNoticeView", "visibility changed to VISIBLE")
                    // The state is copied before updateButtonColumn runs, and the branch below
                    // works from that copy.
                    val state = hi.state
                    hi.updateButtonColumn()
                    // 1: loading, 5: empty data, 4: server disconnected, 2: network disconnected
                    when (state) {
                        // Loading shows only the progress view and the message; the icon and
                        // buttons are hidden.
                        1 -> {
                            hi.binding.loadingView.visibility = View.VISIBLE
                            hi.binding.iconView.visibility = View.GONE
                            hi.binding.buttonLayout.visibility = View.GONE
                            hi.binding.messageView.text = hi.resources.getString(R.string.common_loading)
                        }
                        // Empty data offers a single action button; the secondary button is hidden
                        // so only one choice shows.
                        5 -> {
                            hi.binding.loadingView.visibility = View.GONE
                            hi.binding.iconView.visibility = View.VISIBLE
                            hi.binding.iconView.setImageDrawable(ViewFinder.getDrawable(hi.context, R.drawable.feed_deep_ic_empty_data))
                            hi.binding.messageView.text = hi.resources.getString(com.hihonor.feed.R.string.common_empty_data_error_text)
                            hi.binding.buttonLayout.visibility = View.VISIBLE
                            hi.binding.actionButton.visibility = View.VISIBLE
                            hi.binding.actionButton.setText(R.string.notice_view_empty_data_btn_setting)
                            hi.binding.secondaryButton.visibility = View.GONE
                        }
                        // Server disconnected shows the icon and message with the whole button row
                        // hidden.
                        4 -> {
                            hi.binding.loadingView.visibility = View.GONE
                            hi.binding.iconView.visibility = View.VISIBLE
                            hi.binding.iconView.setImageDrawable(ViewFinder.getDrawable(hi.context, R.drawable.feed_deep_ic_wlan))
                            hi.binding.messageView.text = hi.resources.getString(com.hihonor.feed.R.string.common_server_screen_disconnected)
                            hi.binding.buttonLayout.visibility = View.GONE
                        }
                        // Network disconnected mirrors the empty data layout, with a network icon
                        // and a different button text.
                        2 -> {
                            hi.binding.loadingView.visibility = View.GONE
                            hi.binding.iconView.visibility = View.VISIBLE
                            hi.binding.iconView.setImageDrawable(ViewFinder.getDrawable(hi.context, R.drawable.feed_deep_ic_wlan))
                            hi.binding.messageView.text = hi.resources.getString(R.string.notice_view_network_disconnected)
                            hi.binding.buttonLayout.visibility = View.VISIBLE
                            hi.binding.actionButton.visibility = View.VISIBLE
                            hi.binding.actionButton.setText(R.string.notice_view_wifi_error_btn_setting)
                            hi.binding.secondaryButton.visibility = View.GONE
                        }
                    }
                    // A state other than 1, 2, 4 or 5 changes none of the child views but still
                    // shows the notice, which keeps whatever an earlier state drew.
                    hi.setVisibility(View.VISIBLE)
                }
            }
            9 -> {
                // Same steps as case 8, for NoticeView, differing only in the feed_ic drawables
                // used for the icon.
                val hi = target as NoticeView
                if (hi.state == 0) {
                    Logger.d("NoticeView", "visibility changed to GONE")
                    hi.setVisibility(View.GONE)
                } else {
                    Logger.d("NoticeView", "visibility changed to VISIBLE")
                    val state = hi.state
                    hi.updateButtonColumn()
                    // 1: loading, 5: empty data, 4: server disconnected, 2: network disconnected
                    when (state) {
                        1 -> {
                            hi.binding.loadingView.visibility = View.VISIBLE
                            hi.binding.iconView.visibility = View.GONE
                            hi.binding.buttonLayout.visibility = View.GONE
                            hi.binding.messageView.text = hi.resources.getString(R.string.common_loading)
                        }
                        5 -> {
                            hi.binding.loadingView.visibility = View.GONE
                            hi.binding.iconView.visibility = View.VISIBLE
                            hi.binding.iconView.setImageDrawable(ViewFinder.getDrawable(hi.context, R.drawable.feed_ic_empty_data))
                            hi.binding.messageView.text = hi.resources.getString(com.hihonor.feed.R.string.common_empty_data_error_text)
                            hi.binding.buttonLayout.visibility = View.VISIBLE
                            hi.binding.actionButton.visibility = View.VISIBLE
                            hi.binding.actionButton.setText(R.string.notice_view_empty_data_btn_setting)
                            hi.binding.secondaryButton.visibility = View.GONE
                        }
                        4 -> {
                            hi.binding.loadingView.visibility = View.GONE
                            hi.binding.iconView.visibility = View.VISIBLE
                            hi.binding.iconView.setImageDrawable(ViewFinder.getDrawable(hi.context, R.drawable.feed_ic_wlan))
                            hi.binding.messageView.text = hi.resources.getString(com.hihonor.feed.R.string.common_server_screen_disconnected)
                            hi.binding.buttonLayout.visibility = View.GONE
                        }
                        2 -> {
                            hi.binding.loadingView.visibility = View.GONE
                            hi.binding.iconView.visibility = View.VISIBLE
                            hi.binding.iconView.setImageDrawable(ViewFinder.getDrawable(hi.context, R.drawable.feed_ic_wlan))
                            hi.binding.messageView.text = hi.resources.getString(R.string.notice_view_network_disconnected)
                            hi.binding.buttonLayout.visibility = View.VISIBLE
                            hi.binding.actionButton.visibility = View.VISIBLE
                            hi.binding.actionButton.setText(R.string.notice_view_wifi_error_btn_setting)
                            hi.binding.secondaryButton.visibility = View.GONE
                        }
                    }
                    hi.setVisibility(View.VISIBLE)
                }
            }
            10 -> CosTrackSonarService.a(target as CosTrackSonarService)
            11 -> {
                val hi = target as EventLogReader
                val events = mutableListOf<String>()
                val attributesList = mutableListOf<Map<String, String>>()
                // With a null context the file is skipped, and the loop at the end delivers
                // nothing.
                val context = hi.context
                if (context != null) {
                    // The log path is the external cache directory joined with the event log's
                    // file name.
                    val joinToString = context.externalCacheDir.toString() + java.io.File.separator + LogFileNames.EVENT_LOG
                    val file = java.io.File(joinToString)
                    var br: java.io.BufferedReader? = null
                    try {
                        br = java.io.BufferedReader(java.io.InputStreamReader(java.io.FileInputStream(file)))
                        var jj: String?
                        var currentEvent = ""
                        var currentAttributes = mutableMapOf<String, String>()
                        while (br.readLine().also { jj = it } != null) {
                            val line = jj ?: continue
                            if (line.startsWith("Event code: ")) {
                                // 12 is the length of "Event code: ", so s is the code that
                                // follows the prefix.
                                val s = line.substring(12)
                                // The previous event is saved with its attributes only when its
                                // code is not empty, and only then does a fresh attribute map
                                // start. Example: attribute lines before the first code line stay
                                // in the map and end up on the first event. An "Event code: " line
                                // with no code drops nothing before it but makes its own
                                // attributes carry over to the next event.
                                if (currentEvent.isNotEmpty()) {
                                    events.add(currentEvent)
                                    attributesList.add(currentAttributes)
                                    currentAttributes = mutableMapOf()
                                }
                                currentEvent = s
                            } else {
                                if (line.contains(": ")) {
                                    // Splitting with limit 2 cuts only at the first ": ", so
                                    // "time: 10: 30" gives key "time" and value "10: 30". A
                                    // repeated key keeps its last value.
                                    val v = line.split(": ", limit = 2)
                                    currentAttributes[v.get(0)] = v.get(1)
                                }
                            }
                        }
                        // The last event has no later code line to save it, so it is saved here
                        // after the loop.
                        if (currentEvent.isNotEmpty()) {
                            events.add(currentEvent)
                            attributesList.add(currentAttributes)
                        }
                    } catch (e: java.io.IOException) {
                        // A missing file raises FileNotFoundException, an IOException, so it lands
                        // here and no events are delivered. An error midway keeps the events
                        // already saved but loses the one in progress, because the save after the
                        // loop is skipped.
                        android.util.Log.e("FileUtils", "Error reading event from file", e)
                    } finally {
                        try {
                            br?.close()
                        } catch (e: java.io.IOException) {
                            android.util.Log.e("FileUtils", "Error closing BufferedReader", e)
                        }
                        // The file is deleted in finally whether or not reading succeeded, so each
                        // log file is read at most once.
                        if (file.exists() && !file.delete()) {
                            android.util.Log.e("FileUtils", "Error deleting file")
                        }
                    }
                }
                // Events reach onEvent only after the file is closed and deleted, in file order,
                // each with the attributes collected for it.
                for (i in events.indices) {
                    hi.onEvent(events.get(i), attributesList.get(i))
                }
            }
        }
    }
}
