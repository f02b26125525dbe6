package com.dortatia.agent.bean;

/**
 * Measurement units; no screen reads its content.
 */
public class UnitBean {
}
