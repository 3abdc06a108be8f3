package model

import br.com.lanlelin.jaya.network.handlers.UrlHandler

/**
 * Reads the job id and the job source from a notification's link.
 */
object NotificationUrlParser {
    /**
     * The "v"/"vaga" parameter, else the first number in the path, else 0.
     */
    fun getJobIdIfExist(url: String): Int = UrlHandler.getJobIdFromUrl(url)

    /**
     * The "fnt"/"fonte"/"source" parameter, else UrlHandler.DEFAULT_EXTERNAL_SEARCH_JOB_SOURCE.
     */
    fun getSourceIfExist(url: String): Int = UrlHandler.getFntFromUrl(url)
}
