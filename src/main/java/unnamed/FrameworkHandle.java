package unnamed;

/**
 * The class names of the device framework's extensions that the device helpers reach by reflection,
 * and the framework's SDK level: ReflectionClassNames for the Honor framework, FrameworkClassNames for
 * the other one (CompactHnFeatureApi.getFrameworkInstance).
 */
public abstract class FrameworkHandle {
    public abstract String getActivityManagerClass();

    public abstract String getBasePackage();

    public abstract String getBuildClass();

    public abstract String getDisplaySideRegionClass();

    public abstract String getFoldScreenManagerClass();

    public abstract String getPicAverageNoisesClass();

    public abstract int getSdkVersion();

    public abstract String getWallpaperManagerClass();

    public abstract String getWindowManagerClass();
}
