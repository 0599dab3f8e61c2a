/*
 * EventBus event carrying a single flag, which only the constructor sets.
 */
package com.jaldavan.main.event;

public class EvStimulateVideoEnd extends BaseEvent {
    private boolean stimulateVideoEnd;

    public EvStimulateVideoEnd(boolean stimulateVideoEnd) {
        this.stimulateVideoEnd = stimulateVideoEnd;
    }

    public boolean stimulateVideoEnd() {
        return stimulateVideoEnd;
    }

    public void setStimulateVideoEnd(boolean stimulateVideoEnd) {

    }
}
