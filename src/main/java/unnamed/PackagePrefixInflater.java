/*
 * LayoutInflater that resolves bare tag names by trying the android.widget, android.webkit and
 * android.app packages in turn, then falling back to the default lookup.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class PackagePrefixInflater extends LayoutInflater {
    public static final String[] WIDGET_PACKAGE_PREFIXES;

    static {
        WIDGET_PACKAGE_PREFIXES = new String[]{"android.widget.", "android.webkit.", "android.app."};
    }

    public PackagePrefixInflater(Context context) {
        super(context);
    }

    @Override // android.view.LayoutInflater
    public final LayoutInflater cloneInContext(Context context) {
        // The int argument is ignored, so the clone is a new inflater bound to the new context.
        return new PackagePrefixInflater(context, 0);
    }

    @Override // android.view.LayoutInflater
    public final View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        String[] prefixes = WIDGET_PACKAGE_PREFIXES;
        // For example, WebView fails as android.widget.WebView and is then created as
        // android.webkit.WebView; the bound 3 must match the array length.
        for (int i = 0; i < 3; i++) {
            String prefix = prefixes[i];
            try {
                View view = createView(name, prefix, attrs);
                if (view != null) {
                    return view;
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
        return super.onCreateView(name, attrs);
    }

    public PackagePrefixInflater(Context context, int i) {
        super(context);
    }
}
