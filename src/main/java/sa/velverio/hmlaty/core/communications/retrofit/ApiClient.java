package sa.velverio.hmlaty.core.communications.retrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import sa.velverio.hmlaty.core.constants.EndConstants;

public class ApiClient {

    /** Google Instance-ID server, for the topic subscription (path v1/{token}/rel/topics/{topic}). */
    private static final String FCM_URL = "https://iid.googleapis.com/iid/";

    private static Retrofit retrofit;
    private static Retrofit retrofitFCM;

    /** The url with its scheme and host replaced by the system property "hmlaty.server" (e.g. "http://127.0.0.1:8089/"), when it is set. */
    public static String onServer(String url) {
        String server = System.getProperty("hmlaty.server");
        return server == null ? url : url.replaceFirst("^\\w+://[^/]+", server.replaceFirst("/*$", ""));
    }

    /** Server API: token and lang added and replies wrapped by HttpCallInterceptor. */
    public static synchronized <T> T createService(Class<T> service) {
        if (retrofit == null) {
            retrofit = build(onServer(EndConstants.API_URL), new OkHttpClient.Builder().addInterceptor(new HttpCallInterceptor()).build());
        }
        return retrofit.create(service);
    }

    /** Raw calls to Google's server, without the interceptor. */
    public static synchronized <T> T createServiceFCM(Class<T> service) {
        if (retrofitFCM == null)
            retrofitFCM = build(FCM_URL, new OkHttpClient());
        return retrofitFCM.create(service);
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
