package com.solrivia;

import static org.junit.Assert.assertNotNull;

import com.solrivia.ui.activity.MainActivity;

import org.junit.Test;

public class AccountTest extends AppTestBase {
    @Test
    public void newUserSignsInToTheDashboard() {
        MainActivity main = signIn(EMPLOYEE);
        assertNotNull(main);
    }
}
