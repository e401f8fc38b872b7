/*
 * Declares the method a Dagger component implements to inject SplashActivity.
 */
package com.zenderel.scanner.presentation.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
