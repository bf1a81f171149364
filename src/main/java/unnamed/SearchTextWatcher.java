/*
 * Forwards an input field's before-change and after-change events to the controller's input
 * handler; onTextChanged keeps the adapter's behavior.
 */
package unnamed;

import android.text.Editable;
import com.google.android.material.internal.TextWatcherAdapter;

public final class SearchTextWatcher extends TextWatcherAdapter {
    public final SearchInputController presenter;

    public SearchTextWatcher(SearchInputController searchInputController) {
        this.presenter = searchInputController;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        this.presenter.getInputHandler().onAfterTextChanged();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        // The start, count and after arguments are not passed on.
        this.presenter.getInputHandler().onBeforeTextChanged();
    }
}
