package modifiers

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/**
 * Leaves the box as it is while visible; otherwise it takes no room and draws nothing.
 */
fun Modifier.boxVisibleModifier(visible: Boolean): Modifier =
    if (visible) this else this.size(0.dp).alpha(0f)
