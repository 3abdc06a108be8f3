/*
 * Holds the line height shared by the text styles: 24 sp.
 */
package typography

import androidx.compose.ui.unit.sp

object AppLineHeights {
    val regularLineHeight = 24.sp
}
