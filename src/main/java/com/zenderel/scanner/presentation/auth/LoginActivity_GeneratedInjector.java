/*
 * Declares the single method a component uses to inject a LoginActivity.
 */
package com.zenderel.scanner.presentation.auth;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
