/*
 * Filter behind the ContactListAdapter2 search. performFiltering runs off the UI thread and
 * matches each contact by its first phone number or its name. publishResults hands the matched
 * list back to the adapter and refreshes it. The behaviour depends on the mode given at
 * construction.
 */
package com.belnofen.icallscreen.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.Filter;

import com.belnofen.icallscreen.model.recent.SimpleContact;
import com.belnofen.icallscreen.recycler.BaseRecyclerAdapter;

import java.util.ArrayList;

public final class ContactFilter extends Filter {
   // Mode 0 has no working body and always fails; other modes filter a ContactListAdapter2
   public final int mode;
   public final BaseRecyclerAdapter owner;

   public ContactFilter(BaseRecyclerAdapter owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final FilterResults performFiltering(CharSequence constraint) {
      switch(this.mode) {
      case 0: {
         new FilterResults();
         ContactListAdapter2 adapter = (ContactListAdapter2)this.owner;
         if (constraint == null || constraint.length() == 0) {
            throw null;
         }

         new ArrayList();
         constraint.toString().toLowerCase();
         constraint.toString();
         throw null;
      }
      default: {
         FilterResults results = new FilterResults();
         ContactListAdapter2 adapter = (ContactListAdapter2)this.owner;
         // A null or empty query returns the full contacts list unchanged.
         if (constraint != null && constraint.length() != 0) {
            ArrayList matches = new ArrayList();
            // Numbers, names and the query are all compared with spaces removed.
            // So "jo a" matches "Jo Ann".
            String query = constraint.toString().toLowerCase().replace(" ", "");
            constraint.toString();

            for (SimpleContact contact : (ArrayList<SimpleContact>)adapter.contacts) {
               // One phone lookup per contact through the adapter's context, so filtering time
               // grows with the number of contacts.
               String number = ContactListAdapter2.getFirstPhoneNumber((Context)adapter.contextRef, String.valueOf(contact.getContactID()));
               // A contact matches if its spaceless number or its spaceless lower-cased name
               // contains the query; e.g. query "555" matches number "+1 555 0100" through
               // "+15550100".
               if ((number.toLowerCase().replace(" ", "").contains(query.toLowerCase()) || contact.getName().toLowerCase().replace(" ", "").contains(query.toLowerCase())) && !matches.contains(contact.getName())) {
                  matches.add(contact);
                  Log.e("TAG", "performFiltering:name added " + contact.getName());
               }

               // Count and values are refreshed on every pass of the loop, so they hold the final
               // state when it ends; with no contacts they keep the FilterResults defaults.
               results.count = matches.size();
               results.values = matches;
            }
         } else {
            results.count = adapter.contacts.size();
            results.values = adapter.contacts;
         }

         return results;
      }
      }
   }

   @Override
   public final void publishResults(CharSequence constraint, FilterResults results) {
      switch(this.mode) {
      case 0: {
         ContactListAdapter2 adapter = (ContactListAdapter2)this.owner;
         throw null;
      }
      default: {
         ContactListAdapter2 adapter = (ContactListAdapter2)this.owner;
         // Results are applied only when the adapter's unfiltered contacts list is non-empty. The
         // filtered list goes into activityOrList, while contacts keeps the full set for later
         // queries.
         if (adapter.contacts.size() != 0) {
            adapter.activityOrList = (ArrayList)results.values;
            adapter.notifyDataSetChanged();
         }
      }
      }

   }
}
