package sa.velverio.api.response.weather;

// Reply of GetWeatherService, which no screen calls yet; no field is read.
public class OpenWeatherDTO {
}
