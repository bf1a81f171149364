package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hihonor.search.feature.aiso.view.markdown.video.MarkdownVideoLayout;

/**
 * View binding of an answer's video block (MarkdownVideoLayout): the block itself is the root; its
 * player views are looked up by the video holder that the video manager attaches to it.
 */
public final class VideoLayoutBinding implements ViewBinding {
    public final MarkdownVideoLayout rootView;

    public VideoLayoutBinding(MarkdownVideoLayout rootView) {
        this.rootView = rootView;
    }

    public static VideoLayoutBinding bind(View view) {
        return new VideoLayoutBinding((MarkdownVideoLayout) view);
    }

    @Override
    public MarkdownVideoLayout getRoot() {
        return this.rootView;
    }
}
