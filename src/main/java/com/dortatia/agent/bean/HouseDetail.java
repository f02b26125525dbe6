/*
 * Holds one property listing's details as a mutable, Serializable record. It covers location ids
 * and names, publish and review state, picture strings, size, price and deposit figures, opening
 * dates, and four lists: room layouts, amenities, buyer purposes and building facilities. Many
 * coded values sit beside a separately stored display name, and nothing keeps each pair in step,
 * so code that changes a code must also set its name. Getters return stored references and setters
 * keep what they are given, without copies or validation. No serialVersionUID is declared, so the
 * JVM derives one from the fields and non-private methods; changing them breaks reading older
 * serialized copies.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取詳情
 */
public class HouseDetail implements Serializable{

    /**
     * Java serialization covers rooms, tenement, buyers_purpose and facility as well, since their
     * element classes implement Serializable.
     */
    private int country_id;
    /**
     * Location is kept as country, state and city ids plus their display names; setting an id does
     * not refresh the matching name.
     */
    private int city_id;
    private int state_id;
    private String state_name;
    private String country_name;
    private String city_name;
    /**
     * Display text stored apart from the String property field below; the two are never
     * synchronised here.
     */
    private String property_name;
    /**
     * Text form of sell_condition; updating one leaves the other unchanged.
     */
    private String sell_condition_name;
    /**
     * Text form of is_publish, set independently of it.
     */
    private String is_publish_name ;
    /**
     * Each RoomsBean is one layout with its own sizes, price and facilities; the list is null
     * until set, so check before iterating.
     */
    private List<RoomsBean> rooms;// 户型 看房哪种户型 户型保存
    /**
     * A single string, like the other *_pics fields; no splitting or parsing happens in this
     * class.
     */
    private String pics;
    /**
     * Latitude and longitude are strings; Double.parseDouble throws on null or malformed text, so
     * maps or distance math must parse and guard first.
     */
    private String lat;
    /**
     * An int field starts at 0, so a freshly built HouseDetail reads as unpublished until a value
     * is set.
     */
    private int is_publish;//是否发布上架，1上架，0下架
    /**
     * Stored as text though it describes a number of days; parse before any numeric comparison.
     */
    private String payment_scale;//买家预付有效天数,modal控制
    private String address ;
    private String lng;//经度
    /**
     * Unit code for size; its localized label is size_type_name, declared further down.
     */
    private int size_type;//房间大小单位
    private String location_pics;
    private String cover_image;//上传图片接口返回

    private String design_pics;//设计图

    private String introduce;//介绍
    private String construction_pics;//施工图

    /**
     * Int id; CheckBean and ControlBean.HouseSelectBean carry house ids as strings, so comparisons
     * need String.valueOf or parsing.
     */
    private int id;
    /**
     * One string here, while BasicInfoBean offers property as a list of SelectBean options.
     */
    private String  property;
    /**
     * Numeric code whose display text is house_type_name, set separately.
     */
    private int house_type;

    private String sample_pics;
    /**
     * One of several opening-date fields, open_time, open_time_year, open_time_month,
     * opening_time_year and opening_time_month; all are strings and none is derived from another
     * here.
     */
    private String open_time_shu_ju_biao;//开盘日(数据表)
    private String open_time_year;//购房资料(年)
    /**
     * An unset value reads as 0, which cannot be told apart from a real zero.
     */
    private int signed;//签约时间(天)

    private String title;//标题

    private String open_time_month;//购房资料转数字格式

    /**
     * Separate from open_time_year despite the near-identical name; each pair has its own getter
     * and setter.
     */
    private String opening_time_year;
    private String opening_time_month;

    /**
     * TenementBean id/name pairs; null until set.
     */
    private List<TenementBean> tenement;//配套
    private String house_type_name;

    /**
     * Building-level facilities as FacilityBean, a different type from RoomsBean.RoomFacilityBean
     * even though both hold id, name and pic.
     */
    private List<FacilityBean> facility;

    /**
     * Whole numbers only; a fractional area such as 85.5 cannot be held in this int, and its unit
     * comes from size_type.
     */
    private int size;//面积
    /**
     * Int amount read together with deposit_unit (code) or deposit_unit_name (text); the largest
     * value it can hold is 2147483647.
     */
    private int deposit;//定金
    private String deposit_unit_name;//定金单位
    private int deposit_unit;//定金单位



    /**
     * Code whose text form is sell_condition_name; the two are set separately.
     */
    private int sell_condition;//购买条件
    /**
     * Int flag with no range check; 0 until set.
     */
    private int on_line;//在线带看
    private String open_time;//开盘时间

    public String getConstruction_pics() {
        return construction_pics;
    }

    public void setConstruction_pics(String construction_pics) {
        this.construction_pics = construction_pics;
    }

    public int getSell_condition() {
        return sell_condition;
    }

    public void setSell_condition(int sell_condition) {
        this.sell_condition = sell_condition;
    }

    public String getDeposit_unit_name() {
        return deposit_unit_name;
    }

    public void setDeposit_unit_name(String deposit_unit_name) {
        this.deposit_unit_name = deposit_unit_name;
    }

    /**
     * Declared among the accessors rather than with the other fields; field placement does not
     * change behaviour.
     */
    private String size_type_name;//面积单位 多语种

    public String getSize_type_name() {
        return size_type_name;
    }

    public void setSize_type_name(String size_type_name) {
        this.size_type_name = size_type_name;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads a field declared just below; an unset value is 0, which the field's own comment treats
     * as pending.
     */
    public int getVerify_condition() {
        return verify_condition;
    }

    public void setVerify_condition(int verify_condition) {
        this.verify_condition = verify_condition;
    }

    private int verify_condition;//审核条件：0：待审核，1：审核通过， -1： 审核拒绝

    public String getOpen_time_month() {
        return open_time_month;
    }

    public void setOpen_time_month(String open_time_month) {
        this.open_time_month = open_time_month;
    }

    public String getProperty_name() {
        return property_name;
    }

    public void setProperty_name(String property_name) {
        this.property_name = property_name;
    }

    public String getOpen_time_shu_ju_biao() {
        return open_time_shu_ju_biao;
    }

    public void setOpen_time_shu_ju_biao(String open_time_shu_ju_biao) {
        this.open_time_shu_ju_biao = open_time_shu_ju_biao;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getSell_condition_name() {
        return sell_condition_name;
    }

    public void setSell_condition_name(String sell_condition_name) {
        this.sell_condition_name = sell_condition_name;
    }

    public String getIs_publish_name() {
        return is_publish_name;
    }

    public void setIs_publish_name(String is_publish_name) {
        this.is_publish_name = is_publish_name;
    }

    public String getOpening_time_year() {
        return opening_time_year;
    }

    public void setOpening_time_year(String opening_time_year) {
        this.opening_time_year = opening_time_year;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState_id() {
        return state_id;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }


    public int getHouse_type() {
        return house_type;
    }

    public void setHouse_type(int house_type) {
        this.house_type = house_type;
    }


    public String getLocation_pics() {
        return location_pics;
    }

    public void setLocation_pics(String location_pics) {
        this.location_pics = location_pics;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }


    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getIs_publish() {
        return is_publish;
    }

    public void setIs_publish(int is_publish) {
        this.is_publish = is_publish;
    }


    public int getDeposit_unit() {
        return deposit_unit;
    }

    public void setDeposit_unit(int deposit_unit) {
        this.deposit_unit = deposit_unit;
    }

    public int getOn_line() {
        return on_line;
    }

    public void setOn_line(int on_line) {
        this.on_line = on_line;
    }

    public String getPayment_scale() {
        return payment_scale;
    }

    public void setPayment_scale(String payment_scale) {
        this.payment_scale = payment_scale;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getSize_type() {
        return size_type;
    }

    public void setSize_type(int size_type) {
        this.size_type = size_type;
    }

    public String getDesign_pics() {
        return design_pics;
    }

    public void setDesign_pics(String design_pics) {
        this.design_pics = design_pics;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }


    public int getSigned() {
        return signed;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public String getOpen_time_year() {
        return open_time_year;
    }

    public void setOpen_time_year(String open_time_year) {
        this.open_time_year = open_time_year;
    }

    public String getOpening_time_month() {
        return opening_time_month;
    }

    public void setOpening_time_month(String opening_time_month) {
        this.opening_time_month = opening_time_month;
    }


    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public String getHouse_type_name() {
        return house_type_name;
    }

    public void setHouse_type_name(String house_type_name) {
        this.house_type_name = house_type_name;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getSample_pics() {
        return sample_pics;
    }

    public void setSample_pics(String sample_pics) {
        this.sample_pics = sample_pics;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    /**
     * Returns the stored list itself; adding or removing rooms through it changes this detail
     * directly.
     */
    public List<RoomsBean> getRooms() {
        return rooms;
    }

    /**
     * Keeps the given reference without copying, so later changes by the caller show up here.
     */
    public void setRooms(List<RoomsBean> rooms) {
        this.rooms = rooms;
    }





    public List<TenementBean> getTenement() {
        return tenement;
    }

    public void setTenement(List<TenementBean> tenement) {
        this.tenement = tenement;
    }

    /**
     * Backed by buyers_purpose, declared further down next to its element class.
     */
    public List<BuyersPurposeBean> getBuyers_purpose() {
        return buyers_purpose;
    }

    public void setBuyers_purpose(List<BuyersPurposeBean> buyers_purpose) {
        this.buyers_purpose = buyers_purpose;
    }

    public List<FacilityBean> getFacility() {
        return facility;
    }

    public void setFacility(List<FacilityBean> facility) {
        this.facility = facility;
    }

    /**
     * Minimal id/name pair; id is a String here, unlike the int ids of HouseDetail and RoomsBean.
     */
    public static class TenementBean implements Serializable {

        private String id;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Declared beside its element class; its position among the nested types has no effect.
     */
    private List<BuyersPurposeBean> buyers_purpose;

    /**
     * Same fields as TenementBean but a separate type, so instances of one cannot go into the
     * other's list.
     */
    public static class BuyersPurposeBean implements Serializable {

        private String id;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One room layout: counts and sizes as ints, each size paired with a unit code and a localized
     * unit name, a price with its unit code and name, one picture string and a list of room
     * facilities. Fields are declared in scattered order among the accessors; order has no effect.
     */
    public static class RoomsBean implements Serializable {

        /**
         * The number carries no unit; read it with acreage_size_type for the code and
         * acreage_size_type_name for the label.
         */
        private int acreage_size;//房型：建筑面积(这里是int)
        /**
         * Counts such as garage, hall, balcony, baths, beds and kitchen start at 0, so an unset
         * count looks the same as a real zero.
         */
        private int garage;//房型：车库(这里是int)
        private int hall;//房型：厅(这里的int)

        public int getAcreage_size() {
            return acreage_size;
        }

        public void setAcreage_size(int acreage_size) {
            this.acreage_size = acreage_size;
        }

        public int getGarage() {
            return garage;
        }

        public void setGarage(int garage) {
            this.garage = garage;
        }

        public int getHall() {
            return hall;
        }

        public void setHall(int hall) {
            this.hall = hall;
        }

        /**
         * Reads a field declared below this accessor.
         */
        public int getStructure_size() {
            return structure_size;
        }

        public void setStructure_size(int structure_size) {
            this.structure_size = structure_size;
        }

        /**
         * Has its own unit pair, structure_size_type and structure_size_type_name, separate from
         * the acreage units, so the two sizes may use different units.
         */
        private int structure_size;//房型：面积(这里是int)
        private String pic ;//所属户型照片

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getBalcony() {
            return balcony;
        }

        public void setBalcony(int balcony) {
            this.balcony = balcony;
        }

        public String getAcreage_size_type_name() {
            return acreage_size_type_name;
        }

        public void setAcreage_size_type_name(String acreage_size_type_name) {
            this.acreage_size_type_name = acreage_size_type_name;
        }

        public int getStructure_size_type() {
            return structure_size_type;
        }

        public void setStructure_size_type(int structure_size_type) {
            this.structure_size_type = structure_size_type;
        }

        public int getAcreage_size_type() {
            return acreage_size_type;
        }

        public void setAcreage_size_type(int acreage_size_type) {
            this.acreage_size_type = acreage_size_type;
        }

        public int getBaths() {
            return baths;
        }

        public void setBaths(int baths) {
            this.baths = baths;
        }

        private int balcony;//房型：阳台(这里是int)
        private String acreage_size_type_name;//房型：建筑面积单位(这里是多语种)
        private int structure_size_type;//房型：结构面积单位(这里是编号)
        private int   acreage_size_type;//房型：建筑面积单位(这里是编号)
        private int   baths;//房型：卫生间(这里是int)


        public String getStructure_size_type_name() {
            return structure_size_type_name;
        }

        public void setStructure_size_type_name(String structure_size_type_name) {
            this.structure_size_type_name = structure_size_type_name;
        }

        private String  structure_size_type_name;//房型：结构面积单位(这里是多语种)
        /**
         * Int, so no fractional amounts and nothing above 2147483647; its unit comes from
         * price_type and price_type_name.
         */
        private int price;
        private String name;
        private int price_type;//价格单位

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPrice_type() {
            return price_type;
        }

        public void setPrice_type(int price_type) {
            this.price_type = price_type;
        }

        public String getPrice_type_name() {
            return price_type_name;
        }

        public void setPrice_type_name(String price_type_name) {
            this.price_type_name = price_type_name;
        }

        private String price_type_name;//价格单位多语言

        /**
         * Int id, unlike the String ids of the facility and tenement types.
         */
        private int id;
        private int beds;//卧室数
        private int kitchen;//厨房数

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBeds() {
            return beds;
        }

        public void setBeds(int beds) {
            this.beds = beds;
        }

        public int getKitchen() {
            return kitchen;
        }

        public void setKitchen(int kitchen) {
            this.kitchen = kitchen;
        }

        /**
         * Null until set; each entry describes one facility of this room only.
         */
        private List<RoomFacilityBean> room_facility;



        public List<RoomFacilityBean> getRoom_facility() {
            return room_facility;
        }

        public void setRoom_facility(List<RoomFacilityBean> room_facility) {
            this.room_facility = room_facility;
        }

        /**
         * Nested inside RoomsBean, so outside code refers to it as
         * HouseDetail.RoomsBean.RoomFacilityBean.
         */
        public static class RoomFacilityBean implements Serializable {

            private String id;
            private String name;
            private String pic;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }
        }
    }



    /**
     * Same fields as RoomFacilityBean but a distinct class; converting between them means copying
     * id, name and pic by hand.
     */
    public static class FacilityBean implements Serializable {
        private String id;
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
