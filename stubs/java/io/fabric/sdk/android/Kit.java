// Plain stand-in for Fabric's Kit (Fabric is not served by any registry): a kit handed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
