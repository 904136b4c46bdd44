package d4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Adapter: merged statics (O = stringResource(id), arguments in R8's order). */
public final class d_2 {
    private d_2() {
    }

    public static String O(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
