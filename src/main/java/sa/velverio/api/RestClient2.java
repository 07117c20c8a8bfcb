/*
 * Builds one Retrofit RestAdapter for a given base URL and exposes the service interfaces created
 * from it through getters. The constructor creates all the services, so every getter returns a
 * ready instance. Every service shares the same endpoint, full request and response logging, and a
 * Gson converter that applies ItemTypeAdapterFactory, so a response object with "cod" 404 surfaces
 * as an error raised while that converter decodes the body.
 */
package sa.velverio.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

import sa.velverio.api.service.GetPrayTimes;
import sa.velverio.api.service.GetWeatherService;
import sa.velverio.api.service.GetYouTubeItems;
import sa.velverio.api.service.GetYouTubeVideo;
import sa.velverio.api.service.GetgToH;
import sa.velverio.api.service.HToGService;
import sa.velverio.api.service.SendNotification;

public class RestClient2 {

    private GetgToH getgToH;
    private HToGService hToGService;
    private GetPrayTimes getPrayTimes;
    private GetYouTubeVideo getYouTubeVideo;
    private GetYouTubeItems getYouTubeItems;
    private GetWeatherService getWeatherService;
    private SendNotification sendNotification;

    RequestInterceptor requestInterceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {
            request.addHeader("Content-Type", "application/json");
        }
    };

    public RestClient2(String url) {


            // Registering the factory here makes its check run on every type this converter
            // decodes, nested fields included.
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new ItemTypeAdapterFactory()).create();


            RestAdapter.Builder builder = new RestAdapter.Builder()
                    .setLogLevel(RestAdapter.LogLevel.FULL)
                    .setEndpoint(url)
                    .setConverter(new GsonConverter(gson));


        RestAdapter restAdapter = builder.build();

        // Each create call returns a proxy whose methods issue HTTP requests against the endpoint
        // above, as described by the annotations on that interface.
        getgToH = restAdapter.create(GetgToH.class);
        hToGService = restAdapter.create(HToGService.class);
        getPrayTimes = restAdapter.create(GetPrayTimes.class);
        getYouTubeVideo = restAdapter.create(GetYouTubeVideo.class);
        getYouTubeItems = restAdapter.create(GetYouTubeItems.class);
        getWeatherService = restAdapter.create(GetWeatherService.class);
        sendNotification = restAdapter.create(SendNotification.class);
    }

    public HToGService hToGService(){
        return hToGService;
    }

    public GetgToH getgToH(){ return getgToH;}

    public GetPrayTimes getPrayTimes(){ return getPrayTimes;}

    public GetYouTubeVideo getYouTubeVideo(){ return getYouTubeVideo;}

    public GetYouTubeItems getYouTubeItems(){ return getYouTubeItems;}

    public GetWeatherService getWeatherService(){ return getWeatherService;}

    public SendNotification sendNotification(){ return sendNotification;}

}
