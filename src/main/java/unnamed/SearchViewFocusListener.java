/*
 * When a view loses focus, makes it unfocusable in touch mode, but only if HwSearchView.i reports
 * 1 for the wrapped search view. Gaining focus or a null view changes nothing.
 */
package unnamed;

import android.view.View;

import com.hihonor.uikit.hwsearchview.widget.HwSearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    public final HwSearchView searchView;

    public SearchViewFocusListener(HwSearchView hwSearchView) {
        this.searchView = hwSearchView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus || view == null || HwSearchView.i(this.searchView) != 1) {
            return;
        }
        view.setFocusableInTouchMode(false);
    }
}
