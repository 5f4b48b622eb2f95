package com.belnofen.icallscreen.tasks;

/**
 * Holder shared by several callers. The splash keeps its consent state here (activity and the
 * consent checker); the scroll listeners read recyclerView.
 */
public final class RecyclerHolder {
    public Object activity;
    public Object consentChecker;
    public Object recyclerView;
}
