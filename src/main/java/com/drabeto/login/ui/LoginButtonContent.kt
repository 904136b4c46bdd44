/*
 * Supplies the content for a button that offers domain authentication: an icon followed by a
 * label, laid out in a single row.
 */
package com.drabeto.login.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.IconResources
import app.resources.StringResources

/**
 * Declared as a RowScope extension so it fits a row-scoped slot such as a Material 3 Button's
 * content. The inner Row keeps the icon and the text centred vertically against each other.
 */
val LoginButtonContent: @Composable RowScope.() -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative and
        // read only the label beside it.
        Image(
            painterResource(IconResources.icon_domain_auth),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        // The 10 dp start padding spaces the label from the 24 dp icon. The colour is a fixed grey
        // and does not follow the theme.
        Text(
            text = stringResource(StringResources.login_ad_auth),
            color = Color(0xFF646568),
            style = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight(500),
            ),
            modifier = Modifier.padding(start = 10.dp)
        )

    }
}
