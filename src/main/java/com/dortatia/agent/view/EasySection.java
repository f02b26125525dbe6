/*
 * Holds one public, mutable letter for an index-bar section.
 */
package com.dortatia.agent.view;

/**
 * 索引栏上的一个字母分组
 */
public class EasySection {

    public String letter;

    public EasySection(String letter) {
        this.letter = letter;
    }
}
