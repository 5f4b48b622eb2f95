package com.belnofen.icallscreen.component;

/**
 * State a ViewController keeps apart from its views (EqualWidthLayout makes a ToggleContainer).
 */
public abstract class LayoutComponent {
}
