/*
 * Holds two integer ids that are fixed at construction and lets each subclass decide what apply
 * does to an ActionTarget.
 */
package com.belnofen.icallscreen.action;

import com.belnofen.icallscreen.target.ActionTarget;

public abstract class PendingAction {

    public final int primaryId;
    public final int secondaryId;

    public PendingAction(int primaryId, int secondaryId) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    public abstract void apply(ActionTarget target);

}
