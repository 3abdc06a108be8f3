package messaging

/**
 * The notification the messaging service posts and SessionActivity reads back: one class.
 */
typealias NotificationData = model.NotificationData
