/*
 * Notification style that applies a platform big-text style with no content title, carrying
 * bigText, and reports itself under the BigTextStyle class name.
 */
package unnamed;

import android.os.Bundle;
import androidx.core.app.NotificationCompat.Style;
import androidx.core.app.NotificationBuilderWithBuilderAccessor;

public final class BigTextStyleCompat extends Style {
    public CharSequence bigText;

    @Override
    public final void a(Bundle extras) {
        super.a(extras);
    }

    @Override
    public final void apply(NotificationBuilderWithBuilderAccessor builder) {
        // Platform big-text style without a content title, carrying bigText.
        mf6.a(mf6.c(mf6.b(builder.b), null), this.bigText);
    }

    @Override
    public final String c() {
        // This fixed class name is the value c() returns to identify the style.
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
