/*
 * Abstract base that joins the kotlinx shared-flow slot machinery to the SharedFlow, Flow and
 * FlowCollector interfaces and adds an abstract accept taking an int.
 */
package com.belnofen.icallscreen.coroutines;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

public abstract class AbstractFlowCollector  extends AbstractSharedFlow implements SharedFlow, Flow, FlowCollector {
    public abstract void accept(int t);

}
