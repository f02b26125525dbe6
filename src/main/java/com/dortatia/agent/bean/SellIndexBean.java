/*
 * Plain data holder of eleven fields: Strings, String lists, one CooperateLinkBean and a list of
 * ObtainsBean, each read and written only through its getter and setter. Neither it nor its nested
 * classes implement Serializable, unlike ProjectData. Putting one into Java serialization would
 * therefore fail with NotSerializableException.
 */
package com.dortatia.agent.bean;

import java.util.List;

public class SellIndexBean {
    private CooperateLinkBean cooperate_link;
    /**
     * obtain_text1 and obtain_text2 sit beside the obtains list, advantages_text beside
     * advantages, and business_cooperation_text beside business_cooperations. In each case the
     * text and the list are set separately, and nothing links their contents.
     */
    private String obtain_text1;
    private String obtain_text2;
    private String advantages_text;
    private String business_cooperation_text;
    /**
     * Stored as given, with no check that it is a valid URL.
     */
    private String agreement_h5_url;
    /**
     * The getter returns this list itself, so edits made through it change the bean. It is null
     * until set or filled from the data.
     */
    private List<ObtainsBean> obtains;
    private List<String> business_cooperations;
    private List<String> advantages;
    private String sell_properties_text1;
    private String sell_properties_text2;

    public String getSell_properties_text1() {
        return sell_properties_text1;
    }

    public void setSell_properties_text1(String sell_properties_text1) {
        this.sell_properties_text1 = sell_properties_text1;
    }

    public String getSell_properties_text2() {
        return sell_properties_text2;
    }

    public void setSell_properties_text2(String sell_properties_text2) {
        this.sell_properties_text2 = sell_properties_text2;
    }

    public CooperateLinkBean getCooperate_link() {
        return cooperate_link;
    }

    public void setCooperate_link(CooperateLinkBean cooperate_link) {
        this.cooperate_link = cooperate_link;
    }

    public String getObtain_text1() {
        return obtain_text1;
    }

    public void setObtain_text1(String obtain_text1) {
        this.obtain_text1 = obtain_text1;
    }

    public String getObtain_text2() {
        return obtain_text2;
    }

    public void setObtain_text2(String obtain_text2) {
        this.obtain_text2 = obtain_text2;
    }

    public String getAdvantages_text() {
        return advantages_text;
    }

    public void setAdvantages_text(String advantages_text) {
        this.advantages_text = advantages_text;
    }

    public String getBusiness_cooperation_text() {
        return business_cooperation_text;
    }

    public void setBusiness_cooperation_text(String business_cooperation_text) {
        this.business_cooperation_text = business_cooperation_text;
    }

    public String getAgreement_h5_url() {
        return agreement_h5_url;
    }

    public void setAgreement_h5_url(String agreement_h5_url) {
        this.agreement_h5_url = agreement_h5_url;
    }

    public List<ObtainsBean> getObtains() {
        return obtains;
    }

    public void setObtains(List<ObtainsBean> obtains) {
        this.obtains = obtains;
    }

    public List<String> getBusiness_cooperations() {
        return business_cooperations;
    }

    public void setBusiness_cooperations(List<String> business_cooperations) {
        this.business_cooperations = business_cooperations;
    }

    public List<String> getAdvantages() {
        return advantages;
    }

    public void setAdvantages(List<String> advantages) {
        this.advantages = advantages;
    }

    /**
     * Three independent Strings, one per role. Any of them may be null if not supplied.
     */
    public static class CooperateLinkBean {
        private String developer;
        private String agency;
        private String broker;

        public String getDeveloper() {
            return developer;
        }

        public void setDeveloper(String developer) {
            this.developer = developer;
        }

        public String getAgency() {
            return agency;
        }

        public void setAgency(String agency) {
            this.agency = agency;
        }

        public String getBroker() {
            return broker;
        }

        public void setBroker(String broker) {
            this.broker = broker;
        }
    }

    /**
     * An ordered pair of Strings. Nothing here requires either one to be set.
     */
    public static class ObtainsBean {
        private String first;
        private String second;

        public String getFirst() {
            return first;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public String getSecond() {
            return second;
        }

        public void setSecond(String second) {
            this.second = second;
        }
    }
}
