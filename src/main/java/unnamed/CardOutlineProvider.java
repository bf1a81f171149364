package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.hihonor.uikit.hnmultistackview.widget.HnMultiStackView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewItemView;

/**
 * The rounded outline of the stack view's cards: the view's bounds with the host's corner radius
 * (kind 1 the stack view, kind 2 a stack item view).
 */
public final class CardOutlineProvider extends ViewOutlineProvider {
    public final View host;
    public final int kind;

    public CardOutlineProvider(View host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int radius = kind == 1 ? ((HnMultiStackView) host).getCornerRadius()
                : ((HnStackViewItemView) host).getCornerRadius();
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
