/*
 * Hosts the download-manager screen. onCreate connects the lazily built binding, adapter and
 * presenter to the DownloadViewModel, starts collecting download state and fetches records when
 * needed. The presenter updates the screen through the AiSoDldView overrides, and the adapter
 * reports selection changes and clicks through callbacks. The view model's restored flag works as
 * the edit-mode switch: it decides whether edit mode resumes after recreation, whether the edit
 * menu shows, and whether Up closes the screen or only leaves multi-select.
 */
package com.hihonor.search.feature.aiso.dldmanager

import com.hihonor.search.base.listener.NetworkStateManager

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.R
import com.hihonor.search.liveeventbus.LiveEventBus
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.launch
import unnamed.ActivityLazyProvider
import unnamed.AiSoBottomNavListener
import unnamed.AiSoDldActivityCallback
import unnamed.AiSoDldAdapter
import unnamed.AiSoDldManagerPresenter
import unnamed.AiSoDldView
import unnamed.Tracking
import unnamed.BaseFullScreenActivity
import unnamed.BlurCallbackDispatcher
import unnamed.DldManagerBinding
import unnamed.DownloadViewModel
import unnamed.EmptyFileDownloadState
import unnamed.LiveDataBinder
import unnamed.TrackingReporter2

@NBSInstrumented
class AiSoDldManagerActivity : BaseFullScreenActivity(), AiSoDldView {
    /**
     * Set only in onCreateOptionsMenu; until then setEditMenuVisible finds no menu and does
     * nothing.
     */
    private var menu: Menu? = null

    companion object {
        const val DEFAULT_SELECTED_MODE = 0
    }

    // 1. Data Binding & ViewModel
    val binding by lazy(ActivityLazyProvider(this, 1) as () -> DldManagerBinding)
    /**
     * Scoped to the activity, so the task list and restored flag survive recreation; the refetch
     * check in onCreate relies on this.
     */
    val viewModel: DownloadViewModel by viewModels()

    // 2. Adapter
    val adapter by lazy(ActivityLazyProvider(this, 2) as () -> AiSoDldAdapter)

    // 3. Presenter
    val presenter by lazy(ActivityLazyProvider(this, 3) as () -> AiSoDldManagerPresenter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setActionBar(binding.toolbar)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // 初始化 RecyclerView
        binding.dldListView.setHasFixedSize(true)
        binding.dldListView.adapter = adapter

        // After recreation in edit mode, the presenter is put back into edit mode before the
        // observers attach.
        if (viewModel.restored) {
            presenter.setEditMode(true)
        }
        binding.pattern.setBlurMaskColor(getColor(R.color.magic_color_bg_cardview))
        HnPatternHelper.bindRecyclerView(binding.dldListView, binding.pattern)
        binding.pattern.setBlurCallBack(BlurCallbackDispatcher(this))

        initObserver()
        initListener()

        // Runs in lifecycleScope, so collection is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            presenter.collectDownloadState()
        }

        // 首次进入或恢复后没有数据时重新拉取
        if (savedInstanceState == null || viewModel.taskList.value.isEmpty() || viewModel.taskList.value.last() is EmptyFileDownloadState) {
            presenter.fetchDownloadRecord()
        }

        // 页面曝光上报
        val pageParams = linkedMapOf("tp_id" to "H53", "sp_id" to "H49")
        Tracking.tracker.report("881301100", pageParams)

        // 告知调用方当前页面
        val resultIntent = Intent().apply {
            putExtra("page_id", "H53")
        }
        setResult(RESULT_OK, resultIntent)
    }

    private fun initObserver() {
        LiveDataBinder.collectWhenStarted(viewModel.taskListState, this) { state ->
            @Suppress("UNCHECKED_CAST")
            presenter.updateAdapterList(state as List<Any>)
        }
        // The adapter reports the multi-select state as an untyped value, which is cast to Boolean
        // before it reaches the presenter.
        adapter.multiSelectCallback = { editMode: Any? -> presenter.setEditMode(editMode as Boolean) }

        adapter.itemClickCallback = ActivityLazyProvider(this, 0)
    }

    private fun initListener() {
        // 底部按钮交互
        binding.bottomToolBar.setBottomNavListener(object : AiSoBottomNavListener {
            override fun onMenuItemClick(itemId: Int?) {
                onBottomNavItemClick(itemId)
            }
        })

        addCallback(AiSoDldActivityCallback(this))

        NetworkStateManager.addNetworkChangeListener(this) { isWifi ->
            presenter.handleNetworkChange(isWifi)
        }
    }

    /**
     * Delete sends the excluded task ids with true. Select-all passes the inverse of
     * areAllTasksExcluded(). Any other id, including null, is ignored.
     */
    private fun onBottomNavItemClick(itemId: Int?) {
        if (itemId == R.id.menu_delete) {
            presenter.deleteDldTasks(viewModel.excludedTaskIds.toList(), true)
        } else if (itemId == R.id.menu_select_all) {
            presenter.handleAllSelectCheckChanged(!viewModel.areAllTasksExcluded())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_dld_manager, menu)
        LogUtils.i("LifeEventActivity", "onCreateOptionsMenu isEditMode=${viewModel.restored} emptyData=${viewModel.taskList.value.isEmpty() || viewModel.taskList.value.last() is EmptyFileDownloadState}")
        // Both branches hide the edit item: outside edit mode when there is no real data, and
        // inside edit mode always. For example, restored=false with two tasks keeps it visible,
        // while restored=true hides it whatever the data.
        if (!viewModel.restored && (viewModel.taskList.value.isEmpty() || viewModel.taskList.value.last() is EmptyFileDownloadState)) {
            setEditMenuVisible(false)
        } else if (viewModel.restored) {
            setEditMenuVisible(false)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // In edit mode Up only leaves multi-select; otherwise it finishes the screen and
                // reports a click.
                if (viewModel.restored) {
                    adapter.setMultiSelectMode(false)
                } else {
                    finish()
                    TrackingReporter2.`reportClickEvent$default`("39", null, null, null, 14)
                }
            }

            R.id.menu_edit -> {
                adapter.setMultiSelectMode(true)
                TrackingReporter2.`reportClickEvent$default`("24", null, null, null, 14)
            }
        }
        return true
    }

    fun setEditMenuVisible(visible: Boolean) {
        LogUtils.d("LifeEventActivity", "setEditMenuVisible=$visible")
        menu?.findItem(R.id.menu_edit)?.isVisible = visible
    }

    /**
     * text becomes the toolbar title, and checked picks the second bottom-bar label: true shows
     * cancel-all-select, false shows all-select.
     */
    override fun updateSelectAllState(text: String, checked: Boolean, isMultiSelectMode: Boolean) {
        // The bar's first item (delete) is enabled or greyed out.
        if (isMultiSelectMode) {
            binding.bottomToolBar.enableFirstItem()
        } else {
            binding.bottomToolBar.disableFirstItem()
        }
        // Posted to the root view, so the title is set on a later turn of the main thread's
        // message queue rather than immediately.
        binding.root.post {
            binding.toolbar.title = text
        }
        val targetText = if (checked) {
            getString(R.string.dld_manager_cancel_all_select)
        } else {
            getString(R.string.dld_manager_all_select)
        }
        binding.bottomToolBar.setSecondItem(checked, targetText)
    }

    override fun showNormalToolbar(menuVisibility: Boolean) {
        LogUtils.d("LifeEventActivity", "showNormalToolbar menuVisibility=$menuVisibility")
        setEditMenuVisible(menuVisibility)
        binding.toolbar.title = getString(R.string.dld_manager_title)
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_previous)
        binding.bottomToolBar.visibility = View.GONE
        // A resource id of 0 restores the default description for the Up button.
        actionBar?.setHomeActionContentDescription(0)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code is handled. The agree state is read through
        // SafeIntent, with -1 when the extra is absent, and is then posted as an Int on the named
        // LiveEventBus channel.
        if (resultCode == RESULT_OK && requestCode == 1010102) {
            val agreeState = SafeIntent(data).getIntExtra("super_device_agree_state", -1)
            LiveEventBus.get("honor_connect_agree_event", Int::class.java).post(agreeState)
        }
    }
}
