package com.dortatia.agent.bean;

/**
 * EventBus event: a code that tells what happened and an optional message.
 */
public class EventMessage {

    private int code;
    private String msg;

    public EventMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }
}
