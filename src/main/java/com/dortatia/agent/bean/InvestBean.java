package com.dortatia.agent.bean;

/**
 * Reply of the invest and e-mail check requests; the callers only read the code and message.
 */
public class InvestBean {
}
