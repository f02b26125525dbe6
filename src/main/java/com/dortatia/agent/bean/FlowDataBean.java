/*
 * Read-only model of a house's traffic report: echart holds one EchartBean per chart point, and
 * data holds the totals with their scale values for the PC and mobile channels. Every number
 * arrives as text, so callers parse it, e.g. Integer.parseInt(getTotal()) for a point, which
 * throws NumberFormatException on null or non-numeric text.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * Traffic analysis of a house: the chart series and the summary table.
 */
public class FlowDataBean {

    private List<EchartBean> echart;
    private DataBean data;

    public List<EchartBean> getEchart() {
        return echart;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One chart point. The counts are integer text.
     */
    public static class EchartBean {

        private String time;
        private String total;
        private String pc;
        private String mobile;

        public String getTime() {
            return time;
        }

        public String getTotal() {
            return total;
        }

        public String getPc() {
            return pc;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * Summary table: each count has a _scale text next to it, kept exactly as received.
     */
    public static class DataBean {

        private String pc;
        private String pc_scale;
        private String mobile;
        private String mobile_scale;
        private String total;
        private String total_scale;

        public String getPc() {
            return pc;
        }

        public String getPc_scale() {
            return pc_scale;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobile_scale() {
            return mobile_scale;
        }

        public String getTotal() {
            return total;
        }

        public String getTotal_scale() {
            return total_scale;
        }
    }
}
