package unnamed;

/**
 * The differential (patch) package of an app update: AppMarketRequestUtil fills patchSize from the
 * "diffApk" entry's fileSize, and UpdateRequest.clone copies it with the request.
 */
public final class AppPatchInfo implements Cloneable {
    public long patchSize;

    @Override
    public final AppPatchInfo clone() throws CloneNotSupportedException {
        return (AppPatchInfo) super.clone();
    }
}
