package messages

/**
 * The same alert messages as presentation.utils, under the name the bridge observers import.
 */
typealias AlertMessages = br.com.lanlelin.jaya.vagas.presentation.utils.AlertMessages
