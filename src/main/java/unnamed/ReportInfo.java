package unnamed;

/**
 * A strategy's version entry handed to ReportManager.addStrategyVersions (IndexedValue: the
 * strategy and its kind); the manager adds that strategy's version fields to its report store.
 */
public interface ReportInfo {
}
