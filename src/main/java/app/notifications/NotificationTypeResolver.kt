/*
 * Maps a notification id string to a NotificationType constant, falling back to
 * UNCATEGORIZED_NOTIFICATIONS when no type matches.
 */
package app.notifications

internal object NotificationTypeResolver {
    /**
     * Each branch compares id with the uppercased typeId, so matching is exact and case-sensitive.
     * An id must arrive already uppercased; one in a typeId's original casing falls through unless
     * that typeId is all uppercase.
     */
    fun getNotificationType(id: String): NotificationType {
        // Branches are tested from top to bottom, so if two types share an uppercased typeId, the
        // earlier branch wins.
        return when (id) {
            NotificationType.GERAL_NOTIFICATIONS.typeId.uppercase() -> {
                NotificationType.GERAL_NOTIFICATIONS
            }

            NotificationType.OPEN_SEARCH_VIEW.typeId.uppercase() -> {
                NotificationType.OPEN_SEARCH_VIEW
            }

            NotificationType.SAVED_SEARCH_NOTIFICATIONS.typeId.uppercase() -> {
                NotificationType.SAVED_SEARCH_NOTIFICATIONS
            }

            NotificationType.CURRICULUM_VIEWED.typeId.uppercase() -> NotificationType.CURRICULUM_VIEWED
            NotificationType.PASSWORD_CHANGED_NOTIFICATIONS.typeId.uppercase() -> {
                NotificationType.PASSWORD_CHANGED_NOTIFICATIONS
            }

            NotificationType.ACCOUNT_DELETED_NOTIFICATIONS.typeId.uppercase() -> {
                NotificationType.ACCOUNT_DELETED_NOTIFICATIONS
            }

            NotificationType.RECOMMENDATIONS_NOTIFICATIONS.typeId.uppercase() -> {
                NotificationType.RECOMMENDATIONS_NOTIFICATIONS
            }

            NotificationType.SMART_JOB_NOTIFICATIONS.typeId.uppercase() -> {
                NotificationType.SMART_JOB_NOTIFICATIONS
            }

            NotificationType.RECOMMENDATION_JOB_NOTIFICATIONS.typeId.uppercase() -> {
                NotificationType.RECOMMENDATION_JOB_NOTIFICATIONS
            }

            else -> {
                // Unknown ids are not rejected; they resolve to this type.
                NotificationType.UNCATEGORIZED_NOTIFICATIONS
            }
        }
    }
}
