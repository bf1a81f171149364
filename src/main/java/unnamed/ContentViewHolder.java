/*
 * Concrete view holder that passes its item view straight to BindableViewHolder.
 */
package unnamed;

import android.view.View;

public final class ContentViewHolder extends BindableViewHolder {
    public ContentViewHolder(View view) {
        super(view);
    }
}
