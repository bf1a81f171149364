/*
 * Measures the wrapped Measurable and returns its Bounds inside a Decoration with zero top padding
 * and a height taken from offsetX according to gravity.
 */
package unnamed;

public final class AlignedDecorator extends Measurable {
    public final Measurable delegate;
    public final char gravity;

    public AlignedDecorator(Measurable measurable, char c) {
        this.delegate = measurable;
        this.gravity = c;
    }

    @Override
    public final Bounds measure(RequestArgs requestArgs) {
        Bounds bounds = this.delegate.measure(requestArgs);
        Decoration decoration = new Decoration();
        decoration.add(bounds);
        decoration.topPadding = 0.0f;
        // 'l' sets height to -offsetX, 'r' sets it to 0 and any other char to -offsetX/2; offsetX
        // 10 gives -10, 0 and -5.
        char c = this.gravity;
        if (c != 'l') {
            if (c != 'r') {
                bounds.height = -bounds.offsetX / 2.0f;
            } else {
                bounds.height = 0.0f;
            }
        } else {
            bounds.height = -bounds.offsetX;
        }
        return decoration;
    }
}
