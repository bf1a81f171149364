/*
 * Holds the parameters of an app update request as mutable fields. clone also copies the attached
 * patch info, and toString renders the fields for logs.
 */
package unnamed;

/**
 * 请求更新条件参数
 */
public final class UpdateRequest implements Cloneable {
    // 包名
    public String pkgName;
    //应用名
    public String appName;
    //版本号
    public String versionCode;
    //版本名
    public String versionName;
    //应用安装包大小
    public long apkSize;
    //应用描述
    public String desc;
    //应用的图标地址
    public String iconAddr;
    //是否强制更新
    public String forced;

    public String pkgChannel;
    public String subChannel;

    /**
     * Defaults to true, while the other flags default to false.
     */
    public boolean warnForIcon = true;
    public boolean inAppMarket;

    public int downloadType;

    public AppPatchInfo extraInfo;

    /**
     * super.clone copies each field by reference, so extraInfo is cloned separately to keep the
     * copy from sharing it. Any Throwable, including one from extraInfo.clone, is logged and
     * answered with a new default instance. The caller then gets none of the original values
     * rather than an exception.
     */
    @Override
    public final UpdateRequest clone() {
        UpdateRequest updateRequest;
        try {
            updateRequest = (UpdateRequest) super.clone();
            if (extraInfo != null) {
                updateRequest.extraInfo = extraInfo.clone();
            }
        } catch (Throwable e) {
            AppLog.sdkLogE(UpdateRequest.class.getSimpleName(), "clone error");
            updateRequest = new UpdateRequest();
        }

        return updateRequest;
    }

    @Override
    public final String toString() {
        // Labels the output AppInfo regardless of the object's state. apkName, iconName, apkAddr,
        // needUpdate, ignoreVerCode and appType always print the literal text null, updateTime and
        // appSourceType print 0, and contentType prints apk.
        StringBuilder sb = new StringBuilder();
        sb.append("AppInfo{");
        sb.append("pkgName='").append(pkgName).append('\'');
        sb.append(", appName='").append(appName).append('\'');
        sb.append(", versionCode='").append(versionCode).append('\'');
        sb.append(", versionName='").append(versionName).append('\'');
        sb.append(", apkSize=").append(apkSize);
        sb.append(", apkName='").append("null").append('\'');
        sb.append(", iconName='").append("null").append('\'');
        sb.append(", iconAddr='").append(iconAddr).append('\'');
        sb.append(", apkAddr='").append("null").append('\'');
        sb.append(", forced='").append(forced).append('\'');
        sb.append(", needUpdate='").append("null").append('\'');
        sb.append(", updateTime=").append(0);
        sb.append(", desc='").append(desc).append('\'');
        sb.append(", ignoreVerCode='").append("null").append('\'');
        sb.append(", contentType='").append("apk").append('\'');
        sb.append(", warnForIcon=").append(warnForIcon);
        sb.append(", inAppMarket=").append(inAppMarket);
        sb.append(", appSourceType=").append(0);
        sb.append(", downloadType=").append(downloadType);
        sb.append(", appType='").append("null").append('\'');
        sb.append(", pkgChannel='").append(pkgChannel).append('\'');
        sb.append(", subChannel='").append(subChannel).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
