/*
 * Defines how to get a locale helper and how to turn a language tag into a Locale.
 */
package app.locale;

import java.util.Locale;

public interface LocaleProvider {
    LocaleHelper getLocaleHelper();
    Locale parseLocale(String languageTag);
}
