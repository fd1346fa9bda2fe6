package com.cylara.acsdk.license;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The cloud player's native licence check stays in force: with no native licence library it grants nothing. */
public class LicenseTest {

    @Test
    public void licenceCheckGrantsNothing() {
        boolean granted;
        try {
            granted = License.cs("app-1", "any-licence-key", "device-1", 240);
        } catch (UnsatisfiedLinkError refused) {
            granted = false;
        }
        assertFalse(granted);
    }
}
