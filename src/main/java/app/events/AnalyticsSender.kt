package app.events

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics events object the DI module provides; built over the app's FirebaseAnalytics.
 */
class AnalyticsSender(@Suppress("unused") private val firebaseAnalytics: FirebaseAnalytics)
