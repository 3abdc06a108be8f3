/*
 * Maps a notification type id string onto a NotificationType constant, falling back to the general
 * type.
 */
package app.bridge

object NotificationTypeMapper {
    /**
     * Compares ignoring case, and returns the first type whose typeId matches. Any unknown, empty
     * or null id gives GERAL_NOTIFICATIONS.
     */
    fun getNotificationType(id: String?): NotificationType {
        // Each branch tests one constant, so a new NotificationType needs its own branch here or
        // it maps to the general type.
        return when {
            // equals is Kotlin's extension on a nullable String, so a null id is compared without
            // throwing. An id differing from CURRICULUM_VIEWED's typeId only in letter case still
            // yields CURRICULUM_VIEWED.
            id.equals(NotificationType.SAVED_SEARCH_NOTIFICATIONS.typeId, ignoreCase = true) -> {
                NotificationType.SAVED_SEARCH_NOTIFICATIONS
            }
            id.equals(NotificationType.RECOMMENDATIONS_NOTIFICATIONS.typeId, ignoreCase = true) -> {
                NotificationType.RECOMMENDATIONS_NOTIFICATIONS
            }
            id.equals(NotificationType.CURRICULUM_VIEWED.typeId, ignoreCase = true) -> {
                NotificationType.CURRICULUM_VIEWED
            }
            id.equals(NotificationType.PASSWORD_CHANGED_NOTIFICATIONS.typeId, ignoreCase = true) -> {
                NotificationType.PASSWORD_CHANGED_NOTIFICATIONS
            }
            id.equals(NotificationType.ACCOUNT_DELETED_NOTIFICATIONS.typeId, ignoreCase = true) -> {
                NotificationType.ACCOUNT_DELETED_NOTIFICATIONS
            }
            id.equals(NotificationType.OPEN_SEARCH_VIEW.typeId, ignoreCase = true) -> {
                NotificationType.OPEN_SEARCH_VIEW
            }
            else -> NotificationType.GERAL_NOTIFICATIONS
        }
    }
}
