package com.hihonor.android.support.utils.multiscreen.layout

import android.util.ArrayMap
import android.util.SparseArray
import android.view.View
import com.hihonor.android.support.utils.multiscreen.widget.MultiscreenLayout
import java.util.ArrayDeque
import androidx.core.util.Pools.SynchronizedPool

/**
 * Orders a layout's children so that every view comes after the views its rules anchor to. Nodes
 * come from a shared pool, so call clear() before adding views again.
 */
class DependencyGraph {
    val mNodes = ArrayList<Node>()

    val mKeyNodes = SparseArray<Node>()

    val mRoots = ArrayDeque<Node>()

    private fun findRoots(rulesFilter: IntArray): ArrayDeque<Node> {
        val keyNodes = mKeyNodes
        val nodes = mNodes
        val nodesCount = nodes.size

        // Find roots and dependencies
        for (nodeIndex in 0 until nodesCount) {
            val node = nodes[nodeIndex]
            // Nodes can be sorted more than once with different rule filters, so edges from an
            // earlier call are dropped before rebuilding.
            node.dependents.clear()
            node.dependencies.clear()
        }
        for (nodeIndex in 0 until nodesCount) {
            val node = nodes[nodeIndex]
            val view = node.view
            // Views without MultiscreenLayout.LayoutParams get no dependencies and always become
            // roots.
            val layoutParams = view?.layoutParams as? MultiscreenLayout.LayoutParams
                ?: continue
            val rules = layoutParams.mRules
            for (rule in rulesFilter) {
                val resId = rules[rule]
                if (resId > 0 || isResValid(resId)) {
                    val dependency = keyNodes[resId]
                    // An id that names no added view adds no edge, and neither does a rule
                    // pointing at the node itself. A self edge would stop the node from ever
                    // becoming a root.
                    if ((dependency == null) || (dependency == node)) {
                        continue
                    }

                    // 生成依赖树
                    // 【key】被view依赖的view,其【value】类型DependencyGraph属于任何数据均可
                    dependency.dependents[node] = this
                    // 【key】为view依赖的view的id，value为view所依赖的view
                    node.dependencies.put(resId, dependency)
                }
            }
        }

        val roots = mRoots
        roots.clear()

        // Finds all the roots in the graph: all nodes with no dependencies
        for (nodeIndex in 0 until nodesCount) {
            val node = nodes[nodeIndex]
            if (node.dependencies.size() == 0) {
                roots.addLast(node)
            }
        }
        return roots
    }

    /**
     * Adds a view to the graph.
     *
     * @param view The view to be added as a node to the graph
     */
    fun add(view: View) {
        val id = view.id
        val node = Node.acquire(view)
        if (id != View.NO_ID) {
            // Views without an id are still sorted but cannot be anchors. If two views share an
            // id, the one added later is the anchor.
            mKeyNodes.put(id, node)
        }
        mNodes.add(node)
    }

    /**
     * Resets the graph so it can be reused.
     */
    fun clear() {
        val nodes = mNodes
        val count = nodes.size
        for (i in 0 until count) {
            nodes[i].release()
        }
        nodes.clear()
        mKeyNodes.clear()
        mRoots.clear()
    }

    /**
     * Returns a sorted list of views. The sort order is such that
     * a view is always after all of its dependencies.
     *
     * @param sorted The sorted list of views. The length of this array must
     * be equal to getChildCount().
     * @param rules  The list of rules to take into account.
     */
    fun getSortedViews(sorted: Array<View?>, rules: IntArray) {
        val deque = findRoots(rules)
        var index = 0

        while (true) {
            // The deque acts as a stack. Roots and freed dependents are taken from the end, so the
            // last root queued is emitted first.
            val node = deque.pollLast() ?: break
            val view = node.view ?: continue
            val key = view.id
            val dependents = node.dependents
            sorted[index++] = view
            val count = dependents.size
            for (i in 0 until count) {
                val dependent = dependents.keyAt(i)
                val dependencies = dependent.dependencies
                // Dependencies are keyed by the anchor's id, which is this view's id, so removing
                // it marks that edge as satisfied.
                dependencies.remove(key)
                if (dependencies.size() == 0) {
                    deque.add(dependent)
                }
            }
        }
        // Nodes on a cycle never lose their last dependency and are never emitted. Example: if A
        // is anchored to B and B to A, index stays 0 with two slots, so this throws. sorted needs
        // at least one slot per added view, or the write above goes out of bounds.
        if (index < sorted.size) {
            throw IllegalStateException("Circular dependencies cannot exist in MultiscreenLayout")
        }
    }

    /**
     * True when id is not -1, has a bit set outside the low 24 bits, and shares a bit with
     * 16711680. This lets findRoots accept anchor ids that are not positive.
     */
    fun isResValid(id: Int): Boolean {

        // 0xFF000000 Application;
        // 0x7F020015 ic_noti.png;
        // 0x01030000 android_styleable.
        // 16777215== 0x00FFFFFF
        return (id != -1 && 16777215.inv() and id != 0 && 16711680 and id != 0)
    }

    class Node {
        internal var view: View? = null

        /**
         * The list of dependents for this node; a dependent is a node
         * that needs this node to be processed first.
         */
        internal val dependents: ArrayMap<Node, DependencyGraph> = ArrayMap()

        /**
         * The set of dependencies for this node. The key is the id of the
         * anchor, as given in the layout rules.
         */
        internal val dependencies: SparseArray<Node> = SparseArray()
        /**
         * Drops the view and edge references before pooling, so a pooled node keeps nothing from
         * the previous pass.
         */
        fun release() {
            view = null
            dependents.clear()
            dependencies.clear()
            sPool.release(this)
        }

        companion object {
            private const val POOL_LIMIT = 100
            private val sPool: SynchronizedPool<Node> =
                SynchronizedPool(POOL_LIMIT)

            /**
             * A pooled node's edge maps were already emptied by release().
             */
            fun acquire(view: View): Node {
                val node = sPool.acquire() ?: Node()
                node.view = view
                return node
            }
        }
    }
}
