package unnamed;

import java.lang.annotation.Annotation;

/**
 * Action that keeps an annotation but does nothing when performed.
 */
public final class AnnotationHolder implements ActionBase {

    /**
     * The Annotation.
     */
    public final Annotation annotation;

    /**
     * Instantiates a new annotation holder.
     *
     * @param annotation the annotation
     */
    public AnnotationHolder(Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public void perform() {
    }
}
