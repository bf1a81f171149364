/*
 * Handles item clicks from a list fragment's adapter view by keeping a reference to that fragment.
 * Clicks do no further work here.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

public final class ListFragmentItemClickListener implements AdapterView.OnItemClickListener {
    public final ListFragment fragment;
    public ListFragmentItemClickListener(ListFragment listFragment) {
        fragment = listFragment;
    }
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The cast throws ClassCastException if the adapter view is not a ListView.
        ListView listView = (ListView) adapterView;
        // Throws NullPointerException if the listener was built with a null fragment.
        fragment.getClass();
    }
}
