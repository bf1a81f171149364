/*
 * Adapts a list of YoyoOptionsBean entries to card rows. Each entry's itemId serves as its view
 * type and its groupId as its card group. Rows of type -1 are spacer rows whose top and bottom
 * views are shown according to position; every other type is a titled option row with a click
 * handler. A position past the list or a null field falls back to 0, which renders as an option
 * row.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.setting.YOYOAiOptionsActivity;
import com.hihonor.uikit.hwrecyclerview.card.adapter.HnAbsCardAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBinding;

public final class YoyoOptionsAdapter extends HnAbsCardAdapter {
  public final Context context;

  /**
   * Holds the caller's list itself, not a copy, so later changes to it show up in the counts and
   * lookups.
   */
  public final List<YoyoOptionsBean> options;

  public Function1 cardDecoration;

  public YoyoOptionsAdapter(YOYOAiOptionsActivity context, ArrayList<YoyoOptionsBean> options) {
    super();
      this.context = context;
    this.options = options;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      switch (viewType) {
      // Only itemId -1 builds the spacer layout; 0, the fallback for a missing bean or itemId, and
      // every other value build an option row.
      case /*-1*/ 0xFFFFFFFF:
          SettingSetViewBinding settingSetViewBinding = SettingSetViewBinding.inflate(LayoutInflater.from(this.context), parent, false);
          Intrinsics.checkNotNullExpressionValue(settingSetViewBinding, "inflate(...)");
          return new BindingViewHolder3(settingSetViewBinding);
      default:
          SettingItemRenewBinding settingItemRenewBinding = SettingItemRenewBinding.inflate(LayoutInflater.from(this.context), parent, false);
          Intrinsics.checkNotNullExpressionValue(settingItemRenewBinding, "inflate(...)");
          return new BindingViewHolder3(settingItemRenewBinding);
      }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder t, int position) {
      // Tags the row with its position for instrumentation before any binding.
      NBSActionInstrumentation.setRowTagForList(t,position);
      BindingViewHolder3 viewHolder = (BindingViewHolder3) t;
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // The base card adapter binds first; this method then fills in content for the concrete
      // binding type.
      super.onBindViewHolder(viewHolder, position);
      ViewBinding binding = viewHolder.binding;
    if (binding instanceof SettingItemRenewBinding) {
        // getOrNull handles positions outside the list; a missing bean leaves the recycled row as
        // it was last bound.
        YoyoOptionsBean option = ListUtils.getOrNull(position, this.options);
        if (option != null) {
            SettingItemRenewBinding settingItemRenewBinding = (SettingItemRenewBinding) binding;
            settingItemRenewBinding.title.setText(option.title);
            settingItemRenewBinding.rootView.setOnClickListener(new ClickHandler5(13, this, option));
        }
        return;
    }
    if (binding instanceof SettingSetViewBinding) {
        // The first spacer shows only its top view and the last only its bottom view; spacers in
        // the middle show neither.
        if (position == 0) {
            SettingSetViewBinding settingSetViewBinding = (SettingSetViewBinding) binding;
            settingSetViewBinding.viewTop.setVisibility(View.VISIBLE);
            settingSetViewBinding.viewBottom.setVisibility(View.GONE);
        } else if (position == this.options.size() - 1) {
            SettingSetViewBinding settingSetViewBinding2 = (SettingSetViewBinding) binding;
            settingSetViewBinding2.viewTop.setVisibility(View.GONE);
            settingSetViewBinding2.viewBottom.setVisibility(View.VISIBLE);
        } else {
            SettingSetViewBinding settingSetViewBinding3 = (SettingSetViewBinding) binding;
            settingSetViewBinding3.viewTop.setVisibility(View.GONE);
            settingSetViewBinding3.viewBottom.setVisibility(View.GONE);
        }
    }
  }

@Override
  public int getItemCount() {
      return this.options.size();
    }

  @Override
  public int getItemViewType(int position) {
      Integer viewType;
      YoyoOptionsBean option = ListUtils.getOrNull(position, this.options);
      // itemId becomes the view type directly, so it must match the value onCreateViewHolder
      // switches on. For example, itemId -1 gives a spacer, and a null itemId gives 0.
      return (option == null || (viewType = option.itemId) == null) ? 0 : viewType;
    }

@Override
  public int getGroupId(int position) {
      Integer groupId;
      YoyoOptionsBean option = ListUtils.getOrNull(position, this.options);
      // Same fallback as getItemViewType: a missing bean or a null groupId gives group 0.
      return (option == null || (groupId = option.groupId) == null) ? 0 : groupId;
    }
}
