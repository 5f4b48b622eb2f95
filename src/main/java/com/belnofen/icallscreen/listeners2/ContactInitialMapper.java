package com.belnofen.icallscreen.listeners2;

import android.text.TextUtils;

import com.belnofen.icallscreen.fastscroll.IndicatorText;
import com.belnofen.icallscreen.functions.ObjectFunction;
import com.belnofen.icallscreen.model.recent.SimpleContact;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Maps a list position to the fast-scroll letter, for example "bob" becomes "B".
 */
public final class ContactInitialMapper implements ObjectFunction {
    public final ArrayList contacts;

    public ContactInitialMapper(ArrayList arrayList) {
        this.contacts = arrayList;
    }

    @Override   
    public final Object invoke(Object obj) {
        int position = (Integer) obj;
        IndicatorText indicatorText;
        try {
            String name = ((SimpleContact) this.contacts.get(position)).getName();
            // A null or empty name gives an empty indicator instead of throwing.
            String substring = TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.ROOT);
            Locale locale = Locale.getDefault();
            indicatorText = new IndicatorText(substring.toUpperCase(locale));
        } catch (Exception e) {
            indicatorText = new IndicatorText("");
        }
        return indicatorText;
    }
}
