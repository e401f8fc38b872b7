/*
 * Stand-in for the vendor scanner SDK's android.device.ScanDevice, the built-in hardware scanner
 * that exists only on the vendor's devices. It keeps the scanner's state; what the hardware reads
 * reaches the app as the "scan.rcv.message" broadcast, which a run sends itself.
 */
package android.device;

public class ScanDevice {
    private boolean opened;
    private int outScanMode;
    private int laserMode;

    /** Powers the scan engine on; true when it is ready to read. */
    public boolean openScan() {
        opened = true;
        return true;
    }

    /** Ends the read in progress; the engine stays open. */
    public void stopScan() {
    }

    public void closeScan() {
        opened = false;
    }

    public boolean isScanOpened() {
        return opened;
    }

    /** How reads are handed to the app; 0 is the broadcast. */
    public void setOutScanMode(int mode) {
        outScanMode = mode;
    }

    public void setScanLaserMode(int mode) {
        laserMode = mode;
    }
}
