/*
 * EventBus event that carries a restart flag and a count. The count is fixed by the constructor,
 * and only the flag has a setter.
 */
package com.jaldavan.main.event;

public class EvIsVideoCircleRestart extends BaseEvent {
    private boolean isVideoCircleRestart;
    private int num;
    public EvIsVideoCircleRestart(boolean isVideoCircleRestart,int num) {
        this.isVideoCircleRestart = isVideoCircleRestart;
        this.num=num;
    }
    public boolean isVideoCircleRestart() {
        return isVideoCircleRestart;
    }
    public int getNum() {
        return num;
    }
    public void setVideoCircleRestart(boolean videoCircleRestart) {
        isVideoCircleRestart = videoCircleRestart;
    }
}
