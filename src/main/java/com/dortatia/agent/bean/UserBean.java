/*
 * Holds a user record as plain mutable data: a token, a URL, an int flag, an extra string and one
 * nested PassportInfoBean carrying the profile. Each field has a getter and setter that only read
 * or assign it, with no validation or conversion, so any value set comes back unchanged. Unset
 * String and object fields read as null and unset int fields read as 0. A caller therefore cannot
 * tell a missing int from an explicit zero.
 */
package com.dortatia.agent.bean;

/**
 * Inherits whatever BaseBean declares. The accessor names keep the underscored field names
 * (getAccess_token, not getAccessToken), so renaming a field or accessor changes the property name
 * seen by anything that looks these up by name.
 */
public class UserBean extends BaseBean {

    private String dortatia_alc;
    /**
     * Profile data for the user. It is null until setPassport_info is called, so check it before
     * reading any profile value through it.
     */
    private PassportInfoBean passport_info;
    /**
     * Stored exactly as given; nothing here rejects a null or empty token.
     */
    private String access_token;
    private String global_url;
    /**
     * Plain int defaulting to 0. No range is enforced, so any int passed to setIs_global is kept
     * as is.
     */
    private int is_global;

    /**
     * Returns the stored String reference directly. The result is null if no token has been set.
     */
    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Returns the same nested object that was stored, not a copy, so changes made through the
     * returned bean are visible through this UserBean too.
     */
    public PassportInfoBean getPassport_info() {
        return passport_info;
    }

    /**
     * Replaces the whole nested profile. Passing null detaches it, and later reads of
     * passport_info then return null.
     */
    public void setPassport_info(PassportInfoBean passport_info) {
        this.passport_info = passport_info;
    }

    public String getGlobal_url() {
        return global_url;
    }

    public void setGlobal_url(String global_url) {
        this.global_url = global_url;
    }

    /**
     * Returns 0 both when the value was never set and when 0 was set explicitly.
     */
    public int getIs_global() {
        return is_global;
    }

    public void setIs_global(int is_global) {
        this.is_global = is_global;
    }

    public String getDortatia_alc() {
        return dortatia_alc;
    }

    public void setDortatia_alc(String dortatia_alc) {
        this.dortatia_alc = dortatia_alc;
    }

    /**
     * A static nested class, so it can be created without a UserBean instance. It also extends
     * BaseBean, and it is linked to a user only by passing it to setPassport_info.
     */
    public static class PassportInfoBean  extends BaseBean{

        private String id;
        private String name;
        private String real_name;
        private String last_name;
        private String first_name;
        private String prefix;
        private String email;
        private String mobile;
        private String phone;
        private String gender;
        /**
         * This and the following counters and flags are ints that read 0 until set. No bounds are
         * checked, so negative values are stored as given.
         */
        private int is_expert;
        private int is_steward;
        private int assets;
        private int income;
        private int type;
        private int praise_num;
        /**
         * Kept as raw text. No date or time parsing or format check happens here, so any string is
         * accepted.
         */
        private String last_time;
        private String icon;
        private String baidu_icon;
        private String description;
        private String description_steward;
        private String province_id;
        private int state;
        private String mini_open_id;
        private String mini_prepay_id;
        private String country_code;
        private String country_id;
        private String city_id;
        private String mini_form_id;
        /**
         * Unlike the other is_ fields this one is a String, so compare it with equals rather than
         * as a number, and expect null when unset.
         */
        private String is_forbid;
        private String invitation_code;
        /**
         * Both timestamps are unparsed strings. Ordering or comparing them as dates needs parsing
         * outside this class.
         */
        private String created_at;
        private String updated_at;
        /**
         * Typed Object, so any value type can be stored here. A reader must check the runtime type
         * before casting it.
         */
        private Object deleted_at;
        private String company_name;
        private String ease_pwd;
        private String expert_type;
        private String expert_country;
        private int p_identity;
        private String policy_url;
        private String clause_url;
        private String user_agreement_url;
        private int answer_num;
        /**
         * "from" is not a reserved word in Java, so it is a legal field name, and its accessors
         * become getFrom and setFrom.
         */
        private String from;
        private int is_qualified;
        private int is_tong;
        private int is_majia;

        /**
         * This and the other URL getters return the stored string untouched. Nothing checks that
         * it is a well-formed URL.
         */
        public String getUser_agreement_url() {
            return user_agreement_url;
        }

        public void setUser_agreement_url(String user_agreement_url) {
            this.user_agreement_url = user_agreement_url;
        }

        public String getPolicy_url() {
            return policy_url;
        }

        public void setPolicy_url(String policy_url) {
            this.policy_url = policy_url;
        }

        public String getClause_url() {
            return clause_url;
        }

        public void setClause_url(String clause_url) {
            this.clause_url = clause_url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription_steward() {
            return description_steward;
        }

        public void setDescription_steward(String description_steward) {
            this.description_steward = description_steward;
        }

        public String getCountry_code() {
            return country_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public String getExpert_country() {
            return expert_country;
        }

        public void setExpert_country(String expert_country) {
            this.expert_country = expert_country;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getBaidu_icon() {
            return baidu_icon;
        }

        public void setBaidu_icon(String baidu_icon) {
            this.baidu_icon = baidu_icon;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEase_pwd() {
            return ease_pwd;
        }

        public void setEase_pwd(String ease_pwd) {
            this.ease_pwd = ease_pwd;
        }

        public int getIs_expert() {
            return is_expert;
        }

        public void setIs_expert(int is_expert) {
            this.is_expert = is_expert;
        }

        public int getIs_steward() {
            return is_steward;
        }

        public void setIs_steward(int is_steward) {
            this.is_steward = is_steward;
        }

        public int getIs_tong() {
            return is_tong;
        }

        public void setIs_tong(int is_tong) {
            this.is_tong = is_tong;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getExpert_type() {
            return expert_type;
        }

        public void setExpert_type(String expert_type) {
            this.expert_type = expert_type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getP_identity() {
            return p_identity;
        }

        public void setP_identity(int p_identity) {
            this.p_identity = p_identity;
        }

        public int getIs_majia() {
            return is_majia;
        }

        public void setIs_majia(int is_majia) {
            this.is_majia = is_majia;
        }

        public int getAnswer_num() {
            return answer_num;
        }

        public void setAnswer_num(int answer_num) {
            this.answer_num = answer_num;
        }

        public int getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(int praise_num) {
            this.praise_num = praise_num;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public int getAssets() {
            return assets;
        }

        public void setAssets(int assets) {
            this.assets = assets;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getIs_qualified() {
            return is_qualified;
        }

        public void setIs_qualified(int is_qualified) {
            this.is_qualified = is_qualified;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Callers usually need a cast here. Casting without an instanceof check throws
         * ClassCastException if the stored value has another type.
         */
        public Object getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public String getMini_open_id() {
            return mini_open_id;
        }

        public void setMini_open_id(String mini_open_id) {
            this.mini_open_id = mini_open_id;
        }

        public String getMini_prepay_id() {
            return mini_prepay_id;
        }

        public void setMini_prepay_id(String mini_prepay_id) {
            this.mini_prepay_id = mini_prepay_id;
        }

        public String getMini_form_id() {
            return mini_form_id;
        }

        public void setMini_form_id(String mini_form_id) {
            this.mini_form_id = mini_form_id;
        }

        /**
         * Returns a String, not an int like getIs_expert or getIs_steward, so callers cannot use
         * numeric comparison on it.
         */
        public String getIs_forbid() {
            return is_forbid;
        }

        public void setIs_forbid(String is_forbid) {
            this.is_forbid = is_forbid;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getPrefix() {
            return prefix;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }
    }
}
