/*
 * EventBus event that reports whether a video finished and carries a stop type. The stop type is
 * set after construction and stays 0 if never set.
 */
package com.jaldavan.main.event;

public class EvIsCircleStop extends BaseEvent {
    private boolean isVideComplete;
    private int stopType;
    public EvIsCircleStop(boolean isVideComplete) {
        this.isVideComplete = isVideComplete;
    }

    public boolean isVideComplete() {
        return isVideComplete;
    }

    public void setVideComplete(boolean videComplete) {
        isVideComplete = videComplete;
    }

    public void setStopType(int type){
        this.stopType = type;
    }

    public int getStopType(){
        return stopType;
    }
}
