package com.dortatia.agent.bean;

/**
 * Reply of the e-mail verification requests; the callers only read the code and message.
 */
public class UserInfo {
}
