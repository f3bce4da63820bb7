// Stand-in for Thermal Expansion's Numismatic Dynamo fuel manager (Thermal Expansion is not served here): stores fuels and gem fuels apart, by stack.
package cofh.thermalexpansion.util.managers.dynamo;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class NumismaticManager {
    private static final Map<ItemStack, Integer> FUELS = new HashMap<>();
    private static final Map<ItemStack, Integer> GEM_FUELS = new HashMap<>();

    public static void addFuel(ItemStack stack, int energy) {
        FUELS.put(stack, energy);
    }

    public static void removeFuel(ItemStack stack) {
        FUELS.remove(stack);
    }

    public static void addGemFuel(ItemStack stack, int energy) {
        GEM_FUELS.put(stack, energy);
    }

    public static void removeGemFuel(ItemStack stack) {
        GEM_FUELS.remove(stack);
    }

    /** 0 when the stack is no fuel. */
    public static int getFuelEnergy(ItemStack stack) {
        return FUELS.getOrDefault(stack, 0);
    }

    /** 0 when the stack is no gem fuel. */
    public static int getGemFuelEnergy(ItemStack stack) {
        return GEM_FUELS.getOrDefault(stack, 0);
    }
}
