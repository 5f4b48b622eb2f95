/*
 * Mutable pair of a kind code and text that converts to a ResultItem by copying both fields.
 */
package com.belnofen.icallscreen.result;

import com.belnofen.icallscreen.model.ResultItem;

public final class Entry {
    public int kind;
    public String text;

    public Entry(int kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    public Entry(String text) {
        this.text = text;
        this.kind = 0;
    }

    public ResultItem toItem() {
        ResultItem item = new ResultItem();
        item.kind = this.kind;
        item.text = this.text;
        return item;
    }

    /**
     * Leaves kind at 0 and text at null, the Java field defaults.
     */
    public Entry() {
    }
}
