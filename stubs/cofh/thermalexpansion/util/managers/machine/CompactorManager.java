// Stand-in for Thermal Expansion's Compactor manager (Thermal Expansion is not served here): one list a mode, each keyed by input.
package cofh.thermalexpansion.util.managers.machine;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class CompactorManager {
    private static final Map<Mode, Map<ItemStack, CompactorRecipe>> RECIPES = new EnumMap<>(Mode.class);

    public enum Mode {
        ALL, PLATE, COIN, GEAR
    }

    /**
     * A repeated input in the same mode overwrites here; Thermal Expansion refuses duplicates and
     * empty stacks, returning null.
     */
    public static void addRecipe(int energy, ItemStack input, ItemStack output, Mode mode) {
        RECIPES.computeIfAbsent(mode, m -> new LinkedHashMap<>()).put(input, new CompactorRecipe(input, output, energy));
    }

    public static void removeRecipe(ItemStack input, Mode mode) {
        RECIPES.computeIfAbsent(mode, m -> new LinkedHashMap<>()).remove(input);
    }

    public static CompactorRecipe[] getRecipeList(Mode mode) {
        return RECIPES.computeIfAbsent(mode, m -> new LinkedHashMap<>()).values().toArray(new CompactorRecipe[0]);
    }

    public static class CompactorRecipe {
        private final ItemStack input;
        private final ItemStack output;
        private final int energy;

        CompactorRecipe(ItemStack input, ItemStack output, int energy) {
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
