/*
 * Keeps the Context given at construction in a private field.
 */
package app.analytics

import android.content.Context

class AnalyticsClient(private val context: Context)
