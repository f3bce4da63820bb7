// Stand-in for Thermal Expansion's Magma Crucible manager (Thermal Expansion is not served here): stores recipes by input.
package cofh.thermalexpansion.util.managers.machine;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class CrucibleManager {
    private static final Map<ItemStack, CrucibleRecipe> RECIPES = new LinkedHashMap<>();

    /** Stores nothing when the output fluid is null. */
    public static void addRecipe(int energy, ItemStack input, FluidStack output) {
        if (output == null) {
            return;
        }
        RECIPES.put(input, new CrucibleRecipe(input, output));
    }

    public static void removeRecipe(ItemStack input) {
        RECIPES.remove(input);
    }

    public static CrucibleRecipe[] getRecipeList() {
        return RECIPES.values().toArray(new CrucibleRecipe[0]);
    }

    public static class CrucibleRecipe {
        private final ItemStack input;
        private final FluidStack output;

        CrucibleRecipe(ItemStack input, FluidStack output) {
            this.input = input;
            this.output = output;
        }

        public ItemStack getInput() {
            return input;
        }

        public FluidStack getOutput() {
            return output;
        }
    }
}
