/*
 * Maps HTML tag names to span nodes for one of six tag groups chosen by tagType: 0 i/em/cite/dfn,
 * 1 h1–h6, 2 a, 3 b/strong, 4 sub, and any other value sup. getTagNames lists the group's tags.
 * createNode builds the node, mostly by looking up the group's SpanProvider in
 * componentHolder.resultHandler and calling it with the typeRegistry.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

public final class RichTagHandler extends TagHandlerBase {
    public final int tagType;

    public RichTagHandler(int tagType) {
        this.tagType = tagType;
    }

    @Override
    public final Collection getTagNames() {
        // Any tagType outside 0–4 falls to the sup group.
        switch (this.tagType) {
            case 0:
                return Arrays.asList(new String[]{"i", "em", "cite", "dfn"});
            case 1:
                return Arrays.asList(new String[]{"h1", "h2", "h3", "h4", "h5", "h6"});
            case 2:
                return Collections.singleton("a");
            case 3:
                return Arrays.asList(new String[]{"b", "strong"});
            case 4:
                return Collections.singleton("sub");
            default:
                return Collections.singleton("sup");
        }
    }

    @Override
    public final Object createNode(ComponentHolder componentHolder, TypeRegistry typeRegistry, TagElement tagElement) {
        SpanProvider service;
        int i = this.tagType;
        if (i == 0) {
            service = componentHolder.resultHandler.getService(EmphasisNode.class);
            // When no provider is registered for the group's class, the tag yields null.
            if (service != null) {
                return service.get(componentHolder, typeRegistry);
            }
        } else if (i == 1) {
            service = componentHolder.resultHandler.getService(VisitableEntry.class);
            if (service != null) {
                int level;
                try {
                    // The level is parsed from the text after the first character, so h3 gives 3.
                    level = Integer.parseInt(tagElement.name.substring(1));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // A non-numeric suffix becomes 0, which the range check below rejects, so the
                    // tag yields null.
                    level = 0;
                }
                if (level < 1 || level > 6) {
                    return null;
                }
                // The level is stored in the registry before get, so the provider can read it
                // while building.
                DatabaseFactory.headingLevel.set(typeRegistry, Integer.valueOf(level));
                return service.get(componentHolder, typeRegistry);
            }
        } else {
            if (i == 2) {
                String value = (String) tagElement.getAttributes().get("href");
                // A link with a missing or empty href yields null without a provider lookup.
                if (!TextUtils.isEmpty(value)) {
                    service = componentHolder.resultHandler.getService(DestinationTitleEvent.class);
                    if (service != null) {
                        DatabaseFactory.link.set(typeRegistry, value);
                        return service.get(componentHolder, typeRegistry);
                    }
                }
                return null;
            }
            // tagType 4 gives VerticalAlignNode(3) and any other remaining value gives
            // VerticalAlignNode(4); neither needs a provider.
            if (i != 3) {
                if (i != 4) {
                    return new VerticalAlignNode(4);
                }
                return new VerticalAlignNode(3);
            }
            service = componentHolder.resultHandler.getService(VisitableNode2.class);
            if (service != null) {
                return service.get(componentHolder, typeRegistry);
            }
        }
        return null;
    }
}
