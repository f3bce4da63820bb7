// Stand-in for Forge's fluid registry (Minecraft Forge is not served here): holds water and lava.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

public class FluidRegistry {
    private static final Map<String, Fluid> FLUIDS = new HashMap<>();

    public static final Fluid WATER = register(new Fluid("water"));
    public static final Fluid LAVA = register(new Fluid("lava"));

    private static Fluid register(Fluid fluid) {
        FLUIDS.put(fluid.getName(), fluid);
        return fluid;
    }

    /** Null when no fluid of that name is registered. */
    public static Fluid getFluid(String name) {
        return FLUIDS.get(name);
    }
}
