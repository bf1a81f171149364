/*
 * One Function class whose kind field picks what apply does, with first and second bound in
 * advance and the apply input as the last argument. Kind 0 builds an index search from a
 * SearchServiceProxy, an asset id and the input bundle name. Kind 1 resolves a session from a
 * mapper, a creator and the input chat type.
 */
package unnamed;

import com.hihonor.nb.searchmanager.client.SearchServiceProxy;
import com.hihonor.oldbrain.search.utils.IndexSearchFactory;
import com.hihonor.oldbrain.search.utils.SessionUtil;

import java.util.function.Function;

public final class CompositeFunction implements Function {
    public final int kind;
    public final Object first;
    public final Object second;

    public CompositeFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object input) {
        // The casts throw ClassCastException when the bound objects or the input don't match the
        // kind.
        switch (kind) {
            case 0:
                SearchServiceProxy client = (SearchServiceProxy) first;
                String assetId = (String) second;
                String bundleName = (String) input;
                return IndexSearchFactory.buildIndexSearch(client, assetId, bundleName);
            case 1:
                Function initMapper = (Function) first;
                String creator = (String) second;
                String chatType = (String) input;
                return SessionUtil.resolveSession(initMapper, creator, chatType);
            // Kind 2 and every other kind, which no file creates, stand in
            // CompositeFunctionLibraryCopies.
        }
        return null;
    }
}
