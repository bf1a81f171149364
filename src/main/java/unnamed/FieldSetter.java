/*
 * A Consumer2 whose mode picks the action: in mode 0 it stores the held error into the given
 * ViewState. Any other mode only null-checks the argument. The constructor ignores playerMarker.
 */
package unnamed;

public final class FieldSetter implements Consumer2 {
    public final int mode;
    public final PlaybackError error;

    public FieldSetter(Marker6 playerMarker, PlaybackError2 error, int mode) {
        this.mode = mode;
        this.error = error;
    }

    @Override
    public final void invoke(Object t) {
        switch (this.mode) {
            case 0:
                // The cast fails with ClassCastException if the argument is not a ViewState.
                ViewState viewState = (ViewState) ((Target2) t);
                viewState.error = this.error;
                return;
            default:
                Target2 target2 = (Target2) t;
                target2.getClass();
                return;
        }
    }
}
