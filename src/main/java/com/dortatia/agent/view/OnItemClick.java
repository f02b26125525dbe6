package com.dortatia.agent.view;

/**
 * 标签点击：position 为标签在列表中的位置，type 为标签组的类型
 */
public interface OnItemClick {
    void onClick(int position, int type);
}
