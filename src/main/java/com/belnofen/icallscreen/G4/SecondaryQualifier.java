package com.belnofen.icallscreen.G4;

/**
 * No retention is declared, so the default CLASS retention applies and reflection cannot see it at
 * runtime.
 */
public @interface SecondaryQualifier {
}
