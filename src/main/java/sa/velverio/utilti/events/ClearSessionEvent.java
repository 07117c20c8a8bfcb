package sa.velverio.utilti.events;

// Posted when the server reports an invalid token; the session is then cleared
public class ClearSessionEvent {
}
