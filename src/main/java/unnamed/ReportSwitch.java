package unnamed;

/**
 * Whether the network kit's logging strategy may report (NetworkRequestManager sets it from the
 * reportEnabled setting).
 */
public final class ReportSwitch {
    public boolean enabled;
}
