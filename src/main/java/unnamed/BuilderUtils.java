package unnamed;

/** Builds a cloud ability's URL, as UrlHelper does: the configured access address followed by the ability's path. */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, String path) {
        return UrlHelper.buildUrl(builder, path);
    }
}
