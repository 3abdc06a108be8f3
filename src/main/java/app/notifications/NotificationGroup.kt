/*
 * Holds a mutable notification group key and summary id, both defaulted.
 */
package app.notifications

class NotificationGroup(
    var groupKey: String = "vagas_group",
    var summaryId: Int = 10,
)
