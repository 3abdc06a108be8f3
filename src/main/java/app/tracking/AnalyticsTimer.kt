package app.tracking

import android.content.SharedPreferences
import app.analytics.AnalyticsClient

class AnalyticsTimer(
    private val analyticsClient: AnalyticsClient,
    private val sharedPreferences: SharedPreferences
)
