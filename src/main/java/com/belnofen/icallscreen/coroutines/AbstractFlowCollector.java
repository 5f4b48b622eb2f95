package com.belnofen.icallscreen.coroutines;

import com.belnofen.icallscreen.flow.FlowCollector;
import com.belnofen.icallscreen.flow.FlowSource;
import com.belnofen.icallscreen.flow.FlowValue;

/**
 * Combines SharedFlowBase state with the source, collector and value roles.
 */
public abstract class AbstractFlowCollector  extends SharedFlowBase implements FlowSource, FlowCollector, FlowValue {
    public abstract void accept(int t);

}
