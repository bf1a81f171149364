/*
 * Adds an expansion flag to tree nodes; new nodes start expanded.
 */
package com.hihonor.android.support.adapter.base.entity.node

abstract class BaseExpandNode : BaseNode() {
    var isExpanded = true
}
