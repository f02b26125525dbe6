package com.dortatia.agent.bean;

/**
 * A coloured tag of a project; the colours are "#RRGGBB" text or empty.
 */
public class HouseTagBean {

    private String tag_name;
    private String font_color;
    private String background_color;

    public String getTag_name() {
        return tag_name;
    }

    public String getFont_color() {
        return font_color;
    }

    public String getBackground_color() {
        return background_color;
    }
}
