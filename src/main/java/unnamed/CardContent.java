/*
 * Abstract RecyclerView adapter base whose subclasses also carry the Destroyable contract.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CardContent extends RecyclerView.Adapter implements Destroyable {
}
