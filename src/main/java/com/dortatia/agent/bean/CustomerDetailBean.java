package com.dortatia.agent.bean;

/**
 * Reply of the customer detail, remark and edit requests; the callers only read the code and
 * message.
 */
public class CustomerDetailBean {
}
