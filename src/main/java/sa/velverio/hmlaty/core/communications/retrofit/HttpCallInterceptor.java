/*
 * OkHttp interceptor that adds token and lang query parameters and caches each 200 body in Hawk,
 * keyed by the request URL. When offline or on a non-200 reply, it serves the cached body instead.
 * Every body is then rewritten into one JSON envelope from BaseApiDto: success status, error
 * message, and a "data" value chosen per URL by getAdditionalData. Failures become AppException
 * codes: no internet with no cache, server error with no cache, and any parsing failure as a
 * general error.
 */
package sa.velverio.hmlaty.core.communications.retrofit;

import android.util.Log;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import sa.velverio.hmlaty.core.AppException;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;
import sa.velverio.hmlaty.utils.LoggerUtil;
import sa.velverio.hmlaty.utils.NetworkUtil;

public class HttpCallInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        String bodyString;
        Response response;

        // The cache key is the URL before token and lang are added, so a stored answer can be
        // found without a session.
        if (!NetworkUtil.isConnected()) {
            if (Hawk.contains(chain.request().url().toString())) {
                bodyString = Hawk.get(chain.request().url().toString());
                // This offline response has no body. It only carries status and request, and the
                // envelope body is attached at the end.
                response = new Response.Builder()
                        .code(200)
                        .request(chain.request())
                        .protocol(Protocol.HTTP_2)
                        .message("hi").build();
            } else {
                throw new AppException(AppException.NO_INTERNET_CONNECTION);
            }

        } else {

            Request request = buildCustomRequest(chain.request());
            response = chain.proceed(request);
            // string() reads the body to the end and closes it, so the original body cannot be
            // read again. The rebuilt body replaces it below.
            bodyString = response.body().string();

            // Only a 200 answer is kept, so an error status never replaces the cached copy.
            if (response.code() == 200)
                Hawk.put(chain.request().url().toString(), bodyString);

            // A non-200 reply with a cached copy is answered from the cache, but the response
            // still carries the server's status code.
            if (response.code() != 200) {

                if (Hawk.contains(chain.request().url().toString())) {
                    bodyString = Hawk.get(chain.request().url().toString());
                } else {
                    throw new AppException(AppException.SERVER_ERROR);
                }

            }
        }

        try {
            BaseApiDto baseApiDto = new BaseApiDto();

            // parse the raw body and wrap it in the common status/data envelope
            Object object = new JSONTokener(bodyString).nextValue();
            Object json = null;

            Log.d("showResponse", response.code() + "");

            // An object counts as success only when its "code" is 1; otherwise its "message"
            // becomes the error text. A missing "code" throws and ends in GENERAL_ERROR.
            if (object instanceof JSONObject) {

                boolean status = ((JSONObject) object).getInt("code") == 1;
                baseApiDto.setSuccessStatus(status);

                if (!status) {

                    baseApiDto.setErrorMsg(((JSONObject) object).getString("message"));

                } else {

                    json = getAdditionalData(chain.request().url().toString(), bodyString);

                }

            } else {
                // A top-level array has no status field, so it is treated as success. Any other
                // top-level value leaves the status unset and adds no data.
                if (object instanceof JSONArray) {
                    baseApiDto.setSuccessStatus(true);
                    json = getAdditionalData(chain.request().url().toString(), bodyString);
                }

            }

            // For example, {"code":0,"message":"x"} becomes the envelope with errorMsg "x" and no
            // "data" key.
            JSONObject jsonObject = BaseApiDto.toJsonObject(baseApiDto);
            if (json != null)
                jsonObject.put("data", json);

            // build modified response
            ResponseBody body = ResponseBody.create(MediaType.get("application/json; charset=utf-8"), jsonObject.toString());

            return response.newBuilder().body(body).build();
        } catch (Exception e) {
            e.printStackTrace();
            throw new AppException(AppException.GENERAL_ERROR);
        }
    }

    /**
     * Picks the data shape by substring match on the full URL, and the first match wins. So
     * "getProgramByDayLang" matches "getProgramByDay", and "GetMenuLang" matches "GetMenu".
     * Single-record endpoints return element 0 of the array, and an empty array throws, which ends
     * as GENERAL_ERROR. Unmatched URLs get the raw body string as data.
     */
    private Object getAdditionalData(String url, String bodyString) throws JSONException {

        if (url.contains("GetUserData"))
            return new JSONArray(bodyString).getJSONObject(0);
        else if (url.contains("GetContactUsData"))
            return new JSONArray(bodyString).getJSONObject(0);
        else if (url.contains("GetHamltyUserByID"))
            return new JSONArray(bodyString).getJSONObject(0);
        else if (url.contains("UploadImage"))
            return uploadImageCustomResponse(bodyString);
        else if (url.contains("FindHamlaty"))
            return new JSONArray(bodyString);
        else if (url.contains("getProgramByDay"))
            return new JSONArray(bodyString);
        else if (url.contains("getControlsData"))
            return new JSONArray(bodyString);
        else if (url.contains("getRoomsByToken"))
            return new JSONArray(bodyString);
        else if (url.contains("getActivityById"))
            return new JSONArray(bodyString).getJSONObject(0);
        else if (url.contains("GetMenu"))
            return new JSONArray(bodyString);
        else if (url.contains("CheckCodeConfirmation"))
            return new JSONObject(bodyString);
        else if (url.contains("UserLogin"))
            return new JSONObject(bodyString);
        else if (url.contains("GetNotification"))
            return new JSONArray(bodyString);
        else if (url.contains("getProgramHDate"))
            return new JSONArray(bodyString);
        else return bodyString;

    }

    /**
     * Used only when online. It reads the token from SessionManager's user data. An Urdu locale is
     * sent as "ordo"; any other is sent as its language code, for example "en".
     */
    private Request buildCustomRequest(Request original) {
        HttpUrl originalHttpUrl = original.url();

        String locale = LanguageSetting.getLanguage(Utils.getApp()).getLanguage();
        LoggerUtil.d("locale " + locale);

        HttpUrl url = originalHttpUrl.newBuilder()
                .addQueryParameter("token", SessionManager.getUserData().getToken())
                .addQueryParameter("lang", locale.contains("ur") ? "ordo" : locale)
                .build();

        return original.newBuilder().url(url).build();

    }

    /**
     * The upload answer carries the stored file name in "message", and this moves it into a data
     * object under ImageName.
     */
    private JSONObject uploadImageCustomResponse(String jsonResponse) throws JSONException {

        JSONObject data = new JSONObject(jsonResponse);

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ImageName", data.getString("message"));
        return jsonObject;
    }


}
