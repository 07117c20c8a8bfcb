package sa.velverio.utilti.events;

// Posted when new notifications arrive; the open notification list reloads
public class NewNotificationsEvent {
}
