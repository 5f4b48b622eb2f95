/*
 * Folds over the elements of an emitting coroutine's context and compares each one with the
 * element under the same key in the collector's collectContext. Each matching element adds one to
 * the count. For the Job key, it climbs from the emitting job through ScopeCoroutine parents and
 * throws IllegalStateException unless the climb lands on the collector's job. Any other element
 * that is not the identical object sets the count to Integer.MIN_VALUE, and later matches add one
 * each to that very negative value.
 */
package com.belnofen.icallscreen.coroutines;

import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class FlowInvariantChecker extends Lambda implements Function2 {
    public final SafeCollector collector;
    public FlowInvariantChecker(SafeCollector collector) {
        super(2);
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object countValue, Object elementValue) {
        int count = ((Number) countValue).intValue();
        Element element = (Element) elementValue;
        Key key = element.getKey();
        Element collectJob = collector.collectContext.get(key);
        // The emitting job has to descend from the job of the collector
        if (key == Job.Key) {
            Job expectedChild = (Job) collectJob;
            // Walk up through scope coroutines to their parents
            Job collectChild = (Job) element;
            // Example: the emitting job J2 is a ScopeCoroutine whose parent is J1, and the
            // collector's job is J1. The climb goes J2, then J1, equal, stop. Then count 0 becomes
            // 1, and an identical dispatcher element makes it 2.
            while (true) {
                if (collectChild == null) {
                    collectChild = null;
                    break;
                }
                if (collectChild == expectedChild) {
                    break; // OK
                }
                // Only scope coroutines are climbed through. A job reached here already differs
                // from the expected one, so stopping at it makes the check below throw.
                if (!(collectChild instanceof ScopeCoroutine)) {
                    break;
                }
                JobSupport scoped = (JobSupport) collectChild;
                ChildHandle parentHandle = scoped.getParentHandle$kotlinx_coroutines_core();
                if (parentHandle != null) {
                    collectChild = parentHandle.getParent();
                } else {
                    collectChild =  null;
                }
            }

            if (collectChild != expectedChild) {
                throw new IllegalStateException(("Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of " + collectChild + ", expected child of " + expectedChild + ".\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());

            }

            // When the collector has no job, the climb passes only by reaching null, and the Job
            // element then adds nothing to the count.
            if (expectedChild != null) {
                return count + 1;
            } else {
                return count;
            }
        }

        // Comparison is by identity, not equals.
        if (element != collectJob) return Integer.MIN_VALUE;
        return count + 1;
    }
}
