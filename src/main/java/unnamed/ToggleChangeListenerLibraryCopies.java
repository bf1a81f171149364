package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.NegativeWord;

/**
 * Kind 1 of ToggleChangeListener (negative-word check boxes), unchanged: no file
 * creates it with this constructor, and it reads NegativeWordHolder and TriFunction, which no file
 * holds. Kept out of the build.
 */
public abstract class ToggleChangeListenerLibraryCopies {
    public int kind;
    public Object target;
    public Object extra;
    public int position;

    public ToggleChangeListenerLibraryCopies(NegativeWord target, NegativeWordHolder extra, int position) {
        this.kind = 1;
        this.target = target;
        this.extra = extra;
        this.position = position;
    }

    public final void onCheckedChanged(boolean isChecked) {
        switch (this.kind) {
            default: {
                NegativeWord word = (NegativeWord) this.target;
                NegativeWordHolder holder = (NegativeWordHolder) this.extra;
                // The word's state is set before the callback runs, so the callback sees the new
                // value.
                word.setCheck(isChecked);
                // The callback is optional; a null callback just skips notification.
                TriFunction callback = holder.onCheckedChange;
                if (callback != null) {
                    callback.invoke(isChecked, word, this.position);
                }
                return;
            }
        }
    }
}
