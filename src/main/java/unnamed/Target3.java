package unnamed;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options (the app's copy of RequestOptions; FileListAdapter applies its rounded
 * corners through it).
 */
public class Target3 extends RequestOptions {
    public static Target3 sInstance;

    @Override
    public final boolean equals(Object obj) {
        // Only another Target3 can be equal. hashCode delegates to the superclass to stay
        // consistent with this.
        if (obj instanceof Target3) {
            return super.equals(obj);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
