package unnamed;

import android.view.View;

/**
 * Click on the load-more footer (kind 0 its status text, kind 1 the whole row): after a failed
 * page the footer shows its spinner again and the page is retried; without a network the list
 * is loaded again. Other states ignore the click.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final LoadStatus2 status;
    public final StateViewBinding binding;
    public final ResultsFragment adapter;
    public final int kind;

    public RetryClickListener(LoadStatus2 status, StateViewBinding binding, ResultsFragment adapter, int kind) {
        this.status = status;
        this.binding = binding;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.status == LoadStatus2.ERROR) {
            this.adapter.setState(VisibleLoadingState.INSTANCE);
            this.adapter.onRetry.invoke();
        } else if (this.status == LoadStatus2.NO_NETWORK) {
            this.adapter.setState(VisibleLoadingState.INSTANCE);
            this.adapter.onResume.invoke();
        }
    }
}
