/*
 * Holds two shared FqNameAnnotations constants, one built from the enhanced-nullability annotation
 * name and one from the enhanced-mutability annotation name.
 */
package unnamed;

public abstract class TypeQualifiers {
    public static final FqNameAnnotations NULLABILITY_ANNOTATIONS = new FqNameAnnotations(AnnotationNames.ENHANCED_NULLABILITY_ANNOTATION);

    public static final FqNameAnnotations MUTABILITY_ANNOTATIONS = new FqNameAnnotations(AnnotationNames.ENHANCED_MUTABILITY_ANNOTATION);

}
