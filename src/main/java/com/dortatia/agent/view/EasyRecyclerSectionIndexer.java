/*
 * Lets an index bar map between section indexes and list positions, both ways.
 */
package com.dortatia.agent.view;

import java.util.List;

/**
 * 带索引栏的列表适配器：给出分组，以及分组与位置的互相对应
 */
public interface EasyRecyclerSectionIndexer<T> {

    List<T> getSections();

    int getPositionForSection(int sectionIndex);

    int getSectionForPosition(int position);
}
