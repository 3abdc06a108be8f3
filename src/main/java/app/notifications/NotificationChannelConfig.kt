package app.notifications

import android.app.NotificationChannel

class NotificationChannelConfig(
    var channelId: String = "notification_vagas",
    var channelName: String = "Notificações Vagas de Emprego",
    var channelDescription: String = "Canal para notificações importantes",
) {
    /**
     * Cria o NotificationChannel com o id, o nome e a descrição configurados.
     * Requer Android Oreo (API 26) ou superior.
     */
    fun build(): NotificationChannel {
        // Properties are read at call time, so changes made after construction apply to the next
        // build().
        NotificationChannelFactory.prepare()
        val channel = NotificationChannelFactory.createChannel(channelId, channelName)
        channel.description = channelDescription
        return channel
    }
}
