package sa.velverio.api.response.pray;

// Reply of GetPrayTimes, which no screen calls yet; no field is read.
public class PrayTimes {
}
