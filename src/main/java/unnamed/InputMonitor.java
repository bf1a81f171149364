package unnamed;

/** Told when a touch on the search box's edit text ends (SearchController.getInputMonitor). */
public interface InputMonitor {
    void onTouchEnd();
}
