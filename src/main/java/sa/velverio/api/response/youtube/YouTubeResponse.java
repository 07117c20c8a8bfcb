package sa.velverio.api.response.youtube;

// Reply of the YouTube services, which no screen calls yet; no field is read.
public class YouTubeResponse {
}
