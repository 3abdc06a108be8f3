/*
 * Defines the Compose design system as plain classes, with one shared instance built in
 * DesignSystemProvider. VagasDesignSystem groups the colours and the typography.
 * LocalVagasDesignSystem is a top-level getter over that same instance, not a CompositionLocal, so
 * no provider needs to wrap the composables and non-Compose code reads identical values.
 */
package designsystem

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication.JobApplicationHeaders
import fonts.OpenSans
import typography.AppLineHeights

/**
 * The colours and text styles of the app's Compose screens. It is a plain object, read inside and
 * outside composition alike.
 */
class VagasDesignSystem(val colors: VagasColors, val typography: VagasTypography)

/**
 * One colour role. The Java code reads primary through its plain JVM getter name.
 */
class VagasColorScheme(
    @get:JvmName("getPrimary") val primary: Color
)

/**
 * applicationHeaders holds a whole Material3 ColorScheme taken from JobApplicationHeaders, not a
 * single colour. background keeps its plain JVM getter name, like primary.
 */
class VagasColors(
    val applicationColorScheme: VagasColorScheme,
    val editTextFontColor: VagasColorScheme,
    val applicationHeaders: ColorScheme,
    val blue: Color,
    @get:JvmName("getBackground") val background: Color
)

/**
 * Body text is 16sp, titles 20sp bold, and headers 22sp bold, white and centred. The header style
 * alone sets no lineHeight.
 */
class VagasTypography(
    val vagasTextFieldStyleBlack: TextStyle,
    val vagasTitleTextStyle: TextStyle,
    val vagasHeaderTextStyle: TextStyle
)

/**
 * The single design system that every reader shares.
 */
object DesignSystemProvider {
    @JvmStatic
    val localVagasDesignSystem = VagasDesignSystem(
        colors = VagasColors(
            applicationColorScheme = VagasColorScheme(primary = Color(0xFF1565C0)),
            editTextFontColor = VagasColorScheme(primary = Color(0xFF707070)),
            applicationHeaders = JobApplicationHeaders,
            blue = Color(0xFF0081DE),
            background = Color(0xFF9E9E9E)
        ),
        typography = VagasTypography(
            vagasTextFieldStyleBlack = TextStyle(
                color = Color(0xFF000000),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = OpenSans.regularOpenSansFont,
                lineHeight = AppLineHeights.regularLineHeight
            ),
            vagasTitleTextStyle = TextStyle(
                color = Color(0xFF000000),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = OpenSans.boldOpenSansFont,
                lineHeight = AppLineHeights.regularLineHeight
            ),
            vagasHeaderTextStyle = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = OpenSans.boldOpenSansFont,
                textAlign = TextAlign.Center
            )
        )
    )
}

/**
 * The design system the composables read, the same object as DesignSystemProvider's.
 */
val LocalVagasDesignSystem: VagasDesignSystem
    get() = DesignSystemProvider.localVagasDesignSystem
