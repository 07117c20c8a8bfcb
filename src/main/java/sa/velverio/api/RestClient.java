/*
 * Builds one set of Retrofit 1 service proxies, all resolved against HAMLATY_URL, and hands them
 * out through plain getters. The constructor first assembles an OkHttp client with a single
 * interceptor that every call passes through. When the device is online, the interceptor adds a
 * lang query parameter, forwards the request and saves each 200 body in Hawk, keyed by the request
 * URL. When offline, it answers GET requests from those saved bodies or fails. A 200 body whose
 * JSON message is "Invalid Token" posts a ClearSessionEvent on the default EventBus and fails the
 * call. initRest then creates every proxy from one RestAdapter, so all services share the same
 * client, converter and interceptor.
 */
package sa.velverio.api;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit.Ok3Client;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

import sa.velverio.api.service.ActiveUserMobileService;
import sa.velverio.api.service.AddNewsComment;
import sa.velverio.api.service.AddNewsLikeService;
import sa.velverio.api.service.AddPageFormDataService;
import sa.velverio.api.service.AddUserService;
import sa.velverio.api.service.BookingService;
import sa.velverio.api.service.CancelShareService;
import sa.velverio.api.service.CheckCouponService;
import sa.velverio.api.service.CloseBookService;
import sa.velverio.api.service.ConfirmCartService;
import sa.velverio.api.service.ConfirmOrderService;
import sa.velverio.api.service.DecrementItemInCartByIDService;
import sa.velverio.api.service.DeleteCartService;
import sa.velverio.api.service.DeleteCommentLikeService;
import sa.velverio.api.service.DeleteItemInCartByIDService;
import sa.velverio.api.service.DeleteNewsCommentService;
import sa.velverio.api.service.GetAboutDataService;
import sa.velverio.api.service.GetAllSideMenuContentService;
import sa.velverio.api.service.GetAreaService;
import sa.velverio.api.service.GetCartService;
import sa.velverio.api.service.GetContactUsDataService;
import sa.velverio.api.service.GetCurrentVotingService;
import sa.velverio.api.service.GetCustomInsertFormService;
import sa.velverio.api.service.GetCustomInsertSarafFormService;
import sa.velverio.api.service.GetGenericPageListService;
import sa.velverio.api.service.GetGenericPageSarafListService;
import sa.velverio.api.service.GetHamltyUserByID;
import sa.velverio.api.service.GetHamltyUsers;
import sa.velverio.api.service.GetInsertFormService;
import sa.velverio.api.service.GetMainMenuService;
import sa.velverio.api.service.GetMdrastyApi;
import sa.velverio.api.service.GetMenu;
import sa.velverio.api.service.GetMenuService;
import sa.velverio.api.service.GetMySharePagesService;
import sa.velverio.api.service.GetMyUploadPagesService;
import sa.velverio.api.service.GetNearestBranchsService;
import sa.velverio.api.service.GetNewsByIDService;
import sa.velverio.api.service.GetNewsSectionService;
import sa.velverio.api.service.GetNotificationData;
import sa.velverio.api.service.GetNotificationListService;
import sa.velverio.api.service.GetOrdersHistoryService;
import sa.velverio.api.service.GetOtherAppRoleService;
import sa.velverio.api.service.GetPaymentTypeService;
import sa.velverio.api.service.GetProductCategoryService;
import sa.velverio.api.service.GetProductListService;
import sa.velverio.api.service.GetProductOrderFormService;
import sa.velverio.api.service.GetProductsAndGroupsByGroupIDService;
import sa.velverio.api.service.GetProductsAndGroupsService;
import sa.velverio.api.service.GetProgramTypesService;
import sa.velverio.api.service.GetPromotionsService;
import sa.velverio.api.service.GetShareWithMePagesService;
import sa.velverio.api.service.GetStatisticsService;
import sa.velverio.api.service.GetTimesService;
import sa.velverio.api.service.GetTitelsAndMosqueService;
import sa.velverio.api.service.GetTjariGenericPageListService;
import sa.velverio.api.service.GetUserBookingService;
import sa.velverio.api.service.GetUserDataByTokenService;
import sa.velverio.api.service.GetUserFormService;
import sa.velverio.api.service.GetUserIDByTokenService;
import sa.velverio.api.service.GetUserPointes;
import sa.velverio.api.service.IncrementItemInCartService;
import sa.velverio.api.service.IncrementVotingOptionService;
import sa.velverio.api.service.LinkUserAreaService;
import sa.velverio.api.service.OrderSettingService;
import sa.velverio.api.service.PostUploadImageService;
import sa.velverio.api.service.QrServic;
import sa.velverio.api.service.RateOrderService;
import sa.velverio.api.service.ResetPasswordService;
import sa.velverio.api.service.SendConfirmationEmailService;
import sa.velverio.api.service.SendConfirmationMobileCodeService;
import sa.velverio.api.service.SendConfirmationMobileService;
import sa.velverio.api.service.SendTemplateDataService;
import sa.velverio.api.service.SharePageService;
import sa.velverio.api.service.SignInDigitalLibraryService;
import sa.velverio.api.service.SignInService;
import sa.velverio.api.service.UpdateNewsCommentService;
import sa.velverio.api.service.UpdateOneSignalPlayerIDService;
import sa.velverio.api.service.UpdateUserService;
import sa.velverio.api.service.UploadImageService;
import sa.velverio.api.service.ValidateTokenService;
import sa.velverio.cach.Keys;
import sa.velverio.utilti.events.ClearSessionEvent;

/**
 * Each instance builds its own OkHttp client and its own proxies, but every instance reads and
 * writes the same Hawk store. A body saved by one client can therefore answer a request made
 * through another.
 */
public class RestClient {
    private static long SIZE_OF_CACHE = 10 * 1024 * 1024;
    private static final String TJARI_URL = "http://store.example/page/service";

    private static final String BASE_URL = Keys.BASE_URL;
    /**
     * Public and not final, but read only inside the constructor. Assigning a new value changes
     * the endpoint only for RestClient instances created afterwards; existing instances keep the
     * URL their adapter was built with.
     */
    public static String HAMLATY_URL = Keys.HAMLATY_URL;
    private static final String MADRASTY_URL = Keys.MADRASTY_URL;

    /**
     * One field per service interface. initRest fills each one exactly once during construction
     * and nothing reassigns it, so each getter below returns the same proxy for the life of this
     * object.
     */
    private GetMainMenuService getMainMenuService;
    private GetUserPointes getUserPointes;
    private GetAboutDataService getAboutDataService;
    private GetContactUsDataService getContactUsDataService;
    private GetCurrentVotingService getCurrentVotingService;
    private IncrementVotingOptionService incrementVotingOptionService;
    private GetNotificationListService getNotificationListService;
    private SendTemplateDataService sendTemplateDataService;
    private GetMenuService getMenuService;
    private GetNearestBranchsService getNearestBranchsService;
    private GetGenericPageListService getGenericPageListService;
    private SignInService signInService;
    private GetUserFormService getUserFormService;
    private AddUserService addUserService;
    private GetUserDataByTokenService getUserDataByTokenService;
    private UpdateUserService updateUserService;
    private UploadImageService uploadImageService;
    private ResetPasswordService resetPasswordService;
    private SendConfirmationEmailService sendConfirmationEmailService;
    private SendConfirmationMobileService sendConfirmationMobileService;
    private UpdateOneSignalPlayerIDService updateOneSignalPlayerIDService;
    private PostUploadImageService postUploadImageService;
    private ValidateTokenService validateTokenService;
    private GetNewsSectionService getNewsSectionService;
    private AddNewsComment addNewsComment;
    private GetNotificationData getNotificationData;
    private GetUserIDByTokenService getUserIDByTokenService;
    private AddNewsLikeService addNewsLikeService;
    private DeleteCommentLikeService deleteCommentLikeService;
    private DeleteNewsCommentService deleteNewsCommentService;
    private UpdateNewsCommentService updateNewsCommentService;
    private GetNewsByIDService getNewsByIDService;
    private GetPromotionsService getPromotionsService;
    private GetProductListService getProductListService;
    private GetCustomInsertFormService getCustomInsertFormService;
    private GetInsertFormService getInsertFormService;
    private AddPageFormDataService addPageFormDataService;
    private GetMyUploadPagesService getMyUploadPagesService;
    private GetAllSideMenuContentService getAllSideMenuContentService;
    private GetOtherAppRoleService getOtherAppRoleService;
    private SharePageService sharePageService;
    private GetShareWithMePagesService getShareWithMePagesService;
    private GetMySharePagesService getMySharePagesService;
    private GetGenericPageSarafListService getGenericPageSarafListService;
    private GetCustomInsertSarafFormService getCustomInsertSarafFormService;
    private CancelShareService cancelShareService;
    private GetProductCategoryService getProductCategoryService;
    private GetProductOrderFormService getProductOrderFormService;
    private GetCartService getCartService;
    private IncrementItemInCartService incrementItemInCartService;
    private DecrementItemInCartByIDService decrementItemInCartByIDService;
    private DeleteCartService deleteCartService;
    private ConfirmCartService confirmCartService;
    private GetAreaService getAreaService;
    private RateOrderService rateOrderService;
    private GetOrdersHistoryService getOrdersHistoryService;
    private LinkUserAreaService linkUserAreaService;
    private DeleteItemInCartByIDService deleteItemInCartByIDService;
    private ActiveUserMobileService activeUserMobileService;
    private SendConfirmationMobileCodeService sendConfirmationMobileCodeService;
    private SignInDigitalLibraryService signInDigitalLibraryService;
    private GetPaymentTypeService getPaymentTypeService;
    private GetTjariGenericPageListService getTjariGenericPageListService;
    private OrderSettingService orderSettingService;
    private ConfirmOrderService confirmOrderService;
    private CheckCouponService checkCouponService;
    private GetProgramTypesService getProgramTypesService;
    private GetTitelsAndMosqueService getTitelsAndMosqueService;
    private GetTimesService getTimesService;
    private BookingService bookingService;
    private GetUserBookingService getUserBookingService;
    private CloseBookService closeBookService;
    private GetStatisticsService getStatisticsService;
    private GetProductsAndGroupsService getProductsAndGroupsService;
    private GetProductsAndGroupsByGroupIDService getProductsAndGroupsByGroupIDService;
    private GetHamltyUserByID getHamltyUserByID;
    private GetHamltyUsers getHamltyUsers;
    private GetMdrastyApi getMdrastyApi;
    private QrServic qrServic;
    private GetMenu getMenu;

    RequestInterceptor requestInterceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestInterceptor.RequestFacade request) {
            request.addHeader("Content-Type", "application/json");
        }
    };


    /**
     * Instantiates a new Rest client.
     */
    public RestClient() {
        // GsonConverter parses every service's responses with this Gson, so the registered factory
        // takes part in deserializing all of them.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ItemTypeAdapterFactory()).create();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // This is added as an application interceptor, so it runs once per call. It may also
        // return a response without calling chain.proceed, which is how the offline branch answers
        // from Hawk without touching the network.
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String jsonString;
                Response finalResponse;
                // When NetworkUtils reports no active connection, no request is sent at all. The
                // result comes from Hawk or the call fails.
                if (!NetworkUtils.isConnected()) {
                    // only reads are answered from the cache; a write (POST, or marked no-cache) must reach the server
                    if (chain.request().method().equals("GET") && !chain.request().cacheControl().noCache()
                            && Hawk.contains(chain.request().url().toString())) {
                        // The key is the URL before buildCustomRequest adds lang. One entry per
                        // path and query therefore holds whatever body was saved last, whichever
                        // language it was fetched in.
                        jsonString = Hawk.get(chain.request().url().toString());
                        // The synthetic response carries the original request and a 200 code, so
                        // Retrofit treats it as a success. For example, a GET whose JSON was saved
                        // while online gets that same JSON back here with status 200.
                        finalResponse = new Response.Builder().code(200)
                                .request(chain.request())
                                .protocol(Protocol.HTTP_2)
                                .message("hi")
                                .build();
                        // The body is rebuilt from the stored string and always labelled
                        // application/json, matching the label used when online.
                        ResponseBody body = ResponseBody.create(MediaType.get("application/json; charset=utf-8"), jsonString);
                        finalResponse = finalResponse.newBuilder()
                                .body(body)
                                .build();
                        return finalResponse;
                    } else {
                        // Every non-GET, every no-cache GET and any GET with no saved entry ends
                        // here. Retrofit 1 reports the IOException to the caller as a network
                        // error.
                        throw new IOException("offline");
                    }
                } else {
                    // Only the forwarded request carries the lang parameter. chain.request() below
                    // still refers to the unmodified request, which is why the Hawk keys never
                    // contain lang.
                    Response response = chain.proceed(buildCustomRequest(chain.request()));
                    // string() reads the whole body into memory and closes it, so the body cannot
                    // be read a second time. Every branch below therefore attaches a new body
                    // built from jsonString.
                    jsonString = response.body().string();
                    // Only a status of exactly 200 counts as success here. Other 2xx codes, such
                    // as 201 or 204, take the fallback branch below.
                    if (response.code() == 200) {
                        // Each 200 body is saved whatever the HTTP method, so POST results are
                        // stored too. Only GETs are served back by the offline branch, while the
                        // non-200 branch below can return a saved body for any method.
                        Hawk.put(chain.request().url().toString(), jsonString);

                        try {
                            // JSONTokener.nextValue parses only the first value. A body that is an
                            // array, a bare string or a number skips the token check. A body that
                            // fails to parse throws JSONException, is ignored and is passed
                            // through unchanged.
                            JSONTokener tokener = new JSONTokener(jsonString);
                            Object value = tokener.nextValue();
                            if (value instanceof JSONObject) {
                                JSONObject res = (JSONObject) value;
                                // optString returns an empty string for a missing key, so a
                                // response without a message field never matches.
                                String message = res.optString("message");
                                if (message.equals("Invalid Token")) {
                                    // The event is posted before the call fails so that
                                    // subscribers can clear the session. The IOException then
                                    // makes the caller see a network error instead of the body.
                                    // The body has already been saved in Hawk above.
                                    EventBus.getDefault().post(new ClearSessionEvent());
                                    throw new IOException();
                                }
                            }
                        } catch (JSONException e) {

                        }
                        // The original body was consumed above, so attach a fresh one
                        ResponseBody body = ResponseBody.create(MediaType.get("application/json; charset=utf-8"), jsonString);
                        // newBuilder keeps the server's status, headers and protocol; only the
                        // consumed body is replaced.
                        finalResponse = response.newBuilder()
                                .body(body)
                                .build();
                        // The caller receives exactly the text the server sent, now in a readable
                        // body.
                        return finalResponse;
                    } else {
                        // Fall back to the last successful response when one is cached
                        if (Hawk.contains(chain.request().url().toString())) {
                            // Example: a GET that returned 200 earlier and now returns 500 is
                            // handed the earlier JSON, but the 500 status is kept. Retrofit 1
                            // still treats the call as an HTTP error, and the error body is the
                            // old data.
                            jsonString = Hawk.get(chain.request().url().toString());
                        }
                        // With no saved entry, jsonString still holds the server's own error body,
                        // so the caller gets that text re-wrapped.
                        finalResponse = response;
                        ResponseBody body = ResponseBody.create(MediaType.get("application/json; charset=utf-8"), jsonString);
                        finalResponse = finalResponse.newBuilder()
                                .body(body)
                                .build();
                        // The response is returned rather than thrown, so the fallback changes
                        // only the body and callers still see the real error status.
                        return finalResponse;
                    }

                }
            }
        });
        OkHttpClient client;
        // Apart from the interceptor, the client uses OkHttp defaults. No HTTP disk cache is
        // configured here, so offline answers come only from Hawk.
        client = clientBuilder.build();

        // Ok3Client adapts the OkHttp 3 client to Retrofit 1's Client interface. This single
        // adapter serves every interface below, and FULL logging writes the headers and bodies of
        // each call.
        RestAdapter restAdapter = new RestAdapter
                .Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(HAMLATY_URL)
                .setClient(new Ok3Client(client))
                .setConverter(new GsonConverter(gson))
                .build();
        // initRest is the only place the service fields are assigned, so it must run after the
        // adapter exists and before any getter is used.
        initRest(restAdapter);
    }

    /**
     * Reads the app's saved locale through LanguageSetting and appends its language code as a lang
     * query parameter. Any code containing "ur" is sent as "ordo", so "ur" becomes lang=ordo while
     * "ar" stays lang=ar. addQueryParameter appends rather than replaces, so a URL that already
     * has lang would carry both values.
     */
    private Request buildCustomRequest(Request request) {
        HttpUrl url = request.url();
        String lang = LanguageSetting.getLanguage(Utils.getApp()).getLanguage();
        if (lang.contains("ur")) {
            lang = "ordo";
        }
        url = url.newBuilder().addQueryParameter("lang", lang).build();
        // Only the URL changes; the method, headers and body of the original request are kept.
        return request.newBuilder().url(url).build();
    }

    /**
     * Retrofit's create returns a proxy backed by the shared adapter, and each call is independent
     * of the others, so the order here does not matter. Creating them all up front lets every
     * getter be a plain field read.
     */
    private void initRest(RestAdapter restAdapter) {
        getMainMenuService = restAdapter.create(GetMainMenuService.class);
        getUserPointes = restAdapter.create(GetUserPointes.class);
        getAboutDataService = restAdapter.create(GetAboutDataService.class);
        getContactUsDataService = restAdapter.create(GetContactUsDataService.class);
        getCurrentVotingService = restAdapter.create(GetCurrentVotingService.class);
        incrementVotingOptionService = restAdapter.create(IncrementVotingOptionService.class);
        getNotificationListService = restAdapter.create(GetNotificationListService.class);
        sendTemplateDataService = restAdapter.create(SendTemplateDataService.class);
        getMenuService = restAdapter.create(GetMenuService.class);
        getNearestBranchsService = restAdapter.create(GetNearestBranchsService.class);
        getGenericPageListService = restAdapter.create(GetGenericPageListService.class);
        signInService = restAdapter.create(SignInService.class);
        getUserFormService = restAdapter.create(GetUserFormService.class);
        addUserService = restAdapter.create(AddUserService.class);
        getUserDataByTokenService = restAdapter.create(GetUserDataByTokenService.class);
        updateUserService = restAdapter.create(UpdateUserService.class);
        uploadImageService = restAdapter.create(UploadImageService.class);
        resetPasswordService = restAdapter.create(ResetPasswordService.class);
        sendConfirmationEmailService = restAdapter.create(SendConfirmationEmailService.class);
        sendConfirmationMobileService = restAdapter.create(SendConfirmationMobileService.class);
        updateOneSignalPlayerIDService = restAdapter.create(UpdateOneSignalPlayerIDService.class);
        postUploadImageService = restAdapter.create(PostUploadImageService.class);
        validateTokenService = restAdapter.create(ValidateTokenService.class);
        getNewsSectionService = restAdapter.create(GetNewsSectionService.class);
        addNewsComment = restAdapter.create(AddNewsComment.class);
        getNotificationData = restAdapter.create(GetNotificationData.class);
        getUserIDByTokenService = restAdapter.create(GetUserIDByTokenService.class);
        addNewsLikeService = restAdapter.create(AddNewsLikeService.class);
        deleteCommentLikeService = restAdapter.create(DeleteCommentLikeService.class);
        deleteNewsCommentService = restAdapter.create(DeleteNewsCommentService.class);
        updateNewsCommentService = restAdapter.create(UpdateNewsCommentService.class);
        getNewsByIDService = restAdapter.create(GetNewsByIDService.class);
        getPromotionsService = restAdapter.create(GetPromotionsService.class);
        getProductListService = restAdapter.create(GetProductListService.class);
        getCustomInsertFormService = restAdapter.create(GetCustomInsertFormService.class);
        getInsertFormService = restAdapter.create(GetInsertFormService.class);
        addPageFormDataService = restAdapter.create(AddPageFormDataService.class);
        getMyUploadPagesService = restAdapter.create(GetMyUploadPagesService.class);
        getAllSideMenuContentService = restAdapter.create(GetAllSideMenuContentService.class);
        getOtherAppRoleService = restAdapter.create(GetOtherAppRoleService.class);
        sharePageService = restAdapter.create(SharePageService.class);
        getShareWithMePagesService = restAdapter.create(GetShareWithMePagesService.class);
        getMySharePagesService = restAdapter.create(GetMySharePagesService.class);
        getGenericPageSarafListService = restAdapter.create(GetGenericPageSarafListService.class);
        getCustomInsertSarafFormService = restAdapter.create(GetCustomInsertSarafFormService.class);
        cancelShareService = restAdapter.create(CancelShareService.class);
        getProductCategoryService = restAdapter.create(GetProductCategoryService.class);
        getProductOrderFormService = restAdapter.create(GetProductOrderFormService.class);
        getCartService = restAdapter.create(GetCartService.class);
        incrementItemInCartService = restAdapter.create(IncrementItemInCartService.class);
        decrementItemInCartByIDService = restAdapter.create(DecrementItemInCartByIDService.class);
        deleteCartService = restAdapter.create(DeleteCartService.class);
        confirmCartService = restAdapter.create(ConfirmCartService.class);
        getAreaService = restAdapter.create(GetAreaService.class);
        rateOrderService = restAdapter.create(RateOrderService.class);
        getOrdersHistoryService = restAdapter.create(GetOrdersHistoryService.class);
        linkUserAreaService = restAdapter.create(LinkUserAreaService.class);
        deleteItemInCartByIDService = restAdapter.create(DeleteItemInCartByIDService.class);
        activeUserMobileService = restAdapter.create(ActiveUserMobileService.class);
        sendConfirmationMobileCodeService = restAdapter.create(SendConfirmationMobileCodeService.class);
        signInDigitalLibraryService = restAdapter.create(SignInDigitalLibraryService.class);
        getPaymentTypeService = restAdapter.create(GetPaymentTypeService.class);
        getTjariGenericPageListService = restAdapter.create(GetTjariGenericPageListService.class);
        orderSettingService = restAdapter.create(OrderSettingService.class);
        confirmOrderService = restAdapter.create(ConfirmOrderService.class);
        checkCouponService = restAdapter.create(CheckCouponService.class);
        getProgramTypesService = restAdapter.create(GetProgramTypesService.class);
        getTitelsAndMosqueService = restAdapter.create(GetTitelsAndMosqueService.class);
        getTimesService = restAdapter.create(GetTimesService.class);
        bookingService = restAdapter.create(BookingService.class);
        getUserBookingService = restAdapter.create(GetUserBookingService.class);
        closeBookService = restAdapter.create(CloseBookService.class);
        getStatisticsService = restAdapter.create(GetStatisticsService.class);
        getProductsAndGroupsService = restAdapter.create(GetProductsAndGroupsService.class);
        getProductsAndGroupsByGroupIDService = restAdapter.create(GetProductsAndGroupsByGroupIDService.class);
        getHamltyUserByID = restAdapter.create(GetHamltyUserByID.class);
        getHamltyUsers = restAdapter.create(GetHamltyUsers.class);
        getMdrastyApi = restAdapter.create(GetMdrastyApi.class);
        getMenu = restAdapter.create(GetMenu.class);
        qrServic = restAdapter.create(QrServic.class);
    }

    /**
     * Each getter returns a proxy created in initRest, and every call made through it passes the
     * constructor's interceptor. The lang parameter, Hawk caching, offline answers and Invalid
     * Token handling therefore apply to all of these services alike.
     */
    public GetMenu getMenu() {
        return getMenu;
    }

    public GetHamltyUsers getHamltyUsers() {
        return getHamltyUsers;
    }

    /**
     * Spelled gettMdrastyApi, with the fully qualified return type. It returns the same
     * GetMdrastyApi proxy held in getMdrastyApi, so callers must use this spelling.
     */
    public sa.velverio.api.service.GetMdrastyApi gettMdrastyApi() {
        return getMdrastyApi;
    }

    public GetHamltyUserByID getHamltyUserByID() {
        return getHamltyUserByID;
    }

    public GetProductsAndGroupsByGroupIDService getProductsAndGroupsByGroupIDService() {
        return getProductsAndGroupsByGroupIDService;
    }

    public GetProductsAndGroupsService getProductsAndGroupsService() {
        return getProductsAndGroupsService;
    }

    public SignInDigitalLibraryService signInDigitalLibraryService() {
        return signInDigitalLibraryService;
    }

    public CloseBookService closeBookService() {
        return closeBookService;
    }

    public GetUserBookingService getUserBookingService() {
        return getUserBookingService;
    }

    public BookingService bookingService() {
        return bookingService;
    }

    public GetTimesService getTimesService() {
        return getTimesService;
    }

    public GetTitelsAndMosqueService getTitelsAndMosqueService() {
        return getTitelsAndMosqueService;
    }

    /**
     * Exposed as getQrService although both the field and the type are spelled qrServic.
     */
    public QrServic getQrService() {
        return qrServic;
    }

    public GetProgramTypesService getProgramTypesService() {
        return getProgramTypesService;
    }

    public OrderSettingService orderSettingService() {
        return orderSettingService;
    }

    public ConfirmOrderService confirmOrderService() {
        return confirmOrderService;
    }

    public CheckCouponService checkCouponService() {
        return checkCouponService;
    }

    public GetPaymentTypeService getPaymentTypeService() {
        return getPaymentTypeService;
    }

    public GetTjariGenericPageListService getTjariGenericPageListService() {
        return getTjariGenericPageListService;
    }

    public SignInService signInService() {
        return signInService;
    }

    public GetUserFormService getUserFormService() {
        return getUserFormService;
    }

    public AddUserService addUserService() {
        return addUserService;
    }

    public GetUserDataByTokenService getUserDataByTokenService() {
        return getUserDataByTokenService;
    }

    public UpdateUserService updateUserService() {
        return updateUserService;
    }

    public UploadImageService uploadImageService() {
        return uploadImageService;
    }

    public ResetPasswordService resetPasswordService() {
        return resetPasswordService;
    }

    public SendConfirmationEmailService sendConfirmationEmailService() {
        return sendConfirmationEmailService;
    }

    public SendConfirmationMobileService sendConfirmationMobileService() {
        return sendConfirmationMobileService;
    }

    public UpdateOneSignalPlayerIDService updateOneSignalPlayerIDService() {
        return updateOneSignalPlayerIDService;
    }

    public PostUploadImageService postUploadImageService() {
        return postUploadImageService;
    }

    public ValidateTokenService validateTokenService() {
        return validateTokenService;
    }

    public GetNewsSectionService getNewsSectionService() {
        return getNewsSectionService;
    }

    public AddNewsComment addNewsComment() {
        return addNewsComment;
    }

    public GetNotificationData getNotificationData() {
        return getNotificationData;
    }

    public GetUserIDByTokenService getUserIDByTokenService() {
        return getUserIDByTokenService;
    }

    public AddNewsLikeService addNewsLikeService() {
        return addNewsLikeService;
    }

    public DeleteCommentLikeService deleteCommentLikeService() {
        return deleteCommentLikeService;
    }

    public DeleteNewsCommentService deleteNewsCommentService() {
        return deleteNewsCommentService;
    }

    public UpdateNewsCommentService updateNewsCommentService() {
        return updateNewsCommentService;
    }

    public GetNewsByIDService getNewsByIDService() {
        return getNewsByIDService;
    }

    public GetPromotionsService getPromotionsService() {
        return getPromotionsService;
    }

    public GetProductListService getProductListService() {
        return getProductListService;
    }

    public GetCustomInsertFormService getCustomInsertFormService() {
        return getCustomInsertFormService;
    }

    public GetInsertFormService getInsertFormService() {
        return getInsertFormService;
    }

    public AddPageFormDataService addPageFormDataService() {
        return addPageFormDataService;
    }

    public GetMyUploadPagesService getMyUploadPagesService() {
        return getMyUploadPagesService;
    }

    public GetAllSideMenuContentService getAllSideMenuContentService() {
        return getAllSideMenuContentService;
    }

    public GetOtherAppRoleService getOtherAppRoleService() {
        return getOtherAppRoleService;
    }

    public SharePageService sharePageService() {
        return sharePageService;
    }

    public GetShareWithMePagesService getShareWithMePagesService() {
        return getShareWithMePagesService;
    }

    public GetMySharePagesService getMySharePagesService() {
        return getMySharePagesService;
    }

    public GetGenericPageSarafListService getGenericPageSarafListService() {
        return getGenericPageSarafListService;
    }

    public GetCustomInsertSarafFormService getCustomInsertSarafFormService() {
        return getCustomInsertSarafFormService;
    }

    public CancelShareService cancelShareService() {
        return cancelShareService;
    }

    public GetProductCategoryService getProductCategoryService() {
        return getProductCategoryService;
    }

    public GetProductOrderFormService getProductOrderFormService() {
        return getProductOrderFormService;
    }

    public GetCartService getCartService() {
        return getCartService;
    }

    public IncrementItemInCartService incrementItemInCartService() {
        return incrementItemInCartService;
    }

    public DecrementItemInCartByIDService decrementItemInCartByIDService() {
        return decrementItemInCartByIDService;
    }

    public DeleteCartService deleteCartService() {
        return deleteCartService;
    }

    public ConfirmCartService confirmCartService() {
        return confirmCartService;
    }

    public GetAreaService getAreaService() {
        return getAreaService;
    }

    public RateOrderService rateOrderService() {
        return rateOrderService;
    }

    public GetOrdersHistoryService getOrdersHistoryService() {
        return getOrdersHistoryService;
    }

    public LinkUserAreaService linkUserAreaService() {
        return linkUserAreaService;
    }

    public DeleteItemInCartByIDService deleteItemInCartByIDService() {
        return deleteItemInCartByIDService;
    }

    public ActiveUserMobileService activeUserMobileService() {
        return activeUserMobileService;
    }

    public SendConfirmationMobileCodeService sendConfirmationMobileCodeService() {
        return sendConfirmationMobileCodeService;
    }

    /**
     * The same instance is returned on every call, so a caller may keep the reference instead of
     * fetching it again.
     */
    public GetMainMenuService getMainMenuService() {
        return getMainMenuService;
    }


    public GetUserPointes getUserPointes() {
        return getUserPointes;
    }

    public GetAboutDataService getAboutDataService() {
        return getAboutDataService;
    }

    public GetContactUsDataService getContactUsDataService() {
        return getContactUsDataService;
    }

    public GetCurrentVotingService getCurrentVotingService() {
        return getCurrentVotingService;
    }

    public IncrementVotingOptionService incrementVotingOptionService() {
        return incrementVotingOptionService;
    }

    public GetNotificationListService getNotificationListService() {
        return getNotificationListService;
    }

    /**
     * Uses a get prefix, unlike most getters here, which are named after the field alone. It
     * returns the sendTemplateDataService proxy.
     */
    public SendTemplateDataService getSendTemplateDataService() {
        return sendTemplateDataService;
    }

    public GetMenuService getMenuService() {
        return getMenuService;
    }

    public GetNearestBranchsService getNearestBranchsService() {
        return getNearestBranchsService;
    }

    public GetGenericPageListService getGenericPageListService() {
        return getGenericPageListService;
    }

    /**
     * Like the others, this reads a field set once in initRest and is never null once the
     * constructor has finished.
     */
    public GetStatisticsService getStatisticsService() {
        return getStatisticsService;
    }
}
