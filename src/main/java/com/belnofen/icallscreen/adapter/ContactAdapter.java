/*
 * Recycler adapter with two layouts, chosen once by which constructor is used. The one-argument
 * form shows contact names that open through AdapterItemClickListener. The three-argument form
 * shows text rows with an icon, highlights the first rows, and gives the icon and the text
 * separate click handlers. onCreateViewHolder and onBindViewHolder switch on the same mode, so the
 * holder type created always matches the cast in bind.
 */
package com.belnofen.icallscreen.adapter;

import com.belnofen.icallscreen.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.icallscreen.listeners.CallActionListener2;
import com.belnofen.icallscreen.model.recent.SimpleContact;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;
import com.belnofen.icallscreen.recycler.BaseViewHolder;

import java.util.ArrayList;

public final class ContactAdapter extends BaseRecyclerAdapter {
   // 0: contact rows, 1: text rows with an icon
   public final int mode;
   public final Context context;
   /**
    * Null after the one-argument constructor until setItems is called; getItemCount reads its size
    * in both modes.
    */
   public ArrayList items;
   /**
    * Set only by the three-argument constructor; the one-argument form leaves it null.
    */
   public CallActionListener2 listener;
   // Text colours of a freshly inflated mode-1 row, before any highlight is applied
   private ColorStateList defaultTextColors;

   public ContactAdapter(Context context) {
      super();
      this.mode = 0;
      this.context = context;
   }

   public ContactAdapter(Context context, ArrayList items, CallActionListener2 listener) {
      super();
      this.mode = 1;
      this.context = context;
      this.items = items;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      switch(this.mode) {
      case 0:
         return this.items.size();
      default:
         return this.items.size();
      }
   }

   @Override
   public final void onBindViewHolder(BaseViewHolder holder, int position) {
      switch(this.mode) {
      case 0:
         LabelViewHolder labelHolder = (LabelViewHolder)holder;
         // Mode 0 expects SimpleContact items and mode 1 casts items to CharSequence, so the
         // element type of the list must match the mode.
         SimpleContact contact = (SimpleContact)this.items.get(position);
         labelHolder.titleText.setText(contact.getName());
         // A new listener is made on each bind and captures the current position, so a recycled
         // row reports the position it now shows.
         AdapterItemClickListener clickListener = new AdapterItemClickListener(this, position);
         labelHolder.itemView.setOnClickListener(clickListener);
         break;
      default:
         ThemeViewHolder2 rowHolder = (ThemeViewHolder2)holder;
         rowHolder.nameText.setText((CharSequence)this.items.get(position));
         TextView nameText = rowHolder.nameText;
         ImageView iconView = rowHolder.iconView;
         // The first rows (positions 0 to 3) are highlighted
         boolean highlighted;
         if (position <= 3) {
            highlighted = true;
         } else {
            highlighted = false;
         }

         int iconRes;
         if (highlighted) {
            // Only highlighted rows get the highlight text colour here. Other rows get back the
            // layout's default colours.
            nameText.setTextColor(this.context.getResources().getColor(R.color.tabs_default_message_text, null));
            iconRes = R.drawable.tabs_message_default_icon;
         } else {
            // The colours were saved from a freshly inflated row in onCreateViewHolder, so a
            // recycled row that was highlighted goes back to the layout colour; e.g. position 5
            // gets the default colour and the delete icon.
            nameText.setTextColor(this.defaultTextColors);
            iconRes = R.drawable.tabs_message_delete_icon;
         }

         iconView.setImageResource(iconRes);
         // The icon and the text get different listeners, both bound to this position.
         iconView.setOnClickListener(new MessageDeleteListener(this, position));
         nameText.setOnClickListener(new MessageRemoveListener(this, position));
      }

   }

   @Override
   public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch(this.mode) {
      case 0:
         View labelView = LayoutInflater.from(this.context).inflate(R.layout.contact_list_row, parent, false);
         LabelViewHolder labelHolder = new LabelViewHolder(labelView);
         labelHolder.titleText = labelView.findViewById(R.id.title_text);
         labelHolder.divider = labelView.findViewById(R.id.divider_9b);
         return labelHolder;
      default:
         View rowView = LayoutInflater.from(this.context).inflate(R.layout.quick_response_row, parent, false);
         ThemeViewHolder2 rowHolder = new ThemeViewHolder2(rowView);
         rowHolder.nameText = rowView.findViewById(R.id.name_text);
         rowHolder.iconView = rowView.findViewById(R.id.icon_view);
         // Captured before any bind changes the colour, so it holds the layout's own text colours.
         this.defaultTextColors = rowHolder.nameText.getTextColors();
         return rowHolder;
      }
   }

   public void setItems(ArrayList items) {
      this.items = items;
      // Rebinds every row; no per-item change is reported.
      this.notifyDataSetChanged();
   }
}
