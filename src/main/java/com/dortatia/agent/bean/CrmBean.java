package com.dortatia.agent.bean;

/**
 * Reply of the CRM list request; no screen reads its content.
 */
public class CrmBean {
}
