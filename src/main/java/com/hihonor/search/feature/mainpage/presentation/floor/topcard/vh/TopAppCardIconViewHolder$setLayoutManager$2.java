package com.hihonor.search.feature.mainpage.presentation.floor.topcard.vh;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.TopAppCardHorizontalViewHolder;

/**
 * The horizontal app list's layout of card app_top_card_1003 (TopAppCardHorizontalViewHolder sets
 * it): a horizontal row that always scrolls, its list running to the
 * card's end edge (the holder drops the card's end padding for it).
 */
public final class TopAppCardIconViewHolder$setLayoutManager$2 extends LinearLayoutManager {
    public final TopAppCardHorizontalViewHolder holder;

    public TopAppCardIconViewHolder$setLayoutManager$2(TopAppCardHorizontalViewHolder holder) {
        super(holder.getContext(), HORIZONTAL, false);
        this.holder = holder;
    }
}
