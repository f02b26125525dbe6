/*
 * Holds the home dashboard payload: three nested blocks for invitation, shop counters and global
 * shop state, plus a list of ListBean entries. Every field has only a getter, so the data is
 * read-only once filled, and any missing block is null.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * The home dashboard: shop counters, invitation block, global shop state and a paged list.
 */
public class IndexData {

    private String newbie_manual_url;
    private InvitationInfoBean invitation_info;
    private ShopInfoBean shop_info;
    private GlobalInfoBean global_info;
    /**
     * Null when the payload has no list; an empty list and a missing one are different values
     * here.
     */
    private List<ListBean> list;

    public String getNewbie_manual_url() {
        return newbie_manual_url;
    }

    public InvitationInfoBean getInvitation_info() {
        return invitation_info;
    }

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public GlobalInfoBean getGlobal_info() {
        return global_info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class InvitationInfoBean {

        private String coupon_img_url;
        /**
         * HTML shown in a WebView.
         */
        private String coupon_document_android;
        private String invitation_register_url;

        public String getCoupon_img_url() {
            return coupon_img_url;
        }

        public String getCoupon_document_android() {
            return coupon_document_android;
        }

        public String getInvitation_register_url() {
            return invitation_register_url;
        }
    }

    public static class ShopInfoBean {

        /**
         * The counters are text, not numbers, so they can be shown as received; any arithmetic
         * needs parsing first.
         */
        private String new_visitors_num;
        private String new_customer_num;
        private String new_houses_num;
        private String new_videos_num;
        private List<String> network_text;

        public String getNew_visitors_num() {
            return new_visitors_num;
        }

        public String getNew_customer_num() {
            return new_customer_num;
        }

        public String getNew_houses_num() {
            return new_houses_num;
        }

        public String getNew_videos_num() {
            return new_videos_num;
        }

        public List<String> getNetwork_text() {
            return network_text;
        }
    }

    public static class GlobalInfoBean {

        /**
         * 0 when the agent has no global shop.
         */
        private int is_global_shop;
        private String invita_open_shop;

        /**
         * Returns 0 both when the agent has no global shop and when the field was never filled,
         * since 0 is the int default; the two cases cannot be told apart.
         */
        public int getIs_global_shop() {
            return is_global_shop;
        }

        public String getInvita_open_shop() {
            return invita_open_shop;
        }
    }

    /**
     * One entry of the paged list; its creation time stays text and is neither parsed nor
     * formatted here.
     */
    public static class ListBean {

        private String id;
        private String title;
        private String img;
        private String url;
        private String created_at;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
