package fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import br.com.lanlelin.jaya.vagas.R

/**
 * The app's Open Sans families, over the font files in res/font.
 */
object OpenSans {
    val regularOpenSansFont = FontFamily(Font(R.font.opensans_regular, FontWeight.Normal))
    val boldOpenSansFont = FontFamily(Font(R.font.opensans_bold, FontWeight.Bold))
}
