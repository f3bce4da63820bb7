// Stand-in for Thermal Expansion's Energetic Infuser manager (Thermal Expansion is not served here): stores recipes by input.
package cofh.thermalexpansion.util.managers.machine;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class ChargerManager {
    private static final Map<ItemStack, ChargerRecipe> RECIPES = new LinkedHashMap<>();

    /**
     * Replaces a recipe for a repeated input and accepts empty stacks or non-positive energy;
     * Thermal Expansion returns null for each.
     */
    public static void addRecipe(int energy, ItemStack input, ItemStack output) {
        RECIPES.put(input, new ChargerRecipe(input, output, energy));
    }

    public static void removeRecipe(ItemStack input) {
        RECIPES.remove(input);
    }

    public static ChargerRecipe[] getRecipeList() {
        return RECIPES.values().toArray(new ChargerRecipe[0]);
    }

    public static class ChargerRecipe {
        private final ItemStack input;
        private final ItemStack output;
        private final int energy;

        ChargerRecipe(ItemStack input, ItemStack output, int energy) {
            this.input = input;
            this.output = output;
            this.energy = energy;
        }

        public ItemStack getInput() {
            return input;
        }

        public ItemStack getOutput() {
            return output;
        }

        public int getEnergy() {
            return energy;
        }
    }
}
