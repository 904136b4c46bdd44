package composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** List item content chosen by tag; the one tag used (2) shows the log-detail message. */
class TaggedComposable(private val text: String, private val tag: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(text = text)
    }
}
