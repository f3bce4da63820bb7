// Stand-in for Thermal Expansion's Arcane Ensorcellator manager (Thermal Expansion is not served here): stores recipes by their two inputs.
package cofh.thermalexpansion.util.managers.machine;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class EnchanterManager {
    /** Defaults by tier; the values are this stand-in's own. */
    public static final int[] DEFAULT_EXPERIENCE = {500, 1000, 2000};
    public static final int[] DEFAULT_ENERGY = {8000, 16000, 32000};

    private static final Map<List<ItemStack>, EnchanterRecipe> RECIPES = new LinkedHashMap<>();

    public enum Type {
        STANDARD, EMPOWERED
    }

    /**
     * The energy argument is not stored and EnchanterRecipe has no getEnergy, unlike Thermal
     * Expansion's; a repeated input pair overwrites instead of being refused.
     */
    public static void addRecipe(int energy, ItemStack primaryInput, ItemStack secondaryInput, ItemStack output, int experience, Type type) {
        RECIPES.put(Arrays.asList(primaryInput, secondaryInput), new EnchanterRecipe(primaryInput, secondaryInput, output, experience, type));
    }

    public static void removeRecipe(ItemStack primaryInput, ItemStack secondaryInput) {
        RECIPES.remove(Arrays.asList(primaryInput, secondaryInput));
    }

    public static EnchanterRecipe[] getRecipeList() {
        return RECIPES.values().toArray(new EnchanterRecipe[0]);
    }

    public static class EnchanterRecipe {
        private final ItemStack primaryInput;
        private final ItemStack secondaryInput;
        private final ItemStack output;
        private final int experience;
        private final Type type;

        EnchanterRecipe(ItemStack primaryInput, ItemStack secondaryInput, ItemStack output, int experience, Type type) {
            this.primaryInput = primaryInput;
            this.secondaryInput = secondaryInput;
            this.output = output;
            this.experience = experience;
            this.type = type;
        }

        public ItemStack getPrimaryInput() {
            return primaryInput;
        }

        public ItemStack getSecondaryInput() {
            return secondaryInput;
        }

        public ItemStack getOutput() {
            return output;
        }

        public int getExperience() {
            return experience;
        }

        public Type getType() {
            return type;
        }
    }
}
