// Stand-in for Thermal Expansion's Induction Smelter manager (Thermal Expansion is not served here): stores recipes by their two inputs.
package cofh.thermalexpansion.util.managers.machine;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class SmelterManager {
    private static final Map<List<ItemStack>, SmelterRecipe> RECIPES = new LinkedHashMap<>();

    /**
     * A repeated input pair overwrites here, and empty stacks or non-positive energy are accepted;
     * Thermal Expansion refuses each of these by returning null.
     */
    public static void addRecipe(int energy, ItemStack primaryInput, ItemStack secondaryInput, ItemStack primaryOutput, ItemStack secondaryOutput, int secondaryChance) {
        RECIPES.put(Arrays.asList(primaryInput, secondaryInput), new SmelterRecipe(primaryInput, secondaryInput, primaryOutput, secondaryOutput, secondaryChance, energy));
    }

    public static void removeRecipe(ItemStack primaryInput, ItemStack secondaryInput) {
        RECIPES.remove(Arrays.asList(primaryInput, secondaryInput));
    }

    public static SmelterRecipe[] getRecipeList() {
        return RECIPES.values().toArray(new SmelterRecipe[0]);
    }

    public static class SmelterRecipe {
        private final ItemStack primaryInput;
        private final ItemStack secondaryInput;
        private final ItemStack primaryOutput;
        private final ItemStack secondaryOutput;
        private final int secondaryChance;
        private final int energy;

        SmelterRecipe(ItemStack primaryInput, ItemStack secondaryInput, ItemStack primaryOutput, ItemStack secondaryOutput, int secondaryChance, int energy) {
            this.primaryInput = primaryInput;
            this.secondaryInput = secondaryInput;
            this.primaryOutput = primaryOutput;
            this.secondaryOutput = secondaryOutput;
            this.secondaryChance = secondaryChance;
            this.energy = energy;
        }

        public ItemStack getPrimaryInput() {
            return primaryInput;
        }

        public ItemStack getSecondaryInput() {
            return secondaryInput;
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
