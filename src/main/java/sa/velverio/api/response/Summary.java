/*
 * Maps an order summary from JSON: identifiers and a code, the add date, state, read and completed
 * flags, a quantity, and money amounts kept as strings. Eight fields typed Object take whatever
 * JSON value arrives, so callers must check the runtime type before use. Every field has a plain
 * getter and setter, and the class is Serializable so an instance can go through Java
 * serialization.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Summary implements Serializable {

    @SerializedName("Order_ID")
    @Expose
    private int orderID;
    @SerializedName("Order_Code")
    @Expose
    private String orderCode;
    /**
     * userID and appUserID come from separate keys, User_ID and AppUser_ID, and are not combined
     * here.
     */
    @SerializedName("User_ID")
    @Expose
    private int userID;
    @SerializedName("AppUser_ID")
    @Expose
    private int appUserID;
    @SerializedName("Add_Date")
    @Expose
    private String addDate;
    /**
     * Kept as the raw int from OrderState, with no mapping to named states in this class.
     */
    @SerializedName("OrderState")
    @Expose
    private int orderState;
    /**
     * These boolean flags default to false if the JSON omits them, and their getters use the isIs
     * prefix, as in isIsRead.
     */
    @SerializedName("Is_Read")
    @Expose
    private boolean isRead;
    @SerializedName("Is_Completed")
    @Expose
    private boolean isCompleted;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    /**
     * subtotal, fees, Discount and totalPrice stay as text exactly as sent. No arithmetic happens
     * here, so summing them needs a parse first, for example "10.50" into a decimal.
     */
    @SerializedName("subtotal")
    @Expose
    private String subtotal;
    @SerializedName("fees")
    @Expose
    private String fees;
    @SerializedName("Discount")
    @Expose
    private String discount;
    @SerializedName("totalPrice")
    @Expose
    private String totalPrice;
    /**
     * With Gson's default handling, an Object field gets a Double for a JSON number, a String for
     * a string, a Boolean, a map for an object, a list for an array, or null. An ID sent as 3
     * therefore comes back as 3.0.
     */
    @SerializedName("PayType_ID")
    @Expose
    private Object payTypeID;
    @SerializedName("NotFound_ID")
    @Expose
    private Object notFoundID;
    @SerializedName("Coupon_ID")
    @Expose
    private Object couponID;
    @SerializedName("DeliveryTime")
    @Expose
    private Object deliveryTime;
    @SerializedName("DeliverType_ID")
    @Expose
    private Object deliverTypeID;
    @SerializedName("Lat")
    @Expose
    private Object lat;
    /**
     * Named _long because long is a Java keyword; the JSON key stays Long, and the accessors are
     * getLong and setLong.
     */
    @SerializedName("Long")
    @Expose
    private Object _long;
    @SerializedName("BranchID")
    @Expose
    private Object branchID;

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getAppUserID() {
        return appUserID;
    }

    public void setAppUserID(int appUserID) {
        this.appUserID = appUserID;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Object getPayTypeID() {
        return payTypeID;
    }

    public void setPayTypeID(Object payTypeID) {
        this.payTypeID = payTypeID;
    }

    public Object getNotFoundID() {
        return notFoundID;
    }

    public void setNotFoundID(Object notFoundID) {
        this.notFoundID = notFoundID;
    }

    public Object getCouponID() {
        return couponID;
    }

    public void setCouponID(Object couponID) {
        this.couponID = couponID;
    }

    public Object getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Object deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Object getDeliverTypeID() {
        return deliverTypeID;
    }

    public void setDeliverTypeID(Object deliverTypeID) {
        this.deliverTypeID = deliverTypeID;
    }

    public Object getLat() {
        return lat;
    }

    public void setLat(Object lat) {
        this.lat = lat;
    }

    public Object getLong() {
        return _long;
    }

    public void setLong(Object _long) {
        this._long = _long;
    }

    public Object getBranchID() {
        return branchID;
    }

    public void setBranchID(Object branchID) {
        this.branchID = branchID;
    }

}
