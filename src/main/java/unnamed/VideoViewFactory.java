/*
 * Serves as three value factories for a VideoPlaybackPresenter, selected by kind. Kind 0 inflates
 * the video feed item, wires click and long-click listeners on the item and on its iv_voice image,
 * and tags it ITEMVIDEO. Kind 1 returns iv_voice from the player view; any other kind returns a
 * new AudioModeChangeListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.hihonor.search.R;
import kotlin.jvm.internal.Intrinsics;

public final class VideoViewFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final VideoPlaybackPresenter owner;

    public VideoViewFactory(VideoPlaybackPresenter videoPlaybackPresenter, int i) {
        this.kind = i;
        this.owner = videoPlaybackPresenter;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VideoPlaybackPresenter owner = this.owner;
        switch (kind) {
            case 0:
                VideoPlaybackPresenter owner1 = this.owner;
                Intrinsics.checkNotNullParameter(owner1, "this$0");

                Context context = (Context) owner1.contextRef.get();
                // When contextRef.get() yields null, no view is built and null is returned.
                if (context == null) {
                    return null;
                }

                // Inflated without a parent, so the caller attaches it and the root's layout
                // attributes are not turned into layout params.
                View itemView = LayoutInflater
                        .from(context)
                        .inflate(R.layout.item_home_feed_video, null, false);

                itemView.setOnClickListener(
                        new VideoCardClickListener(owner1, 0)
                );

                // One LayoutCallback is shared, so long-presses on the item and on the voice icon
                // reach the same callback through delegates 0 and 1.
                LayoutCallback layoutCallback =
                        new LayoutCallback(owner1, 17);

                itemView.setOnLongClickListener(
                        new LongClickDelegate(0, layoutCallback)
                );

                View voiceView = itemView.findViewById(R.id.iv_voice);
                Intrinsics.checkNotNullExpressionValue(
                        voiceView,
                        "findViewById(...)"
                );
                ImageView voice = (ImageView) voiceView;

                voice.setOnClickListener(
                        new VideoCardClickListener(owner1, 1)
                );

                voice.setOnLongClickListener(
                        new LongClickDelegate(1, layoutCallback)
                );
                itemView.setTag("ITEMVIDEO");
                return itemView;
            case 1:
                VideoPlaybackPresenter presenter = owner;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                kotlin.Lazy lazy = presenter.playerViewLazy;

                // getValue() builds the player view on first access, so this call may create it; a
                // null view gives null.
                View playerView = (View) lazy.getValue();
                return playerView == null
                        ? null
                        : (ImageView) playerView.findViewById(R.id.iv_voice);
            default:
                VideoPlaybackPresenter owner2 = owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                return new AudioModeChangeListener(owner2);
        }
    }
}
