/*
 * Builds a notification action with a fixed drawable icon, a title whose length is limited, the
 * given intent and an empty extras bundle. The action is enabled and allows generated replies.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.hihonor.search.R;

public final class NotificationAction {
    public IconCompat icon;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final boolean allowsGeneratedReplies;
    public boolean isEnabled;
    public int color;

    public NotificationAction(String title, PendingIntent intent) {
        IconCompat icon = IconCompat.a(R.drawable.common_full_open_on_phone);
        Bundle extras = new Bundle();
        this.isEnabled = true;
        this.icon = icon;
        int type = icon.a;
        // When the icon reports type -1, the helper derives the type instead. Only type 2 copies a
        // color from the icon; otherwise color stays 0.
        if ((type == -1 ? IconCompatHelper.getType(icon.b) : type) == 2) {
            this.color = icon.b();
        }
        this.title = NotificationBuilderCompat.limitLength(title);
        this.actionIntent = intent;
        this.extras = extras;
        this.allowsGeneratedReplies = true;
        this.isEnabled = true;
    }
}
