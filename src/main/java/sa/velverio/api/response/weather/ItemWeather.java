package sa.velverio.api.response.weather;

// The "item" of a weather Channel; no field is read.
public class ItemWeather {
}
