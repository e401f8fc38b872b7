/*
 * Declares the single method a component uses to inject an AccessDeniedActivity.
 */
package com.zenderel.scanner.presentation.accessdenied;

public interface AccessDeniedActivity_GeneratedInjector {
  void injectAccessDeniedActivity(AccessDeniedActivity accessDeniedActivity);
}
