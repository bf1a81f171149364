/*
 * View holder for a floor section: from the binding it keeps the content container, title, more
 * button and the button's expand area as fields. Each view is null-checked under the given name,
 * so a missing view fails at construction. The content container's height is then set to wrap its
 * children.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public abstract class FloorViewHolder extends HotWordViewHolder {
    public final LinearLayout floorContentView;
    public final HwTextView floorTitle;
    public final HwImageView moreBtn;
    public final RelativeLayout moreExpendArea;

    public FloorViewHolder(FloorMoreBinding viewBinding) {
        super(viewBinding);
        // itemColumn is only null-checked and not stored; a missing view throws here before any
        // field is assigned.
        Intrinsics.checkNotNullExpressionValue(viewBinding.itemColumn, "itemColumn");
        LinearLayout floorContentView = viewBinding.floorContentView;
        Intrinsics.checkNotNullExpressionValue(floorContentView, "floorContentView");
        this.floorContentView = floorContentView;
        HwTextView floorTitle = viewBinding.floorTitle;
        Intrinsics.checkNotNullExpressionValue(floorTitle, "floorTitle");
        this.floorTitle = floorTitle;
        RelativeLayout moreExpendArea = viewBinding.moreExpendArea;
        Intrinsics.checkNotNullExpressionValue(moreExpendArea, "moreExpendArea");
        this.moreExpendArea = moreExpendArea;
        HwImageView moreBtn = viewBinding.moreButton;
        Intrinsics.checkNotNullExpressionValue(moreBtn, "moreBtn");
        this.moreBtn = moreBtn;
        ViewGroup.LayoutParams layoutParams = this.floorContentView.getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(layoutParams, "getLayoutParams(...)");
        // With WRAP_CONTENT the content height follows its children. The params are changed
        // in place, without setLayoutParams.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
