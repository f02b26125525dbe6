package com.dortatia.agent.bean;

/**
 * Reply of the feedback and publish-dynamic requests; the callers only read the code and message.
 */
public class AliData {
}
