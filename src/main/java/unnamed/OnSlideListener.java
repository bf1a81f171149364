package unnamed;

/**
 * The slide listener a TopView holds (setOnSlide/getOnSlide); no file calls a member of it.
 */
public interface OnSlideListener {
}
