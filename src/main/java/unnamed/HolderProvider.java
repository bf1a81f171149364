package unnamed;

public interface HolderProvider {
    /**
     * Maps an adapter position to its holder.
     */
    androidx.recyclerview.widget.p0 getViewHolderAt(int position);
    HolderState getStateFor(androidx.recyclerview.widget.p0 holder);
}
