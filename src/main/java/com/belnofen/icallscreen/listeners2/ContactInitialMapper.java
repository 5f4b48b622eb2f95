/*
 * Supplies the fast-scroll indicator for a position in the contact list, which is the first letter
 * of that contact's name in upper case.
 */
package com.belnofen.icallscreen.listeners2;

import android.text.TextUtils;

import com.belnofen.icallscreen.model.recent.SimpleContact;
import com.reddit.indicatorfastscroll.FastScrollItemIndicator;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class ContactInitialMapper implements Function1 {
    public final ArrayList contacts;

    public ContactInitialMapper(ArrayList arrayList) {
        this.contacts = arrayList;
    }

    @Override   
    public final Object invoke(Object obj) {
        int position = (Integer) obj;
        FastScrollItemIndicator.Text indicatorText;
        try {
            String name = ((SimpleContact) this.contacts.get(position)).getName();
            // An empty or null name gives an empty label. "anna" gives "A", upper-cased first with
            // the root locale here and again with the default locale below.
            String substring = TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.ROOT);
            Locale locale = Locale.getDefault();
            indicatorText = new FastScrollItemIndicator.Text(substring.toUpperCase(locale));
        } catch (Exception e) {
            indicatorText = new FastScrollItemIndicator.Text("");
        }
        return indicatorText;
    }
}
