package com.dortatia.agent.bean;

/**
 * Market data of a country; no screen reads its content.
 */
public class IndiceBean {
}
