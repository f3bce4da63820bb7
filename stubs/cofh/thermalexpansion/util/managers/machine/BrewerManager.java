// Stand-in for Thermal Expansion's Alchemical Imbuer manager (Thermal Expansion is not served here): stores recipes by catalyst and input fluid.
package cofh.thermalexpansion.util.managers.machine;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class BrewerManager {
    private static final Map<List<Object>, BrewerRecipe> RECIPES = new LinkedHashMap<>();

    /** Stores nothing when either fluid is null. */
    public static void addRecipe(int energy, ItemStack input, FluidStack inputFluid, FluidStack outputFluid) {
        if (inputFluid == null || outputFluid == null) {
            return;
        }
        // The energy argument is dropped and a repeated key overwrites, whereas Thermal Expansion
        // keeps the energy on the recipe and refuses duplicates.
        RECIPES.put(Arrays.asList(input, inputFluid), new BrewerRecipe(input, inputFluid, outputFluid));
    }

    public static void removeRecipe(ItemStack input, FluidStack inputFluid) {
        RECIPES.remove(Arrays.asList(input, inputFluid));
    }

    public static BrewerRecipe[] getRecipeList() {
        return RECIPES.values().toArray(new BrewerRecipe[0]);
    }

    public static class BrewerRecipe {
        private final ItemStack input;
        private final FluidStack inputFluid;
        private final FluidStack outputFluid;

        BrewerRecipe(ItemStack input, FluidStack inputFluid, FluidStack outputFluid) {
            this.input = input;
            this.inputFluid = inputFluid;
            this.outputFluid = outputFluid;
        }

        public ItemStack getInput() {
            return input;
        }

        public FluidStack getInputFluid() {
            return inputFluid;
        }

        public FluidStack getOutputFluid() {
            return outputFluid;
        }
    }
}
