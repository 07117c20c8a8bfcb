/*
 * Parameterless asynchronous Retrofit GET whose coordinates, app id, language and units are all
 * fixed in the path, so every call requests identical data.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;

import sa.velverio.api.response.weather.OpenWeatherDTO;

@SuppressWarnings("deprecation")
public interface GetWeatherService {
    @GET("/?lat=21.396070&lon=39.871897&APPID=YOUR_OPENWEATHER_APP_ID&lang=ar&units=metric")
    void GetWeatherBody(Callback<OpenWeatherDTO> callback);
}
