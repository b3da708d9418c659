/*
 * Holds one long-distance order record: passenger and driver ids, names, avatars and phones, the
 * driver's offer, winning offer and reference price, route addresses and start coordinates,
 * timing, status, tags and a distance. Every field is a String, even numeric ones such as number,
 * status and the coordinates, except between_distance, which is an int. Most setters return void,
 * but setWin_bid_offer and setTotal_mileage return this. getStatusName parses the status string
 * and maps its code to a Chinese label.
 */
package com.telnonor.spider.channel_b_car.b4.Entity;

public class LongDistanceDriverOrder {
    private String id;// 订单id


    private String passenger_uid;


    private String  order_sn;

    public String getDriver_uid() {
        return driver_uid;
    }

    public void setDriver_uid(String driver_uid) {
        this.driver_uid = driver_uid;
    }

    private String driver_uid;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getDriver_offer() {
        return driver_offer;
    }

    public void setDriver_offer(String driver_offer) {
        this.driver_offer = driver_offer;
    }

    /**
     * The offers are Strings like the other prices, so any comparison or sum needs parsing first.
     */
    private String driver_offer;
    private String win_bid_offer;

    public String getWin_bid_offer() {
        return win_bid_offer;
    }

    /**
     * Unlike most setters here, this one returns this and can be chained.
     */
    public LongDistanceDriverOrder setWin_bid_offer(String win_bid_offer) {
        this.win_bid_offer = win_bid_offer;
        return this;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPassenger_uid() {
        return passenger_uid;
    }



    public void setPassenger_uid(String passenger_uid) {
        this.passenger_uid = passenger_uid;
    }

    public String getReference_price() {
        return reference_price;
    }

    public void setReference_price(String reference_price) {
        this.reference_price = reference_price;
    }



    private String reference_price;// 参考价




    private String total_mileage;


    public String getTotal_mileage() {
        return total_mileage;
    }

    /**
     * Also returns this, like setWin_bid_offer, while the setters around it return void.
     */
    public LongDistanceDriverOrder setTotal_mileage(String total_mileage) {
        this.total_mileage = total_mileage;
        return this;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    private String start_time;// 预计出发时间
    private String start_address;
    /**
     * The start longitude is a String. Its matching start_latitude is declared further down, next
     * to status.
     */
    private String  start_longitude;

    public String getStart_address() {
        return start_address;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public String getStart_longitude() {
        return start_longitude;
    }

    public void setStart_longitude(String start_longitude) {
        this.start_longitude = start_longitude;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    private String cancel_reason;

    public String getStart_latitude() {
        return start_latitude;
    }

    public void setStart_latitude(String start_latitude) {
        this.start_latitude = start_latitude;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String start_latitude;
    private String status;
    private String number;// 乘车人数

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRequirement_tags() {
        return requirement_tags;
    }

    public void setRequirement_tags(String requirement_tags) {
        this.requirement_tags = requirement_tags;
    }

    private String requirement_tags;// 要求

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    private String end_address;//  目的地



    private String  passenger_nickname;

    public String getPassenger_nickname() {
        return passenger_nickname;
    }

    public void setPassenger_nickname(String passenger_nickname) {
        this.passenger_nickname = passenger_nickname;
    }

    public String getPassenger_avatar() {
        return passenger_avatar;
    }

    public void setPassenger_avatar(String passenger_avatar) {
        this.passenger_avatar = passenger_avatar;
    }

    public String getPassenger_phone() {
        return passenger_phone;
    }

    public void setPassenger_phone(String passenger_phone) {
        this.passenger_phone = passenger_phone;
    }

    private String passenger_avatar;
    private String passenger_phone;
    private String  driver_phone;

    public String getDriver_phone() {
        return driver_phone;
    }

    public void setDriver_phone(String driver_phone) {
        this.driver_phone = driver_phone;
    }

    public String getDriver_nickname() {
        return driver_nickname;
    }

    public void setDriver_nickname(String driver_nickname) {
        this.driver_nickname = driver_nickname;
    }

    public String getDriver_avatar() {
        return driver_avatar;
    }

    public void setDriver_avatar(String driver_avatar) {
        this.driver_avatar = driver_avatar;
    }

    private String driver_nickname;
    private String driver_avatar;


    /**
     * The only int field, so it reads 0 when never set, while every String field reads null.
     */
    private  int between_distance;


    public int getBetween_distance() {
        return between_distance;
    }

    public void setBetween_distance(int between_distance) {
        this.between_distance = between_distance;
    }

    /**
     * Parses the status string and returns the label for its code. For example "100" gives 乘客已取消
     * and "4" gives 进行中.
     */
    public String getStatusName() {
        // Integer.valueOf throws NumberFormatException when status is null or not a whole number,
        // so status must be set to a numeric string before this is called.
        int statusid = Integer.valueOf(getStatus()).intValue();
        switch(statusid){
            case 1:
                return "待抢";
            case 2:
                return "待乘客确认";
            case 3:
                return "已抢";

            case 4:
                return "进行中";
            case 5:
                return "已完成";
            // Codes 11, 12, 100 and 101 sit outside the 1 to 5 run. Every case returns directly,
            // so the order of the cases does not matter.
            case 12:
                return "乘客未选择您";
            case 11:
                return "流标";
            case 100:
                return "乘客已取消";
            case 101:
                return "司机已取消";

            // Any other code, including 0 and 6 to 10, shows the same label as code 1.
            default:
                return "待抢";

        }

    }
}
