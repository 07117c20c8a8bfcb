/*
 * Carries update flags and version strings for the two mobile platforms, each bound to a JSON key
 * through @SerializedName. The class is abstract, so Gson cannot create it directly. Gson
 * deserializes a concrete subclass instead and fills these inherited fields along with the
 * subclass's own.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  abstract  class CheckAppUpdateResponse  {
    @SerializedName("androidForceUpdate")
    @Expose
    private boolean androidforceupdate;
    /**
     * Gson matches these key strings character for character, so the annotations must keep the
     * exact spelling the JSON uses, including iOSFrorceUpdate and androidVeriosn.
     */
    @SerializedName("iOSFrorceUpdate")
    @Expose
    private boolean iosfrorceupdate;
    @SerializedName("androidVeriosn")
    @Expose
    private String androidveriosn;
    @SerializedName("iOSVersion")
    @Expose
    private String iosversion;

    public boolean isAndroidforceupdate() {
        return androidforceupdate;
    }

    public void setAndroidforceupdate(boolean androidforceupdate) {
        this.androidforceupdate = androidforceupdate;
    }

    public boolean isIosfrorceupdate() {
        return iosfrorceupdate;
    }

    public void setIosfrorceupdate(boolean iosfrorceupdate) {
        this.iosfrorceupdate = iosfrorceupdate;
    }

    public String getAndroidveriosn() {
        return androidveriosn;
    }

    public void setAndroidveriosn(String androidveriosn) {
        this.androidveriosn = androidveriosn;
    }

    public String getIosversion() {
        return iosversion;
    }

    public void setIosversion(String iosversion) {
        this.iosversion = iosversion;
    }



}
