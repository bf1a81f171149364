/*
 * View binding for the history item layout. Either inflate method inflates the layout and attaches
 * it to the parent only when asked. bind then looks up six required child views by ID and wraps
 * them with the root in one immutable object. If any child is missing, bind throws a
 * NullPointerException that names the resource of the first missing one.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import androidx.viewbinding.ViewBinding;

public final class HistoryItemBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HwCheckBox checkbox;

  @NonNull
  public final HwImageView deleteIcon;

  @NonNull
  public final HwRecyclerView imageList;

  @NonNull
  public final HwTextView description;

  @NonNull
  public final HwTextView time;

  @NonNull
  public final HwTextView title;

  public HistoryItemBinding2(@NonNull RelativeLayout rootView, @NonNull HwCheckBox checkbox,
      @NonNull HwImageView deleteIcon, @NonNull HwRecyclerView imageList,
      @NonNull HwTextView description, @NonNull HwTextView time, @NonNull HwTextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.deleteIcon = deleteIcon;
    this.imageList = imageList;
    this.description = description;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand gives bind the layout's own root in
    // both cases, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.aiso_history_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryItemBinding2 bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID of the first view that was
    // not found.
    int id;
    missingId: {
      // This checkbox ID comes from a different R class than the other five views.
      id = com.networkbench.R.id.checkbox;
      HwCheckBox checkbox = ViewFinder.findChildViewById(com.networkbench.R.id.checkbox, rootView);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      HwImageView deleteIcon = ViewFinder.findChildViewById(R.id.delete_icon, rootView);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.rv_imgs;
      HwRecyclerView imageList = ViewFinder.findChildViewById(R.id.rv_imgs, rootView);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.tv_des;
      HwTextView description = ViewFinder.findChildViewById(R.id.tv_des, rootView);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_time;
      HwTextView time = ViewFinder.findChildViewById(R.id.tv_time, rootView);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HwTextView title = ViewFinder.findChildViewById(R.id.tv_title, rootView);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new HistoryItemBinding2((RelativeLayout) rootView, checkbox, deleteIcon, imageList,
          description, time, title);
    }
    // getResourceName gives the package:type/name form of the ID for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
