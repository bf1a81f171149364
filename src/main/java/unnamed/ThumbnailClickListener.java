package unnamed;

/**
 * A tap on one image of an answer's thumbnail grid (ThumbnailView): the tapped image's index and
 * how many images the grid shows.
 */
public interface ThumbnailClickListener {
    void onClick(int position, int count);
}
