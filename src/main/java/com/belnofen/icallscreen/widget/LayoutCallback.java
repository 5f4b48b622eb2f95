package com.belnofen.icallscreen.widget;

/**
 * Layout events taken by BaseConstraintLayout, its only user, which declares none of its own.
 */
public interface LayoutCallback {
}
