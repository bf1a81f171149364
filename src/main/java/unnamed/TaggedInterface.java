package unnamed;

public interface TaggedInterface extends Function0 {}
