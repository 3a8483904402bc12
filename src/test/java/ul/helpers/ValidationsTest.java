/*
 * Checks the input rules of Validations under Robolectric: blank strings count as empty, an e-mail
 * needs a name, an @ and a dotted domain, and a password matches its confirmation only when both
 * are present and equal letter for letter.
 */
package ul.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidationsTest {

    @Test
    public void blankInputCountsAsEmpty() {
        assertTrue(Validations.isEmpty(null));
        assertTrue(Validations.isEmpty(""));
        assertTrue(Validations.isEmpty("   "));
        assertFalse(Validations.isEmpty("a"));
    }

    @Test
    public void onlyWellFormedAddressesAreEmails() {
        assertTrue(Validations.isValidEmail("ann@example.com"));
        // Surrounding spaces are accepted, as are dots and a plus sign before the @.
        assertTrue(Validations.isValidEmail(" ann.lee+x@mail.example.org "));
        assertFalse(Validations.isValidEmail("ann@"));
        assertFalse(Validations.isValidEmail("ann.example.com"));
        assertFalse(Validations.isValidEmail("ann@example"));
        assertFalse(Validations.isValidEmail(null));
    }

    @Test
    public void passwordAndConfirmationMustMatchExactly() {
        assertTrue(Validations.compare("Secret1", "Secret1"));
        assertFalse(Validations.compare("Secret1", "secret1"));
        // Two nulls do not match, so an unset password never confirms itself.
        assertFalse(Validations.compare(null, null));
    }
}
