/*
 * Mode 0 calls the RangeProcessor's process with index minus one and count; any other mode
 * re-posts a mode-0 copy onto the processor's executor.
 */
package com.belnofen.icallscreen.ads;

public final class DelayedTask implements Runnable {
    public final int mode;
    public final RangeProcessor target;
    public final int index;
    public final int count;

    public DelayedTask(RangeProcessor request, int position, int total, int mode) {
        this.mode = mode;
        this.target = request;
        this.index = position;
        this.count = total;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Example: index 5 and count 10 call process(4, 10).
                target.process(this.index - 1, this.count);
                return;
            default:
                RangeProcessor processor = target;
                processor.executor.execute(new DelayedTask(processor, this.index, this.count, 0));
        }
    }
}
