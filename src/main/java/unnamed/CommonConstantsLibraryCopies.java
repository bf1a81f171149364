package unnamed;

// Kept out of the build by hand (build-excludes.txt). A member of CommonConstants,
// unchanged: no file reads CommonConstants.policy, and its class Policy is held by no file.
abstract class CommonConstantsLibraryCopies {
    public static final Policy policy = Policy.INSTANCE;
}
