/*
 * Interface with one method that takes a ScannerApplication instance; implementing classes define
 * what the injection does.
 */
package com.zenderel.scanner;

public interface ScannerApplication_GeneratedInjector {
    void injectScannerApplication(ScannerApplication scannerApplication);
}
