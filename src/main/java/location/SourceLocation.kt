package location

/**
 * Representa a localização de origem de uma parte específica dentro de um código fonte.
 * @param lineNumber Número da linha.
 * @param offset Início da parte no código.
 * @param length Comprimento da parte no código.
 * @param sourceFile O arquivo fonte da parte, se um for conhecido.
 * @param packageHash Hash do pacote que hospeda o arquivo fonte.
 */
data class SourceLocation(
    val lineNumber : Int,
    val offset : Int,
    val length : Int,
    val sourceFile : String?,
    val packageHash : Int
)
