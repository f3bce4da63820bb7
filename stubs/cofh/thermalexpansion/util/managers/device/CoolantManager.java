// Stand-in for Thermal Expansion's coolant manager (Thermal Expansion is not served here): stores each coolant's capacity and factor by fluid name.
package cofh.thermalexpansion.util.managers.device;

import java.util.HashMap;
import java.util.Map;

public class CoolantManager {
    private static final Map<String, int[]> COOLANTS = new HashMap<>();

    public static void addCoolant(String fluid, int capacity, int factor) {
        COOLANTS.put(fluid, new int[]{capacity, factor});
    }

    public static void removeCoolant(String fluid) {
        COOLANTS.remove(fluid);
    }

    /** 0 when the fluid is no coolant. */
    public static int getCoolantRF(String fluid) {
        return COOLANTS.getOrDefault(fluid, new int[2])[0];
    }

    /** The factor in percent; 0 when the fluid is no coolant. */
    public static int getCoolantFactor(String fluid) {
        return COOLANTS.getOrDefault(fluid, new int[2])[1];
    }
}
