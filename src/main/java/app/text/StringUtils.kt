package app.text

import android.util.Base64
import android.util.Patterns
import java.text.Normalizer
import java.util.Locale

fun String.getFirstName() = this.split(" ")[0]
fun String.getLastName() = this.split(" ")[1]

/**
 * Needs at least two space-separated parts, or indexing [1] throws; a single word gives an empty
 * string only through splitName.
 */
fun String.splitName(): Triple<String, String, String> {
    val nameParts = this.split(" ")
    // A name with more than three parts keeps only the first three; split always yields at least
    // one element, so the 1 case covers a name without spaces.
    return when (nameParts.size) {
        2 -> Triple(nameParts[0], nameParts[1], "")
        1 -> Triple(nameParts[0], "", "")
        else -> Triple(nameParts[0], nameParts[1], nameParts[2])
    }
}

fun String.capitalizeWords() = this.split(" ").joinToString(" ") {
    if (it.isNotEmpty()) {
        // Only the first character of each word is uppercased; the rest keeps its case, and empty
        // words from double spaces pass through unchanged.
        it[0].toString().uppercase() + it.substring(1)
    } else {
        it
    }
}

fun String?.formatToAnalyticsTextMode(): String {
    return if (this!!.isNotEmpty()) {
        // Example: "Pão-de-Açúcar Loja" becomes "Pão de Açúcar Loja", then "Pao de Acucar Loja",
        // then lowercase, and the spaces become "pao-de-acucar-loja".
        this.replace("(?<=\\w)-(?=\\w)".toRegex(), " ")
            .toAlphanumeric()
            .lowercase(Locale.getDefault())
            .replace(" ", "-")
    } else "valor-indisponivel"
}

// Decomposes accented characters first so only their base letters are kept
fun String?.toAlphanumeric(): String {
    val regex = "[^A-Za-z0-9 ]".toRegex()
    return regex.replace(Normalizer.normalize(this, Normalizer.Form.NFD)!!, "")
}

/**
 * The lookbehind skips a capital at index 0, so "UserId" becomes "user_id" rather than "_user_id".
 */
fun String.camelToSnakeCase() = this.replace("(?<=.)[A-Z]".toRegex(), "_$0").lowercase(Locale.ROOT)

/**
 * Tests only whether the length without spaces is a multiple of 4; null counts as length 0, which
 * gives false.
 */
fun String?.isNotBase64Encoded() = (this?.removeChar(" ")?.length ?: 0) % 4 != 0

fun String?.isNotNullOrEmpty() = !isNullOrEmpty()

fun String?.removeCharList(chars: List<String>) : String? {
    var result = this
    chars.forEach {
        result = result?.replace(it, "")
    }
    return result
}

fun String?.removeChar(char: String): String? = this?.replace(char, "")

fun String?.removeAllSpaces(): String? = this?.replace(" ", "")

fun String.isAValidEmail(): Boolean {
    // Trimming with <= ' ' also strips control characters, not just spaces.
    return Patterns.EMAIL_ADDRESS.matcher(this.trim { it <= ' ' }).matches()
}

fun String.removeNonNumericCharacters(): String {
    val regex = Regex("[^\\d]")
    return replace(regex, "")
}

fun String.hasLetters(): Boolean {
    return this.any { character -> character.isLetter() }
}

fun String.hasNumbers(): Boolean {
    return this.any { character -> character.isDigit() }
}

fun String.removeNonCurrencyCharacters(): String {
    val regex = Regex("[^\\d.,]")
    return replace(regex, "")
}

fun String.formatToCPF(): String {
    val formattedCpf = StringBuilder()
    for ((index, char) in this.withIndex()) {
        formattedCpf.append(char)
        when (index) {
            // Separators follow indices 2, 5 and 8, so "12345678909" becomes "123.456.789-09".
            2,5 -> formattedCpf.append('.')
            8 -> formattedCpf.append('-')
        }
    }
    return formattedCpf.toString()
}

fun String.formatToSalary(currencyType: Int): String {
    if(this.isEmpty()) return ""
    // Only currencyType 1 selects "R$"; any other value gives "$".
    val symbol = if (currencyType == 1) "R$" else "$"
    return "$symbol ${this.removeNonCurrencyCharacters()}"
}

fun String.isAValidCPF(): Boolean {
    // Checking the raw length before filtering rejects any input that contains dots or dashes.
    if (this.length != 11) {
        return false
    }

    val cpf = this.filter { it.isDigit() }
    if (cpf.length != 11) {
        return false
    }

    // Sequences of identical digits pass the checksum, so they are rejected here.
    if (cpf.all { it == cpf[0] }) {
        return false
    }

    val digits = cpf.map { it.toString().toInt() }

    // Weighted sum of the leading digits, weights counting down to 2
    fun calculateDigit(factoredDigits: Int): Int {
        // Weights count down to 2, so nine digits use 10..2 and ten digits use 11..2; the check
        // digit is (sum * 10) % 11, where 10 counts as 0.
        val sum = digits.take(factoredDigits).mapIndexed { index, digit -> (factoredDigits + 1 - index) * digit }.sum()
        // For 52998224725 the nine-digit sum is 295 and 2950 % 11 = 2; the ten-digit sum is 347
        // and 3470 % 11 = 5, matching the last two digits.
        return (sum * 10) % 11 % 10
    }

    val firstVerifierDigit: Int = calculateDigit(9)
    val secondVerifierDigit: Int = calculateDigit(10)

    return firstVerifierDigit == digits[9] && secondVerifierDigit == digits[10]
}

// Base64-encodes the text without padding
fun String?.encodeHtml(): String {
    return if (this.isNullOrEmpty()) {
        ""
    } else {
        Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)
    }
}
