package sa.velverio.cach;

public class Keys {

    // Current campaign (company) id; SessionManager sets it from the signed-in company.
    public static int HAMLA_ID = 0;
    // Token of the signed-in user; SessionManager sets it on login.
    public static String TOKEN_USER = "";
    // Theme colour used by the legacy screens (same as colorPrimary).
    public static String colorApp = "#1B5E20";

    public static final String BASE_URL = "https://service.example/";
    public static final String HAMLATY_URL = "https://service.example/page/service/";
    public static final String MADRASTY_URL = "https://service.example/page/service/";
}
