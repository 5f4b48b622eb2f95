/*
 * Empty marker annotation; with no @Retention it defaults to CLASS, so it is recorded in class
 * files but is not visible to reflection at runtime.
 */
package com.belnofen.icallscreen.qualifier;

public @interface PrimaryQualifier {
}
