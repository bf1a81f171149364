package unnamed;

/** An {@link ActionState} with no members of its own. */
public final class NoOpCallback3 implements ActionState {}
