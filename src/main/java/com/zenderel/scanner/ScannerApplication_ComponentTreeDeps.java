/*
 * Empty final class with no fields or methods, so it holds no state or behavior.
 */
package com.zenderel.scanner;

public final class ScannerApplication_ComponentTreeDeps {
}
