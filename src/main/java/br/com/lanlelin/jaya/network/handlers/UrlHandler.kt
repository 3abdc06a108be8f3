/*
 * Pulls a job id and a numeric source code out of URL text, breaks URLs into path segments or
 * counted words, and scores those word counts against search terms. Job ids come from a query
 * parameter first, with the digits of the first path segment that has any as the fallback. Source
 * codes come from a query parameter, or DEFAULT_EXTERNAL_SEARCH_JOB_SOURCE when none parses. The
 * output of parseUrlWords is meant to feed computeSimilarity. The object holds no mutable state.
 */
package br.com.lanlelin.jaya.network.handlers

import logging.Logger
import app.text.removeNonNumericCharacters
import java.net.URL
import kotlin.math.sqrt

object UrlHandler {

    const val DEFAULT_RECOMMENDATION_JOB_SOURCE = 40
    const val DEFAULT_EXTERNAL_SEARCH_JOB_SOURCE = 17

    private val sourceVariance = arrayOf("fnt", "fonte", "source")
    private val jobIdVariance = arrayOf("v", "vaga")

    private fun getJobIdFromUrlPath(url: String): Int {
        if (url.isEmpty()) return 0
        // The path starts with "/", so the first segment is empty and is skipped. A malformed URL
        // gives an empty list, and so 0.
        val urlPaths: List<String> = parseUrlBySlash(url)
        for (path in urlPaths) {
            // Digits are taken from anywhere in the first segment that has any, so "vaga-12-x3"
            // gives 123 and later segments are never read. Digits past the Int range give 0.
            val number: String = path.removeNonNumericCharacters()
            if (number.isNotEmpty()) {
                return number.toIntOrNull() ?: 0
            }
        }
        return 0
    }

    fun getJobIdFromUrl(url: String): Int {
        val jobId = getParameterFromUrl(url, jobIdVariance)
        val parsedJobId = jobId.toIntOrNull()
        return parsedJobId ?: getJobIdFromUrlPath(url)
    }

    fun getFntFromUrl(url: String): Int {
        // "?fonte=3" gives 3, while "?FNT=x" gives 17.
        return getParameterFromUrl(url, sourceVariance).toIntOrNull() ?: DEFAULT_EXTERNAL_SEARCH_JOB_SOURCE
    }

    private fun getParameterFromUrl(url: String, parameterVariance: Array<String>): String {
        val params: List<String> = splitUrlParams(url)
        for (param in params) {
            val parameters = param.split("=")
            // Keys match case-insensitively against the variants and the first match wins. Pairs
            // like "a=b=c" or a bare "a" are skipped. The value comes back as written, with no
            // decoding.
            if (parameters.size == 2 && parameters[0].lowercase() in parameterVariance) {
                return parameters[1]
            }
        }
        return ""
    }

    private fun splitUrlParams(url: String): List<String> {
        val queryParts = url.split("?")
        var params = mutableListOf<String>()
        // Only the text between the first and second "?" is read. A URL with no "?" gives an empty
        // list.
        if (queryParts.size > 1) {
            val query = queryParts[1]
            params = query.split("&").toMutableList()
        }
        return params
    }

    fun parseUrlBySlash(url: String): List<String> {
        return try {
            URL(url).path.split("/")
        } catch (e: Exception) {
            Logger.e("UrlHander: ParseUrlBySlash Error parsing URL: ${e.message}")
            listOf()
        }
    }

    fun parseUrlWords(url: String): Map<String, Int> {
        return try {
            val urlObj = URL(url)
            val combinedText = "${urlObj.path} ${urlObj.query ?: ""}"
            val words = combinedText.lowercase()
                .replace(Regex("[^a-zA-Z0-9- ]"), " ")
                .split(Regex("\\s+"))
                .filter { it.isNotEmpty() }
            words.groupingBy { it }.eachCount() // Map word -> frequency
        } catch (e: Exception) {
            Logger.e("UrlHander: ParseUrlWords Error parsing URL: ${e.message}")
            emptyMap()
        }
    }

    /**
     * Cosine similarity between the URL counts for the given terms and an all-ones vector. URL
     * words absent from terms don't lower the score. Lookups are exact, so terms must already be
     * lowercase to match. Duplicate terms count twice.
     */
    fun computeSimilarity(urlWordCounts: Map<String, Int>, terms: List<String>): Double {
        // Build frequency vectors
        val vecUrl = terms.map { urlWordCounts[it] ?: 0 }
        val vecTerms = terms.map { 1 } // each search word appears once

        val dot = vecUrl.zip(vecTerms).sumOf { (u, t) -> u * t }
        val magUrl = sqrt(vecUrl.sumOf { it * it }.toDouble())
        val magTerms = sqrt(vecTerms.sumOf { it * it }.toDouble())

        // With counts {dev:2, android:1} and terms [dev, android, kotlin], the vector is [2,1,0].
        // That gives a dot of 3 over sqrt(5)·sqrt(3), about 0.775. No terms, or none present,
        // gives 0.0.
        return if (magUrl == 0.0 || magTerms == 0.0) 0.0 else dot / (magUrl * magTerms)
    }
}
