package notification

import push.PushNotification

/**
 * What NotificationStore keeps of a posted notification, as Gson JSON, and reads back.
 */
open class NotificationPayload(
    override val title: String = "",
    override val message: String = "",
) : PushNotification
