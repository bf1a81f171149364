/*
 * Wraps an inflated row as typed view fields. inflate builds the layout and hands the root to
 * bind. bind looks up both text views by id and either returns the binding or throws, naming the
 * missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

/**
 * Binds prpr_adapter_preset_permisson_item, the preset permission list's item row (a permission's
 * label in title, its description in content), as PresetPermissionHeadBinding binds the head row.
 */
public final class PrprAdapterPresetPermissonItemBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout root must be a LinearLayout or bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final HwTextView title;
    @NonNull
    public final HwTextView content;

    public PrprAdapterPresetPermissonItemBinding(@NonNull LinearLayout rootView, @NonNull HwTextView title,
            @NonNull HwTextView content) {
        this.rootView = rootView;
        this.title = title;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PrprAdapterPresetPermissonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false, so the returned view is the row itself rather than
        // the parent. The parent still supplies layout params, and the row is attached by hand
        // below.
        View root = inflater.inflate(R.layout.prpr_adapter_preset_permisson_item, parent, false);
        // Attaching needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrprAdapterPresetPermissonItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id holding the absent view, and
        // title is checked first. If title exists but content does not, the message names
        // content's resource.
        missingId: {
            id = R.id.title;
            HwTextView title = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (title == null) {
                break missingId;
            }
            id = R.id.content;
            HwTextView content = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (content == null) {
                break missingId;
            }
            return new PrprAdapterPresetPermissonItemBinding((LinearLayout) rootView, title, content);
        }
        // getResourceName returns the full package:type/entry name of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
