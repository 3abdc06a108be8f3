/*
 * Form visuals. formFieldBackground paints a white fill with 4dp rounded corners and then a 1dp
 * grey outline behind the content, using the two draw helpers. VagasListItem renders a tappable
 * row for each list item, and recomposeListItem calls it again.
 */
@file:JvmName("FormComponents")

package br.com.lanlelin.jaya.vagas.presentation.components.jetpack.objects.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import br.com.lanlelin.jaya.vagas.datasource.model.BaseListItem
import designsystem.LocalVagasDesignSystem

/**
 * The look of a form field: a white rounded box with a grey border.
 */
fun Modifier.formFieldBackground(): Modifier = this
    .drawBehind { drawFieldBackground(this) }
    .drawBehind { drawFieldBorder(this) }

/**
 * Converts dp to pixels by hand: at density 3, the 4dp corners become 12px. The fill covers the
 * whole draw area.
 */
fun drawFieldBackground(scope: DrawScope): Any {
    scope.drawRoundRect(color = Color.White, cornerRadius = CornerRadius(4.dp.value * scope.density))
    return Unit
}

/**
 * The outline is drawn after the fill, so it stays on top; at density 3 the 1dp stroke is 3px
 * wide.
 */
fun drawFieldBorder(scope: DrawScope): Any {
    scope.drawRoundRect(
        color = LocalVagasDesignSystem.colors.editTextFontColor.primary,
        cornerRadius = CornerRadius(4.dp.value * scope.density),
        style = Stroke(width = 1.dp.value * scope.density)
    )
    return Unit
}

/**
 * One row of a pick list: the item's name; a tap hands the item to onItemClick.
 */
@Composable
fun VagasListItem(item: BaseListItem, onItemClick: (BaseListItem) -> Unit) {
    // Clickable comes before padding, so the whole padded row takes the tap; the item itself, not
    // its name, goes to onItemClick.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(item) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        text = item.name,
        style = LocalVagasDesignSystem.typography.vagasTextFieldStyleBlack
    )
}

@Composable
fun recomposeListItem(item: BaseListItem, onItemClick: (BaseListItem) -> Unit, changed: Int): Any {
    VagasListItem(item, onItemClick)
    return Unit
}
