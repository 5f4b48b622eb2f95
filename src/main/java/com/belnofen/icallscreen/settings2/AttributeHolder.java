/*
 * Empty abstract type that declares no members of its own.
 */
package com.belnofen.icallscreen.settings2;

public abstract class AttributeHolder {}
