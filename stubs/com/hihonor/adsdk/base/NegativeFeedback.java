// Stand-in for the ad SDK's negative-feedback reasons, named by the descriptions the feedback sheet passes (com.hihonor.adsdk), which no registry serves. Ads are not rebuilt here: no ad loads and nothing paid shows.
package com.hihonor.adsdk.base;

public enum NegativeFeedback {
    NOT_INTERESTED("不感兴趣"),
    POOR_QUALITY("内容质量差"),
    OTHER("");

    private final String desc;

    NegativeFeedback(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /** The reason whose description is desc; OTHER for any other text or null. */
    public static NegativeFeedback getNegativeFeedbackByDesc(String desc) {
        for (NegativeFeedback feedback : values()) {
            if (feedback != OTHER && feedback.desc.equals(desc)) {
                return feedback;
            }
        }
        return OTHER;
    }
}
