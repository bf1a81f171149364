/*
 * Picks the data-binding class for each of fifteen settings-area layouts and serves the
 * framework's table lookups for this module. getDataBinder turns a layout id into a code from 1 to
 * 15 via layoutIdToCode. It confirms that the root view's tag spells the same layout as
 * "layout/<name>_0", and only then constructs the binding. LayoutIdMap backs the reverse lookup
 * from tag to id, and BrIdNames backs convertBrIdToString. collectDependencies returns mappers for
 * other modules, including the privacy-protocol mapper. Codes, switch cases and LayoutIdMap keys
 * must stay in step.
 */
package com.hihonor.search.feature.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AboutItemOneBindingImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.SettingActivityReferralServiceBindingImpl;
import unnamed.SettingActivitySearchScopeBindingImpl;
import unnamed.SettingActivitySettingCardBindingImpl;
import unnamed.SettingActivitySettingsAboutBindingImpl;
import unnamed.SettingAppUpdateDialogBindingImpl;
import unnamed.SettingItemScopeCardBindingImpl;
import unnamed.SettingItemScopeCardDescriptionBindingImpl;
import unnamed.SettingItemScopeCardTitleBindingImpl;
import unnamed.SettingItemSettingOneBindingImpl;
import unnamed.SettingItemSettingOneSwitchBindingImpl;
import unnamed.SettingItemSettingRenewBindingImpl;
import unnamed.SettingItemSettingSwitchBindingImpl;
import unnamed.SettingSetViewBindingImpl;
import unnamed.SettingTripartiteAgreementBindingImpl;
import unnamed.StringFormat;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal codes used by getDataBinder.
    public static final SparseIntArray layoutIdToCode = new SparseIntArray(15);
    static {
        // The codes run 1 to 15 in the same order as the switch cases. 0 is kept out because
        // SparseIntArray.get answers 0 for a missing key, which getDataBinder reads as a layout of
        // some other module.
        layoutIdToCode.put(R.layout.about_item_one, 1);
        layoutIdToCode.put(R.layout.setting_activity_referral_service, 2);
        layoutIdToCode.put(R.layout.setting_activity_search_scope, 3);
        layoutIdToCode.put(R.layout.setting_activity_setting_card, 4);
        layoutIdToCode.put(R.layout.setting_activity_settings_about, 5);
        layoutIdToCode.put(R.layout.setting_app_update_dialog, 6);
        layoutIdToCode.put(R.layout.setting_item_scope_card, 7);
        layoutIdToCode.put(R.layout.setting_item_scope_card_description, 8);
        layoutIdToCode.put(R.layout.setting_item_scope_card_title, 9);
        layoutIdToCode.put(R.layout.setting_item_setting_one, 10);
        layoutIdToCode.put(R.layout.setting_item_setting_one_switch, 11);
        layoutIdToCode.put(R.layout.setting_item_setting_renew, 12);
        layoutIdToCode.put(R.layout.setting_item_setting_switch, 13);
        layoutIdToCode.put(R.layout.setting_set_view, 14);
        layoutIdToCode.put(R.layout.setting_tripartite_agreement, 15);
    }

    /**
     * There are three outcomes: null for an id that is not one of the fifteen, a binding when id
     * and tag agree, and an exception when the id is known but the tag is missing or belongs to
     * another layout. Example: R.layout.setting_set_view gives code 14, so a root tagged
     * "layout/setting_set_view_0" produces SettingSetViewBindingImpl. The same root passed with
     * R.layout.setting_item_setting_one fails at code 10 with an IllegalArgumentException naming
     * setting_item_setting_one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id outside the table yields 0 here and goes straight to the null return without
        // touching the view.
        int code = layoutIdToCode.get(layoutId);
        Object tag;
        if (code > 0) {
            // The tag is read only after the id is known to belong here, so views of unrelated
            // layouts are never inspected.
            tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (code) {
                // Putting the literal on the left of equals means a non-String tag just fails the
                // check and lands on the exception.
                case 1: {
                    if ("layout/about_item_one_0".equals(tag)) {
                        return new AboutItemOneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for about_item_one is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/setting_activity_referral_service_0".equals(tag)) {
                        return new SettingActivityReferralServiceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_activity_referral_service is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/setting_activity_search_scope_0".equals(tag)) {
                        return new SettingActivitySearchScopeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_activity_search_scope is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/setting_activity_setting_card_0".equals(tag)) {
                        return new SettingActivitySettingCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_activity_setting_card is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/setting_activity_settings_about_0".equals(tag)) {
                        return new SettingActivitySettingsAboutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_activity_settings_about is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/setting_app_update_dialog_0".equals(tag)) {
                        return new SettingAppUpdateDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_app_update_dialog is invalid. Received: ", tag));
                }
                // Codes 7, 8 and 9 are separate layouts whose names share the prefix
                // setting_item_scope_card. Because the whole tag is compared with equals, a tag
                // from the description or title layout does not satisfy this case.
                case 7: {
                    if ("layout/setting_item_scope_card_0".equals(tag)) {
                        return new SettingItemScopeCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_item_scope_card is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/setting_item_scope_card_description_0".equals(tag)) {
                        return new SettingItemScopeCardDescriptionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_item_scope_card_description is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/setting_item_scope_card_title_0".equals(tag)) {
                        return new SettingItemScopeCardTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_item_scope_card_title is invalid. Received: ", tag));
                }
                case 10: {
                    if ("layout/setting_item_setting_one_0".equals(tag)) {
                        return new SettingItemSettingOneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_item_setting_one is invalid. Received: ", tag));
                }
                // Likewise setting_item_setting_one and setting_item_setting_one_switch differ
                // only by suffix, and each case accepts just its own full tag.
                case 11: {
                    if ("layout/setting_item_setting_one_switch_0".equals(tag)) {
                        return new SettingItemSettingOneSwitchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_item_setting_one_switch is invalid. Received: ", tag));
                }
                case 12: {
                    if ("layout/setting_item_setting_renew_0".equals(tag)) {
                        return new SettingItemSettingRenewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_item_setting_renew is invalid. Received: ", tag));
                }
                case 13: {
                    if ("layout/setting_item_setting_switch_0".equals(tag)) {
                        return new SettingItemSettingSwitchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_item_setting_switch is invalid. Received: ", tag));
                }
                case 14: {
                    if ("layout/setting_set_view_0".equals(tag)) {
                        return new SettingSetViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_set_view is invalid. Received: ", tag));
                }
                case 15: {
                    if ("layout/setting_tripartite_agreement_0".equals(tag)) {
                        return new SettingTripartiteAgreementBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for setting_tripartite_agreement is invalid. Received: ", tag));
                }
                // Not taken with the present table, because every stored code from 1 to 15 has a
                // case; a code added without a case would end at the null return below.
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Only the first element of views is looked at, and no binding is ever returned. Null comes
     * back for a null or empty array, an id outside layoutIdToCode, or a tagged first view. The
     * RuntimeException is thrown only for a known id whose first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || layoutIdToCode.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * A null tag is answered with 0 before the map is touched, and an unmapped tag also gives 0,
     * so callers cannot tell the two apart. Example: "layout/setting_tripartite_agreement_0"
     * returns R.layout.setting_tripartite_agreement, while "layout/setting_tripartite_agreement_1"
     * returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
            return tmpVal == null ? 0 : tmpVal;
        }
    }

    /**
     * Yields null for any id outside 0 to 8, the range BrIdNames fills.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIdNames.brIdToName.get(localId);
        return tmpVal == null ? null : tmpVal;
    }

    /**
     * Creates eighteen fresh mapper instances on each call, matching the list's initial capacity.
     * Besides the entries it shares with the privacy-protocol module, it also lists that module's
     * own mapper, so that mapper is part of what this method hands back.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(18);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.hihonor.search.base.DataBinderMapperImpl());
        result.add(new com.hihonor.search.business.DataBinderMapperImpl());
        result.add(new com.hihonor.search.common.DataBinderMapperImpl());
        result.add(new com.hihonor.search.commonres.DataBinderMapperImpl());
        result.add(new com.hihonor.search.contract.DataBinderMapperImpl());
        result.add(new com.hihonor.search.feature.privacyprotocol.DataBinderMapperImpl());
        result.add(new com.hihonor.search.grs.DataBinderMapperImpl());
        result.add(new com.hihonor.search.imageloader.DataBinderMapperImpl());
        result.add(new com.hihonor.search.liveeventbus.DataBinderMapperImpl());
        result.add(new com.hihonor.search.network.DataBinderMapperImpl());
        result.add(new com.hihonor.search.noticeview.DataBinderMapperImpl());
        result.add(new com.hihonor.search.permission.DataBinderMapperImpl());
        result.add(new com.hihonor.search.privacy.DataBinderMapperImpl());
        result.add(new com.hihonor.search.tingyun.DataBinderMapperImpl());
        result.add(new com.hihonor.search.tracker.DataBinderMapperImpl());
        result.add(new com.hihonor.search.utils.DataBinderMapperImpl());
        result.add(new com.hihonor.search.widget.DataBinderMapperImpl());
        return result;
    }

    /**
     * Ids 0 to 8 follow alphabetical order of name after "_all". This table is wider than the
     * privacy-protocol one, and the same name can carry a different id there: "data" is 4 here but
     * 2 in that module's BrIdNames.
     */
    public static class BrIdNames {

        public static final SparseArray<String> brIdToName = new SparseArray<>(9);
        static {
            brIdToName.put(0, "_all");
            brIdToName.put(1, "aboutViewModel");
            brIdToName.put(2, "adapter");
            brIdToName.put(3, "changeNotice");
            brIdToName.put(4, "data");
            brIdToName.put(5, "drawable");
            brIdToName.put(6, "presetPermission");
            brIdToName.put(7, "proxy");
            brIdToName.put(8, "viewModela");
        }
    }

    /**
     * Keys are the exact tag strings getDataBinder compares against, each mapped to a layout id
     * that layoutIdToCode also holds. Adding a layout therefore means adding it to both tables and
     * to the switch.
     */
    public static class LayoutIdMap {

        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(15);
        static {
            tagToLayoutId.put("layout/about_item_one_0", R.layout.about_item_one);
            tagToLayoutId.put("layout/setting_activity_referral_service_0", R.layout.setting_activity_referral_service);
            tagToLayoutId.put("layout/setting_activity_search_scope_0", R.layout.setting_activity_search_scope);
            tagToLayoutId.put("layout/setting_activity_setting_card_0", R.layout.setting_activity_setting_card);
            tagToLayoutId.put("layout/setting_activity_settings_about_0", R.layout.setting_activity_settings_about);
            tagToLayoutId.put("layout/setting_app_update_dialog_0", R.layout.setting_app_update_dialog);
            tagToLayoutId.put("layout/setting_item_scope_card_0", R.layout.setting_item_scope_card);
            tagToLayoutId.put("layout/setting_item_scope_card_description_0", R.layout.setting_item_scope_card_description);
            tagToLayoutId.put("layout/setting_item_scope_card_title_0", R.layout.setting_item_scope_card_title);
            tagToLayoutId.put("layout/setting_item_setting_one_0", R.layout.setting_item_setting_one);
            tagToLayoutId.put("layout/setting_item_setting_one_switch_0", R.layout.setting_item_setting_one_switch);
            tagToLayoutId.put("layout/setting_item_setting_renew_0", R.layout.setting_item_setting_renew);
            tagToLayoutId.put("layout/setting_item_setting_switch_0", R.layout.setting_item_setting_switch);
            tagToLayoutId.put("layout/setting_set_view_0", R.layout.setting_set_view);
            tagToLayoutId.put("layout/setting_tripartite_agreement_0", R.layout.setting_tripartite_agreement);
        }
    }

}
