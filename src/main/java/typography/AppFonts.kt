package typography

/**
 * The styles of the screens name the Open Sans families through AppFonts; they are the ones of
 * fonts.OpenSans.
 */
typealias AppFonts = fonts.OpenSans
