/*
 * Routes a TextView's emoji hooks to an EmojiTextWatcherHelper built for the same view. Each hook
 * first checks whether EmojiCompat.instance exists; if it does not, the input is passed back
 * unchanged or nothing is done.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewDelegate extends AnalyticsHolder {
    public final EmojiTextWatcherHelper helper;

    public EmojiTextViewDelegate(TextView textView) {
        super(14);
        this.helper = new EmojiTextWatcherHelper(textView);
    }

    @Override // unnamed.AnalyticsHolder
    public final InputFilter[] passFilters(InputFilter[] filters) {
        // XOR with true negates the null check, so this branch runs only when there is no
        // instance.
        if ((EmojiCompat.instance != null) ^ true) {
            return filters;
        }
        return this.helper.passFilters(filters);
    }

    @Override // unnamed.AnalyticsHolder
    public final boolean isEnabled() {
        // Reads the helper's flag without the instance check.
        return this.helper.enabled;
    }

    @Override // unnamed.AnalyticsHolder
    public final void setEnabledFlag(boolean value) {
        if ((EmojiCompat.instance != null) ^ true) {
            return;
        }
        this.helper.setEnabledFlag(value);
    }

    @Override // unnamed.AnalyticsHolder
    public final void setVisibleFlag(boolean value) {
        if ((EmojiCompat.instance != null) ^ true) {
            // With no instance, only the helper's enabled flag is stored, so isEnabled still
            // reports the requested value.
            this.helper.enabled = value;
        } else {
            this.helper.setVisibleFlag(value);
        }
    }

    @Override // unnamed.AnalyticsHolder
    public final TransformationMethod wrapTransform(TransformationMethod transformationMethod) {
        if ((EmojiCompat.instance != null) ^ true) {
            return transformationMethod;
        }
        return this.helper.wrapTransform(transformationMethod);
    }
}
