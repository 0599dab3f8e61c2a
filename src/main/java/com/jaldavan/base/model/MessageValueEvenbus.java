package com.jaldavan.base.model;

/**
 * EventBus message: {@code message} names the event, {@code value} and {@code valueInt} carry its data.
 * A new object is made for every post.
 */
public class MessageValueEvenbus {
    public String message;
    public String value;
    public int valueInt;

    public static MessageValueEvenbus getInstance(String message, String value) {
        return getInstance(message, value, 0);
    }

    public static MessageValueEvenbus getInstance(String message, String value, int valueInt) {
        MessageValueEvenbus bus = new MessageValueEvenbus();
        bus.message = message;
        bus.value = value;
        bus.valueInt = valueInt;
        return bus;
    }
}
