package composables

import android.app.Application
import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.ui.res.stringResource
import com.blankj.utilcode.util.Utils

// stringResource(id) for code that holds the composer by hand, and blankj Utils.getApp().
object Resources {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = composer.callComposable { stringResource(id) }

    @JvmStatic
    fun app(): Application = Utils.getApp()
}
