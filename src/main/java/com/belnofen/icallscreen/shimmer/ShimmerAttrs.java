package com.belnofen.icallscreen.shimmer;

/**
 * Styleable attributes read by the shimmer view.
 */
public abstract class ShimmerAttrs {
    /**
     * Holds a single attribute id, so its value sits at index 0 of arrays obtained with it.
     */
    public static final int[] ATTRS = new int[]{2130969681};
}
