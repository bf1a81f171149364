/*
 * Binds a download-list row's checkbox to the selection state held by the FileDownloadViewModel of
 * a DldListAdapter. bindCheckBox does a full bind that sets visibility and checked state and
 * installs click and long-click handlers. updatePayload applies string payloads for mode switches
 * and selection changes without a full rebind. A row whose binding adapter is not a DldListAdapter
 * keeps its checkbox hidden.
 */
package unnamed;

import android.view.View;
import kotlin.collections.CollectionsKt;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.web.domain.model.IFile;
import com.hihonor.search.feature.web.presentation.view.FileDldButton;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxBinder {
    public static void bindCheckBox(HwCheckBox checkBox, RecyclerView.ViewHolder holder, IFile file) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String taskId = file.getTaskId();
        RecyclerView.Adapter adapter = holder.getBindingAdapter();
        DldListAdapter secAdapter = null;
        // The binding adapter is used only when it is a DldListAdapter; otherwise secAdapter stays
        // null and the handlers below receive null.
        if (adapter instanceof DldListAdapter) {
            secAdapter = (DldListAdapter) adapter;
        }
        if (secAdapter != null) {
            FileDownloadViewModel viewModel = secAdapter.viewModel;
            // The checkbox shows only when a view model exists and its isAllSelected flag is true.
            if (viewModel == null || !viewModel.isAllSelected) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNullParameter(taskId, "taskId");
                // Selection is looked up by task id in a list copy of selectedTaskIds.
                checkBox.setChecked(CollectionsKt.toList(viewModel.selectedTaskIds).contains(taskId));
            }
        } else {
            checkBox.setVisibility(View.GONE);
        }
        checkBox.setOnClickListener(new MultiClickListener(25, secAdapter, taskId, checkBox));
        holder.itemView.setOnClickListener(new MultiClickListener(26, secAdapter, checkBox, file));
        holder.itemView.setOnLongClickListener(new LongClickHandler(4, secAdapter, taskId));
    }

    public static void updatePayload(HwCheckBox checkBox, FileDldButton fileDldButton, RecyclerView.ViewHolder holder, List payloads, IFile file) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        RecyclerView.Adapter adapter = holder.getBindingAdapter();
        boolean z = adapter instanceof DldListAdapter;
        DldListAdapter sAdapter = z ? (DldListAdapter) adapter : null;
        // Payloads are applied in order, so later ones win; for example, ["MULTI_SELECT_MODE",
        // "UNSELECTED"] leaves the box visible but unchecked.
        for (Object payload : payloads) {
            LogUtils.INSTANCE.getClass();
            Objects.toString(payload);
            if (Intrinsics.areEqual(payload, "MULTI_SELECT_MODE")) {
                fileDldButton.setHidden(true);
                checkBox.setVisibility(View.VISIBLE);
                boolean checked = false;
                if (sAdapter != null) {
                    String taskId = file.getTaskId();
                    Intrinsics.checkNotNullParameter(taskId, "taskId");
                    // In multi-select mode the checked state comes from the adapter's view model
                    // by task id; with no DldListAdapter the box stays unchecked.
                    checked = CollectionsKt.toList(sAdapter.viewModel.selectedTaskIds).contains(taskId);
                }
                checkBox.setChecked(checked);
                if (sAdapter != null) {
                    // After a mode switch, the row is refreshed at its current binding position.
                    sAdapter.refreshItem(holder, holder.getBindingAdapterPosition());
                }
            } else if (Intrinsics.areEqual(payload, "NORMAL_MODE")) {
                fileDldButton.setHidden(false);
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(false);
                if (sAdapter != null) {
                    sAdapter.refreshItem(holder, holder.getBindingAdapterPosition());
                }
            } else if (Intrinsics.areEqual(payload, "SELECTED")) {
                // SELECTED and UNSELECTED only change the checked state, and any other payload is
                // ignored.
                checkBox.setChecked(true);
            } else if (Intrinsics.areEqual(payload, "UNSELECTED")) {
                checkBox.setChecked(false);
            }
        }
    }
}
