// Stand-in for Thermal Expansion's Pulverizer manager (Thermal Expansion is not served here): stores recipes by input.
package cofh.thermalexpansion.util.managers.machine;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class PulverizerManager {
    private static final Map<ItemStack, PulverizerRecipe> RECIPES = new LinkedHashMap<>();

    /**
     * A repeated input overwrites here, whereas Thermal Expansion refuses duplicates, empty stacks
     * and non-positive energy by returning null.
     */
    public static void addRecipe(int energy, ItemStack input, ItemStack primaryOutput, ItemStack secondaryOutput, int secondaryChance) {
        RECIPES.put(input, new PulverizerRecipe(input, primaryOutput, secondaryOutput, secondaryChance, energy));
    }

    public static void removeRecipe(ItemStack input) {
        RECIPES.remove(input);
    }

    public static PulverizerRecipe[] getRecipeList() {
        return RECIPES.values().toArray(new PulverizerRecipe[0]);
    }

    public static class PulverizerRecipe {
        private final ItemStack input;
        private final ItemStack primaryOutput;
        private final ItemStack secondaryOutput;
        private final int secondaryChance;
        private final int energy;

        PulverizerRecipe(ItemStack input, ItemStack primaryOutput, ItemStack secondaryOutput, int secondaryChance, int energy) {
            this.input = input;
            this.primaryOutput = primaryOutput;
            this.secondaryOutput = secondaryOutput;
            this.secondaryChance = secondaryChance;
            this.energy = energy;
        }

        public ItemStack getInput() {
            return input;
        }

        public ItemStack getPrimaryOutput() {
            return primaryOutput;
        }

        public ItemStack getSecondaryOutput() {
            return secondaryOutput;
        }

        public int getSecondaryOutputChance() {
            return secondaryChance;
        }

        public int getEnergy() {
            return energy;
        }
    }
}
