package sa.velverio.api.response;

// Reply of a service that no screen calls yet; no field is read.
public class LoginTypeResponse {
}
