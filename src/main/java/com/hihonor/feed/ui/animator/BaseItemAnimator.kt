package com.hihonor.feed.ui.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator of the feed lists whose remove animation a subclass supplies: a subclass that sets
 * isOverrideRemoveAnimator in preAnimateRemoveImpl runs its own animation in animateRemoveImpl and
 * ends it through DefaultRemoveAnimatorListener; every other change (and a remove the subclass
 * leaves alone) runs as in DefaultItemAnimator. No file of the tree held this base class; it is
 * used by its callers (FastOutSlowInAnimator, ViewHelper).
 */
abstract class BaseItemAnimator : DefaultItemAnimator() {

    var isOverrideRemoveAnimator = false

    private val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val removeAnimations = ArrayList<RecyclerView.ViewHolder>()

    open fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder) {
    }

    open fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        removeAnimations.add(holder)
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        preAnimateRemoveImpl(holder)
        if (!isOverrideRemoveAnimator) {
            return super.animateRemove(holder)
        }
        endAnimation(holder)
        ViewHelper.clear(holder.itemView)
        pendingRemovals.add(holder)
        return true
    }

    override fun runPendingAnimations() {
        val removals = ArrayList(pendingRemovals)
        pendingRemovals.clear()
        removals.forEach { animateRemoveImpl(it) }
        super.runPendingAnimations()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        if (pendingRemovals.remove(item)) {
            ViewHelper.clear(item.itemView)
            dispatchRemoveFinished(item)
        }
        super.endAnimation(item)
    }

    override fun endAnimations() {
        for (holder in ArrayList(pendingRemovals)) {
            ViewHelper.clear(holder.itemView)
            dispatchRemoveFinished(holder)
        }
        pendingRemovals.clear()
        for (holder in ArrayList(removeAnimations)) {
            holder.itemView.animate().cancel()
        }
        super.endAnimations()
    }

    override fun isRunning(): Boolean =
        pendingRemovals.isNotEmpty() || removeAnimations.isNotEmpty() || super.isRunning()

    private fun dispatchFinishedWhenDone() {
        if (!isRunning) {
            dispatchAnimationsFinished()
        }
    }

    /**
     * Ends one subclass remove animation: the view gets its properties back, and the list hears of
     * the finished removal.
     */
    open inner class DefaultRemoveAnimatorListener(private val holder: RecyclerView.ViewHolder) :
        AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            dispatchRemoveStarting(holder)
        }

        override fun onAnimationCancel(animation: Animator) {
            ViewHelper.clear(holder.itemView)
        }

        override fun onAnimationEnd(animation: Animator) {
            holder.itemView.animate().setListener(null)
            ViewHelper.clear(holder.itemView)
            if (removeAnimations.remove(holder)) {
                dispatchRemoveFinished(holder)
            }
            dispatchFinishedWhenDone()
        }
    }
}
