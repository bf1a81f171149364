/*
 * Resolves data-binding objects for five layouts of this module and answers the framework's
 * lookups between layout ids, layout tags and binding-property ids. A layout id is first turned
 * into a small code through layoutIdToCode. getDataBinder then checks the view's root tag against
 * the matching "layout/<name>_0" string before building the binding class for that layout.
 * getLayoutId goes the other way through LayoutIdMap, convertBrIdToString reads BrIdNames, and
 * collectDependencies hands the framework the mappers of other modules. All three tables are
 * filled in static initializers.
 */
package com.hihonor.search.feature.privacyprotocol;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.PrprActivityShowPrivacyBindingImpl;
import unnamed.PrprAdapterExtendItemSwitchBindingImpl;
import unnamed.PrprAdapterPresetPermissionHeadBindingImpl;
import unnamed.PrprAdapterPresetPermissonItemBindingImpl;
import unnamed.PrprExpandYourBusinessBindingImpl;
import unnamed.StringFormat;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal codes used by getDataBinder.
    public static final SparseIntArray layoutIdToCode = new SparseIntArray(5);
    static {
        // Codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so
        // getDataBinder can read a code of 0 as "not a layout of this module"; each code stored
        // here must have a matching case in the switch below.
        layoutIdToCode.put(R.layout.prpr_activity_show_privacy, 1);
        layoutIdToCode.put(R.layout.prpr_adapter_extend_item_switch, 2);
        layoutIdToCode.put(R.layout.prpr_adapter_preset_permission_head, 3);
        layoutIdToCode.put(R.layout.prpr_adapter_preset_permisson_item, 4);
        layoutIdToCode.put(R.layout.prpr_expand_your_business, 5);
    }

    /**
     * Returns null rather than throwing when layoutId is not in layoutIdToCode. For a known id the
     * view must carry a tag, and that tag must equal the exact string for the same layout.
     * Example: R.layout.prpr_expand_your_business maps to 5, so a root tagged
     * "layout/prpr_expand_your_business_0" yields a PrprExpandYourBusinessBindingImpl, while any
     * other tag ends in IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int code = layoutIdToCode.get(layoutId);
        Object tag;
        if (code > 0) {
            tag = view.getTag();
            // A known layout with an untagged root is treated as an error here, not as a miss.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (code) {
                case 1: {
                    // equals is called on the literal, so a tag that is not a String fails the
                    // match and reaches the exception below rather than raising
                    // ClassCastException.
                    if ("layout/prpr_activity_show_privacy_0".equals(tag)) {
                        return new PrprActivityShowPrivacyBindingImpl(bindingComponent, view);
                    }
                    // StringFormat.concat receives the tag as an Object, so non-string tags also
                    // reach the message.
                    throw new IllegalArgumentException(StringFormat.concat("The tag for prpr_activity_show_privacy is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/prpr_adapter_extend_item_switch_0".equals(tag)) {
                        return new PrprAdapterExtendItemSwitchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for prpr_adapter_extend_item_switch is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/prpr_adapter_preset_permission_head_0".equals(tag)) {
                        return new PrprAdapterPresetPermissionHeadBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for prpr_adapter_preset_permission_head is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/prpr_adapter_preset_permisson_item_0".equals(tag)) {
                        return new PrprAdapterPresetPermissonItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for prpr_adapter_preset_permisson_item is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/prpr_expand_your_business_0".equals(tag)) {
                        return new PrprExpandYourBusinessBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringFormat.concat("The tag for prpr_expand_your_business is invalid. Received: ", tag));
                }
                // Not taken with the present table, since every stored code has a case; an entry
                // added without a case would fall through to the null return.
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Never builds a binding. It returns null for a null or empty array, an unknown layout, or a
     * first view that already has a tag. It throws only when a known layout arrives with an
     * untagged first view, and only views[0] is examined.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || layoutIdToCode.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Inverse of the tag check in getDataBinder: a null tag or a tag absent from LayoutIdMap gives
     * 0, otherwise the layout resource id, e.g. "layout/prpr_activity_show_privacy_0" gives
     * R.layout.prpr_activity_show_privacy.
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
     * Returns the property name for a binding id, or null when the id is not in BrIdNames.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BrIdNames.brIdToName.get(localId);
        return tmpVal == null ? null : tmpVal;
    }

    /**
     * Builds a new list of new mapper instances on every call; its seventeen entries match the
     * initial capacity, so the list never grows.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(17);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.hihonor.search.base.DataBinderMapperImpl());
        result.add(new com.hihonor.search.business.DataBinderMapperImpl());
        result.add(new com.hihonor.search.common.DataBinderMapperImpl());
        result.add(new com.hihonor.search.commonres.DataBinderMapperImpl());
        result.add(new com.hihonor.search.contract.DataBinderMapperImpl());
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
     * Ids 0 to 5 map to property names in alphabetical order after "_all" at id 0;
     * convertBrIdToString reads only this table.
     */
    public static class BrIdNames {

        public static final SparseArray<String> brIdToName = new SparseArray<>(6);
        static {
            brIdToName.put(0, "_all");
            brIdToName.put(1, "changeNotice");
            brIdToName.put(2, "data");
            brIdToName.put(3, "presetPermission");
            brIdToName.put(4, "proxy");
            brIdToName.put(5, "viewModela");
        }
    }

    /**
     * Holds the same five layouts as layoutIdToCode, keyed by the tag string getDataBinder expects
     * on each root view, so the two tables must be edited together.
     */
    public static class LayoutIdMap {

        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(5);
        static {
            tagToLayoutId.put("layout/prpr_activity_show_privacy_0", R.layout.prpr_activity_show_privacy);
            tagToLayoutId.put("layout/prpr_adapter_extend_item_switch_0", R.layout.prpr_adapter_extend_item_switch);
            tagToLayoutId.put("layout/prpr_adapter_preset_permission_head_0", R.layout.prpr_adapter_preset_permission_head);
            tagToLayoutId.put("layout/prpr_adapter_preset_permisson_item_0", R.layout.prpr_adapter_preset_permisson_item);
            tagToLayoutId.put("layout/prpr_expand_your_business_0", R.layout.prpr_expand_your_business);
        }
    }

}
