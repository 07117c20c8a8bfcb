package sa.velverio.items;

// Body of SendNotification, which no screen calls yet; no field is set.
public class ChatNotification {
}
