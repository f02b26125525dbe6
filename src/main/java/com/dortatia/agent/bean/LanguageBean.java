package com.dortatia.agent.bean;

/**
 * A language the server offers; no screen reads its content.
 */
public class LanguageBean {
}
