// Stand-in for a serial port of the terminal's device service "com.meldenix.deviceservice" (ISerialPort), with a
// loopback plug on it: while the port is open, what is written to it comes back to be read.
package com.meldenix.deviceservice;

import com.meldenix.deviceservice.aidl.serialport.ISerialPort;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class StandInSerialPort extends ISerialPort.Stub {

    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

    private boolean open;

    @Override
    public synchronized boolean open() {
        open = true;
        return true;
    }

    @Override
    public synchronized boolean close() {
        boolean was = open;
        open = false;
        line.reset();
        return was;
    }

    /**
     * Waits up to timeout milliseconds for data; returns the count of bytes read, 0 if none came, -1 if closed.
     */
    @Override
    public synchronized int read(byte[] buffer, int timeout) {
        long end = System.currentTimeMillis() + Math.max(timeout, 0);
        while (open && line.size() == 0 && System.currentTimeMillis() < end) {
            try {
                wait(Math.max(1, end - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (!open || buffer == null) {
            return -1;
        }
        byte[] data = line.toByteArray();
        int n = Math.min(buffer.length, data.length);
        System.arraycopy(data, 0, buffer, 0, n);
        line.reset();
        line.write(data, n, data.length - n);
        return n;
    }

    /**
     * Returns the count of bytes written, -1 if the port is closed.
     */
    @Override
    public synchronized int write(byte[] data, int timeout) {
        if (!open || data == null) {
            return -1;
        }
        line.write(data, 0, data.length);
        notifyAll();
        return data.length;
    }
}
