package alerts

/**
 * The alert kinds are one enum with the presentation layer's (TAP_JACKING_DETECTED among them).
 */
typealias AlertType = br.com.lanlelin.jaya.vagas.presentation.utils.AlertType
