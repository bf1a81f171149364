/*
 * View binding for the item_local_ai_answer_show_more layout, holding its root LinearLayout and
 * two HwTextView children. inflate builds the view tree and hands it to bind. bind looks up both
 * children by ID and throws with the resource name of the first one that is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class LocalAiAnswerShowMoreBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final HwTextView ellipsizeText;

    public final HwTextView textView;

    public LocalAiAnswerShowMoreBinding(LinearLayout rootView,
                                        HwTextView ellipsizeText,
                                        HwTextView textView) {
        this.rootView = rootView;
        this.ellipsizeText = ellipsizeText;
        this.textView = textView;
    }

    public static LocalAiAnswerShowMoreBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    public static LocalAiAnswerShowMoreBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent,
                                                       boolean attachToRoot) {
        // Always inflates unattached and attaches afterwards; when attachToRoot is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.item_local_ai_answer_show_more, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocalAiAnswerShowMoreBinding bind(View rootView) {
        int id;
        // In this labeled block, id records which lookup is running, so a break jumps to the error
        // with that ID; on success the method returns from inside.
        missingId: {
            id = R.id.ellipsize;
            HwTextView ellipsize = (HwTextView) ViewFinder.findChildViewById(R.id.ellipsize, rootView);
            if (ellipsize == null) {
                break missingId;
            }

            id = R.id.textview;
            HwTextView textview = (HwTextView) ViewFinder.findChildViewById(R.id.textview, rootView);
            if (textview == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws.
            return new LocalAiAnswerShowMoreBinding((LinearLayout) rootView, ellipsize, textview);
        }
        // For example, if ellipsize is absent, the message names its resource and textview is
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
