package ul.helpers;

import android.util.Patterns;

/**
 * Input checks used by the sign-up, login and settings screens.
 */
public class Validations {

    /** True for null, "" and text made only of whitespace. */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** True when the trimmed text is one e-mail address (name@domain.tld). */
    public static boolean isValidEmail(String email) {
        return !isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** True when both values are present and equal, as for a password and its confirmation. */
    public static boolean compare(String first, String second) {
        return first != null && first.equals(second);
    }
}
