/*
 * Index-bar section drawn as an image; it passes an empty letter to EasySection and keeps its
 * resource, display type and start position in public fields.
 */
package com.dortatia.agent.view;

/**
 * 索引栏上以图片显示的分组（如热门）
 */
public class EasyImageSection extends EasySection {

    /**
     * 图片资源
     */
    public int resId;
    /**
     * 图片显示方式
     */
    public int imageType;
    /**
     * 分组在列表中的起始位置
     */
    public int position;

    public EasyImageSection(int resId, int imageType, int position) {
        super("");
        this.resId = resId;
        this.imageType = imageType;
        this.position = position;
    }
}
