package com.belnofen.icallscreen.target;

/**
 * What a PendingAction is applied to; its only user, PendingAction, leaves the members to its
 * subclasses.
 */
public interface ActionTarget {
}
