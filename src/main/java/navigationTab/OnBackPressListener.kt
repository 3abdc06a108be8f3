package navigationTab

/**
 * A menu page that gets the back press first. True means the press was handled.
 */
interface OnBackPressListener {
    fun onBackPressed(): Boolean
}
