package unnamed;

import androidx.annotation.NonNull;

import org.commonmark.node.CustomNode;

import com.hihonor.search.feature.aiso.data.model.RichMedia;

/**
 * The answer text's rich-media node carrying one RichMedia, which is declared non-null
 * (InlineTagProcessor makes it for a {bd-rich:id} marker).
 */
public final class EmphasisNode extends CustomNode {
    public final RichMedia media;

    public EmphasisNode(@NonNull RichMedia richMedia) {
        this.media = richMedia;
    }
}
