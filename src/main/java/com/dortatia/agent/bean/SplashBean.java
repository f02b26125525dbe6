package com.dortatia.agent.bean;

/**
 * A guide or banner picture; no screen reads its content.
 */
public class SplashBean {
}
