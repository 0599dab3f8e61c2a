/*
 * Lets any event subclass post itself on the default EventBus.
 */
package com.jaldavan.main.event;

import org.greenrobot.eventbus.EventBus;

public class BaseEvent {
    public void post(){
        EventBus.getDefault().post(this);
    }
}
