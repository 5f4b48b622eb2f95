/*
 * Callback that receives the grouped call list and the grouped missed-call list once call log
 * loading completes.
 */
package com.belnofen.icallscreen.loader;

import java.util.ArrayList;

public interface HistoryCallback {
    void onHistoryLoaded(ArrayList allCalls, ArrayList missedCalls);
}
