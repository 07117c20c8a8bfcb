/*
 * Collects the web service base address, the method suffixes for the API path, notification
 * payload keys and the JSON response field names as static constants. Full addresses are built by
 * string concatenation when the class initialises. getImgFullPath builds an image address from a
 * stored file name.
 */
package sa.velverio.hmlaty.core.constants;

public class EndConstants {

    public static final String BASE_URL = "https://service.example/";
    public static final String UPLOAD_SUFFIX = "UploadImage";
    /**
     * API_URL is BASE_URL followed by the service path, so appending a suffix such as LOGIN_SUFFIX
     * gives a full method address. Both pieces already carry the joining slash.
     */
    public static final String API_URL = BASE_URL + "page/service/api.asmx/";

    public static final String IMAGE_NAME_PROPERTY = "ImageName";

    public static final String LOGIN_SUFFIX = "UserLogin";
    public static final String USER_DATA_SUFFIX = "GetUserData";
    public static final String SEARCH_COMPANIES_SUFFIX = "FindHamlaty";
    public static final String CHECK_CODE_CONFIRMATION_SUFFIX = "CheckCodeConfirmation";
    public static final String COMPANY_DETAILS_URL = "GetHamltyUserByID";
    public static final String GET_CHAT_ROOMS_URL = "getRoomsByToken";
    public static final String CONTACT_US_DATA_SUFFIX = "GetContactUsData";
    public static final String GET_EVENTS_BY_DAY_SUFFIX = "getProgramByDay";
    public static final String GET_EVENTS_DETAILS_SUFFIX = "getActivityById";
    public static final String GET_PROGRAM_DAYS_URL = "getProgramHDate";
    public static final String GET_COMAPNY_MENU_SUFFIX = "GetMenu";
    public static final String GET_NOTIFICATIONS_SUFFIX = "GetNotification";
    public static final String GET_CONTROLS_URL = "getControlsData";

    public static final String NOTIFICATION_IS_NEW_POST_CHAT = "isChatNotification";
    public static final String NOTIFICATION_IS_INTERACTION_CHAT = "ParentMsgId";
    public static final String NOTIFICATION_IS_LIVE_STREAM = "isLiveStream";


    // json web service response property names

    public static final String API_CODE_PROPERTY = "code";
    public static final String API_MESSAGE_PROPERTY = "message";
    public static final String API_DATA_PROPERTY = "data";

    public static final String UPLOADS_URL = BASE_URL + "UploadDir/";

    /**
     * Plain concatenation with no separator added and no encoding: "a.jpg" yields UPLOADS_URL
     * followed by "a.jpg". A null name appends the text "null", and a leading slash in the name
     * doubles the separator.
     */
    public static String getImgFullPath(String imgName) {
        return UPLOADS_URL + imgName;
    }



}
