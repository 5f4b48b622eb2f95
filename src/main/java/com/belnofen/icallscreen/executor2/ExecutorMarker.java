/*
 * Declares an empty final class with no declared members.
 */
package com.belnofen.icallscreen.executor2;

public final class ExecutorMarker {}
