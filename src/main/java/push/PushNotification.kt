package push

/**
 * What a posted push notification shows as text.
 */
interface PushNotification {
    val title: String
    val message: String
}
