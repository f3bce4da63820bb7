// Stand-in for Thermal Expansion's Enervation Dynamo fuel manager (Thermal Expansion is not served here): stores each item fuel's energy by stack.
package cofh.thermalexpansion.util.managers.dynamo;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class EnervationManager {
    private static final Map<ItemStack, Integer> FUELS = new HashMap<>();

    public static void addFuel(ItemStack stack, int energy) {
        FUELS.put(stack, energy);
    }

    public static void removeFuel(ItemStack stack) {
        FUELS.remove(stack);
    }

    /** 0 when the stack is no fuel. */
    public static int getFuelEnergy(ItemStack stack) {
        return FUELS.getOrDefault(stack, 0);
    }
}
