/*
 * Two string constants, "1" and "2", marking normal and hybrid AI content types.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

public final class AiModelKt {
    public static final String AI_CONTENT_TYPE_HYBRID = "2";
    public static final String AI_CONTENT_TYPE_NORMAL = "1";
}
