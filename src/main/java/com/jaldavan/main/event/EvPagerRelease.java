/*
 * EventBus event with one flag that starts false until setPagerRelease is called.
 */
package com.jaldavan.main.event;

public class EvPagerRelease extends BaseEvent {
    private boolean pagerRelease;
    public boolean pagerRelease() {
        return pagerRelease;
    }
    public void setPagerRelease(boolean pagerRelease) {
        this.pagerRelease = pagerRelease;
    }
}
