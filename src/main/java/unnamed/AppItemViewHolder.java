/*
 * Holds the background, icon and name views of one app item in a RecyclerView, looked up once when
 * the holder is built. It rounds the background and icon corners, and only when AiLog.isElder is
 * set does it switch the name text to a medium font family and the caption1 text size.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.internal.Intrinsics;

public final class AppItemViewHolder extends RecyclerView.ViewHolder {

    public final HwImageView appIcon;

    public final HwTextView appName;

    public final HwImageView selectBg;

    public AppItemViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.item_select_bg);
        // Fails at once with a null-check error if the layout lacks this id, before the cast can
        // run.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.selectBg = (HwImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.app_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.appIcon = (HwImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.app_name);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        HwTextView hwTextView = (HwTextView) findViewById3;
        this.appName = hwTextView;
        // Applies the scenes' rounded-corner style to the background and icon views before the
        // elder-mode return, so they are set in both modes.
        DisplayRoundKt.applyDisplayRound(findViewById, "LOCAL_ITEM_VIEW", false);
        DisplayRoundKt.applyDisplayRound(findViewById2, "12", false);
        // Outside elder mode the name keeps the font and size given by its layout.
        if (!AiLog.isElder) {
            return;
        }
        // The named medium family is applied in the NORMAL style.
        hwTextView.setTypeface(Typeface.create(hwTextView.getContext().getResources().getString(R.string.magic_text_font_family_medium), Typeface.NORMAL));
        // getDimension returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled a
        // second time.
        hwTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hwTextView.getContext().getResources().getDimension(R.dimen.magic_text_size_caption1));
    }
}
