package unnamed;

public final class PrivateToThisVisibility extends Visibility {
    public static final PrivateToThisVisibility PRIVATE_TO_THIS = new PrivateToThisVisibility("private_to_this", false);

    public PrivateToThisVisibility(String name, boolean isVisibleOutside) {
        super(name, isVisibleOutside);
    }

    @Override
    public final String getName() {
        // Display name differs from the internal name "private_to_this".
        return "private/*private to this*/";
    }
}
