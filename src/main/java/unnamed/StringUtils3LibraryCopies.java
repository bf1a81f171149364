package unnamed;

import com.hihonor.hianalytics.util.SystemUtils;

import java.util.LinkedHashMap;

/**
 * Members of StringUtils3, unchanged (kept out of the build): each wraps an internal,
 * shrunk member of a library (the ads SDKs, the analytics and monitoring SDKs, kotlin-reflect's metadata flags) that no registry
 * serves under these names, and no file in the tree calls any of them.
 */
abstract class StringUtils3LibraryCopies {
    /**
     * If the throwable has no message, StringBuilder appends the text "null".
     */
    public static void logMessage(Throwable th, StringBuilder builder, com.networkbench.agent.impl.logging.e logger) {
        builder.append(th.getMessage());
        logger.d(builder.toString());
    }

    /**
     * Logs the desensitized form of the exception, not its raw message.
     */
    public static void logDesensitized(Throwable th, StringBuilder builder, String str) {
        builder.append(SystemUtils.getDesensitizedException(th));
        com.hihonor.hianalytics.hnha.m2.g(str, builder.toString());
    }

    /**
     * The entry goes into the first map, but the returned wrapper is built from the second map.
     */
    public static ads_mobile_sdk.ph1 putAndWrap(LinkedHashMap linkedHashMap, String key, CacheEntry value, LinkedHashMap linkedHashMap2) {
        linkedHashMap.put(key, value);
        return new ads_mobile_sdk.ph1(linkedHashMap2);
    }

    public static Object createForKind(int i) {
        return FactoryInvoker.invoke(new MultiKindFactory(i));
    }

    public static String appendDesensitized(Throwable th, StringBuilder builder) {
        builder.append(SystemUtils.getDesensitizedException(th));
        return builder.toString();
    }

    public static void appendFormatted(long j, StringBuilder builder, String str) {
        builder.append(com.hihonor.hianalytics.util.r.b(j));
        builder.append(str);
    }

    public static void logConcat(String str, String str2, String str3, String str4, String str5) {
        ads_mobile_sdk.vr0.c(new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString());
    }

    public static void appendAndLogAd(StringBuilder builder, String str, String str2) {
        builder.append(str);
        com.hihonor.adsdk.common.b.b.hnadsa(str2, (Object) builder.toString());
    }

    /**
     * Returning the Boolean unboxes it, which throws NullPointerException if the flag is null.
     */
    public static boolean requireFlag(BooleanFlagAccessor booleanFlagAccessor, int i, String name) {
        Boolean bool = booleanFlagAccessor.getFlag(i);
        NullChecks.checkExpression(bool, name);
        return bool;
    }
}
