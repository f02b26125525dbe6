/*
 * Holds the grid map that SvgUtil fills: the grid's column and row counts plus one ProvinceModel
 * per cell. The province list is created empty and returned directly, so callers add to it and
 * change entries in place. ColorChangeUtil writes each value and color, and ChinaMapView reads
 * position and color to draw.
 */
package com.dortatia.agent.mapview.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 中国地图数据：各省份的名称、在格子图中的位置、数值和填充颜色
 */
public class ChinaMapModel {

    private List<ProvinceModel> provinceslist = new ArrayList<>();
    /**
     * 格子图的列数、行数
     */
    private int columns;
    private int rows;

    public List<ProvinceModel> getProvinceslist() {
        return provinceslist;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    /**
     * One grid cell. Column and row are zero-based indices that ChinaMapView multiplies by the
     * cell size, and value stays 0 until setValue is called.
     */
    public static class ProvinceModel {
        private String name;
        private String enName;
        private int column;
        private int row;
        private float value;
        private int color;

        public ProvinceModel(String name, String enName, int column, int row, int color) {
            this.name = name;
            this.enName = enName;
            this.column = column;
            this.row = row;
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public String getEnName() {
            return enName;
        }

        public int getColumn() {
            return column;
        }

        public int getRow() {
            return row;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }
}
