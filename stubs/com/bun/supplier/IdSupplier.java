// Stand-in for the device-id service's ids of a device.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
