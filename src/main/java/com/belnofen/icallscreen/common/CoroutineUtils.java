package com.belnofen.icallscreen.common;

/**
 * Base of BaseTextStyle, the listener model a segmented toggle's component holds; its users call
 * no members of it.
 */
public abstract class CoroutineUtils {
}
