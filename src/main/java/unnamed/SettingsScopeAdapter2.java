/*
 * RecyclerView card adapter that lists SettingCpBean entries as either switch rows or text rows.
 * The row kind comes from each bean's type. Switch rows show the bean label and a checked state
 * worked out by isSwitchOn. Text rows show either a hint with one clickable link span or a plain
 * delegation hint, depending on the cp code. A bind that carries a payload refreshes only the
 * switch state. A full bind also sets the label and the text content.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.privacyprotocol.data.network.model.SettingCpBean;
import com.hihonor.search.utils.LinkTextView;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.hwrecyclerview.card.adapter.HnAbsCardAdapter;
import com.hihonor.uikit.phone.hwswitch.widget.HwSwitch;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class SettingsScopeAdapter2
        extends HnAbsCardAdapter {
    public final Context context;
    /**
     * Backing list; it starts empty, and getItemCount, getItemViewType and getGroupId all read
     * from it by position.
     */
    public final ArrayList<SettingCpBean> items;
    /**
     * Records whether the most recent payload was "AllSwitch"; any other payload sets it to false.
     */
    public boolean allSwitchOn;
    /**
     * Records whether the most recent payload was "Switch"; any other payload sets it to false.
     */
    public boolean switchOn;
    /**
     * Intent built once in the constructor with fixed extras, including the same "H19" tp_id that
     * reportSwitchClick sends.
     */
    public final Intent settingsIntent;
    /**
     * Click handler placed as the first element of the link entry for the "thirdParties" text row.
     */
    public final LinkClickListener switchListener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        // Tags the row for the instrumentation library and then does a full bind.
        NBSActionInstrumentation.setRowTagForList(holder, position);
        bindItem((BindingViewHolder3) holder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position, List payloads) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        BindingViewHolder3 holder2 = (BindingViewHolder3) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // With no payload this is a full rebind. Otherwise only the first payload is examined and
        // only the switch state is refreshed, so the label stays as it was.
        if (payloads.isEmpty()) {
            bindItem(holder2, position);
        } else {
            Object obj = payloads.get(0);

            allSwitchOn = Intrinsics.areEqual(obj, "AllSwitch");
            switchOn = Intrinsics.areEqual(obj, "Switch");
            ViewBinding viewBinding = holder2.binding;

            if (viewBinding instanceof SettingOneSwitchBinding) {
                SettingCpBean settingItemBean =
                        ListUtils.getOrNull(position,
                                items);
                // When getOrNull finds no item at this position, the switch is left unchanged.
                if (settingItemBean != null) {
                    boolean realSwitchStatus =
                            isSwitchOn(settingItemBean);
                    SettingOneSwitchBinding switchBinding =
                            (SettingOneSwitchBinding) viewBinding;
                    HwSwitch switchWidget = switchBinding.switchWidget;
                    // As in bindItem, the checked-change listener is detached before calling
                    // setChecked and attached again afterwards.
                    switchWidget.setOnCheckedChangeListener(null);
                    switchWidget.setChecked(realSwitchStatus);
                    switchWidget.setOnCheckedChangeListener(new SwitchCheckedListener(3, settingItemBean, this));
                }
            }
        }
    }

    public SettingsScopeAdapter2(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        items = new ArrayList<>();
        allSwitchOn = true;
        switchOn = true;
        Intent intent = new Intent();
        intent.putExtra("intent_flag", true);
        intent.putExtra("tp_id", "H19");
        intent.putExtra("tp_name", "third_provider_page");
        intent.putExtra("PersonalInformation", true);
        settingsIntent = intent;
        switchListener = new LinkClickListener(this, 1);
    }

    /**
     * Returns the state a switch row should show. When useLocalTTStatus answers true for the
     * bean's cp code, it uses the static PrivacyControlManager allowed flag. Otherwise the switch
     * is on only when getSwitchStatus is exactly 1, so 0, 2 or null all give false.
     */
    public static boolean isSwitchOn(SettingCpBean settingCpBean) {
        boolean useLocalTTStatus =
                PrivacyControlManager.useLocalTTStatus(
                        ServiceLocator2.getPrivacyControlManager(),
                        settingCpBean.getCpCode(), null, 6);
        boolean realSwitchStatus = false;
        if (useLocalTTStatus) {
            AppConfig companion = AppConfig.instance;
            ServiceLocator2.getPrivacyControlManager();
            realSwitchStatus = PrivacyControlManager.isTikTokAllowed();
            LogUtils companion2 = LogUtils.INSTANCE;
            companion2.i("SettingsScopeAdapter", StringFormat.concat(
                    "realSwitchStatus TiktokSwitchStatus:", realSwitchStatus));
        } else {
            Integer num = settingCpBean.getSwitchStatus();
            if (num != null && num == 1) {
                realSwitchStatus = true;
            }
        }
        return realSwitchStatus;
    }

    /**
     * Sends one tracking event under a fixed event id. The params are tp_id "H19", the cp name and
     * cp code, and the switch status as a string. For example, i = 1 gives switch_status "1".
     */
    public static void reportSwitchClick(int i, String str, String str2) {
        Tracker2 tracker = Tracking.tracker;
        LinkedHashMap params = MapFactory.of(
                "tp_id", "H19",
                "cp_name", str2);
        params.put("cp_code", str);
        params.put("switch_status", String.valueOf(i));
        tracker.track("881301158", params);
    }

    /**
     * Full bind. It lets the card base class bind first, then fills the row from the item at this
     * position and returns early when there is none.
     */
    public final void bindItem(
            BindingViewHolder3 holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");

        super.onBindViewHolder(holder, position);
        SettingCpBean item = ListUtils.getOrNull(position, items);
        if (item == null) {
            return;
        }
        LogUtils companion = LogUtils.INSTANCE;
        companion.i("SettingsScopeAdapter", "settingItemBean: "
                + item + " ");
        ViewBinding viewBinding = holder.binding;
        if (viewBinding instanceof SettingOneSwitchBinding) {
            SettingOneSwitchBinding switchBinding =
                    (SettingOneSwitchBinding)viewBinding;
            HwSwitch switchWidget = switchBinding.switchWidget;
            // Detaching first stops setChecked below from firing the listener left over from an
            // earlier bind. Without it, a programmatic refresh would look like a user toggle.
            switchWidget.setOnCheckedChangeListener(null);
            String s = item.getLabel();
            switchBinding.textSearchScope.setText(s);
            boolean realSwitchStatus = isSwitchOn(item);
            HwSwitch switchWidget2 = switchBinding.switchWidget;
            switchWidget2.setChecked(realSwitchStatus);
            switchWidget2.setOnCheckedChangeListener(new SwitchCheckedListener(3, item, this));
        } else if (viewBinding instanceof SettingTextItemBinding) {
            String cpCode = item.getCpCode();
            // Only the "thirdParties" and "interestSearch" codes change a text row; for any other
            // code the text view is not touched.
            if (Intrinsics.areEqual(cpCode, "thirdParties")) {
                ArrayList links = new ArrayList();
                String string = this.context.getString(R.string.setting_ripartite_agreement_click_hint);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2;
                // The feature flag chooses which template receives the clickable phrase. The same
                // flag chooses between the two delegation hints further down.
                if (FeatureFlags2.isFeatureD()) {
                    string2 = this.context.getString(R.string.setting_ripartite_agreement_hint);
                } else {
                    string2 = this.context.getString(R.string.setting_ripartite_agreement_hint_ovs);
                }
                Intrinsics.checkNotNull(string2);
                Object[] link = new Object[3];
                // Formats the template with the clickable phrase as its only argument. The link
                // then covers the first occurrence of that phrase: for the text "See agreement
                // now" with the phrase "agreement", start is 4 and end is 4 + 9 = 13.
                String formatCopy = CommonUtils.formatCopy(new Object[]{string}, 1, string2, "format(...)");
                Integer start = StringsKt.indexOf(formatCopy, string, 0, false);
                Integer end = StringsKt.indexOf(formatCopy, string, 0, false) + string.length();

                // link entry: click listener, span start, span end
                link[0] = this.switchListener;
                link[1] = start;
                link[2] = end;
                links.add(link);

                SettingTextItemBinding textItemBinding = (SettingTextItemBinding) viewBinding;
                LinkTextView controlLocalSettingsHint = textItemBinding
                    .privacyClickView;

                Integer start2 = StringsKt.indexOf(formatCopy, string, 0, false);
                Integer end2 = StringsKt.indexOf(formatCopy, string, 0, false) + string.length();

                // The same start and end are passed again as a Pair, together with the formatted
                // text, to applyLinkSpans. The links list then attaches the click listener over
                // that range.
                kotlin.Pair spanRange = new kotlin.Pair(start2, end2);

                List list = java.util.Collections.singletonList(spanRange);

                controlLocalSettingsHint.applyLinkSpans(formatCopy, list);

                textItemBinding.privacyClickView.setLinkClickableSpan(links);
            } else if (Intrinsics.areEqual(cpCode, "interestSearch")) {
                SettingTextItemBinding binding2 = (SettingTextItemBinding) viewBinding;
                LinkTextView linkTextView = binding2.privacyClickView;

                // Shows the delegation hint as plain text; no link span is set up here.
                String string5 = this.context.getString(
                    FeatureFlags2.isFeatureD()
                        ? R.string.setting_ripartite_agreement_hint_delegation
                        : R.string.setting_ripartite_agreement_hint_delegation_ovs);
                linkTextView.setText(string5);
            }
        }
    }

    @Override
    public final int getDividerPaddingEnd(int position) {
        // Both divider paddings use the same 24dip dimension, converted to pixels and truncated by
        // the int cast.
        return (int) this.context.getResources().getDimension(R.dimen.ui_24_dip);
    }

    @Override
    public final int getDividerPaddingStart(int position) {
        return (int) this.context.getResources().getDimension(R.dimen.ui_24_dip);
    }

    @Override
    public final int getGroupId(int position) {

        // Groups rows by bean type. A missing item or a null type falls into group 0.
        SettingCpBean settingCpBean = ListUtils.getOrNull(position, items);
        if (settingCpBean != null) {
            Integer type = settingCpBean.getType();
            if (type != null) {
                return type;
            }
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {

        SettingCpBean settingCpBean = ListUtils.getOrNull(position, items);
        Integer type = settingCpBean != null ? settingCpBean.getType() : null;

        // Types 0, 1 and 2 map to themselves; a null type or any other value, such as 5, gives -1,
        // which selects the text row layout.
        if (type == null || type != 0) {
            return (type == null || type != 1) ? ((type == null || type != 2) ? -1 : 2) : 1;
        }

        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutInflater from = LayoutInflater.from(this.context);

        RecyclerView.ViewHolder viewHolder;
        // Only -1 inflates the text layout; types 0, 1 and 2 all use the switch layout. The layout
        // is inflated without attaching it to the parent, because RecyclerView adds the item view
        // itself.
        if (viewType == -1) {
            SettingTextItemBinding binding =
                    SettingTextItemBinding.inflate(from,
                            parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            viewHolder = new BindingViewHolder3(binding);
        } else {
            SettingOneSwitchBinding binding =
                    SettingOneSwitchBinding.inflate(from,
                            parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            viewHolder = new BindingViewHolder3(binding);
        }
        return viewHolder;
    }
}
