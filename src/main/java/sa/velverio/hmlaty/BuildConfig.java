package sa.velverio.hmlaty;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "sa.velverio.saifElElslam";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "saifElElslam";
  public static final int VERSION_CODE = 1626457842;
  public static final String VERSION_NAME = "4.1.16";
  public static final String BASE_URl = "https://client.app.example/";
  public static final String FOUND_OMERA = "true";
  public static final String SECTION_OMERA_ID = "76034";
  public static final String USER_ID = "105";
}
