/*
 * Holds one option choice as read from JSON: its Arabic name, an integer amount, and the ids of
 * the option and sub-option it belongs to. The accessors just pass the values through.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptionCateg implements Serializable {
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;
    /**
     * The JSON key "optionId" is camel-case, unlike the other keys. A missing key leaves any int
     * field here at 0.
     */
    @SerializedName("Amount")
    @Expose
    private int amount;
    @SerializedName("optionId")
    @Expose
    private int optionId;
    @SerializedName("SubOptionId")
    @Expose
    private int subOptionId;

    public int getSubOptionId() {
        return subOptionId;
    }

    public void setSubOptionId(int id) {
        this.subOptionId = id;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int id) {
        this.optionId = id;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

}
