package com.hihonor.search.feature.mainpage.presentation.floor.topcard.vh;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.TopAppCardHorizontalViewHolder;

/**
 * The horizontal app list's layout of card app_top_card_1002 (TopAppCardHorizontalViewHolder sets
 * it): a horizontal row that scrolls only where the card cannot show its
 * whole row (TopAppCardHorizontalViewHolder.canShowCard: a fully unfolded screen without split
 * screen, or a pad in portrait, and never desktop mode).
 */
public final class TopAppCardIconViewHolder$setLayoutManager$1 extends LinearLayoutManager {
    public final TopAppCardHorizontalViewHolder holder;

    public TopAppCardIconViewHolder$setLayoutManager$1(TopAppCardHorizontalViewHolder holder) {
        super(holder.getContext(), HORIZONTAL, false);
        this.holder = holder;
    }

    @Override
    public boolean canScrollHorizontally() {
        return !TopAppCardHorizontalViewHolder.canShowCard(holder) && super.canScrollHorizontally();
    }
}
