package com.belnofen.icallscreen.loader;

import java.util.ArrayList;

/**
 * Receives a contact's email rows (ContactDetailModel items) once they are loaded.
 */
public interface EmailsCallback {
    void onEmailsLoaded(ArrayList emails);
}
