/*
 * Enumerates notification categories, each pairing a string type id with an integer notification
 * id; lookup by string is delegated to NotificationTypeMapper.
 */
package app.bridge;

public enum NotificationType {
    SAVED_SEARCH_NOTIFICATIONS("buscas_salvas", 1),
    RECOMMENDATIONS_NOTIFICATIONS("recomendacoes", 2),
    CURRICULUM_VIEWED("curriculo_visualizado", 3),
    /**
     * Declaration order differs from id order: this entry has id 0 but comes fourth, so ordinal()
     * is not notificationId.
     */
    GERAL_NOTIFICATIONS("geral", 0),
    PASSWORD_CHANGED_NOTIFICATIONS("password_changed", 4),
    ACCOUNT_DELETED_NOTIFICATIONS("registration_deleted", 5),
    OPEN_SEARCH_VIEW("open_search_view", 6);

    private final String typeId;
    public final int notificationId;
    public static final NotificationTypeMapper Companion = NotificationTypeMapper.INSTANCE;
    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final kotlin.enums.EnumEntries<NotificationType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    NotificationType(String typeId, int notificationId) {
        this.typeId = typeId;
        this.notificationId = notificationId;
    }

    public static kotlin.enums.EnumEntries<NotificationType> getEntries() {
        return entries;
    }

    public final String getTypeId() {
        return this.typeId;
    }

    public static final NotificationType getNotificationType(String id) {
        return Companion.getNotificationType(id);
    }
}
