// Stand-in for Thermal Expansion's Centrifugal Separator manager (Thermal Expansion is not served here): stores recipes by input.
package cofh.thermalexpansion.util.managers.machine;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class CentrifugeManager {
    private static final Map<ItemStack, CentrifugeRecipe> RECIPES = new LinkedHashMap<>();

    /**
     * Energy is ignored and CentrifugeRecipe has no getEnergy, unlike Thermal Expansion's; a
     * repeated input overwrites here rather than being refused.
     */
    public static void addRecipe(int energy, ItemStack input, List<ItemStack> output, List<Integer> chance, FluidStack fluid) {
        RECIPES.put(input, new CentrifugeRecipe(input, output, chance, fluid));
    }

    public static void removeRecipe(ItemStack input) {
        RECIPES.remove(input);
    }

    public static CentrifugeRecipe[] getRecipeList() {
        return RECIPES.values().toArray(new CentrifugeRecipe[0]);
    }

    public static class CentrifugeRecipe {
        private final ItemStack input;
        private final List<ItemStack> output;
        private final List<Integer> chance;
        private final FluidStack fluid;

        CentrifugeRecipe(ItemStack input, List<ItemStack> output, List<Integer> chance, FluidStack fluid) {
            this.input = input;
            this.output = output;
            this.chance = chance;
            this.fluid = fluid;
        }

        public ItemStack getInput() {
            return input;
        }

        public List<ItemStack> getOutput() {
            return output;
        }

        public List<Integer> getChance() {
            return chance;
        }

        public FluidStack getFluid() {
            return fluid;
        }
    }
}
