/*
 * Reusable Compose row-content lambdas for settings buttons, each drawing one Text from a string
 * resource with fixed color, weight and size.
 */
package com.drabeto.app.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.drabeto.app.StringResources

object SettingsButtonContent {

    @JvmField
    val LOGOUT_BUTTON: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResources.app_settings_logout),
            style = TextStyle(
                color = Color(0xFFEB5757),
                fontWeight = FontWeight.Normal,
                fontSize = 18.sp
            )
        )
    }

    /**
     * Cancel label in blue at medium weight, matching the logout label's 18sp size.
     */
    @JvmField
    val CANCEL_BUTTON: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResources.app_cancel),
            style = TextStyle(
                color = Color(0xFF4692FF),
                fontWeight = FontWeight.Medium,
                fontSize = 18.sp
            )
        )
    }

    /**
     * Identical to LOGOUT_BUTTON except the font size drops from 18sp to 14sp.
     */
    @JvmField
    val LOGOUT_BUTTON_SMALL: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResources.app_settings_logout),
            style = TextStyle(
                color = Color(0xFFEB5757),
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp
            )
        )
    }
}
