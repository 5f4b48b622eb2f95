/*
 * Binds a contacts cursor to a sticky-header list. Each header shows the uppercased first letter
 * of column 2, and its id is that letter's char code. A row whose sectionColumnIndex value equals
 * the previous row's is collapsed to a zero-size blank view, and it reports view type 1 so
 * recycling never mixes it with full rows. The public fields sectionIndexer, sectionColumnIndex
 * and inflater must be assigned before the list asks for headers or sections. Several methods move
 * the shared cursor, so each one first positions it itself.
 */
package com.belnofen.icallscreen.adapter;

import com.belnofen.icallscreen.R;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AlphabetIndexer;
import android.widget.CursorAdapter;
import android.widget.SectionIndexer;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import com.belnofen.icallscreen.utils.Utils;

public final class AlphabetCursorAdapter
        extends CursorAdapter
        implements SectionIndexer, StickyListHeadersAdapter {
    /**
     * getSections dereferences this directly, while getSectionForPosition falls back to 0 if it is
     * null.
     */
    public AlphabetIndexer sectionIndexer;
    /**
     * The column whose value, when repeated from the previous row, collapses a row.
     */
    public int sectionColumnIndex;

    public AlphabetCursorAdapter(Context context, Cursor c) {
        super(context, c);
    }

    /**
     * Returns 1 for a collapsed repeat row and 0 otherwise. The cursor is left on position because
     * isSameAsPrevious steps back and then forward again.
     */
    public final int viewTypeAt(int position) {
        Cursor cursor = getCursor();
        cursor.moveToPosition(position);
        return isSameAsPrevious(cursor) ? 1 : 0 ;
    }

    /**
     * getHeaderView inflates with this whenever it gets no recycled view, so it must be set first.
     */
    public LayoutInflater inflater;

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        LabelHolder labelHolder;


        Cursor cursor = getCursor();
        cursor.moveToPosition(position);

        if (view == null) {
            labelHolder = new LabelHolder();
            view = inflater.inflate(com.belnofen.icallscreen.R.layout.list_header_template, viewGroup, false);

            labelHolder.label = view.findViewById(com.belnofen.icallscreen.R.id.tv_backup_header);
            view.setTag(labelHolder);
        } else {
            labelHolder = (LabelHolder) view.getTag();
        }

        // For example, "maria" gives "M". Only the first character of column 2 is kept.
        String string = String.valueOf(cursor.getString(2).toUpperCase().subSequence(0, 1).charAt(0));

        labelHolder.label.setText("" + string);




        return view;
    }

    @Override
    public long getHeaderId(int position) {
        long c;
        try {
            Cursor cursor = getCursor();
            cursor.moveToPosition(position);
            // Headers are grouped by this char code, so "Maria" and "mark" both give 'M' (77) and
            // share one header. A null name throws NullPointerException, which is caught below and
            // gives id 0.
            String string = String.valueOf(cursor.getString(2).toUpperCase().subSequence(0, 1).charAt(0));
            c = string.charAt(0);
        } catch (NullPointerException e) {
            c = 0;
        }
        return c;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {


        // Collapsed rows from newView carry no tag, so this null check skips binding them.
        AlphabetHeaderHolder headerHolder = (AlphabetHeaderHolder) view.getTag();

        if (headerHolder != null) {
            String stringOrEmpty = cursor.getString(2) == null ? "" : cursor.getString(2);

            headerHolder.titleView.setText(stringOrEmpty);


            Utils.getContactNumber(context, cursor.getString(cursor.getColumnIndex("_id")));

        }
    }

    /**
     * Reporting the collapse state as the view type keeps a zero-size view from being recycled
     * into a full row, and the reverse.
     */
    @Override
    public int getItemViewType(int position) {
        return viewTypeAt(position);
    }

    public int getPositionForSection(int section) {
        return 0;
    }



    /**
     * Both a missing cursor and a null indexer give section 0.
     */
    public int getSectionForPosition(int position) {
        if (getCursor() != null) {
            try {
                return sectionIndexer.getSectionForPosition(position);
            } catch (NullPointerException e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public Object[] getSections() {
        return sectionIndexer.getSections();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * The first row is never a repeat. A null value on the previous row never matches, so rows
     * with no section value all stay full.
     */
    public final boolean isSameAsPrevious(Cursor c) {
        if (c.isFirst()) return false;
        c.moveToPrevious();
        String s1 = c.getString(sectionColumnIndex);
        c.moveToNext();
        String s2 = c.getString(sectionColumnIndex);
        return s1 != null && s1.equals(s2);
    }

    @Override
    public View newView(Context ctx, Cursor cur, ViewGroup par) {
        // Rows that repeat the previous row's section value collapse to an empty view
        if (isSameAsPrevious(cur)) {
            // A 0x0 layout makes the repeat row take no space in the list.
            View view = new View(ctx);
            view.setLayoutParams(new AbsListView.LayoutParams(0, 0));
            return view;
        }
        // The holder is stored in the tag so bindView can set the title without another lookup.
        View view = LayoutInflater.from(ctx).inflate(R.layout.keypad_contact_row, null);
        view.setTag(new AlphabetHeaderHolder(view));
        return view;
    }


}
