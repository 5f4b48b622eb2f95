package com.belnofen.icallscreen.model;

/**
 * Plain copy of a result Entry: its kind code and text.
 */
public class ResultItem {
    public int kind;
    public String text;
}
