/*
 * View binding for a layout whose root is a LinearLayout holding two required HwTextView children.
 * inflate creates the layout and passes its root to bind. bind looks up both children by ID and
 * builds the binding, or throws an exception naming the first ID it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class PresetPermissionHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HwTextView permissionSubtitle;

    @NonNull
    public final HwTextView permissionSubtitleTitle;

    public PresetPermissionHeadBinding(@NonNull LinearLayout rootView,
            @NonNull HwTextView permissionSubtitle,
            @NonNull HwTextView permissionSubtitleTitle) {
        this.rootView = rootView;
        this.permissionSubtitle = permissionSubtitle;
        this.permissionSubtitleTitle = permissionSubtitleTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static PresetPermissionHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PresetPermissionHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that any parent only supplies layout parameters; attaching
        // happens below, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.prpr_adapter_preset_permission_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PresetPermissionHeadBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID before checking, so after a break, id names the view that was
        // missing.
        missingId: {
            id = R.id.permission_subtitle;
            HwTextView permissionSubtitle = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (permissionSubtitle == null) {
                break missingId;
            }

            id = R.id.permission_subtitle_title;
            HwTextView permissionSubtitleTitle = (HwTextView) ViewFinder.findChildViewById(id, rootView);
            if (permissionSubtitleTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PresetPermissionHeadBinding((LinearLayout) rootView, permissionSubtitle,
                    permissionSubtitleTitle);
        }
        // If only permission_subtitle_title is absent, for example, the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
