/*
 * A no-argument function that, on each call, builds a new insertion-ordered map from the keys "0"
 * through "6" to seven package names. The shared instance is created with 0 as its Lambda arity.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SystemAppPackages extends Lambda implements Function0 {

    public static final SystemAppPackages instance = new SystemAppPackages(0);

    public SystemAppPackages(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        Map<String, String> mutableMapOf = new LinkedHashMap(5);
        mutableMapOf.put("0", "com.hihonor.brain");
        mutableMapOf.put("1", "com.hihonor.assistant");
        mutableMapOf.put("2", "com.hihonor.servicecenter");
        mutableMapOf.put("3", "com.hihonor.servicerecommend");
        mutableMapOf.put("4", "com.hihonor.hiboard");
        mutableMapOf.put("5", "com.hihonor.android.launcher");
        mutableMapOf.put("6", "com.hihonor.id");
        // Each call returns a new mutable map, so one caller's changes never reach another
        // caller's copy.
        return mutableMapOf;
    }
}
