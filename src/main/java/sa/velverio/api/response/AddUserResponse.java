package sa.velverio.api.response;

/** A code and message answer, as CodeResponse reads it. */
public class AddUserResponse extends CodeResponse {
}
