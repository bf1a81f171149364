/*
 * StartPolicy whose only behavior is its name: mode 0 prints SharingStarted.Eagerly, every other
 * mode SharingStarted.Lazily.
 */
package unnamed;

public final class SharingStartedOption implements StartPolicy {

    public final int mode;

    public SharingStartedOption(int i) {
        this.mode = i;
    }

    @Override
    public final String toString() {
        switch (mode) {
            case 0:
                return "SharingStarted.Eagerly";
            default:
                return "SharingStarted.Lazily";
        }
    }

}
