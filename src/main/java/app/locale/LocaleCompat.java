/*
 * Chooses one LocaleProvider once, at class load: the API 24 implementation from SDK 24 onward,
 * otherwise the legacy one.
 */
package app.locale;

import android.os.Build;

import app.compat.LocaleProviderLegacy;
import app.platform.LocaleProviderApi24;

public abstract class LocaleCompat {
    public static final LocaleProvider IMPL;

    static {
        IMPL = Build.VERSION.SDK_INT >= 24
                ? new LocaleProviderApi24(7)
                : new LocaleProviderLegacy();
    }
}
