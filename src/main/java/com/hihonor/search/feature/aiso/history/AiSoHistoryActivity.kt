/*
 * Shows the AI search history as a paged list, where the user can open an entry or select and
 * delete entries. AiSoWorkflow.historyPages feeds the adapter's rows. Each refreshEvents emission
 * reloads the view model's id list, which selection counts are measured against. viewModel.loaded
 * serves as the edit-mode flag: setEditMode writes it and swaps the toolbar, title and bottom bar,
 * and updateSelectionState reads it to refresh the title, the bottom bar items and the edit menu.
 * Deletes run only through a confirmation dialog, and the page closes itself when child mode is
 * switched on.
 */
package com.hihonor.search.feature.aiso.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hihonor.search.R
import com.hihonor.search.feature.aiso.dialog.AiHistoryDelDialog
import com.hihonor.search.utils.LogUtils
import com.hihonor.search.utils.safe.SafeIntent
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.activity.OnBackPressedCallback
import com.hihonor.search.base.listener.NetworkStateManager
import com.hihonor.search.feature.aiso.AisoAnswerActivity
import unnamed.ActionFunction
import unnamed.AiSoWorkflow
import unnamed.AiHistoryItem
import unnamed.ToastUtils2
import unnamed.AiHistoryViewModel
import unnamed.AiSoHistoryAdapter
import unnamed.AiSoHistoryNavListener
import unnamed.AppCoroutineScope
import unnamed.BaseFullScreenActivity
import unnamed.BlurCallbackDispatcher
import unnamed.ActivityAisoHistoryBinding
import unnamed.ConfirmDialogClickListener
import unnamed.DeferredInitTask
import unnamed.DialogClickListener5
import unnamed.DialogManager
import unnamed.ChildModeCallback
import unnamed.HostHolder
import unnamed.StatisticManager
import unnamed.CacheUtils
import com.hihonor.servicecore.utils.ToastUtils
import unnamed.CoroutineLauncher

// AiSoHistoryActivity - AI搜索历史
@NBSInstrumented
class AiSoHistoryActivity : BaseFullScreenActivity(), ChildModeCallback {

    val viewModel: AiHistoryViewModel by viewModels()
    /**
     * Page id taken from saved state or the launching intent, and empty when neither gives one. It
     * is used for the exposure reports, the home refresh and the deletes.
     */
    private var spId: String = ""

    private val binding: ActivityAisoHistoryBinding by lazy {
        ActivityAisoHistoryBinding.inflate(layoutInflater)
    }
    private val adapter: AiSoHistoryAdapter by lazy {
        AiSoHistoryAdapter(this, viewModel)
    }
    /**
     * Kept from onCreateOptionsMenu so setEditMenuVisible can toggle the edit item later; while it
     * is still null, toggling does nothing.
     */
    private var menu: Menu? = null

    /**
     * Only enabling child mode acts, by closing the page; disabling it is ignored.
     */
    override fun onChildModeChanged(mode: Int, enabled: Boolean) {
        if (enabled) {
            LogUtils.i(TAG, "close in childmode")
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reports an exposure only for a successful return from the answer page opened by
        // routeToAiSoHistoryDetail (same request code 1010101), using the page id that page sent
        // back.
        if (resultCode == Activity.RESULT_OK && requestCode == 1010101) {
            val pageId = SafeIntent(data).getStringExtra("page_id")
            LogUtils.i(TAG, "exposure in onActivityResult pageId=$pageId")
            CacheUtils.reportSpInfo(
                pageId.orEmpty(),
                CoroutineLauncher.getPageName(pageId),
                "H35",
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority over the intent, so a recreated activity keeps its id. A
        // throw while reading the extra is logged and gives an empty string, and a missing extra
        // becomes empty through orEmpty.
        spId = savedInstanceState?.getString("sp_id")
            ?: intent.runCatching { getStringExtra("sp_id") }.getOrElse {
                LogUtils.e(it)
                ""
            }
                .orEmpty()

        setContentView(binding.root)
        setActionBar(binding.toolbar)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        binding.historyList.apply {
            setHasFixedSize(true)
            adapter = this@AiSoHistoryActivity.adapter
        }

        // Restores edit mode after recreation, because the flag lives in the view model, which
        // outlives configuration changes.
        if (viewModel.loaded) {
            setEditMode(true)
        }

        // 初始化模糊背景
        binding.blurBackground.setBlurMaskColor(getColor(R.color.magic_color_bg_cardview))
        HnPatternHelper.bindRecyclerView(binding.historyList, binding.blurBackground)
        binding.blurBackground.setBlurCallBack(BlurCallbackDispatcher(this, 3))

        // 设置回调
        adapter.setOnItemClickListener { pageId, historyId, extra ->
            routeToAiSoHistoryDetail(pageId, historyId, extra)
        }
        adapter.setOnItemSelectListener { ids ->
        }
        adapter.addLoadListener { list, isLoadMore ->
        }
        adapter.setOnSelectedChangedListener {
            updateSelectionState()
        }
        // The adapter's select mode drives the page's edit mode (toolbar, title, bottom bar).
        adapter.selectionListener = { on: Any? -> setEditMode(on == true) }
        // A row's delete icon deletes that entry, after the same confirmation, and reports the click.
        adapter.suspendCallback = ActionFunction(this, 0)

        // 设置底部栏监听
        binding.bottomToolBar.setBottomNavListener(AiSoHistoryNavListener(this))

        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        addBackCallback(BackCallback(this))

        initData()
        collectHistory()

        // The result is set up front, so however the page closes, the caller gets RESULT_OK with
        // page id "H35".
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("page_id", "H35"),
        )

        // 避免Activity重建导致重复发送曝光事件
        if (savedInstanceState == null) {
            CacheUtils.reportSpInfo(
                spId,
                CoroutineLauncher.getPageName(spId),
                "H35",
            )
        } else {
            LogUtils.i(TAG, "restore ignore exposure")
        }

        AppCoroutineScope.runOnIo(DeferredInitTask(2, null))
        // Registers for child-mode changes; onDestroy removes the registration, so it lasts as
        // long as the activity.
        HostHolder.instance.addModeCallback(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_dld_manager, menu)
        // Hides the edit item while already in edit mode or when there are no ids. Later changes
        // go through the stored menu.
        if (viewModel.loaded || viewModel.historyIds.isEmpty()) {
            setEditMenuVisible(false)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Takes a possibly null menu id: delete passes a snapshot copy of the selected ids, select all
     * toggles, and any other id or null does nothing.
     */
    fun handleMenuClick(menuId: Int?) {
        when {
            menuId == R.id.menu_delete -> deleteHistoryItems(viewModel.selectedIds.toList())

            menuId == R.id.menu_select_all -> {
                // Toggles on counts: with 3 of 5 selected it calls selectAll, and with 5 of 5 it
                // calls clearSelection. updateSelectionState then refreshes the title and the bar.
                val isAllSelected = viewModel.selectedIds.size == viewModel.historyIds.size
                val isChecked = !isAllSelected
                LogUtils.i(TAG, "handleAllSelectCheckChanged isChecked=$isChecked")
                if (isChecked) {
                    adapter.selectAll()
                } else {
                    adapter.clearSelection()
                }
                updateSelectionState()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home acts like back: in edit mode it only leaves multi-select mode; otherwise it
            // closes the page and sends the history event.
            android.R.id.home -> {
                // 根据当前模式决定行为
                if (viewModel.loaded) {
                    adapter.setMultiSelectMode(false)
                } else {
                    finish()
                    StatisticManager.historyEvent("H35", "39")
                }
            }

            R.id.menu_edit -> {
                adapter.setMultiSelectMode(true)
                StatisticManager.historyEvent("H35", "24")
            }
        }
        // Returns true for every item, including ones not handled here.
        return true
    }

    fun deleteHistoryItems(selected: List<*>) {
        LogUtils.i(TAG, "deleteHistoryByStr1 size=${selected.size}")
        // An empty selection returns without showing a dialog. Otherwise nothing is deleted here;
        // onConfirm is handed to the dialog's confirm listener.
        if (selected.isEmpty()) {
            return
        }
        val onConfirm = {
            if (AiSoWorkflow.deleteHistory(spId, selected) >= 0) {
                adapter.removeData(selected)
                ToastUtils.makeText(R.string.delete_success).show()
                adapter.setMultiSelectMode(false)
            } else {
                ToastUtils.makeText(R.string.delete_failed).show()
            }
        }
        val size = selected.size
        LogUtils.i(TAG, "showDeleteConfirmDialog : $size")
        // If a dialog with this tag is already showing, no second one opens, so repeated taps
        // don't stack dialogs. A failure inside show is logged and swallowed.
        if (!DialogManager.isDialogShowing("AiHistoryDelDialog")) {
            val dialog = AiHistoryDelDialog(
                size,
                DialogClickListener5(1),
                ConfirmDialogClickListener(size, onConfirm),
            )
            if (!dialog.isStateSaved) {
                try {
                    dialog.show(supportFragmentManager, "AiHistoryDelDialog")
                } catch (e: Throwable) {
                    LogUtils.e(TAG, "err", e)
                }
            }
        }
    }

    /**
     * Outside edit mode, this only sets the edit menu's visibility. In edit mode with no ids left,
     * it leaves edit mode; setEditMode(false) calls back in and takes the else branch, so the
     * recursion ends.
     */
    fun updateSelectionState() {
        val size = viewModel.selectedIds.size
        val isAllSelected = viewModel.selectedIds.size == viewModel.historyIds.size
        val isEditMode = viewModel.loaded

        LogUtils.i(TAG, "checkChanged isAllChecked=$isAllSelected Checked=$size isEditMode=$isEditMode")

        if (isEditMode) {
            if (viewModel.historyIds.isEmpty()) {
                setEditMode(false)
                return
            }
            val unselected = getString(R.string.dld_manager_unselected)
            val selected =
                resources.getQuantityString(R.plurals.aiso_history_edit_mode_title, size, size)
            // With 0 selected, the title is the plain unselected string. With 2 selected, it is
            // the plural string for quantity 2, formatted with 2.
            val title = if (size == 0) unselected else selected
            // Delete, the first bar item, is enabled only while something is selected.
            if (viewModel.selectedIds.isEmpty()) {
                binding.bottomToolBar.disableFirstItem()
            } else {
                binding.bottomToolBar.enableFirstItem()
            }
            binding.toolbar.title = title

            val cancelSelect = getString(R.string.dld_manager_cancel_all_select)
            val selectAll = getString(R.string.dld_manager_all_select)
            // The second item shows cancel-all when the counts match and select-all otherwise; the
            // empty-ids return above keeps the 0 == 0 case from reaching here.
            binding.bottomToolBar.setSecondItem(
                isAllSelected,
                if (isAllSelected) {
                    cancelSelect
                } else {
                    selectAll
                },
            )
        } else {
            setEditMenuVisible(!viewModel.historyIds.isEmpty())
        }
    }

    /**
     * Writes the flag before any UI change, because updateSelectionState reads it. Entering edit
     * mode blanks the title, which updateSelectionState then fills. Leaving clears the selection
     * and restores the back arrow, the title and the hidden bar.
     */
    private fun setEditMode(isEditMode: Boolean) {
        LogUtils.i(TAG, "handleModeChanged editMode=$isEditMode")
        viewModel.loaded = isEditMode
        if (isEditMode) {
            setEditMenuVisible(false)
            binding.toolbar.title = ""
            actionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
            binding.bottomToolBar.visibility = View.VISIBLE
            actionBar?.setHomeActionContentDescription(R.string.cancel)
            updateSelectionState()
        } else {
            viewModel.selectedIds.clear()
            setEditMenuVisible(!viewModel.historyIds.isEmpty())
            binding.toolbar.title = getString(R.string.aiso_history)
            actionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_previous)
            binding.bottomToolBar.visibility = View.GONE
            actionBar?.setHomeActionContentDescription(0)
        }
    }

    private fun setEditMenuVisible(visible: Boolean) {
        menu?.findItem(R.id.menu_edit)?.isVisible = visible
    }

    private fun initData() {
        LogUtils.i(TAG, "initData")
        // Runs the home refresh on IO in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.IO) { AiSoWorkflow.refreshHome(spId) }
    }

    /** Fills the list from the history store and keeps the row ids (selection, menu) with each refresh. */
    private fun collectHistory() {
        // With collectLatest, a newer page emission cancels a submitData call that is still
        // pending.
        lifecycleScope.launch { AiSoWorkflow.historyPages().collectLatest { adapter.submitData(it) } }
        lifecycleScope.launch {
            AiSoWorkflow.refreshEvents.collect {
                // Reloads the ids off the main thread, then updates the UI back on the main
                // dispatcher of lifecycleScope.
                withContext(Dispatchers.IO) { viewModel.loadHistoryIds() }
                updateSelectionState()
            }
        }
    }

    /** Reads the list again (after a delete): its rows, and the ids the selection counts against. */
    fun reloadHistory() {
        adapter.refresh()
        // Runs at once against the ids the view model already holds.
        updateSelectionState()
    }

    /**
     * Opens a history entry in the answer page (the adapter's item tap): [pageId] is this page's
     * id, [extra] whether the page runs as the assistant's agent. A network tip is shown when
     * offline; a failure to open is only logged.
     */
    fun routeToAiSoHistoryDetail(pageId: String, historyId: Long, extra: Boolean) {
        LogUtils.i(TAG, "jumpToDetail=$historyId")
        try {
            val intent = Intent(this, AisoAnswerActivity::class.java)
            intent.putExtra("sp_id", pageId)
            intent.putExtra("HISTORY_ID", historyId)
            intent.putExtra("IS_YOYO_AGENT", extra)
            startActivityForResult(intent, 1010101)
            // Offline does not block navigation: the answer page still starts, and a network tip
            // is shown after it.
            if (!NetworkStateManager.isConnected(false)) {
                ToastUtils2.showToast(Toast.LENGTH_SHORT, getString(R.string.common_network_check_disconnected))
            }
        } catch (e: Throwable) {
            LogUtils.e(TAG, "jumpToDetail", e)
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so no child-mode callback reaches a destroyed page.
        HostHolder.instance.removeModeCallback(this)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_CODE = 0
        private const val TAG = "AiSoHistoryActivity"
    }

    private fun addBackCallback(callback: OnBackPressedCallback) {
        onBackPressedDispatcher.addCallback(this, callback)
    }

    /** The page's back: in edit mode back leaves it; otherwise the page closes. */
    private class BackCallback(private val activity: AiSoHistoryActivity) : OnBackPressedCallback(true) {
        /**
         * Always enabled, so it handles every back press: in edit mode it leaves multi-select,
         * matching the home button; otherwise it only finishes, without the home button's event.
         */
        override fun handleOnBackPressed() {
            with(activity) {
                if (viewModel.loaded) adapter.setMultiSelectMode(false) else finish()
            }
        }
    }

}
