package unnamed;

import androidx.annotation.NonNull;

import com.hihonor.search.feature.aiso.data.model.RichMedia;

/**
 * Visitable element carrying one RichMedia, which is declared non-null.
 */
public final class EmphasisNode extends VisitableElement {
    public final RichMedia media;

    public EmphasisNode(@NonNull RichMedia richMedia) {
        this.media = richMedia;
    }
}
