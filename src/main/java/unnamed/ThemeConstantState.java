/*
 * Drawable constant state that shares one ResultHandler among every StateDrawable it creates.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ThemeConstantState extends Drawable.ConstantState {
    public final ResultHandler state;

    public ThemeConstantState(ResultHandler resultHandler) {
        this.state = resultHandler;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // Returns 0, declaring that no configuration change affects drawables built from this
        // state.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        return new StateDrawable(this);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        // Resources are ignored; both overloads build the same drawable from this state.
        return new StateDrawable(this);
    }
}
