/*
 * Binds the auth dialog content layout, whose root is itself an HwRecyclerView. inflate loads
 * yoyo_ai_auth_dialog_content and passes it to bind, which stores that one view as both root and
 * recyclerView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import androidx.viewbinding.ViewBinding;

public final class YoyoAiAuthDialogContentBinding implements ViewBinding {
    @NonNull
    public final HwRecyclerView recyclerView;

    @NonNull
    public final HwRecyclerView root;

    public YoyoAiAuthDialogContentBinding(@NonNull final HwRecyclerView root,
            @NonNull final HwRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static YoyoAiAuthDialogContentBinding bind(@NonNull final View rootView) {
        // A null view fails early with the message rootView, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup is needed; a root of any other type throws ClassCastException.
        final HwRecyclerView recyclerView = (HwRecyclerView) rootView;
        return new YoyoAiAuthDialogContentBinding(recyclerView, recyclerView);
    }

    @NonNull
    public static YoyoAiAuthDialogContentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoyoAiAuthDialogContentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches; a parent only shapes the root's LayoutParams, and addView
        // below does the attaching, so attachToParent true requires a non-null parent.
        final View inflate = inflater.inflate(R.layout.yoyo_ai_auth_dialog_content, parent,
                false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
