package app.notifications

/**
 * The push types the app handles. typeId is the "type" value the server sends (compared
 * upper-cased); notificationId is the fixed id of that type's notification. The job notifications
 * (smart, recommendation, uncategorized) are posted under the job id instead.
 */
enum class NotificationType(val typeId: String, val notificationId: Int) {
    GERAL_NOTIFICATIONS("geral", 0),
    SAVED_SEARCH_NOTIFICATIONS("buscas_salvas", 1),
    RECOMMENDATIONS_NOTIFICATIONS("recomendacoes", 2),
    CURRICULUM_VIEWED("curriculo_visualizado", 3),
    PASSWORD_CHANGED_NOTIFICATIONS("password_changed", 4),
    ACCOUNT_DELETED_NOTIFICATIONS("registration_deleted", 5),
    OPEN_SEARCH_VIEW("open_search_view", 6),
    SMART_JOB_NOTIFICATIONS("smart_job", 7),
    RECOMMENDATION_JOB_NOTIFICATIONS("recommendation_job", 8),
    UNCATEGORIZED_NOTIFICATIONS("uncategorized", 9);

    companion object {
        /**
         * Unknown and empty ids give UNCATEGORIZED_NOTIFICATIONS.
         */
        fun getNotificationType(id: String): NotificationType = NotificationTypeResolver.getNotificationType(id)
    }
}
