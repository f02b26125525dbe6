/*
 * Holds one project's detail as private fields read through getters, with five static nested
 * holders for the feature block, the share data and the VR, video and picture lists. isUserSigned
 * is the one getter that derives a value; each other getter returns its field unchanged. Nothing
 * in the class sets a field, so any value the payload lacks stays null, or 0 for the two int
 * fields.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * Project detail shown by HouseDetailActivity: header media, texts, tags and the signing state.
 */
public class HouseDetailBean {

    private String title;
    private String city;
    private String address;
    /**
     * Latitude and longitude stay text, so a map caller must parse them and handle null or
     * non-numeric values itself.
     */
    private String latitude;
    private String longitude;
    private String bd_email;
    private String sale_condition;
    private String max_signed_num;
    private String house_agreement_title;
    private String house_agreement_url;
    /**
     * 1 when the agent has signed this project.
     */
    private int is_user_signed;
    /**
     * Above 0 when the agent's identity is verified.
     */
    private int is_audio_status;
    private HouseFeatureBean house_feature;
    private ShareBean share;
    /**
     * Any of these four lists is null when it was never filled, so callers check before iterating.
     */
    private List<HouseTagBean> tags;
    private List<VrsBean> vrs;
    private List<VideosBean> videos;
    private List<PicsBean> pics;

    /**
     * Only the exact value 1 counts as signed: 0 (the unfilled default) and any other number, such
     * as 2, all return false.
     */
    public boolean isUserSigned() {
        return is_user_signed == 1;
    }

    public String getTitle() {
        return title;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getBd_email() {
        return bd_email;
    }

    public String getSale_condition() {
        return sale_condition;
    }

    public String getMax_signed_num() {
        return max_signed_num;
    }

    public String getHouse_agreement_title() {
        return house_agreement_title;
    }

    public String getHouse_agreement_url() {
        return house_agreement_url;
    }

    public int getIs_audio_status() {
        return is_audio_status;
    }

    /**
     * May return null when the feature block is absent; its price and payment rate are text, not
     * numbers.
     */
    public HouseFeatureBean getHouse_feature() {
        return house_feature;
    }

    public ShareBean getShare() {
        return share;
    }

    public List<HouseTagBean> getTags() {
        return tags;
    }

    public List<VrsBean> getVrs() {
        return vrs;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public static class HouseFeatureBean {

        private String feature;
        private String price_rmb;
        private String payment_rate;

        public String getFeature() {
            return feature;
        }

        public String getPrice_rmb() {
            return price_rmb;
        }

        public String getPayment_rate() {
            return payment_rate;
        }
    }

    public static class ShareBean {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class VrsBean {

        private String img;
        private String vr_url;

        public String getImg() {
            return img;
        }

        public String getVr_url() {
            return vr_url;
        }
    }

    public static class VideosBean {

        private String img;
        private String video_url;

        public String getImg() {
            return img;
        }

        public String getVideo_url() {
            return video_url;
        }
    }

    /**
     * Unlike the VR and video holders, a picture carries only an image address and nothing to
     * open.
     */
    public static class PicsBean {

        private String img;

        public String getImg() {
            return img;
        }
    }
}
