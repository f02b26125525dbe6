package com.dortatia.agent.bean;

/**
 * Sale schedule choices; no screen reads its content.
 */
public class SellScheduleBean {
}
