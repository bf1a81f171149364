/*
 * List adapter whose mode 0 shows a head layout at position 0 and item layouts after it; other
 * modes use the superclass view type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.hihonor.search.R;

public final class PresetPermissionAdapter extends BindingListAdapter {
    public final int viewType;

    @Override
    public final int getItemViewType(int i) {
        switch (this.viewType) {
            case 0:
                if (i == 0) {
                    return R.layout.prpr_adapter_preset_permission_head;
                }
                return R.layout.prpr_adapter_preset_permisson_item;
            default:
                return super.getItemViewType(i);
        }
    }

    public PresetPermissionAdapter(Context context, DiffItemCallback callback, int i) {
        super(context, callback);
        this.viewType = i;
        // Runs after super has already received context, so a null context reaches
        // BindingListAdapter before this check throws.
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
