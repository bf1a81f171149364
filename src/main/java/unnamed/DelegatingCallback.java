package unnamed;

import android.view.View;

import io.noties.markwon.LinkResolver;
import io.noties.markwon.LinkResolverDef;

import kotlin.jvm.functions.Function0;

/**
 * The answer's link resolver (MarkdownRenderConfig sets it on the Markwon configuration with the page's view-model
 * provider and the answer floor): a tapped link is handed on to Markwon's default resolver, which opens it in the
 * app that handles it. Kind 9 is the one kind any file creates.
 */
public final class DelegatingCallback implements LinkResolver {
    public final Function0 ownerProvider;
    public final int floorIndex;
    public final int kind;
    private final LinkResolver delegate = new LinkResolverDef();

    public DelegatingCallback(Function0 ownerProvider, int floorIndex, int kind) {
        this.ownerProvider = ownerProvider;
        this.floorIndex = floorIndex;
        this.kind = kind;
    }

    @Override
    public void resolve(View view, String link) {
        this.delegate.resolve(view, link);
    }
}
