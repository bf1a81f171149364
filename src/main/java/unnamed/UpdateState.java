package unnamed;

/**
 * The answer of the app market's update check: its result code (0: an update is offered; other
 * codes are the market's failures, e.g. 4 no network, 10 no market) and message, and for an offered
 * update its version, size, description, whether it is forced, and where the package and icon are.
 */
public final class UpdateState {
    public final int resultCode;
    public final String resultMessage;
    public final String versionCode;
    public final String versionName;
    public final long fileSize;
    public final String desc;
    public final boolean forceUpdate;
    public final String appName;
    public final String apkUrl;
    public final String iconUrl;
    public final int appInfoType;

    public UpdateState(int resultCode) {
        this(resultCode, null);
    }

    public UpdateState(int resultCode, String resultMessage) {
        this(resultCode, resultMessage, null, null, 0L, null, false, null, null, null, 0);
    }

    public UpdateState(int resultCode, String resultMessage, String versionCode, String versionName, long fileSize,
            String desc, boolean forceUpdate, String appName, String apkUrl, String iconUrl, int appInfoType) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.fileSize = fileSize;
        this.desc = desc;
        this.forceUpdate = forceUpdate;
        this.appName = appName;
        this.apkUrl = apkUrl;
        this.iconUrl = iconUrl;
        this.appInfoType = appInfoType;
    }

    @Override
    public String toString() {
        return "UpdateState(resultCode=" + resultCode + ", resultMessage=" + resultMessage + ", versionCode="
                + versionCode + ", versionName=" + versionName + ", fileSize=" + fileSize + ", forceUpdate="
                + forceUpdate + ", appInfoType=" + appInfoType + ')';
    }
}
