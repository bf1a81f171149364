/*
 * Shows and maintains the search-scope settings list. loadScopes builds a fixed sequence of
 * SettingScopeBean rows, adding some only when feature flags, AI search state or installed
 * packages allow, and pushes them into the SettingsScopeAdapter. The activity keeps two lists:
 * items is its own model and adapter.items is what is displayed, and changes are mirrored into
 * both. onAfterCreate binds the views and does the first load. onResume drops rows for uninstalled
 * apps and uses needsRefresh to rebuild the list on the following resume. A fresh creation reports
 * one exposure event, and every creation sets an OK result carrying page id H20.
 */
package com.hihonor.search.feature.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.hihonor.search.R
import com.hihonor.search.utils.LogUtils
import com.hihonor.uikit.hnblurbasepattern.widget.HnPatternHelper
import unnamed.AdSwitch
import unnamed.AreaControl
import unnamed.BaseFullScreenActivity
import unnamed.BlurCallbackDispatcher
import unnamed.BrandNames
import unnamed.DeviceHelperDelegate
import androidx.recyclerview.widget.DiffUtil
import unnamed.FeatureFlags2
import unnamed.ListDiffCallback
import unnamed.PackageUtils
import unnamed.ResultPageController
import unnamed.SearchUiLambda
import unnamed.SearchCallbackHub
import unnamed.SearchScopeBinding
import unnamed.SettingScopeBean
import unnamed.SettingsScopeAdapter
import unnamed.SharePrefUtil
import unnamed.Tracking

class SearchScopeActivity : BaseFullScreenActivity() {

    companion object {
        const val TAG = "SearchScopeActivity"

        /**
         * Vendor-specific file manager package. Where it is not installed, both loadScopes and
         * onResume fall back to com.hihonor.filemanager, so the two places pick the same package.
         */
        val FILE_MANAGER_PKG = "com.${BrandNames.vendor}.filemanager"
    }

    /**
     * The displayed list lives in adapter.items and is overwritten from items at the end of each
     * loadScopes.
     */
    val adapter = SettingsScopeAdapter(this)
    val items = ArrayList<SettingScopeBean>()
    /**
     * Set by onResume whenever items is non-empty, so every later resume rebuilds the list through
     * loadScopes before pruning it again.
     */
    var needsRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A caller that reads page_id from the result, as the onActivityResult handlers in this
        // document do, gets H20 back.
        setResult(Activity.RESULT_OK, Intent().putExtra("page_id", "H20"))

        // Exposure is reported only on a fresh start. A restored instance skips it, so one visit
        // is not counted twice.
        if (savedInstanceState == null) {
            // Reading the extras is guarded, so a malformed intent yields empty ids instead of
            // failing creation.
            val tpId = try {
                intent.getStringExtra("tp_id") ?: ""
            } catch (e: Exception) {
                ""
            }
            val tpName = try {
                intent.getStringExtra("tp_name") ?: ""
            } catch (e: Exception) {
                ""
            }
            Tracking.tracker.reportEvent("881301100", linkedMapOf(
                "sp_id" to tpId,
                "sp_name" to tpName,
                "tp_id" to "H20"
            ))
        } else {
            LogUtils.i("SearchScopeActivity", "restore ignore exposure")
        }
    }

    override fun onPause() {
        super.onPause()
        Tracking.tracker.reportPause("scope pause")
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding first brings back rows for every app, and the loop below then prunes them
        // against the current install state.
        if (needsRefresh) {
            needsRefresh = false
            loadScopes()
        }
        // Walk backwards so removals keep the remaining indices valid
        var index = items.size
        while (index > 0) {
            index--
            val pkg = items[index].namePackage
            // The app-service row is kept even when its package is not installed.
            if (pkg != null && !PackageUtils.isPackageInstalled(pkg) &&
                pkg != "com.hihonor.searchservice.appservice"
            ) {
                // Resolved the same way as the file row in loadScopes, so that row is not pruned
                // for naming the other file manager package.
                var fileManagerPkg = FILE_MANAGER_PKG
                if (!PackageUtils.isPackageInstalled(fileManagerPkg)) {
                    fileManagerPkg = "com.hihonor.filemanager"
                }
                // appRecommendSwitch and adCardSwitch appear in the package field of switch rows
                // rather than as installable apps, so they are exempt from removal.
                if (pkg != fileManagerPkg && pkg != "appRecommendSwitch" && pkg != "adCardSwitch") {
                    items.removeAt(index)
                    val adapterItems = adapter.items
                    // The removal is mirrored at the same index in the adapter list, which relies
                    // on both lists having the same order after loadScopes.
                    if (adapterItems.size >= index) {
                        adapterItems.removeAt(index)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            needsRefresh = true
        }
    }

    override fun onAfterCreate(context: Context) {
        val binding = SearchScopeBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.settingCardRecyclerview.adapter = adapter
        setActionBar(binding.toolbar)
        actionBar?.apply {
            setTitle(resources.getString(R.string.search_scope))
            setDisplayHomeAsUpEnabled(true)
        }
        val color = getColor(R.color.magic_color_bg_cardview)
        binding.hnBlurPattern.setBlurMaskColor(color)
        HnPatternHelper.bindRecyclerView(binding.settingCardRecyclerview, binding.hnBlurPattern)
        binding.hnBlurPattern.setBlurCallBack(BlurCallbackDispatcher(binding, 8))
        // The list is first built here, after the content view and adapter are in place.
        loadScopes()
    }

    fun loadScopes() {
        // Starts from empty each time, so the order of the add calls below is the order shown. The
        // key-height rows with type 3 open and close the app section.
        items.clear()
        val eventBus = SearchCallbackHub.INSTANCE_1
        val mode = SharePrefUtil.storageMode
        items.add(SettingScopeBean(null, "height", null, false, 3, 32))
        items.add(SettingScopeBean(null, "ALL", resources.getString(R.string.search_all), false, 1, 32))
        items.add(
            SettingScopeBean(
                null,
                "",
                resources.getString(R.string.searchable_items_local), false, -1, 32
            )
        )
        // Each app row pairs a package with a switch key and carries the state that
        // SearchCallbackHub.getSearchCategory returns for that same key.
        items.add(
            SettingScopeBean(
                "com.hihonor.notepad",
                "searchNotePad",
                resources.getString(R.string.app_notes_name),
                SearchCallbackHub.getSearchCategory("searchNotePad"), 0, 48
            )
        )
        if (FeatureFlags2.isFeatureD()) {
            items.add(
                SettingScopeBean(
                    "com.hihonor.mms",
                    "searchMms",
                    resources.getString(R.string.search_mms),
                    SearchCallbackHub.getSearchCategory("searchMms"), 0, 48
                )
            )
        }
        items.add(
            SettingScopeBean(
                "com.hihonor.contacts",
                "searchContact",
                resources.getString(R.string.Contact_person),
                SearchCallbackHub.getSearchCategory("searchContact"), 0, 48
            )
        )
        items.add(
            SettingScopeBean(
                "com.android.settings",
                "searchSetting",
                resources.getString(R.string.setting),
                SearchCallbackHub.getSearchCategory("searchSetting"), 0, 48
            )
        )
        items.add(
            SettingScopeBean(
                "com.hihonor.calendar",
                "searchCalendar",
                resources.getString(R.string.calendar),
                SearchCallbackHub.getSearchCategory("searchCalendar"), 0, 48
            )
        )
        // The package chosen here must match the one onResume computes. Otherwise the file row
        // would be treated as uninstalled and removed.
        items.add(
            SettingScopeBean(
                if (PackageUtils.isPackageInstalled(FILE_MANAGER_PKG))
                    FILE_MANAGER_PKG else "com.hihonor.filemanager",
                "searchFile",
                resources.getString(R.string.file_management),
                SearchCallbackHub.getSearchCategory("searchFile"), 0, 48
            )
        )
        items.add(
            SettingScopeBean(
                "com.hihonor.email",
                "searchEmail",
                resources.getString(R.string.title_search_email),
                SearchCallbackHub.getSearchCategory("searchEmail"), 0, 48
            )
        )
        // Gallery is shown when feature B is off and either AI search is off or the system
        // property is anything other than the exact string false. toBooleanStrictOrNull is
        // case-sensitive, so a value such as TRUE gives null and still counts as enabled.
        if ((!SearchCallbackHub.isAiSearchEnabled() ||
                DeviceHelperDelegate.instance.delegate
                    .getProperties("ro.feature.gallery.search_enable", "true")
                    ?.toBooleanStrictOrNull() != false) &&
            !FeatureFlags2.isFeatureB()
        ) {
            items.add(
                SettingScopeBean(
                    "com.hihonor.photos",
                    "searchGallery",
                    resources.getString(R.string.app_gallery_name),
                    SearchCallbackHub.getSearchCategory("searchGallery"), 0, 48
                )
            )
        } else {
            LogUtils.i("SearchScopeActivity", "not support gallery search,hide and disable")
            // Hiding the row also stores false under searchGallery, so the switch reads as off
            // elsewhere.
            SharePrefUtil.putValue(false, "searchGallery")
        }
        if (SearchCallbackHub.isAiSearchSwitchOn()) {
            items.add(
                SettingScopeBean(
                    "com.hihonor.collectcenter",
                    "searchHnCollect",
                    PackageUtils.getAppLabel("com.hihonor.collectcenter"),
                    SearchCallbackHub.getSearchCategory("searchHnCollect"), 0, 48
                )
            )
        }
        // This row's key is the stored mode, so its state is looked up under whatever
        // SharePrefUtil.storageMode currently holds.
        items.add(
            SettingScopeBean(
                "com.hihonor.searchservice.appservice",
                mode,
                resources.getString(R.string.title_app_service),
                SearchCallbackHub.getSearchCategory(mode), 0, 16
            )
        )
        items.add(SettingScopeBean(null, "height", null, null, 3, 32))
        // The live list is passed in, so any rows added there come after the closing height row
        // and reach the adapter below.
        AreaControl.runIfDr1(SearchUiLambda(7, items, this, eventBus))
        if (FeatureFlags2.isFeatureC() && !AreaControl.isDr1()) {
            // The ad-card block needs feature C on, a region other than Dr1, a Google ad source
            // and AdSwitch.state equal to "1". For example, a state of "0" sets skip, and the list
            // then ends at the height row above.
            val skip = !ResultPageController.isGoogleAdSource() || "1" != AdSwitch.state
            if (!skip) {
                items.add(SettingScopeBean(null, "height", "adCardHeightSide", false, 3, 32))
                items.add(SettingScopeBean("adCardSwitch", "searchAdCard", resources.getString(R.string.ad_card_switch),
                    SearchCallbackHub.getSearchCategory("searchAdCard"), 0, 16))
                items.add(SettingScopeBean(null, "height", null, false, 3, 32))
            }
        }
        // A size change forces a full replace. Equal sizes use a diff, which is computed before
        // adapterItems is overwritten, because ListDiffCallback compares that old list with items
        // and clearing it first would compare the new list with itself.
        val adapterItems = adapter.items
        if (items.size != adapterItems.size) {
            adapterItems.clear()
            adapterItems.addAll(items)
            adapter.notifyDataSetChanged()
        } else {
            val diffResult = DiffUtil.calculateDiff(ListDiffCallback(adapterItems, items, 3))
            adapterItems.clear()
            adapterItems.addAll(items)
            diffResult.dispatchUpdatesTo(adapter)
        }
    }
}
