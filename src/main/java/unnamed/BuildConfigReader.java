/*
 * Reads fields of a build-config class by reflection and decides whether the build counts as
 * debug, using lazily computed values held in static fields. getBuildConfigValue needs
 * classNameValue to hold a class name. It resolves that class and reads the named public static
 * field. It returns null when the name is absent or when any step of the lookup throws; in that
 * case the message is logged.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public abstract class BuildConfigReader {

    public static final Lazy classNameValue = CommonUtils.lazyValue(5);
    public static final Lazy debugFlag = CommonUtils.lazyValue(6);
    public static final Lazy releaseFlag = CommonUtils.lazyValue(7);
    public static final Lazy featureFlag = CommonUtils.lazyValue(8);

    public static Object getBuildConfigValue(String fieldName) {
        Lazy lazy = classNameValue;

        Object value = lazy.getValue();
        String s = (String) value;

        if (s == null) {
            return null;
        }

        try {
            Class aClass = Class.forName(s);

            Field field = aClass.getField(fieldName);
            Intrinsics.checkNotNullExpressionValue(field, "getField(...)");

            Object value2 = field.get(null);
            Logger.logDebug("BuildConfigEx", "getBuildConfigValue fieldName:" + fieldName + ", value:" + value2);

            return value2;

        } catch (Throwable th) {

            String message = th.getMessage();
            if (message == null) {
                message = "";
            }

            Logger.logError("BuildConfigEx", message, null);

            return null;
        }
    }

    public static boolean isDebugBuild() {
        Object value;

        value = releaseFlag.getValue();
        // A true releaseFlag takes precedence over debugFlag, so the result is true only when
        // releaseFlag is false and debugFlag is true.
        if (!(Boolean) value) {

            value = debugFlag.getValue();

            return ((Boolean) value).booleanValue();
        }

        return false;
    }
}
