/*
 * Gives each grid position its column span. The type picks the owner and its list, and position i
 * indexes that list directly, so the list must match the adapter's items. Entries whose thumb name
 * is "ads" span 3 columns, which is a full row in the three-column grids the fragments build; any
 * other entry spans 1.
 */
package com.belnofen.icallscreen.wallpaper;

import com.belnofen.icallscreen.activity.ButtonBGActivity;
import com.belnofen.icallscreen.activity.KeypadActivity;
import com.belnofen.icallscreen.model.DataDTO;
import com.belnofen.icallscreen.model.background.DataItem;
import com.belnofen.icallscreen.model.themes.Datum;
import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    public final Object owner;
    public final int type;

    public SpanSizeProvider(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final int getSpanSize(int i) {
        switch (this.type) {
            case 0:
                return ((DataItem) ((BackgroundFragment) this.owner).displayList.get(i)).getThumb_name().equals("ads") ? 3 : 1;
            case 1:
                return ((Datum) ((OnlineThemesFragment) this.owner).themeList.get(i)).getThumb_name().equals("ads") ? 3 : 1;
            case 2:
                // ButtonBGActivity entries with category id "3" span 2 columns instead; all others
                // span 1.
                return ((DataDTO) ((ButtonBGActivity) this.owner).itemList.get(i)).getCategoryId().equals("3") ? 2 : 1;
            default:
                return ((DataItem) ((KeypadActivity) this.owner).wallpaperList.get(i)).getThumb_name().equals("ads") ? 3 : 1;
        }
    }
}
