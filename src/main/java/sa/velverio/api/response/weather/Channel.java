/*
 * Gson model that binds the JSON key item to an ItemWeather object, reached through a plain getter
 * and setter.
 */
package sa.velverio.api.response.weather;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Channel {

@SerializedName("item")
@Expose
private ItemWeather itemWeather;

public ItemWeather getItemWeather() {
return itemWeather;
}

public void setItemWeather(ItemWeather itemWeather) {
this.itemWeather = itemWeather;
}

}
