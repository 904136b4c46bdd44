package d4

import android.app.Application
import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.ui.res.stringResource
import com.blankj.utilcode.util.Utils

// Adapter for merged statics: O = stringResource(id), r = blankj Utils.getApp().
object d_2 {
    @JvmStatic
    fun O(composer: Composer, id: Int): String = composer.callComposable { stringResource(id) }

    @JvmStatic
    fun r(): Application = Utils.getApp()
}
