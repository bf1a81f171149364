package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.hihonor.uikit.hnmultistackview.widget.capsule.HnStackViewCapsuleBlur;

/**
 * The rounded outline of the stack view's capsules (kind 0 the master capsule, 1 the sub capsule):
 * the view's bounds with the blur helper's capsule corner radius, read at each outline pass.
 */
public final class CapsuleOutlineProvider extends ViewOutlineProvider {
    public final HnStackViewCapsuleBlur blur;
    public final int kind;

    public CapsuleOutlineProvider(HnStackViewCapsuleBlur blur, int kind) {
        this.blur = blur;
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), blur.cornerRadius);
    }
}
