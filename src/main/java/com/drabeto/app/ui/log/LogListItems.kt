/*
 * Draws one of three fixed list rows, chosen by kind: a bold grey past-week heading, the
 * empty-logs view from UiSupport, or a centered no-more footer. The companion holds one shared
 * instance for each kind. Each branch first checks the flags against the composer and skips the
 * whole group when allowed. Otherwise it emits its content.
 */
package com.drabeto.app.ui.log

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.support.UiSupport
import com.drabeto.app.StringResources

class LogListItems(private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Skips only when flags masked with 0x51 give exactly 16 and the composer reports
                // skipping. For example, flags 16 gives 16 and may skip, while flags 17 gives 17
                // and always draws.
                if (flags and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else composer.draw {
                    androidx.compose.material3.Text(
                        text = stringResource(StringResources.app_logs_past_week),
                        modifier = Modifier.padding(start = 12.dp).padding(vertical = 16.dp),
                        style = TextStyle(
                            color = Color(0xFF657181),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
            1 -> {
                // EmptyLogs receives 0 as its changed flags and sits under the same skip check as
                // the other branches.
                if (flags and 0x51 == 16 && composer.skipping) composer.skipToGroupEnd() else UiSupport.EmptyLogs(composer, 0)
            }
            else -> {
                // Every kind other than 0 and 1 lands here, so kind 2 and any larger or negative
                // value all draw the footer.
                if (flags and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else composer.draw {
                    // Column fills the width and centers the text horizontally, so the footer
                    // label sits mid-row with vertical padding around it.
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Companion.CenterHorizontally
                    ) {
                        androidx.compose.material3.Text(
                            text = stringResource(StringResources.app_no_more),
                            style = TextStyle(
                                color = Color(0xFFA6ABB1),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Header is kind 0, EmptyState is kind 1 and Footer is kind 2.
     */
    companion object {
        val Header = LogListItems(0)
        val EmptyState = LogListItems(1)
        val Footer = LogListItems(2)
    }
}
