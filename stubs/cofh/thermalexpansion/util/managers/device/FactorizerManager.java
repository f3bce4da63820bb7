// Stand-in for Thermal Expansion's Factorizer manager (Thermal Expansion is not served here): a split list and a combine list, each keyed by input.
package cofh.thermalexpansion.util.managers.device;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class FactorizerManager {
    private static final Map<ItemStack, FactorizerRecipe> SPLIT = new LinkedHashMap<>();
    private static final Map<ItemStack, FactorizerRecipe> COMBINE = new LinkedHashMap<>();

    /**
     * Overwrites any recipe already held for the same input, where Thermal Expansion refuses a
     * duplicate or empty input and returns null.
     */
    public static void addRecipe(ItemStack input, ItemStack output, boolean split) {
        (split ? SPLIT : COMBINE).put(input, new FactorizerRecipe(input, output));
    }

    public static void removeRecipe(ItemStack input, boolean split) {
        (split ? SPLIT : COMBINE).remove(input);
    }

    public static FactorizerRecipe[] getRecipeList(boolean split) {
        return (split ? SPLIT : COMBINE).values().toArray(new FactorizerRecipe[0]);
    }

    public static class FactorizerRecipe {
        private final ItemStack input;
        private final ItemStack output;

        FactorizerRecipe(ItemStack input, ItemStack output) {
            this.input = input;
            this.output = output;
        }

        public ItemStack getInput() {
            return input;
        }

        public ItemStack getOutput() {
            return output;
        }
    }
}
