package com.belnofen.icallscreen.G5;

import java.util.ArrayList;

/**
 * Receives a contact's email rows (ContactDetailModel items) once they are loaded.
 */
public interface EmailsCallback {
    void onEmailsLoaded(ArrayList emails);
}
