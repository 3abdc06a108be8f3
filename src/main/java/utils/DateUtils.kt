package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * Today as "yyyy-MM-dd", the form the match card's date has.
     */
    val dateStrNow: String
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
