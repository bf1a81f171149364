/*
 * View binding for a search history item layout. It inflates the layout, finds each required child
 * view by id and keeps them in final fields for other code to read. inflate never attaches during
 * inflation; it adds the view to the parent itself when asked. bind throws, naming the missing
 * id's resource, as soon as one required child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hihonor.search.R;
import com.hihonor.search.widget.exposure.view.ExposureLinearLayout;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind accepts any ViewGroup as the root.
     */
    public final ViewGroup rootView;

    public final LinearLayout llHistoryItem;

    public final LinearLayout llHistory;

    public final FrameLayout appFrame;

    public final HwImageView imgHistory;

    public final HwImageView appItemForeground;

    public final FrameLayout editDelete;

    public final HwTextView tvHistoryItem;

    /**
     * Parameters come in bind's lookup order, not field order. Callers must pass the app frame,
     * foreground image, delete frame, history image, history layout, item layout and text in that
     * sequence.
     */
    public HistoryItemBinding(ViewGroup exposureLinearLayout2, FrameLayout frameLayout2, HwImageView imageView2, FrameLayout frameLayout3, HwImageView hwImageView, LinearLayout linearLayout, LinearLayout linearLayout2, HwTextView textView) {
        this.rootView = exposureLinearLayout2;
        this.appFrame = frameLayout2;
        this.appItemForeground = imageView2;
        this.editDelete = frameLayout3;
        this.imgHistory = hwImageView;
        this.llHistory = linearLayout;
        this.llHistoryItem = linearLayout2;
        this.tvHistoryItem = textView;
    }

    /**
     * Inflates without a parent and without attaching, then binds the result.
     */
    public static HistoryItemBinding inflate(final LayoutInflater inflater) {
        return HistoryItemBinding.inflate(inflater, null, false);
    }

    public static HistoryItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here. Attaching is done by hand below, which needs a
        // non-null parent whenever attachToParent is true.
        final View view = inflater.inflate(R.layout.item_search_card_history_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return HistoryItemBinding.bind(view);
    }

    /**
     * Looks up the children in a fixed order and updates id before each lookup, so the failure
     * message names the first missing child. A child of the wrong view type throws
     * ClassCastException instead.
     */
    public static HistoryItemBinding bind(View view) {
        int id = R.id.app_frame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.app_frame);
        if (frameLayout != null) {
            id = R.id.app_item_forground;
            HwImageView imageView = (HwImageView) ViewBindings.findChildViewById(view, R.id.app_item_forground);
            if (imageView != null) {
                id = R.id.edit_delete;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.edit_delete);
                if (frameLayout2 != null) {
                    id = R.id.img_delete;
                    // img_delete must exist but is not kept in a field.
                    if (ViewBindings.findChildViewById(view, R.id.img_delete) != null) {
                        id = R.id.img_history;
                        HwImageView historyImage = (HwImageView) ViewBindings.findChildViewById(view, R.id.img_history);
                        if (historyImage != null) {
                            id = R.id.ll_history;
                            LinearLayout historyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_history);
                            if (historyLayout != null) {
                                id = R.id.ll_history_item;
                                LinearLayout historyItemLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_history_item);
                                if (historyItemLayout != null) {
                                    id = R.id.tv_history_item;
                                    HwTextView historyText = (HwTextView) ViewBindings.findChildViewById(view, R.id.tv_history_item);
                                    if (historyText != null) {
                                        // The root is the card's ExposureLinearLayout or ExposureFlexboxLayout.
                                        return new HistoryItemBinding((ViewGroup) view, frameLayout, imageView, frameLayout2, historyImage, historyLayout, historyItemLayout, historyText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; that id's resource name goes into the
        // NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
