package unnamed;

/**
 * The settings page's guide report (its menu badges): the same report as
 * {@link AnalyticsHolder#reportGuideClick}, called with Kotlin's default-argument mask.
 */
public final class GuideReporter {
    private GuideReporter() {
    }

    public static void reportGuideClick(String tpId, String styleCode, String area, String eventType,
            String clickType, String fromSource, String picCount, int mask) {
        AnalyticsHolder.reportGuideClick(tpId, styleCode, area, eventType, clickType, fromSource, picCount);
    }
}
