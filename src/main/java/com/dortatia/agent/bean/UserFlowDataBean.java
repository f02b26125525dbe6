package com.dortatia.agent.bean;

import java.util.List;

/**
 * Customer analysis of a house: the chart series and the source table.
 */
public class UserFlowDataBean {

    private List<EchartBean> echart;
    private List<TableBean> table;

    public List<EchartBean> getEchart() {
        return echart;
    }

    public List<TableBean> getTable() {
        return table;
    }

    /**
     * One chart point; total is integer text.
     */
    public static class EchartBean {

        private String time;
        private String total;

        public String getTime() {
            return time;
        }

        public String getTotal() {
            return total;
        }
    }

    public static class TableBean {

        private String name;
        private String count;
        private String scale;

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getScale() {
            return scale;
        }
    }
}
