package sa.velverio.utilti.events;

// Posted when a new chat message arrives; the open chat screens refresh
public class ChatNotificationEvent {
}
