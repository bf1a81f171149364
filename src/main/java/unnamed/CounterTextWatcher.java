/*
 * Passes every text change, as the full current text, to the static HwCounterTextLayout.a together
 * with the layout given at construction; the before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.hihonor.uikit.hwedittext.widget.HwCounterTextLayout;

public final class CounterTextWatcher implements TextWatcher {
    public final HwCounterTextLayout counterLayout;

    public CounterTextWatcher(HwCounterTextLayout hwCounterTextLayout) {
        this.counterLayout = hwCounterTextLayout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        HwCounterTextLayout.a(this.counterLayout, charSequence);
    }
}
