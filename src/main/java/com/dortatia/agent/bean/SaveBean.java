package com.dortatia.agent.bean;

/**
 * A saved or recently viewed house; no screen reads its content.
 */
public class SaveBean {
}
