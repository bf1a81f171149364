package unnamed;

/**
 * Whether the current home start is a quick launch, where the page is shown at once with no enter
 * animation (HomeAnimActivity then uses QuickLaunchAnim and keeps its animation visible). Nothing in
 * the program marks a start as quick yet, so the flag stays off unless a start sets it.
 */
public final class LaunchState {
    public static volatile boolean quickLaunch;

    private LaunchState() {
    }

    public static boolean isQuickLaunch() {
        return quickLaunch;
    }
}
