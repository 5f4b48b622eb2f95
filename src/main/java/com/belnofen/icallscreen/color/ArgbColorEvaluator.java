/*
 * Abstract evaluator base that gives every subclass one shared, static ArgbEvaluator for
 * interpolating packed ARGB colors.
 */
package com.belnofen.icallscreen.color;

import android.animation.ArgbEvaluator;
import android.animation.TypeEvaluator;

public abstract class ArgbColorEvaluator implements TypeEvaluator {

    public final static ArgbEvaluator argbEvaluator = new ArgbEvaluator();
}
