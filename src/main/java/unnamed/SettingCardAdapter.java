/*
 * Drives the search settings list: it holds the rows, picks a layout for each from the row's
 * itemType, binds labels, switches, badges and click listeners, and holds the helpers that row
 * actions use. Switch changes go through onSwitchChanged, which stores the value on the row,
 * writes a shared preference, posts an event and reports the change. Row taps go through openItem,
 * which opens the matching screen and then calls reportMenuClick. updateData replaces the row
 * list, which getItemCount and the view-type, group and bind methods all read by position. The
 * download and check-update rows also read downloadAvailable and updateState when bound.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.feed.client.HiFeedClient;
import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.GuideConfig;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.feature.privacyprotocol.presentation.PrivacyJumpManager;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hweventbadge.widget.HwEventBadge;
import com.hihonor.uikit.hwrecyclerview.card.adapter.HnAbsCardAdapter;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class SettingCardAdapter
        extends HnAbsCardAdapter {
    private static final String TAG = "SettingCardAdapter";
    public final FragmentActivity activity;

    /**
     * Reassigned each time the check-update row is bound, so it always refers to the most recently
     * bound row and that row's guide entry; it stays null until such a row is bound.
     */
    @Nullable
    public SearchUiLambda pendingClick;
    public final AppSearchHelper stateHolder;

    public final String tpId;
    /**
     * Starts at -1 from the constructor; each bind of the check-update row passes it to
     * AnalyticsHolder.needsUpdate to decide whether the badge shows.
     */
    public UpdateState updateState;
    /**
     * Read only when the download-manager row is bound; when true, that row's badge stays visible
     * whatever the guide config says.
     */
    public boolean downloadAvailable;
    /**
     * Recomputed on every bind of the check-update row, so it reflects the last bind rather than a
     * stored result.
     */
    public boolean updateAvailable;
    /**
     * The only row list; every position passed to the adapter callbacks indexes into it, and
     * updateData replaces its contents.
     */
    public final ArrayList<SettingItemBean> items = new ArrayList<>();

    public SettingCardAdapter(@NonNull FragmentActivity context, String tpId) {
        // Update state starts at -1; the renew row passes it to AnalyticsHolder.needsUpdate
        // on every bind.
        this.updateState = new UpdateState(-1);
        this.stateHolder = AppSearchHelper.INSTANCE;
        this.activity = context;
        this.tpId = tpId;
    }

    /**
     * Sends a fixed error type with the given failure text under its own event id; the adapter
     * never calls it itself.
     */
    public static void reportError(String failResult) {
        Tracker2 tracker = Tracking.tracker;
        tracker.report("881301176",
                MapFactory.linkedMapOf("error_type", "16", "fail_result", failResult));
    }

    /**
     * Writes the preference first, then posts the key and value on the "appRecommend" channel.
     * Several switch keys share that channel, so receivers tell them apart by the key carried in
     * UserSettingValue.
     */
    public static void postSwitchEvent(String key, boolean isOn) {
        SharePrefUtil.putBooleanPref(key, isOn);
        LiveEventBus.INSTANCE.get("appRecommend", UserSettingValue.class)
                .post(new UserSettingValue(key, isOn));
    }

    /**
     * Any Throwable from the jump, including runtime errors, is logged under TAG and swallowed, so
     * a failed navigation never reaches the caller.
     */
    public void openAgreement() {
        try {
            PrivacyJumpManager.SingletonHolder.INSTANCE.getInstance().privacyJumpByName(
                    "AgreementActivity", false, this.activity, null, "H10", null);
        } catch (Throwable e) {
            LogUtils.INSTANCE.e(TAG, e);
        }
    }

    /**
     * Maps a row id to a menu name and a menu type and reports both with tp_id. For example, 9
     * gives menu_name "check_updates" and menu_type "6". Ids that have a type but no name, such as
     * 13 or 16 to 20, send an empty menu_name, and ids missing from the type switch send an empty
     * menu_type.
     */
    public void reportMenuClick(int itemId) {
        String menuName = "";
        if (itemId == 5) {
            menuName = "search_scope";
        } else if (itemId == 14) {
            menuName = "dld_mg";
        } else if (itemId == 15) {
            menuName = "ai_ppt_mg";
        } else {
            if (itemId != 8) {
                if (itemId == 9) {
                    menuName = "check_updates";
                } else if (itemId == 10) {
                    menuName = "about";
                }
            } else {
                menuName = "service";
            }
        }
        // A zero or negative id sends no event at all.
        if (itemId > 0) {
            Tracker2 tracker = Tracking.tracker;
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put("tp_id", this.tpId);
            params.put("menu_name", menuName);
            String menuType = "";
            switch (itemId) {
                case 5:
                    menuType = "1";
                    break;
                case 8:
                    menuType = "4";
                    break;
                case 9:
                    menuType = "6";
                    break;
                case 10:
                    menuType = "5";
                    break;
                case 13:
                    menuType = "11";
                    break;
                case 14:
                    menuType = "7";
                    break;
                case 15:
                    menuType = "8";
                    break;
                case 16:
                    menuType = "9";
                    break;
                case 17:
                    menuType = "10";
                    break;
                case 18:
                    menuType = "12";
                    break;
                case 19:
                    menuType = "13";
                    break;
                case 20:
                    menuType = "14";
                    break;
            }
            params.put("menu_type", menuType);
            tracker.report("881301109", params);
        }
    }

    /**
     * Stores the new value on the row first, so a later rebind shows the switched state. Then it
     * persists and broadcasts the setting for the id, and finally reports a floor id for five
     * switches. For example, id 12 writes "suggestion", posts it, and reports floor_id 19 with
     * switch_status 1 when turned on. A null id matches no branch, so nothing is written or
     * reported.
     */
    public void onSwitchChanged(SettingItemBean item, boolean isOn) {
        item.switchValue = isOn;
        Integer itemId = item.itemId;
        int funcId = -1;
        if (itemId != null && itemId == 1) {
            // Ids 1, 2, 12, 18 and 23 use postSwitchEvent; ids 3 and 11 write and post the same
            // way inline.
            postSwitchEvent("appRecommend", isOn);
        } else if (itemId != null && itemId == 2) {
            postSwitchEvent("searchHistory", isOn);
        } else if (itemId != null && itemId == 12) {
            postSwitchEvent("suggestion", isOn);
        } else if (itemId != null && itemId == 18) {
            // The AI entrance switch reports as function "6" on top of the shared event.
            postSwitchEvent("key_ai_entrance_switch", isOn);
            reportFunctionSwitch("6", isOn ? "1" : "0");
        } else if (itemId != null && itemId == 23) {
            postSwitchEvent("key_activate_google_ad_switch", isOn);
        } else if (itemId != null && itemId == 3) {
            // Feeds and dark-word switches post under their own keys on the "appRecommend"
            // channel.
            SharePrefUtil.putBooleanPref("key_feeds_switch", isOn);
            LiveEventBus.INSTANCE.get("appRecommend", UserSettingValue.class)
                    .post(new UserSettingValue("key_feeds_switch", isOn));
        } else if (itemId != null && itemId == 11) {
            SharePrefUtil.putBooleanPref("dark_word_fun_switch", isOn);
            LiveEventBus.INSTANCE.get("appRecommend", UserSettingValue.class)
                    .post(new UserSettingValue("dark_word_fun_switch", isOn));
        } else if (itemId != null && itemId == 6) {
            postSwitchEvent("improvementplan", isOn);
            // Beyond the shared preference event, this switch also posts a SettingSwitchEvent
            // carrying tp_id and the value on its own channel.
            LiveEventBus.INSTANCE.get("setting_switch_change_event", SettingSwitchEvent.class)
                    .post(new SettingSwitchEvent(this.tpId, null, "1", isOn));
            // The improvement-plan function report, function "1", is not sent in child user mode.
            if (!HostHolder.instance.isChildUserMode()) {
                reportFunctionSwitch("1", isOn ? "1" : "0");
            }
        } else if (itemId != null && itemId == 7) {
            // A failed preference write is logged and not rethrown, so the refresh coroutine below
            // still starts.
            try {
                SharePrefUtil.putBooleanPref("try_new_mode", isOn);
            } catch (Exception e) {
                LogUtils.INSTANCE.e(TAG, e);
            }
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
            // The refresh runs on the IO dispatcher inside the activity's lifecycle scope, so the
            // coroutine is tied to that activity's lifecycle.
            CoroutineLauncher.launch(lifecycleScope, Dispatchers.getIO(), null,
                    new PrivacyRefreshCoroutine(this, isOn, null), 2);
            if (!HostHolder.instance.isChildUserMode()) {
                reportFunctionSwitch("0", isOn ? "1" : "0");
            }
        } else if (itemId != null && itemId == 21) {
            // Here the function report goes out before the preference write, so it is sent even
            // when the write throws.
            reportFunctionSwitch("10", isOn ? "1" : "0");
            try {
                SharePrefUtil.putBooleanPref("key_wlan_auto_play", isOn);
            } catch (Exception e) {
                LogUtils.INSTANCE.e(TAG, e);
            }
        } else if (itemId != null && itemId == 22) {
            reportFunctionSwitch("11", isOn ? "1" : "0");
            try {
                SharePrefUtil.putBooleanPref("key_traffic_reminder", isOn);
            } catch (Exception e) {
                LogUtils.INSTANCE.e(TAG, e);
            }
        }
        // Only these five ids map to a floor id; every other switch leaves funcId at -1 and skips
        // the report below.
        if (itemId != null && itemId == 1) {
            funcId = 0;
        } else if (itemId != null && itemId == 2) {
            funcId = 1;
        } else if (itemId != null && itemId == 12) {
            funcId = 19;
        } else if (itemId != null && itemId == 3) {
            funcId = 12;
        } else if (itemId != null && itemId == 11) {
            funcId = 20;
        }
        if (funcId != -1) {
            Tracker2 tracker = Tracking.tracker;
            LinkedHashMap<String, String> params = MapFactory.linkedMapOf("tp_id", this.tpId);
            params.put("floor_id", String.valueOf(funcId));
            params.put("switch_status", String.valueOf(isOn ? 1 : 0));
            tracker.report("881301110", params);
        }
    }

    /**
     * Reports one function switch change with the adapter's tp_id; callers pass both values as
     * strings, with "1" for on and "0" for off.
     */
    public void reportFunctionSwitch(String functionId, String switchStatus) {
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("tp_id", this.tpId);
        params.put("function_name", functionId);
        params.put("switch_status", switchStatus);
        tracker.report("881301137", params);
    }

    /**
     * Finds the first row with the given id and refreshes only that position; rows later in the
     * list with the same id are not notified. A row whose itemId is null never matches.
     */
    public void refreshItem(int itemId) {
        Iterator<SettingItemBean> it = this.items.iterator();
        int i = 0;
        while (true) {
            if (it.hasNext()) {
                Integer tmpItemId = it.next().itemId;
                if (tmpItemId == null || tmpItemId.intValue() != itemId) {
                    i++;
                } else {
                    notifyItemChanged(i);
                    return;
                }
            } else {
                notifyItemChanged(-1);
                return;
            }
        }
    }

    /**
     * Builds one bundle with tp_id and tp_name and opens the screen for the row's id. Id 20
     * ignores the bundle, reports with fixed ids and opens the tags activity directly. Ids with no
     * branch open nothing, but every non-null id still reaches reportMenuClick afterwards.
     */
    public void openItem(SettingItemBean item, ArrayList presetList) {
        Bundle bundle = new Bundle();
        bundle.putString("tp_id", this.tpId);
        bundle.putString("tp_name", "search_setting");
        Integer itemId = item.itemId;
        if (itemId != null && itemId == 17) {
            ServiceLocator2.getSettingNavigator()
                    .jumpTo("ActiveSettingActivity", false, this.activity, null, bundle);
        } else if (itemId != null && itemId == 5) {
            ServiceLocator2.getSettingNavigator()
                    .jumpTo("SearchScopeActivity", false, this.activity, null, bundle);
        } else if (itemId != null && itemId == 19) {
            ServiceLocator2.getSettingNavigator()
                    .jumpTo("InformationServiceAct", false, this.activity, null, bundle);
        } else if (itemId != null && itemId == 20) {
            Tracker2 tracker = Tracking.tracker;
            LinkedHashMap<String, String> params = MapFactory.linkedMapOf("sp_id", "H55", "sp_name", "information_service");
            params.put("tp_id", "H40");
            tracker.report("881301100", params);
            HiFeedClient.INSTANCE.jumpToTagsActivity(this.activity);
        } else if (itemId != null && itemId == 8) {
            ServiceLocator2.getSettingNavigator()
                    .jumpTo("ReferralServiceActivity", false, this.activity, null, bundle);
        } else if (itemId != null && itemId == 13) {
            // presetList must not be null; an empty list is left out of the bundle rather than
            // passed empty.
            if (!presetList.isEmpty()) {
                bundle.putParcelableArrayList("search_preset_type", presetList);
            }
            ServiceLocator2.getSettingNavigator()
                    .jumpTo("SearchEnginActivity", false, this.activity, null, bundle);
        } else if (itemId != null && itemId == 10) {
            ServiceLocator2.getSettingNavigator()
                    .jumpTo("SettingsAboutActivity", false, this.activity, null, bundle);
        } else if (itemId != null && itemId == 15) {
            // Item 15 ("ai_ppt_mg") opens the AI PPT works page.
            CacheUtils.openAiPptWorks(this.activity);
        } else if (itemId != null && itemId == 16) {
            AiHistoryLauncher.openAiHistory(this.activity, "H10", false);
        } else if (itemId != null && itemId == 18) {
            ServiceLocator2.getSettingNavigator()
                    .jumpTo("YOYOAiOptionsActivity", false, this.activity, null, bundle);
        }
        Number number = item.itemId;
        if (number != null) {
            reportMenuClick(number.intValue());
        }
    }

    /**
     * Group 1 for grouping "A", 2 for "B", and -1 for any other value, a null grouping, or a
     * position outside the list.
     */
    @Override
    public int getGroupId(int position) {
        SettingItemBean item = ListUtils.getOrNull(position, this.items);
        String grouping = item != null ? item.grouping : null;
        if (Intrinsics.areEqual(grouping, "A")) {
            return 1;
        }
        if (Intrinsics.areEqual(grouping, "B")) {
            return 2;
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // For a position outside the list the position itself is returned as the view type, and
        // onCreateViewHolder then treats it like any other number.
        SettingItemBean item = ListUtils.getOrNull(position, this.items);
        if (item != null) {
            return item.itemType;
        }
        return position;
    }

    /**
     * Start and end padding both use the same 24 dip dimension for every view type.
     */
    @Override
    public int getDividerPaddingStart(int itemViewType) {
        return (int) activity.getResources()
                .getDimension(R.dimen.ui_24_dip);
    }

    @Override
    public int getDividerPaddingEnd(int itemViewType) {
        return (int) activity.getResources()
                .getDimension(R.dimen.ui_24_dip);
    }

    /**
     * View types: -1 gives the set view, 1 and any unknown value give the plain item layout
     * (unknown values are logged first), and 3 to 7 give the one-switch, switch, renew,
     * one-selection and two-text layouts. A row's itemType must use these values to get its
     * intended layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        if (viewType != -1) {
            if (viewType != 1) {
                if (viewType == 3) {
                    SettingOneSwitchBinding binding3 = SettingOneSwitchBinding.inflate(LayoutInflater.from(this.activity), parent, false);
                    return new BindingViewHolder(binding3);
                }
                if (viewType == 4) {
                    SwitchIncludeBinding binding2 = SwitchIncludeBinding.inflate(LayoutInflater.from(this.activity), parent, false);
                    return new BindingViewHolder(binding2);
                }
                if (viewType == 5) {
                    SettingItemRenewBinding binding4 = SettingItemRenewBinding.inflate(LayoutInflater.from(this.activity), parent, false);
                    return new BindingViewHolder(binding4);
                }
                if (viewType == 6) {
                    SettingOneSelectionBinding binding5 = SettingOneSelectionBinding.inflate(LayoutInflater.from(this.activity), parent, false);
                    return new BindingViewHolder(binding5);
                }
                if (viewType == 7) {
                    SettingTwoTextBinding binding6 = SettingTwoTextBinding.inflate(LayoutInflater.from(this.activity), parent, false);
                    return new BindingViewHolder(binding6);
                }
                LogUtils.INSTANCE.i(TAG, "undefined type: viewType=" + viewType);
                SettingItemBinding ret = SettingItemBinding.inflate(LayoutInflater.from(this.activity), parent, false);
                return new BindingViewHolder(ret);
            }
            SettingItemBinding binding = SettingItemBinding.inflate(LayoutInflater.from(this.activity), parent, false);
            return new BindingViewHolder(binding);
        }
        SettingSetViewBinding binding7 = SettingSetViewBinding.inflate(LayoutInflater.from(this.activity), parent, false);
        return new BindingViewHolder(binding7);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // Every holder comes from onCreateViewHolder, so the cast to BindingViewHolder holds.
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        SettingItemBean item = ListUtils.getOrNull(position, this.items);
        // Binding is chosen by the binding's class, not by position or view type; a position with
        // no row gets only the superclass bind.
        if (item != null) {
            if (viewHolder.binding instanceof SwitchIncludeBinding) {
                SwitchIncludeBinding switchCard = (SwitchIncludeBinding) viewHolder.binding;
                switchCard.text1.setText(item.label);
                switchCard.text2.setText(item.description);
                HwSwitch switchView = switchCard.switchWidget;
                // The listener is removed before setChecked because setChecked fires the
                // checked-change listener, and a recycled view would otherwise report a change for
                // the row it showed before.
                switchView.setOnCheckedChangeListener(null);
                // A null or false switchValue shows the switch as off.
                switchView.setChecked(Intrinsics.areEqual(item.switchValue, Boolean.TRUE));
                switchView.setOnCheckedChangeListener(new SwitchCheckListener(0, viewHolder.binding, this, item));
            } else if (viewHolder.binding instanceof SettingItemBinding) {
                SettingItemBinding settingItem = (SettingItemBinding) viewHolder.binding;
                settingItem.text.setText(item.label);
                // A null or blank description leaves whatever description the view already has.
                if (!(item.contentDescription == null
                        || StringsKt.isBlank(item.contentDescription))) {
                    settingItem.text.setContentDescription(item.contentDescription);
                }
                HwEventBadge settingBadge = settingItem.badge;
                // The badge is reset to hidden on every bind so a recycled view does not keep a
                // badge from its previous row; rows 8, 13, 5 and 10 then show it only while their
                // guide entry exists and its showState is not 2.
                settingBadge.setCount(1);
                settingBadge.setVisibility(View.GONE);
                Integer itemId = item.itemId;
                // Show the red-dot badge while the guide for this menu has not been consumed
                if (itemId != null && itemId == 8) {
                    GuideConfig.GuideConfigItem item2 =
                            GuideConfigStore.INSTANCE.getConfigItem("smartRecommend");
                    if (item2 == null || item2.getShowState() == 2) {
                        settingBadge.setVisibility(View.GONE);
                    } else {
                        settingBadge.setVisibility(View.VISIBLE);
                        // The guide item is marked as exposed on every bind that shows the badge,
                        // so scrolling the row back into view exposes it again.
                        GuideConfigStore.INSTANCE.exposeGuideItem("smartRecommend", item2, 1);
                    }
                } else if (itemId != null && itemId == 13) {
                    GuideConfig.GuideConfigItem item3 =
                            GuideConfigStore.INSTANCE.getConfigItem("searchEngine");
                    if (item3 == null || item3.getShowState() == 2) {
                        settingBadge.setVisibility(View.GONE);
                    } else {
                        settingBadge.setVisibility(View.VISIBLE);
                        GuideConfigStore.INSTANCE.exposeGuideItem("searchEngine", item3, 1);
                    }
                } else if (itemId != null && itemId == 5) {
                    GuideConfig.GuideConfigItem item4 =
                            GuideConfigStore.INSTANCE.getConfigItem("searchScope");
                    if (item4 == null || item4.getShowState() == 2) {
                        settingBadge.setVisibility(View.GONE);
                    } else {
                        settingBadge.setVisibility(View.VISIBLE);
                        GuideConfigStore.INSTANCE.exposeGuideItem("searchScope", item4, 1);
                    }
                } else if (itemId != null && itemId == 10) {
                    GuideConfig.GuideConfigItem item5 =
                            GuideConfigStore.INSTANCE.getConfigItem("aboutMenu");
                    if (item5 == null || item5.getShowState() == 2) {
                        settingBadge.setVisibility(View.GONE);
                    } else {
                        settingBadge.setVisibility(View.VISIBLE);
                        GuideConfigStore.INSTANCE.exposeGuideItem("aboutMenu", item5, 1);
                    }
                }
                settingItem.container.setOnClickListener(new MultiClickListener(24, this, viewHolder.binding, item));
            } else if (viewHolder.binding instanceof SettingOneSwitchBinding) {
                SettingOneSwitchBinding oneSwitch = (SettingOneSwitchBinding) viewHolder.binding;
                oneSwitch.textSearchScope.setText(item.label);
                HwSwitch switchWidget = oneSwitch.switchWidget;
                switchWidget.setOnCheckedChangeListener(null);
                switchWidget.setChecked(Intrinsics.areEqual(item.switchValue, Boolean.TRUE));
                switchWidget.setOnCheckedChangeListener(new SwitchCheckListener(1, viewHolder.binding, this, item));
            } else if (viewHolder.binding instanceof SettingTwoTextBinding) {
                SettingTwoTextBinding twoText = (SettingTwoTextBinding) viewHolder.binding;
                twoText.text1.setText(item.label);
                twoText.text2.setText(item.description);
                twoText.contentLayout.setOnClickListener(new ClickHandler5(12, this, item));
            } else if (viewHolder.binding instanceof SettingItemRenewBinding) {
                final SettingItemRenewBinding renewBinding;
                final HwEventBadge badge;
                Integer itemId2 = item.itemId;
                // For the download manager row the badge shows when the guide entry is pending or
                // downloadAvailable is true, and hides only when neither holds. For example, with
                // downloadAvailable false and showState 2 the badge is hidden.
                if (itemId2 != null && itemId2 == 14) {
                    Context context = viewHolder.itemView.getContext();
                    renewBinding = (SettingItemRenewBinding) viewHolder.binding;
                    renewBinding.title.setText(context.getString(R.string.dld_manager_title));
                    badge = renewBinding.eventBadge;
                    badge.setCount(1);
                    GuideConfig.GuideConfigItem item6 =
                            GuideConfigStore.INSTANCE.getConfigItem("downloadManage");
                    if (item6 != null && item6.getShowState() != 2) {
                        badge.setVisibility(View.VISIBLE);
                        GuideConfigStore.INSTANCE.exposeGuideItem("downloadManage", item6, 1);
                    }
                    if (this.downloadAvailable) {
                        badge.setVisibility(View.VISIBLE);
                    } else if (item6 == null || item6.getShowState() == 2) {
                        badge.setVisibility(View.GONE);
                    }
                    ClickHandler7 downloadClick = new ClickHandler7(
                            item6,
                            this,
                            viewHolder.binding,
                            context,
                            3);
                    renewBinding.contentLayout.setOnClickListener(downloadClick);
                } else {
                    // Every renew row other than id 14 is bound as the check-update row. Its badge
                    // shows when needsUpdate reports an update or the "checkUpdate" guide entry is
                    // pending.
                    renewBinding = (SettingItemRenewBinding) viewHolder.binding;
                    renewBinding.title.setText(this.activity.getString(R.string.setting_app_check_renew));
                    badge = renewBinding.eventBadge;
                    badge.setCount(1);
                    badge.setVisibility(View.GONE);
                    this.updateAvailable = AnalyticsHolder.needsUpdate(
                            this.updateState);
                    if (this.updateAvailable) {
                        badge.setVisibility(View.VISIBLE);
                    }
                    GuideConfig.GuideConfigItem item7 =
                            GuideConfigStore.INSTANCE.getConfigItem("checkUpdate");
                    if (item7 != null && item7.getShowState() != 2) {
                        badge.setVisibility(View.VISIBLE);
                        GuideConfigStore.INSTANCE.exposeGuideItem("checkUpdate", item7, 1);
                    }
                    this.pendingClick = new SearchUiLambda(8, this, renewBinding, item7);
                    ClickHandler7 updateClick = new ClickHandler7(
                            item7,
                            this,
                            renewBinding,
                            item,
                            4);
                    renewBinding.contentLayout.setOnClickListener(updateClick);
                }
            } else if (viewHolder.binding instanceof SettingSetViewBinding) {
                // Position 0 shows only the top spacer and the last position shows only the bottom
                // one; any other position keeps whatever visibility the recycled view had. In a
                // one-row list the position 0 branch applies.
                if (position == 0) {
                    SettingSetViewBinding it3 = (SettingSetViewBinding) viewHolder.binding;
                    it3.viewTop.setVisibility(View.VISIBLE);
                    it3.viewBottom.setVisibility(View.GONE);
                } else if (position == this.items.size() - 1) {
                    SettingSetViewBinding it4 = (SettingSetViewBinding) viewHolder.binding;
                    it4.viewTop.setVisibility(View.GONE);
                    it4.viewBottom.setVisibility(View.VISIBLE);
                }
            } else if (viewHolder.binding instanceof SettingOneSelectionBinding) {
                SettingOneSelectionBinding it5 = (SettingOneSelectionBinding) viewHolder.binding;
                it5.searchScopeText.setText(item.label);
                it5.containerLayout.setOnClickListener(new DispatchClickListener(7));
            }
        }
    }

    /**
     * A non-empty payload updates only the selection text of a one-selection row, taking the first
     * payload's string form, for which a null payload gives "null". Other bindings ignore a
     * non-empty payload and are not rebound at all. Only an empty payload list falls through to
     * the superclass bind.
     */
    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        if (!payloads.isEmpty()) {
            if (viewHolder.binding instanceof SettingOneSelectionBinding) {
                SettingOneSelectionBinding it = (SettingOneSelectionBinding) viewHolder.binding;
                it.selectionText.setText(String.valueOf(ListUtils.getOrNull(0, payloads)));
                return;
            }
            return;
        }
        super.onBindViewHolder(viewHolder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list do
     * not reach the adapter. It then triggers a full refresh instead of per-item notifications.
     */
    public void updateData(@NonNull List<SettingItemBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
