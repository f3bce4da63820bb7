// Stand-in for Thermal Expansion's Redstone Furnace manager (Thermal Expansion is not served here): plain and pyrolysis recipes, each list keyed by input.
package cofh.thermalexpansion.util.managers.machine;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class FurnaceManager {
    private static final Map<ItemStack, FurnaceRecipe> RECIPES = new LinkedHashMap<>();
    private static final Map<ItemStack, FurnaceRecipe> PYROLYSIS = new LinkedHashMap<>();

    /**
     * A repeated input overwrites in either list, where Thermal Expansion refuses duplicates,
     * empty stacks and non-positive energy and returns null.
     */
    public static void addRecipe(int energy, ItemStack input, ItemStack output) {
        RECIPES.put(input, new FurnaceRecipe(input, output, 0, energy));
    }

    public static void addRecipePyrolysis(int energy, ItemStack input, ItemStack output, int creosote) {
        PYROLYSIS.put(input, new FurnaceRecipe(input, output, creosote, energy));
    }

    public static void removeRecipe(ItemStack input) {
        RECIPES.remove(input);
    }

    public static void removeRecipePyrolysis(ItemStack input) {
        PYROLYSIS.remove(input);
    }

    public static FurnaceRecipe[] getRecipeList(boolean pyrolysis) {
        return (pyrolysis ? PYROLYSIS : RECIPES).values().toArray(new FurnaceRecipe[0]);
    }

    public static class FurnaceRecipe {
        private final ItemStack input;
        private final ItemStack output;
        private final int creosote;
        private final int energy;

        FurnaceRecipe(ItemStack input, ItemStack output, int creosote, int energy) {
            this.input = input;
            this.output = output;
            this.creosote = creosote;
            this.energy = energy;
        }

        public ItemStack getInput() {
            return input;
        }

        public ItemStack getOutput() {
            return output;
        }

        public int getCreosote() {
            return creosote;
        }

        public int getEnergy() {
            return energy;
        }
    }
}
