/*
 * Contract for taking a stack trace array and returning a filtered array.
 */
package com.belnofen.icallscreen.trace;

public interface StackTraceFilter
{

    StackTraceElement[] filter(StackTraceElement[] stackTrace);

}
