/*
 * Wraps an inflated item_ai_poi row: a LinearLayout root with a name text, a distance text and a
 * navigation button. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks each child up by ID and builds the binding only when all three are found; otherwise it
 * throws a NullPointerException naming the missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hihonor.search.R;

/**
 * View binding for the item_ai_poi layout (the views its adapter reads), written like the tree's other
 * bindings.
 */
public final class ItemAiPoiBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final Button navigationButton;

    public ItemAiPoiBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView distanceText, @NonNull Button navigationButton) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.distanceText = distanceText;
        this.navigationButton = navigationButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiPoiBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout parameters come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAiPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, and a given parent
        // only supplies layout parameters. Attaching is done below, so attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.item_ai_poi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiPoiBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up, and a break leaves this block before the return.
        // The message below therefore names the first view not found, e.g. distance_text when the
        // name text exists but the distance text does not.
        missingId: {
            id = R.id.name_text;
            TextView nameText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.distance_text;
            TextView distanceText = (TextView) ViewFinder.findChildViewById(id, rootView);
            if (distanceText == null) {
                break missingId;
            }

            id = R.id.navigation_button;
            Button navigationButton = (Button) ViewFinder.findChildViewById(id, rootView);
            if (navigationButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemAiPoiBinding((LinearLayout) rootView, nameText, distanceText, navigationButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
