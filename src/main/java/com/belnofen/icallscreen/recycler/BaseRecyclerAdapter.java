package com.belnofen.icallscreen.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common base of the app's list adapters: a RecyclerView adapter whose rows are BaseViewHolders.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
