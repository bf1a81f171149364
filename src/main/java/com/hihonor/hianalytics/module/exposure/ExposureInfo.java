/*
 * Declares an empty abstract class; subclasses supply any fields or behavior.
 */
package com.hihonor.hianalytics.module.exposure;

public abstract class ExposureInfo{
}
