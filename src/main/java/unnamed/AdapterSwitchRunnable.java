/*
 * Sets which adapter a ResultLocalFragment's RecyclerView shows, as a Runnable that can be posted
 * for later. Mode 0 selects the fragment's matchAdapter and any other mode selects resultAdapter.
 * If the fragment has no RecyclerView when the runnable runs, nothing happens.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultLocalFragment;

public final class AdapterSwitchRunnable implements Runnable {

    public final ResultLocalFragment fragment;
    public final int mode;

    public AdapterSwitchRunnable(ResultLocalFragment resultLocalFragment, int mode) {
        this.mode = mode;
        this.fragment = resultLocalFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        ResultLocalFragment resultLocalFragment = this.fragment;
        // The fragment's fields are read when run executes, not at construction, so the view and
        // adapters in place at that moment are the ones used.
        switch (mode) {
            case 0: {
                RecyclerView recyclerView = resultLocalFragment.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(resultLocalFragment.matchAdapter);
                }
                return;
            }
            // Every mode other than 0, for example 1 or -1, lands here.
            default: {
                RecyclerView recyclerView = resultLocalFragment.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(resultLocalFragment.resultAdapter);
                }
                return;
            }
        }
    }
}
