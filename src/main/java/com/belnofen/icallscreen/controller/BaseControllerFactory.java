package com.belnofen.icallscreen.controller;

import android.view.LayoutInflater;

import com.belnofen.icallscreen.section.SectionViewHolderBase;

/**
 * Makes the holder of one section of a section layout.
 */
public abstract class BaseControllerFactory {
    public abstract SectionViewHolderBase createController(LayoutInflater inflater);
}
