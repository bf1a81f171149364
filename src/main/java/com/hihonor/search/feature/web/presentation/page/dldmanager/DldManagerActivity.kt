/*
 * Shows the download manager screen: a list of downloads bound to an activity-scoped view model,
 * with an edit mode for selecting and deleting entries and a bottom toolbar showing the selected
 * total size. onCreate feeds view model flows into the adapter and toolbar, sends adapter
 * callbacks to the presenter, and fetches data. The presenter gets this activity as its
 * DldManagerView. The view model's isAllSelected flag acts as the edit-mode switch: it restores
 * edit mode on recreation, hides the edit menu item and changes what the Up button does. Analytics
 * events are reported on entry and on the edit and delete clicks.
 */
package com.hihonor.search.feature.web.presentation.page.dldmanager

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.R
import com.hihonor.search.feature.web.data.entity.StartRequest
import com.hihonor.search.feature.web.domain.model.FileDldEmpty
import com.hihonor.search.feature.web.domain.model.IFile
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.flow.collectLatest
import unnamed.ActivityLifecycle2
import unnamed.BaseFullScreenActivity
import unnamed.BlurCallbackDispatcher
import unnamed.DldListAdapter
import unnamed.DldManagerBinding
import unnamed.DldManagerView
import unnamed.DldPresenter
import unnamed.FileDownloadViewModel
import unnamed.DldManagerBottomNavListener
import unnamed.PrefsHolder
import com.hihonor.search.feature.setting.manager.SearchEngineManager
import unnamed.Tracking
import unnamed.launchWith
import unnamed.observeWith

@Suppress("DEPRECATION")
@NBSInstrumented
class DldManagerActivity : BaseFullScreenActivity(), DldManagerView {

    /**
     * viewModels() keeps this instance across configuration changes, which is why onCreate can
     * inspect its items and flags when savedInstanceState is non-null.
     */
    private val viewModel: FileDownloadViewModel by viewModels()
    /**
     * Read from the launching intent in onCreate and null when the extra is absent; the adapter
     * reads it later through statsActionRecorder, and the entry report uses it.
     */
    var startRequest: StartRequest? = null

    val binding: DldManagerBinding by lazy {
        DldManagerBinding.inflate(layoutInflater)
    }

    val adapter: DldListAdapter by lazy {
        DldListAdapter(viewModel)
    }

    /**
     * Lazy, so it is built on first use inside onCreate, after the view model and lifecycleScope
     * are available.
     */
    private val presenter: DldPresenter by lazy {
        DldPresenter(this, viewModel, lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startRequest = SafeIntent(intent).getParcelableExtra<StartRequest>("EXTRA_START_REQUEST")
        setContentView(binding.root)
        setActionBar(binding.toolbar)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        binding.dldListView.apply {
            setHasFixedSize(true)
            adapter = this@DldManagerActivity.adapter
        }
        // After recreation the retained view model may still be in edit mode, so the presenter is
        // switched back into it.
        if (viewModel.isAllSelected) {
            presenter.handleModeChanged(true)
        }
        binding.pattern.setBlurMaskColor(getColor(R.color.magic_color_bg_cardview))
        HnPatternHelper.bindRecyclerView(binding.dldListView, binding.pattern)
        binding.pattern.setBlurCallBack(BlurCallbackDispatcher(binding))
        LogUtils.i("DldManagerActivity", "mBlurView setBlurCallBack")
        // Each new itemsWrapper value rebinds the whole list.
        viewModel.itemsWrapper.observeWith(this) {
            adapter.bind(binding.dldListView, it)
        }
        // collectLatest drops handling of an older selection when a newer one arrives; each update
        // refreshes the row checkboxes and then lets the presenter recompute state.
        launchWith {
            viewModel.selectionChanges.collectLatest {
                adapter.onSelectionChanged(it)
                presenter.handleItemCheckChanged()
            }
        }
        adapter.itemSelectionCallback = { presenter.handleItemCheckChanged() }
        adapter.statsActionRecorder = { startRequest }
        adapter.editModeCallback = { presenter.handleModeChanged(it) }
        binding.bottomToolBar.setBottomNavListener(DldManagerBottomNavListener(this))
        launchWith {
            // An empty size string means nothing is selected, so the second toolbar item is shown
            // in its plain colours; any non-empty value switches it to the highlighted colours.
            viewModel.totalSizeFlow.collectLatest {
                LogUtils.i("DldManagerActivity", "totalSizeFlow $it")
                val tx = getString(R.string.selected_files_total_size, it)
                binding.bottomToolBar.setSecondItem(it.isNotEmpty(), tx)
            }
        }
        // Every returned activity result triggers a refetch, whatever the request or result code.
        addCallback(object : ActivityLifecycle2 {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                presenter.fetchNewData()
            }
        })
        // On recreation, refetch only when the retained list is empty or ends with the
        // FileDldEmpty placeholder; a fresh start always fetches.
        if (savedInstanceState != null) {
            val list = viewModel.itemsFlow.value
            if (list.isEmpty() || list.lastOrNull() is FileDldEmpty) {
                presenter.fetchNewData()
            }
        } else {
            presenter.fetchNewData()
        }
        // A missing start request reports empty page fields; the search engine fields are added
        // only when fromSearchEngine is true, and a null engine gives empty name and code.
        val pageId = startRequest?.pageId ?: ""
        val pageName = startRequest?.pageName ?: ""
        val fromSearchEngineResult = startRequest?.fromSearchEngine == true
        val map = linkedMapOf(
            "sp_id" to pageId,
            "sp_name" to pageName,
            "tp_id" to "H24"
        )
        if (fromSearchEngineResult) {
            val engine = SearchEngineManager.getUserSearchEngine()
            map["web_req_id"] = Tracking.tracker.webReqId
            map["search_engine_name"] = engine?.name ?: ""
            map["search_engine_code"] = engine?.code ?: ""
        }
        Tracking.tracker.report("881301100", map)
        // The result is set here in onCreate, so the caller receives page_id however the user
        // leaves.
        setResult(RESULT_OK, Intent().putExtra("page_id", "H24"))
    }

    /**
     * Set in onCreateOptionsMenu; while it is null, updateToolbar cannot change the edit item.
     */
    var menu: Menu? = null
    /**
     * Shows the edit item only when isEditable is true, then resets the title and Up icon and
     * hides the bottom toolbar.
     */
    override fun updateToolbar(isEditable: Boolean) {
        menu?.findItem(R.id.menu_edit)?.isVisible = isEditable
        binding.toolbar.setTitle(getString(R.string.dld_manager_title))
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_previous)
        binding.bottomToolBar.visibility = View.GONE
        actionBar?.setHomeActionContentDescription(0)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_dld_manager, menu)
        // The edit item is hidden while already in edit mode, when there are no items, or when the
        // list ends with the empty placeholder.
        if (viewModel.isAllSelected || viewModel.itemsFlow.value.isNullOrEmpty() ||
            viewModel.itemsFlow.value.lastOrNull() is FileDldEmpty
        ) {
            this.menu?.findItem(R.id.menu_edit)?.isVisible = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    // Handles clicks on the bottom toolbar items.
    fun onItemClick(itemId: Int?) {
        when (itemId) {
            R.id.menu_select_all -> {
                // Acts as a toggle: selects all unless every file is already selected, in which
                // case it clears the selection.
                presenter.handleAllSelectCheckChanged(!viewModel.areAllFilesSelected())
            }

            R.id.menu_delete -> {
                // filterIsInstance keeps only IFile rows, so placeholders never reach delete; of
                // those, only rows whose taskId is in selectedTaskIds are passed.
                presenter.deleteDldTasks(viewModel.itemsFlow.value.filterIsInstance<IFile>().filter { it.taskId in viewModel.selectedTaskIds }, true)
                Tracking.tracker.report("881301010024", linkedMapOf("click_type" to "25"))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // In edit mode, Up leaves edit mode instead of closing the screen.
            android.R.id.home -> {
                if (viewModel.isAllSelected) {
                    adapter.setEditMode(false)
                } else {
                    finish()
                }
            }
            R.id.menu_edit -> {
                adapter.setEditMode(true)
                Tracking.tracker.report("881301010024", linkedMapOf("click_type" to "24"))
            }
        }
        // Returns true for every item, including unmatched ones, so none is passed on to the base
        // class.
        return true
    }

    override fun onResume() {
        super.onResume()
        LogUtils.i("LifeEventActivity", "DldManagerActivity onResume")
        // Clears the stored recent download info each time the screen resumes.
        PrefsHolder.INSTANCE.putValue("key_recent_download_file_info", "")
    }

    companion object {
        const val defaultIndex = 0
    }
}
