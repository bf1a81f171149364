/*
 * Drives the search-scope settings list, where each row is a SettingScopeBean whose grouping picks
 * the layout: 1 the switch for all scopes, 2 a single scope switch, 3 a spacer, 4 a description,
 * and -1 a title. Binding fills each layout from its bean. toggleItem reads a changed switch,
 * updates the beans, keeps the all-scopes row in step with the scope rows, stores the setting and
 * reports an analytics event. Switch changes are pushed back with payloads, so the payload bind
 * only resets switch states instead of rebinding whole rows.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hihonor.search.R;
import com.hihonor.search.feature.setting.SearchScopeActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwrecyclerview.card.adapter.HnAbsCardAdapter;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class SettingsScopeAdapter extends HnAbsCardAdapter {

    public final Context context;

    /**
     * Rows in display order; the position passed to each method indexes this list, and toggleItem
     * treats position 1 as the all-scopes row.
     */
    public final ArrayList items;

    public SettingsScopeAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.items = new ArrayList();
        new ArrayList();
    }

    /**
     * Sends event 881301110 with a fixed tp_id of H20 plus the floor id and the switch status, all
     * as strings; for floor 5 switched on, the map holds floor_id "5" and switch_status "1".
     */
    public static void reportFloorSwitch(int floor, int status) {
        LinkedHashMap switchMap = MapFactory.linkedMapOf("tp_id", "H20");
        String switchMap2 = String.valueOf(floor);
        switchMap.put("floor_id", switchMap2);
        String switchMap3 = String.valueOf(status);
        switchMap.put("switch_status", switchMap3);
        Tracking.tracker.onEvent("881301110", switchMap);
    }

    /**
     * Takes the state from whichever switch layout the binding has; any other binding counts as
     * off.
     */
    public final void toggleItem(int position, ViewBinding binding) {
        boolean switchCheck = false;
        if (binding instanceof SettingItemScopeBinding) {
            if (((SettingItemScopeBinding) binding).switchWidget.isChecked()) {
                switchCheck = true;
            }
        }
        boolean switchCheck2 = switchCheck;
        if (binding instanceof SettingOneSwitchBinding) {
            if (((SettingOneSwitchBinding) binding).switchWidget.isChecked()) {
                switchCheck2 = true;
            }
        }
        // Stores the new state in the row's bean and skips a position outside the list.
        SettingScopeBean it = (SettingScopeBean) ListUtils.getOrNull(position, this.items);
        if (it != null) {
            it.itemSwitch = switchCheck2;
        }
        SettingScopeBean it2 = (SettingScopeBean) ListUtils.getOrNull(position, this.items);
        // A row whose itemType is "ALL" takes the bulk path further down; every other row is
        // handled as a single scope.
        boolean equals = Intrinsics.areEqual(it2 != null ? it2.itemType : null, "ALL");
        if (!equals) {
            ArrayList arrayList = this.items;
            // The type read here is passed to the save job as its setting key.
            String settingType = ((SettingScopeBean) arrayList.get(position)).itemType;
            Intrinsics.checkNotNullParameter(settingType, "setType");
            // The single setting is saved in a coroutine on the IO dispatcher, so this method
            // returns without waiting for the write.
            CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, IoDispatcher.INSTANCE, null, new SearchSettingSaver(settingType, switchCheck2, null), 2);

            // The "ALL" switch is on only when every scope switch is on
            boolean allChecked = true;
            // Only grouping 2 rows count, and a null switch counts as off here; the first such row
            // that is not on stops the scan.
            for (Object element : arrayList) {
                SettingScopeBean it3 = (SettingScopeBean) element;
                if (it3.grouping == 2) {
                    if (!Intrinsics.areEqual(it3.itemSwitch, Boolean.TRUE)) {
                        allChecked = false;
                        break;
                    }
                }
            }
            // The all-scopes bean is updated and rebound with the "ALL" payload only when its
            // state differs or the row at position 1 is missing, so an unchanged state causes no
            // rebind.
            SettingScopeBean it4 = (SettingScopeBean) ListUtils.getOrNull(1, arrayList);
            if (it4 == null || !Intrinsics.areEqual(allChecked, it4.itemSwitch)) {
                SettingScopeBean it5 = (SettingScopeBean) ListUtils.getOrNull(1, arrayList);
                if (it5 != null) {
                    it5.itemSwitch = allChecked;
                }
                notifyItemChanged(1, "ALL");
            }
            // Maps the scope type to the floor id used in the event; an unlisted type reports -1.
            SettingScopeBean it6 = (SettingScopeBean) ListUtils.getOrNull(position, arrayList);
            String selectedItem = it6 != null ? it6.itemType : null;
            int number = -1;
            if (Intrinsics.areEqual(selectedItem, SharePrefUtil.storageMode)) {
                number = 13;
            } else if (Intrinsics.areEqual(selectedItem, "searchNotePad")) {
                number = 3;
            } else if (Intrinsics.areEqual(selectedItem, "searchMms")) {
                number = 4;
            } else if (Intrinsics.areEqual(selectedItem, "searchContact")) {
                number = 5;
            } else if (Intrinsics.areEqual(selectedItem, "searchCalendar")) {
                number = 6;
            } else if (Intrinsics.areEqual(selectedItem, "searchSetting")) {
                number = 7;
            } else if (Intrinsics.areEqual(selectedItem, "searchFile")) {
                number = 8;
            } else if (Intrinsics.areEqual(selectedItem, "searchEmail")) {
                number = 9;
            } else if (Intrinsics.areEqual(selectedItem, "searchGallery")) {
                number = 18;
            } else if (Intrinsics.areEqual(selectedItem, "searchAppRecommend")) {
                number = 21;
            } else if (Intrinsics.areEqual(selectedItem, "searchAdCard")) {
                number = 39;
            }
            // The status is 1 for on and 0 for off.
            reportFloorSwitch(number, switchCheck2 ? 1 : 0);

            return;
        }
        // For the ALL row, the same state goes to all twelve scope flags and twelve preference
        // keys, and then to each grouping 2 row below.
        SearchSwitches.searchNotePad = switchCheck2;
        SearchSwitches.searchMms = switchCheck2;
        SearchSwitches.searchContact = switchCheck2;
        SearchSwitches.searchCalendar = switchCheck2;
        SearchSwitches.searchSetting = switchCheck2;
        SearchSwitches.searchFile = switchCheck2;
        SearchSwitches.searchEmail = switchCheck2;
        SearchSwitches.searchExtra = switchCheck2;
        SearchSwitches.searchGallery = switchCheck2;
        SearchSwitches.searchAppRecommend = switchCheck2;
        SearchSwitches.searchHnCollect = switchCheck2;
        SearchSwitches.searchAdCard = switchCheck2;
        SharePrefUtil.putValue(switchCheck2, "searchNotePad");
        SharePrefUtil.putValue(switchCheck2, "searchMms");
        SharePrefUtil.putValue(switchCheck2, "searchContact");
        SharePrefUtil.putValue(switchCheck2, "searchCalendar");
        SharePrefUtil.putValue(switchCheck2, "searchSetting");
        SharePrefUtil.putValue(switchCheck2, "searchFile");
        SharePrefUtil.putValue(switchCheck2, "searchEmail");
        SharePrefUtil.putValue(switchCheck2, SharePrefUtil.storageMode);
        SharePrefUtil.putValue(switchCheck2, "searchGallery");
        SharePrefUtil.putValue(switchCheck2, "searchAppRecommend");
        SharePrefUtil.putValue(switchCheck2, "searchHnCollect");
        SharePrefUtil.putValue(switchCheck2, "searchAdCard");

        // index follows the adapter position, so each grouping 2 row is rebound with the "Switch"
        // payload, and the payload bind only resets its switch.
        Iterator iterator = this.items.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int position12 = index + 1;
            SettingScopeBean settingScopeBean = (SettingScopeBean) element;
            if (settingScopeBean.grouping == 2) {
                settingScopeBean.itemSwitch = switchCheck2;
                notifyItemChanged(index, "Switch");
            }
            index = position12;
        }
        // The bulk change is reported with floor -1.
        reportFloorSwitch(-1, switchCheck2 ? 1 : 0);
        return;
    }

    /**
     * Runs the card adapter's own bind first, then fills the layout named by the binding's type; a
     * position with no bean leaves the views as the base bind left them.
     */
    public final void bindCardContent(BindingViewHolder3 holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        super.onBindViewHolder(holder, position);

        ViewBinding binding = holder.binding;
        SettingScopeBean item = (SettingScopeBean) ListUtils.getOrNull(position, this.items);
        if (item == null) {
            return;
        }

        if (binding instanceof SettingItemScopeBinding) {
            final SettingItemScopeBinding itemScopeBinding = (SettingItemScopeBinding) binding;

            itemScopeBinding.title.setText(item.description);

            Drawable drawable = null;
            // The corner radius comes from dpToPx with 12 and is rounded to whole pixels for
            // Glide's RoundedCorners below.
            float radius = ScreenUtils.INSTANCE.dpToPx(this.context, 12);
            String namePackage2 = item.namePackage;
            // Three fixed keys use built-in icons; any other value is treated as a package and its
            // app icon is used, with the bundled file-manager icon as a fallback when the package
            // matches the file manager.
            if (namePackage2 != null) {
                if (Intrinsics.areEqual(namePackage2, "adCardSwitch")) {
                    Context c = this.context;
                    drawable = ContextCompat.getDrawable(c, R.mipmap.icon_ad_card);
                } else if (Intrinsics.areEqual(namePackage2, "appRecommendSwitch")) {
                    Context c = this.context;
                    drawable = ContextCompat.getDrawable(c, R.mipmap.icon_app_recommend);
                } else if (Intrinsics.areEqual(namePackage2, "com.hihonor.searchservice.appservice")) {
                    Context c = this.context;
                    drawable = ContextCompat.getDrawable(c, R.mipmap.icon_app_service);
                } else {
                    // A null result from getAppIcon is what sends a package on to the file-manager
                    // check.
                    drawable = PackageUtils.getAppIcon(namePackage2);
                    if (drawable == null) {
                        // The file manager package is the companion's value when that app is
                        // installed, and otherwise the fixed package name.
                        String n = SearchScopeActivity.Companion.getFILE_MANAGER_PKG();
                        boolean isPackageInstalled = PackageUtils.isPackageInstalled(n);
                        if (!isPackageInstalled) {
                            n = "com.hihonor.filemanager";
                        }

                        if (Intrinsics.areEqual(namePackage2, n)) {
                            Context c = this.context;
                            drawable = ContextCompat.getDrawable(c, R.mipmap.ic_filemanager);
                        }
                    }
                }
            }

            // A drawable is turned into a bitmap with its transparent edges cropped; when any step
            // yields nothing, Glide is given null.
            Bitmap bitmap = null;
            if (drawable == null) {
                bitmap = null;

            } else {
                Bitmap bitmap2 = BitmapUtils.getBitmapByDrawable(drawable);
                if (bitmap2 == null) {
                    bitmap = null;

                } else {
                    bitmap = BitmapUtils.cropTransparentBorder(bitmap2);
                }
            }

            HwImageView imageView = itemScopeBinding.icon;
            Intrinsics.checkNotNullExpressionValue(imageView, "hwlistpatternIcon");
            Glide.with(imageView).load(bitmap).transform(new RoundedCorners(Math.round(radius))).into(imageView);

            itemScopeBinding.switchWidget.setOnTouchListener(new SwallowTouchListener(4));
            // The switch state comes from the bean, where null shows as off.
            itemScopeBinding.switchWidget.setChecked(Intrinsics.areEqual(item.itemSwitch, Boolean.TRUE));
            // The click handler captures this row's position and holder.
            itemScopeBinding.switchWidget.setOnClickListener(new ClickDispatcher(this, position, holder, 24));
            return;

        } else if (binding instanceof ScopeCardTitleBinding) {
            final ScopeCardTitleBinding titleBinding = (ScopeCardTitleBinding) binding;
            titleBinding.titleView.setText(item.description);
            return;

        } else if (binding instanceof SettingOneSwitchBinding) {
            final SettingOneSwitchBinding oneSwitchBinding = (SettingOneSwitchBinding) binding;

            oneSwitchBinding.textSearchScope.setText(item.description);
            oneSwitchBinding.switchWidget.setOnTouchListener(new SwallowTouchListener(5));

            ArrayList mItems = this.items;
            Iterator iterator = mItems.iterator();
            // The all-scopes row is shown on unless some grouping 2 row is explicitly off; here,
            // unlike in toggleItem, a null switch does not turn it off.
            boolean switchView = true;
            while (iterator.hasNext()) {
                Object element2 = iterator.next();
                SettingScopeBean cellView = (SettingScopeBean) element2;
                if (cellView.grouping == 2) {
                    if (Intrinsics.areEqual(cellView.itemSwitch, Boolean.FALSE)) switchView = false;
                }
            }

            // Writing the result into the bean lets later payload binds, and toggleItem's
            // comparison, see the same state.
            item.itemSwitch = switchView;
            oneSwitchBinding.switchWidget.setChecked(switchView);
            oneSwitchBinding.switchWidget.setOnClickListener(new ClickDispatcher(this, position, binding, 25));
            return;

        } else if (binding instanceof SettingSetViewBinding) {
            SettingSetViewBinding setViewBinding = (SettingSetViewBinding) binding;
            // The views are first reset to the layout values saved at creation, because a reused
            // holder may carry changes made for another position.
            Object defaults = setViewBinding.viewBottom.getTag();
            if (defaults instanceof int[]) {
                int[] initial = (int[]) defaults;
                setViewBinding.viewTop.setVisibility(initial[0]);
                setViewBinding.viewBottom.setVisibility(initial[1]);
                ViewGroup.LayoutParams initialParams = setViewBinding.viewBottom.getLayoutParams();
                initialParams.height = initial[2];
                setViewBinding.viewBottom.setLayoutParams(initialParams);
            }
            // The ad card spacer shows only the bottom view, at the ui_20_dip height.
            if (Intrinsics.areEqual(item.description, "adCardHeightSide")) {
                setViewBinding.viewTop.setVisibility(View.GONE);
                setViewBinding.viewBottom.setVisibility(View.VISIBLE);

                ViewGroup.LayoutParams scale = setViewBinding.viewBottom.getLayoutParams();
                Resources resources = this.context.getResources();
                scale.height = resources.getDimensionPixelSize(R.dimen.ui_20_dip);
                setViewBinding.viewBottom.setLayoutParams(scale);
                return;

            } else if (position == 0) {
                // The first row shows only the top view and the last row only the bottom view; any
                // other spacer keeps the layout defaults restored above.
                setViewBinding.viewTop.setVisibility(View.VISIBLE);
                setViewBinding.viewBottom.setVisibility(View.GONE);
                return;

            } else if (position == this.items.size() - 1) {
                setViewBinding.viewTop.setVisibility(View.GONE);
                setViewBinding.viewBottom.setVisibility(View.VISIBLE);
                return;
            }

        } else if (binding instanceof ScopeCardDescriptionBinding) {
            ScopeCardDescriptionBinding descriptionBinding = (ScopeCardDescriptionBinding) binding;
            descriptionBinding.textView.setText(item.description);
            return;
        }
    }

    @Override
    public final int getDividerPaddingEnd(int position) {
        // End padding is the ui_24_dip dimension truncated to int, the same at every position.
        return (int) this.context.getResources().getDimension(R.dimen.ui_24_dip);
    }

    @Override
    public final int getDividerPaddingStart(int position) {

        // Start padding is the sum of the ui_24, ui_32 and ui_16 dimensions as floats, then
        // truncated; if they resolve to 72, 96 and 48 px, the result is 216.
        Resources resources = this.context.getResources();
        float dimension = resources.getDimension(R.dimen.ui_24_dip);
        Resources resources2 = this.context.getResources();
        float dimension2 = resources2.getDimension(com.hihonor.feed.R.dimen.ui_32_dip) + dimension;
        Resources resources3 = this.context.getResources();
        float dimension3 = resources3.getDimension(R.dimen.ui_16_dip) + dimension2;
        return (int) dimension3;
    }

    @Override
    public final int getGroupId(int position) {
        // Grouping 1 rows and grouping 2 rows without isGroup return 1, grouping 2 rows with
        // isGroup return 2, and all others, including a missing bean, return -1.
        int groupId = -1;
        Integer viewType = null;
        SettingScopeBean item = (SettingScopeBean) ListUtils.getOrNull(position, this.items);
        if (item != null) {
            viewType = item.grouping;
        }

        if (viewType == null || viewType.intValue() != 1) {
            if (viewType != null && viewType.intValue() == 2) {
                SettingScopeBean userItem = (SettingScopeBean) ListUtils.getOrNull(position, this.items);
                if (userItem != null && userItem.isGroup) {
                    groupId = 2;
                } else {
                    groupId = 1;
                }
            }

            return groupId;

        } else {

            groupId = 1;

            return groupId;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the bean's grouping; unlike the getOrNull lookups elsewhere, this
        // throws for a position outside the list.
        return ((SettingScopeBean) this.items.get(position)).grouping;
    }

    /**
     * Each holder wraps the inflated binding, and bindCardContent later tells the layouts apart by
     * the binding's class.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BindingViewHolder3 holder = null;
        Context context = this.context;

        ViewBinding binding;
        // Grouping 2 and any unknown type inflate the scope row layout; unknown types are logged
        // first.
        switch (viewType) {
            case 1:
                binding = SettingOneSwitchBinding.inflate(LayoutInflater.from(context), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                holder = new BindingViewHolder3(binding);

                break;
            case -1:
                binding = ScopeCardTitleBinding.inflate(LayoutInflater.from(context), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                holder = new BindingViewHolder3(binding);

                break;
            case 3:
                binding = SettingSetViewBinding.inflate(LayoutInflater.from(context), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                // Keeps the inflated visibilities and bottom height so a rebind can restore them.
                SettingSetViewBinding spacer = (SettingSetViewBinding) binding;
                spacer.viewBottom.setTag(new int[]{spacer.viewTop.getVisibility(), spacer.viewBottom.getVisibility(), spacer.viewBottom.getLayoutParams().height});
                holder = new BindingViewHolder3(binding);

                break;
            case 4:
                binding = ScopeCardDescriptionBinding.inflate(LayoutInflater.from(context), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                holder = new BindingViewHolder3(binding);

                break;
            case 2:
            default:
                if (viewType != 2) {
                    LogUtils companion = LogUtils.INSTANCE;
                    String invoke = "undefined type: viewType=" + viewType;
                    companion.i("SettingsScopeAdapter", invoke);
                }

                binding = SettingItemScopeBinding.inflate(LayoutInflater.from(context), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                holder = new BindingViewHolder3(binding);
                break;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both bind paths tag the holder with its position for the instrumentation library before
        // binding.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindCardContent((BindingViewHolder3) holder, position);
    }

    /**
     * Called for partial updates, such as the "ALL" and "Switch" payloads sent by toggleItem.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");

        // An empty payload list means a full bind; any payload only resets the switch from the
        // bean and leaves text and icons untouched.
        if (payloads.isEmpty()) {
            bindCardContent((BindingViewHolder3) holder, position);
            return;

        } else if (((BindingViewHolder3) holder).binding instanceof SettingItemScopeBinding) {
            SettingScopeBean settingScopeBean = (SettingScopeBean) ListUtils.getOrNull(position, this.items);
            if (settingScopeBean != null) {
                Boolean bean = settingScopeBean.itemSwitch;
                boolean checked;
                // A null switch leaves the widget as it was.
                if (bean != null) {
                    checked = bean;
                    ((SettingItemScopeBinding) ((BindingViewHolder3) holder).binding).switchWidget.setChecked(checked);
                }
            }
        }

        ViewBinding binding = ((BindingViewHolder3) holder).binding;
        // The all-scopes row is refreshed the same way, reading the state stored by toggleItem or
        // by the last full bind.
        if (binding instanceof SettingOneSwitchBinding) {
            SettingScopeBean bean2 = (SettingScopeBean) ListUtils.getOrNull(position, this.items);
            if (bean2 != null) {
                Boolean bean3 = bean2.itemSwitch;
                boolean checked;
                if (bean3 != null) {
                    checked = bean3;
                    ((SettingOneSwitchBinding) ((BindingViewHolder3) holder).binding).switchWidget.setChecked(checked);
                }
            }
        }
    }
}
