/*
 * Source-retained marker for Int values holding an ExposureDatas BINDTYPE_ constant; it adds no
 * runtime check.
 */
package com.hihonor.search.widget.exposure

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.ANNOTATION_CLASS
)
annotation class BindType
