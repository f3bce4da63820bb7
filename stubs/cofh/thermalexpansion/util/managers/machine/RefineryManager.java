// Stand-in for Thermal Expansion's Fractionating Still manager (Thermal Expansion is not served here): stores recipes by input fluid.
package cofh.thermalexpansion.util.managers.machine;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class RefineryManager {
    private static final Map<FluidStack, RefineryRecipe> RECIPES = new LinkedHashMap<>();

    /** Stores nothing when either fluid is null. */
    public static void addRecipe(int energy, FluidStack input, FluidStack outputFluid, ItemStack outputItem, int chance) {
        if (input == null || outputFluid == null) {
            return;
        }
        // Energy is dropped and RefineryRecipe has no getEnergy, unlike Thermal Expansion's; a
        // repeated input fluid overwrites rather than being refused.
        RECIPES.put(input, new RefineryRecipe(input, outputFluid, outputItem, chance));
    }

    public static void removeRecipe(FluidStack input) {
        RECIPES.remove(input);
    }

    public static RefineryRecipe[] getRecipeList() {
        return RECIPES.values().toArray(new RefineryRecipe[0]);
    }

    public static class RefineryRecipe {
        private final FluidStack input;
        private final FluidStack outputFluid;
        private final ItemStack outputItem;
        private final int chance;

        RefineryRecipe(FluidStack input, FluidStack outputFluid, ItemStack outputItem, int chance) {
            this.input = input;
            this.outputFluid = outputFluid;
            this.outputItem = outputItem;
            this.chance = chance;
        }

        public FluidStack getInput() {
            return input;
        }

        public FluidStack getOutputFluid() {
            return outputFluid;
        }

        public ItemStack getOutputItem() {
            return outputItem;
        }

        public int getChance() {
            return chance;
        }
    }
}
