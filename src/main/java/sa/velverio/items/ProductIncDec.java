/*
 * Holds one cart-line record read by Gson from JSON, combining the row's own IDs with values whose
 * key names carry a "CartF_ID." or "SubOptionId." prefix. Gson matches each @SerializedName
 * exactly, so those dotted names are flat top-level keys, not nested objects. The class only
 * stores and returns values: it does no arithmetic on quantity or amount, and no field is derived
 * from or checked against another.
 */
package sa.velverio.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductIncDec {

    /**
     * A key absent from the JSON leaves its field at the Java default, so an int reads 0 and an
     * Object reads null; a 0 therefore cannot be told apart from a missing key.
     */
    @Expose
    @SerializedName("ID")
    private int iD;
    @Expose
    @SerializedName("CartF_ID")
    private int cartFID;
    @Expose
    @SerializedName("SubOptionId")
    private int subOptionId;
    /**
     * This field is typed as Object, so Gson's default handling stores whatever JSON value
     * arrives: null, a String, a Double for any number, a Boolean, a List or a map. Callers must
     * test the type before casting.
     */
    @Expose
    @SerializedName("Notes")
    private Object notes;
    @Expose
    @SerializedName("CartF_ID.Cart_ID")
    private int cartFIDCartID;
    @Expose
    @SerializedName("CartF_ID.Product_ID")
    private int cartFIDProductID;
    /**
     * Quantity is kept as the server sends it; nothing here bounds or adjusts it, so zero or
     * negative values pass through unchanged.
     */
    @Expose
    @SerializedName("CartF_ID.quantity")
    private int cartFIDQuantity;
    /**
     * option1 and option2 are untyped like notes and need the same runtime type check.
     */
    @Expose
    @SerializedName("CartF_ID.option1")
    private Object cartFIDOption1;
    @Expose
    @SerializedName("CartF_ID.option2")
    private Object cartFIDOption2;
    /**
     * The add date stays a raw string; this class does no parsing or time zone handling.
     */
    @Expose
    @SerializedName("CartF_ID.Add_Date")
    private String cartFIDAddDate;
    @Expose
    @SerializedName("SubOptionId.SubOptionId")
    private int subOptionIdSubOptionId;
    @Expose
    @SerializedName("SubOptionId.optionId")
    private int subOptionIdOptionId;
    /**
     * Name_Ar maps to a String while Name_En below maps to an Object, so code that reads both
     * cannot handle them the same way.
     */
    @Expose
    @SerializedName("SubOptionId.Name_Ar")
    private String subOptionIdNameAr;
    @Expose
    @SerializedName("SubOptionId.Name_En")
    private Object subOptionIdNameEn;
    /**
     * Amount is an int, so a JSON number with a fractional part cannot fit here and Gson reports
     * an error instead of rounding.
     */
    @Expose
    @SerializedName("SubOptionId.Amount")
    private int subOptionIdAmount;

    /**
     * @return The iD
     */
    public int getID() {
        return iD;
    }

    /**
     * @param iD The ID
     */
    public void setID(int iD) {
        this.iD = iD;
    }

    /**
     * @return The cartFID
     */
    public int getCartFID() {
        return cartFID;
    }

    /**
     * @param cartFID The CartF_ID
     */
    public void setCartFID(int cartFID) {
        this.cartFID = cartFID;
    }

    /**
     * @return The subOptionId
     */
    public int getSubOptionId() {
        return subOptionId;
    }

    /**
     * @param subOptionId The SubOptionId
     */
    public void setSubOptionId(int subOptionId) {
        this.subOptionId = subOptionId;
    }

    /**
     * @return The notes
     */
    public Object getNotes() {
        return notes;
    }

    /**
     * @param notes The Notes
     */
    public void setNotes(Object notes) {
        this.notes = notes;
    }

    /**
     * @return The cartFIDCartID
     */
    public int getCartFIDCartID() {
        return cartFIDCartID;
    }

    /**
     * @param cartFIDCartID The CartF_ID.Cart_ID
     */
    public void setCartFIDCartID(int cartFIDCartID) {
        this.cartFIDCartID = cartFIDCartID;
    }

    /**
     * @return The cartFIDProductID
     */
    public int getCartFIDProductID() {
        return cartFIDProductID;
    }

    /**
     * @param cartFIDProductID The CartF_ID.Product_ID
     */
    public void setCartFIDProductID(int cartFIDProductID) {
        this.cartFIDProductID = cartFIDProductID;
    }

    /**
     * @return The cartFIDQuantity
     */
    public int getCartFIDQuantity() {
        return cartFIDQuantity;
    }

    /**
     * @param cartFIDQuantity The CartF_ID.quantity
     */
    public void setCartFIDQuantity(int cartFIDQuantity) {
        this.cartFIDQuantity = cartFIDQuantity;
    }

    /**
     * @return The cartFIDOption1
     */
    public Object getCartFIDOption1() {
        return cartFIDOption1;
    }

    /**
     * @param cartFIDOption1 The CartF_ID.option1
     */
    public void setCartFIDOption1(Object cartFIDOption1) {
        this.cartFIDOption1 = cartFIDOption1;
    }

    /**
     * @return The cartFIDOption2
     */
    public Object getCartFIDOption2() {
        return cartFIDOption2;
    }

    /**
     * @param cartFIDOption2 The CartF_ID.option2
     */
    public void setCartFIDOption2(Object cartFIDOption2) {
        this.cartFIDOption2 = cartFIDOption2;
    }

    /**
     * @return The cartFIDAddDate
     */
    public String getCartFIDAddDate() {
        return cartFIDAddDate;
    }

    /**
     * @param cartFIDAddDate The CartF_ID.Add_Date
     */
    public void setCartFIDAddDate(String cartFIDAddDate) {
        this.cartFIDAddDate = cartFIDAddDate;
    }

    /**
     * @return The subOptionIdSubOptionId
     */
    public int getSubOptionIdSubOptionId() {
        return subOptionIdSubOptionId;
    }

    /**
     * @param subOptionIdSubOptionId The SubOptionId.SubOptionId
     */
    public void setSubOptionIdSubOptionId(int subOptionIdSubOptionId) {
        this.subOptionIdSubOptionId = subOptionIdSubOptionId;
    }

    /**
     * @return The subOptionIdOptionId
     */
    public int getSubOptionIdOptionId() {
        return subOptionIdOptionId;
    }

    /**
     * @param subOptionIdOptionId The SubOptionId.optionId
     */
    public void setSubOptionIdOptionId(int subOptionIdOptionId) {
        this.subOptionIdOptionId = subOptionIdOptionId;
    }

    /**
     * @return The subOptionIdNameAr
     */
    public String getSubOptionIdNameAr() {
        return subOptionIdNameAr;
    }

    /**
     * @param subOptionIdNameAr The SubOptionId.Name_Ar
     */
    public void setSubOptionIdNameAr(String subOptionIdNameAr) {
        this.subOptionIdNameAr = subOptionIdNameAr;
    }

    /**
     * @return The subOptionIdNameEn
     */
    public Object getSubOptionIdNameEn() {
        return subOptionIdNameEn;
    }

    /**
     * @param subOptionIdNameEn The SubOptionId.Name_En
     */
    public void setSubOptionIdNameEn(Object subOptionIdNameEn) {
        this.subOptionIdNameEn = subOptionIdNameEn;
    }

    /**
     * @return The subOptionIdAmount
     */
    public int getSubOptionIdAmount() {
        return subOptionIdAmount;
    }

    /**
     * @param subOptionIdAmount The SubOptionId.Amount
     */
    public void setSubOptionIdAmount(int subOptionIdAmount) {
        this.subOptionIdAmount = subOptionIdAmount;
    }

}
