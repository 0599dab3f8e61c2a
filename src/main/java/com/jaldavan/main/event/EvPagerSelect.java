/*
 * EventBus event carrying an int page type, which is fixed by the constructor.
 */
package com.jaldavan.main.event;

public class EvPagerSelect extends BaseEvent {
    private int type;

    public EvPagerSelect(int type) {
        this.type = type;
    }

    public int pagerSelect() {
        return type;
    }

    public void setPagerType(int pagerType) {

    }
}
