package com.belnofen.icallscreen.contacts;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Receives a contact's loaded details: its phone rows (ContactDetailModel), whether it is a
 * favourite, and its photo (null when it has none).
 */
public interface ContactDetailsListener {
    void updateContactDetails(ArrayList details, boolean favourite, Bitmap photo);
}
