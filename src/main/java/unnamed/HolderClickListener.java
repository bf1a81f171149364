package unnamed;

import android.view.View;

/**
 * A tap anywhere on a search engine row (SearchEngineAdapter kind 0, SearchEngineAdapter2 kind 1)
 * clicks the row's radio button, which selects the engine.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final BindingViewHolder3 holder;
    public final int kind;

    public HolderClickListener(BindingViewHolder3 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((SearchEngineItemBinding) holder.binding).buttonSearchEngine.performClick();
    }
}
