/*
 * Value object holding the report level that applies before a version, that version and the report
 * level that applies after it, with equals, hashCode and toString built on all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel;

public final class NullabilityAnnotationsStatus {
  /**
   * With flags 6, bits 2 and 4 are both set, so DEFAULT is STRICT before, version 1.0.0 and STRICT
   * after.
   */
  public static final NullabilityAnnotationsStatus DEFAULT = new NullabilityAnnotationsStatus(ReportLevel.STRICT, 6);

  public final ReportLevel reportLevelAfter;

  public final ReportLevel reportLevelBefore;

  public final Version sinceVersion;

  public NullabilityAnnotationsStatus(ReportLevel reportLevelBefore, Version sinceVersion, ReportLevel reportLevelAfter) {
    Intrinsics.checkNotNullParameter(reportLevelAfter, "reportLevelAfter");
    this.reportLevelBefore = reportLevelBefore;
    this.sinceVersion = sinceVersion;
    this.reportLevelAfter = reportLevelAfter;
  }

  public NullabilityAnnotationsStatus(ReportLevel reportLevelBefore, int i) {
    // Bit 2 of i fills in version 1.0.0 and bit 4 copies reportLevelBefore as the later level; a
    // clear bit passes null for that field instead.
    this(reportLevelBefore, (i & 2) != 0 ? new Version(1, 0, 0) : null, (i & 4) != 0 ? reportLevelBefore : null);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (!(obj instanceof NullabilityAnnotationsStatus))
        return false;
      NullabilityAnnotationsStatus status = (NullabilityAnnotationsStatus)obj;
      if (this.reportLevelBefore != status.reportLevelBefore)
        return false;
      // areEqual also holds when both versions are null.
      if (!Intrinsics.areEqual(this.sinceVersion, status.sinceVersion))
        return false;
      if (this.reportLevelAfter != status.reportLevelAfter)
        return false;
    } 
    return true;
  }

  @Override
  public final int hashCode() {
    int b;
    int i = this.reportLevelBefore.hashCode() * 31;
    Version version = this.sinceVersion;
    // A missing version adds 0 to the hash, so statuses that differ only by a null version hash
    // the same.
    if (version == null) {
      b = 0;
    } else {
      b = version.code;
    } 
    return (i + b) * 31 + this.reportLevelAfter.hashCode();
  }

  @Override
  public final String toString() {
    return "JavaNullabilityAnnotationsStatus(reportLevelBefore=" +
      this.reportLevelBefore + ", sinceVersion=" + this.sinceVersion + ", reportLevelAfter=" + this.reportLevelAfter + ')';
  }
}
