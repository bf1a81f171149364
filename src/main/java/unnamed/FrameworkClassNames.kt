package unnamed

/**
 * The framework class table that MagicCompactHw fills in from its vendor name; the SDK level is read
 * from the build class's VERSION.MAGIC_SDK_INT as for the Honor framework, -1 where it is missing.
 */
class FrameworkClassNames : FrameworkHandle() {
    var frameworkPackage: String = ""
    var buildExClass: String = ""
    var windowManagerExClass: String = ""
    var displaySideRegionExClass: String = ""
    var averageNoisesClass: String = ""
    var wallpaperManagerExClass: String = ""
    var foldScreenManagerExClass: String = ""

    override fun getActivityManagerClass(): String = "$frameworkPackage.app.ActivityManagerEx"

    override fun getBasePackage(): String = frameworkPackage

    override fun getBuildClass(): String = buildExClass

    override fun getDisplaySideRegionClass(): String = displaySideRegionExClass

    override fun getFoldScreenManagerClass(): String = foldScreenManagerExClass

    override fun getPicAverageNoisesClass(): String = averageNoisesClass

    override fun getSdkVersion(): Int = runCatching {
        Class.forName("$buildExClass\$VERSION").getField("MAGIC_SDK_INT").getInt(null)
    }.getOrDefault(-1)

    override fun getWallpaperManagerClass(): String = wallpaperManagerExClass

    override fun getWindowManagerClass(): String = windowManagerExClass
}
