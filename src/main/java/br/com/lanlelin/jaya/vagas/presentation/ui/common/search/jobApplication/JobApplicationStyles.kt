/*
 * Holds the fixed colours and text styles of the job application message screens.
 * JobApplicationHeaders is a Material 3 light scheme that overrides only primary, secondary and
 * onError, leaving the other slots at their defaults.
 */
package br.com.lanlelin.jaya.vagas.presentation.ui.common.search.jobApplication

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import typography.AppFonts
import typography.AppLineHeights

val JobApplicationHeaders = lightColorScheme(
    primary = Color(0xFF02A97F),
    secondary = Color(0xFFF7B500),
    onError = Color(0xFFDA3333)
)

val jobAlertBackgroundColor = Color(0xFFFFFFFF)
val jobAlertBlackColor = Color(0xFF000000)
/**
 * Repeats the onError value of JobApplicationHeaders as a separate constant, so changing one does
 * not change the other.
 */
val jobAlertRedColor = Color(0xFFDA3333)
val jobAlertButtonTopLine = Color(0xFFC8C8C8)

val jobAlertWhitebuttoncolor = Color(0xFFffffff)
val jobAlertWhitebuttontextcolor = Color(0xFF707070)

val jobAlertBluebuttoncolor = Color(0xFF0081DE)
val jobAlertBluebuttontextcolor = Color(0xFFffffff)

val jobApplicationTextFieldStyleBlack = TextStyle(
    color = jobAlertBlackColor,
    fontSize = 18.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = AppFonts.regularOpenSansFont,
    background = jobAlertBackgroundColor,
    textAlign = TextAlign.Center,
    lineHeight = AppLineHeights.regularLineHeight,
)

/**
 * Identical to jobApplicationTextFieldStyleBlack except for the text colour. Both set centred 18sp
 * regular text on jobAlertBackgroundColor.
 */
val jobApplicationTextFieldStyleRed = TextStyle(
    color = jobAlertRedColor,
    fontSize = 18.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = AppFonts.regularOpenSansFont,
    background = jobAlertBackgroundColor,
    textAlign = TextAlign.Center,
    lineHeight = AppLineHeights.regularLineHeight,
)
