/*
 * Stand-in for CameraX (a device; not served here): what a camera can be bound to.
 */
package androidx.camera.core;

public abstract class UseCase {
}
