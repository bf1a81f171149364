package unnamed;

import com.hihonor.intelligent.util.AccessUrlManager;

/** Builds a cloud ability's URL: the configured access address followed by the ability's path. */
public final class UrlHelper {
    private UrlHelper() {
    }

    public static String buildUrl(StringBuilder builder, String path) {
        builder.append(AccessUrlManager.getInstance().getAccessUrl());
        builder.append(path);
        return builder.toString();
    }
}
