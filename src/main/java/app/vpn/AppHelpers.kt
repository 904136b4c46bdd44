package app.vpn

import app.ui.support.UiSupport
import com.drabeto.app.R

object AppHelpers {
    /**
     * Checks a new password against the rule that gates submitting it (8 to 14 characters from
     * letters, digits and . ! @ #, with a lowercase and an uppercase letter, a digit and one of
     * . ! @ #). Returns the message of the first rule not met, or null when all are met.
     */
    @JvmStatic
    fun validatePasswordRule(pwd: String): String? {
        val rule = when {
            pwd.length !in 8..14 -> R.string.app_password_length_rule
            !pwd.any { it in 'a'..'z' } || !pwd.any { it in 'A'..'Z' } -> R.string.app_password_alphabet_rule
            !pwd.any { it in '0'..'9' } -> R.string.app_password_digit_rule
            !pwd.any { it in ".!@#" } -> R.string.app_password_character_rule
            !pwd.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it in ".!@#" } ->
                R.string.app_password_unsupported_character_rule
            else -> return null
        }
        return UiSupport.getAppContext().getString(rule)
    }
}
