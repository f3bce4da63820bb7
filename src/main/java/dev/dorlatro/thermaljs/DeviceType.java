/*
 * Names the three Thermal device kinds; each namespace becomes one event-name segment.
 */
package dev.dorlatro.thermaljs;

public enum DeviceType {
    MACHINE("machine"),
    DYNAMO("dynamo"),
    DEVICE("device");

    public final String namespace;

    DeviceType(String namespace) {
        this.namespace = namespace;
    }
}
