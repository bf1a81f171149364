package unnamed;

/** The owner that PopupDismissListener tells when the overflow popup is dismissed. */
public interface OverflowMenuPopupBase {
    void onPopupDismissed();
}
