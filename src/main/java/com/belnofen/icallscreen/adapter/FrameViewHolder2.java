/*
 * Recycler view holder whose FrameLayout container is left null by the constructor and must be
 * assigned by the adapter.
 */
package com.belnofen.icallscreen.adapter;

import android.view.View;
import android.widget.FrameLayout;

import com.belnofen.icallscreen.recycler.BaseViewHolder;

public final class FrameViewHolder2 extends BaseViewHolder {
   public FrameLayout container;

   public FrameViewHolder2(View itemView) {
      super(itemView);
   }
}
