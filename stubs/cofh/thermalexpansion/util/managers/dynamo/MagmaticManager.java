// Stand-in for Thermal Expansion's Magmatic Dynamo fuel manager (Thermal Expansion is not served here): stores each fluid fuel's energy by fluid name.
package cofh.thermalexpansion.util.managers.dynamo;

import java.util.HashMap;
import java.util.Map;

public class MagmaticManager {
    private static final Map<String, Integer> FUELS = new HashMap<>();

    public static void addFuel(String fluid, int energy) {
        FUELS.put(fluid, energy);
    }

    public static void removeFuel(String fluid) {
        FUELS.remove(fluid);
    }

    /** 0 when the fluid is no fuel. */
    public static int getFuelEnergy(String fluid) {
        return FUELS.getOrDefault(fluid, 0);
    }
}
