package com.dortatia.agent.bean;

/**
 * Reply of the data application request; the caller only reads the code and message.
 */
public class MessageDataBean {
}
