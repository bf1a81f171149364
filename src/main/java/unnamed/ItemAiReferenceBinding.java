package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;

/**
 * Binds item_ai_reference (one row of the AI answer's reference list, AiReferenceAdapter): the row
 * root, which takes the row height and the click, and its title.
 */
public final class ItemAiReferenceBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final TextView titleView;

    private ItemAiReferenceBinding(@NonNull View root, @NonNull TextView titleView) {
        this.root = root;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemAiReferenceBinding bind(@NonNull View rootView) {
        TextView titleView = rootView.findViewById(R.id.title_view);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.title_view));
        }
        return new ItemAiReferenceBinding(rootView, titleView);
    }
}
