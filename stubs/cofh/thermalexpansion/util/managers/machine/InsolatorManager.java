// Stand-in for Thermal Expansion's Phytogenic Insolator manager (Thermal Expansion is not served here): stores recipes by their two inputs.
package cofh.thermalexpansion.util.managers.machine;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class InsolatorManager {
    private static final Map<List<ItemStack>, InsolatorRecipe> RECIPES = new LinkedHashMap<>();

    public enum Type {
        STANDARD, TREE
    }

    /**
     * Energy and secondaryChance are dropped, so InsolatorRecipe offers neither, unlike Thermal
     * Expansion's; a repeated input pair overwrites instead of being refused.
     */
    public static void addRecipe(int energy, int water, ItemStack primaryInput, ItemStack secondaryInput, ItemStack primaryOutput, ItemStack secondaryOutput, int secondaryChance, Type type) {
        RECIPES.put(Arrays.asList(primaryInput, secondaryInput), new InsolatorRecipe(primaryInput, secondaryInput, primaryOutput, secondaryOutput, water, type));
    }

    public static void removeRecipe(ItemStack primaryInput, ItemStack secondaryInput) {
        RECIPES.remove(Arrays.asList(primaryInput, secondaryInput));
    }

    public static InsolatorRecipe[] getRecipeList() {
        return RECIPES.values().toArray(new InsolatorRecipe[0]);
    }

    public static class InsolatorRecipe {
        private final ItemStack primaryInput;
        private final ItemStack secondaryInput;
        private final ItemStack primaryOutput;
        private final ItemStack secondaryOutput;
        private final int water;
        private final Type type;

        InsolatorRecipe(ItemStack primaryInput, ItemStack secondaryInput, ItemStack primaryOutput, ItemStack secondaryOutput, int water, Type type) {
            this.primaryInput = primaryInput;
            this.secondaryInput = secondaryInput;
            this.primaryOutput = primaryOutput;
            this.secondaryOutput = secondaryOutput;
            this.water = water;
            this.type = type;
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

        public int getWater() {
            return water;
        }

        public Type getType() {
            return type;
        }
    }
}
