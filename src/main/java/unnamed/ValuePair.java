package unnamed;

public final class ValuePair {
    public final FirstValue right;
    public final ActivityResultContractBase left;

    /**
     * The constructor argument named left is stored in right, and contract in left.
     */
    public ValuePair(ActivityResultContractBase contract, FirstValue left) {
        this.right = left;
        this.left = contract;
    }
}
