/*
 * Source-retained marker for Int values holding an ExposureDatas EFFECTIVE_TYPE_ constant; no
 * runtime check.
 */
package com.hihonor.search.widget.exposure

@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class EffectiveType
