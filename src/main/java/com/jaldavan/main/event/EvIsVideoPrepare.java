/*
 * EventBus event carrying one flag, set at construction and changeable later by its setter.
 */
package com.jaldavan.main.event;

public class EvIsVideoPrepare extends BaseEvent {
    private boolean isVideoPrepare;

    public EvIsVideoPrepare(boolean isVideoPrepare) {
        this.isVideoPrepare = isVideoPrepare;
    }

    public boolean isVideoPrepare() {
        return isVideoPrepare;
    }

    public void setVideoPrepare(boolean videoPrepare) {
        isVideoPrepare = videoPrepare;
    }
}
