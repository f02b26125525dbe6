/*
 * Splits a house's visitors into a male/female share and four lists: ages, jobs and education as
 * name/scale rows, and provinces as name/value rows. Ages, jobs and education use three separate
 * classes of the same shape. No field has a setter, so a missing group stays null and must be
 * checked before iterating.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * Visitor portrait of a house. Shares are percentage text such as "12.5".
 */
public class PortraitBean {

    private SexBean sex;
    private List<AgesBean> ages;
    private List<JobsBean> jobs;
    private List<EducationBean> education;
    private List<ChinaDataBean> china_data;

    public SexBean getSex() {
        return sex;
    }

    public List<AgesBean> getAges() {
        return ages;
    }

    public List<JobsBean> getJobs() {
        return jobs;
    }

    public List<EducationBean> getEducation() {
        return education;
    }

    public List<ChinaDataBean> getChina_data() {
        return china_data;
    }

    public static class SexBean {

        private String male;
        private String female;

        /**
         * Shares are text, so a chart has to parse them first; for example,
         * Float.parseFloat("12.5") gives 12.5f. Null text makes that call throw a
         * NullPointerException, and empty text a NumberFormatException.
         */
        public String getMale() {
            return male;
        }

        public String getFemale() {
            return female;
        }
    }

    public static class AgesBean {

        private String name;
        private String scale;

        public String getName() {
            return name;
        }

        public String getScale() {
            return scale;
        }
    }

    /**
     * Same shape as AgesBean and EducationBean, but the three types are distinct, so a list of one
     * cannot be passed where another is expected.
     */
    public static class JobsBean {

        private String name;
        private String scale;

        public String getName() {
            return name;
        }

        public String getScale() {
            return scale;
        }
    }

    public static class EducationBean {

        private String name;
        private String scale;

        public String getName() {
            return name;
        }

        public String getScale() {
            return scale;
        }
    }

    /**
     * Visitors of one province.
     */
    public static class ChinaDataBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
