package androidx.compose.material3

import androidx.compose.ui.graphics.Color

// Adapter: ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor), packed.
fun buttonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
    ButtonColors(
        Color(containerColor.toULong()), Color(contentColor.toULong()),
        Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
    )
