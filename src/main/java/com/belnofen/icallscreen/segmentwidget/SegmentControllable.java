package com.belnofen.icallscreen.segmentwidget;

/**
 * A segmented control whose controller component (a SelectionList) can be reached.
 */
public interface SegmentControllable {

    Object getControllerComponent();
}
