package unnamed;

/** The owner that PopupDismissListener tells when the overflow popup is dismissed; written from that call. */
public interface OverflowMenuPopupBase {
    void onPopupDismissed();
}
