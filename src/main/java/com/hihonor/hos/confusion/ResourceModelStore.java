/*
 * Fixes the type argument of TypeCapture to ResourceModel in a concrete subclass.
 */
package com.hihonor.hos.confusion;

import com.hihonor.hos.api.operation.model.ResourceModel;

public final class ResourceModelStore extends TypeCapture<ResourceModel> {
}
