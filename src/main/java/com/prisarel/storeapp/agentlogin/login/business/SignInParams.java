/*
 * Holds an agent's email, password and client id for one sign-in attempt; all three are fixed when
 * the object is built, and the email and password are read back through getters.
 */
package com.prisarel.storeapp.agentlogin.login.business;

/**
 * The agent's credentials for one login attempt.
 */
public class SignInParams {

    private final String email;
    private final String password;
    private final String clientId;

    public SignInParams(String email, String password, String clientId) {
        this.email = email;
        this.password = password;
        this.clientId = clientId;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
