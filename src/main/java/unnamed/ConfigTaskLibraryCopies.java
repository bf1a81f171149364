package unnamed;

// Kept out of the build by hand (build-excludes.txt). Parts of ConfigTask, unchanged:
// no file creates a ConfigTask over ads_mobile_sdk.ap0 (kinds 0 and 1, the next-gen ads SDK's
// attribution / topics flags: a copy of that SDK, not served), and kind 5 is created only by
// RoomTransactionRunner (a copy of room-paging's LimitOffsetPagingSource that nothing creates), whose
// source field no file holds. Kinds 2 to 4 (the refresh flag of Repository, a copy of androidx
// paging's PageFetcher) are created only by Repository itself (3 and 4; 2 by no file), and no file
// creates a Repository (only PagingCombiner, ContinuationImpl5 and PageRetryHandler name it, and
// nothing names them).
abstract class ConfigTaskLibraryCopies {
    Object receiver;

    /**
     * Only types 0 and 1 are meaningful here: 1 binds topicsSignalEnabled, and every other value
     * binds attributionReportingEnabled, both returning a boolean.
     */
    public ConfigTask(ads_mobile_sdk.ap0 reader, int type) {
        super(0, reader, ads_mobile_sdk.ap0.class,
                type != 1 ? "attributionReportingEnabled" : "topicsSignalEnabled",
                type != 1 ? "attributionReportingEnabled()Z" : "topicsSignalEnabled()Z", 0);
        this.type = type;
    }

    // From ConfigTask.invoke():
    Object invokeCopies(int type) {
        switch (type) {
            case 0: {
                    // Reads a boolean flag from the reader with false as the default when the key
                    // is absent.
                    Boolean enabled = (Boolean) ((ads_mobile_sdk.ap0) receiver).a("gads:attribution_reporting:enabled", Boolean.FALSE, ads_mobile_sdk.ap0.l);
                    return enabled;
                 }
            case 1: {
                    Boolean enabled = (Boolean) ((ads_mobile_sdk.ap0) receiver).a("gads:topics_signal:enabled", Boolean.FALSE, ads_mobile_sdk.ap0.l);
                    return enabled;
                 }
        }
        return null;
    }

    // From ConfigTask.ownerClass(int):
    static Class<?> ownerClassCopies(int type) {
        switch (type) {
            case 5:
                return RoomTransactionRunner.class;
            case 3:
            case 4:
                return Repository.class;
            // Type 2 and any unlisted value fell through to Repository, matching the "refresh"
            // name below.
            case 2:
                return Repository.class;
        }
        return null;
    }

    // From ConfigTask.deleteConfig():
    void deleteConfigCopies(int type) {
        switch (type) {
            case 5:
                ((RoomTransactionRunner) receiver).source.invalidate();
                return;
            // Type 2 raises the refresh flag while 3 and 4 clear it.
            case 2:
                ((Repository) receiver).refreshFlag.update(Boolean.TRUE);
                return;
            case 3:
                ((Repository) receiver).refreshFlag.update(Boolean.FALSE);
                return;
            case 4:
                ((Repository) receiver).refreshFlag.update(Boolean.FALSE);
                return;
        }
    }
}
