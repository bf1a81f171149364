/*
 * Adapts the platform ContentInfo.Builder to the ExtrasBuilder interface. The constructor creates
 * the builder from a clip and a source, and each setter forwards to PlatformBuilders on that same
 * builder. build wraps the finished ContentInfo in an ActionCallback2 inside a ContentPayload, so
 * setters only affect payloads built after them.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoBuilderWrapper implements ExtrasBuilder {

    public final ContentInfo.Builder builder;

    public ContentInfoBuilderWrapper(ClipData clip, int source) {
        this.builder = PlatformBuilders.newContentInfoBuilder(clip, source);
    }

    @Override
    public final void setUri(Uri link) {
        PlatformBuilders.setLinkUri(this.builder, link);
    }

    @Override
    public final void setFlags(int flags) {
        PlatformBuilders.setFlags(this.builder, flags);
    }

    @Override
    public final ContentPayload build() {
        ContentInfo contentInfo = this.builder.build();
        ActionCallback2 callback = new ActionCallback2(contentInfo);
        return new ContentPayload(callback);
    }

    @Override
    public final void setExtras(Bundle extras) {
        PlatformBuilders.setExtras(this.builder, extras);
    }
}
