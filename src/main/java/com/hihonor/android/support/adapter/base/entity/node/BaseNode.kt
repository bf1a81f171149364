/*
 * Base for tree nodes, each exposing its children as a list.
 */
package com.hihonor.android.support.adapter.base.entity.node

abstract class BaseNode {
    abstract val childNode: List<BaseNode>
}
