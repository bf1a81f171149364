/*
 * Bundles optional operation resources with their group info, space code, space query error code
 * and recall source types.
 */
package com.hihonor.hos.api.operation.model

import com.hihonor.hos.api.operation.OperationResource

data class GroupResourceModel(
    var spaceCode: String? = null,
    var spaceQueryErrorCode: String? = null,
    var recallSourceTypes: List<String>? = null,
    var groupInfo: GroupInfo? = null,
    var resources: List<OperationResource>? = null
)
