package com.dortatia.agent.bean;

import java.util.List;

/**
 * Phone country codes: the recently used ones and all of them.
 */
public class MyCodeBean {

    private List<BasicBean> used;
    private List<BasicBean> basic;

    public List<BasicBean> getUsed() {
        return used;
    }

    public List<BasicBean> getBasic() {
        return basic;
    }

    public static class BasicBean {

        /**
         * The code itself.
         */
        private String name;
        private String country;
        private String zu_name;

        public String getName() {
            return name;
        }

        public String getCountry() {
            return country;
        }

        public String getZu_name() {
            return zu_name;
        }
    }
}
