package com.dortatia.agent.bean;

/**
 * Recommended countries; no screen reads its content.
 */
public class RecCountryData {
}
