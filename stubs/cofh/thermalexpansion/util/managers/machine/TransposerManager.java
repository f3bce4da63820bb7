// Stand-in for Thermal Expansion's Fluid Transposer manager (Thermal Expansion is not served here): fill recipes by item and fluid, extract recipes by item.
package cofh.thermalexpansion.util.managers.machine;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

public class TransposerManager {
    private static final Map<List<Object>, TransposerRecipe> FILL = new LinkedHashMap<>();
    private static final Map<ItemStack, TransposerRecipe> EXTRACT = new LinkedHashMap<>();

    /** Both adds store nothing when the fluid is null. */
    public static void addFillRecipe(int energy, ItemStack input, ItemStack output, FluidStack fluid) {
        if (fluid == null) {
            return;
        }
        // Energy is dropped and TransposerRecipe has no getEnergy, unlike Thermal Expansion's; a
        // repeated input and fluid pair overwrites rather than being refused.
        FILL.put(Arrays.asList(input, fluid), new TransposerRecipe(input, output, fluid, 100));
    }

    public static void addExtractRecipe(int energy, ItemStack input, ItemStack output, FluidStack fluid, int chance) {
        if (fluid == null) {
            return;
        }
        EXTRACT.put(input, new TransposerRecipe(input, output, fluid, chance));
    }

    public static void removeFillRecipe(ItemStack input, FluidStack fluid) {
        FILL.remove(Arrays.asList(input, fluid));
    }

    public static void removeExtractRecipe(ItemStack input) {
        EXTRACT.remove(input);
    }

    public static TransposerRecipe[] getFillRecipeList() {
        return FILL.values().toArray(new TransposerRecipe[0]);
    }

    public static TransposerRecipe[] getExtractRecipeList() {
        return EXTRACT.values().toArray(new TransposerRecipe[0]);
    }

    public static class TransposerRecipe {
        private final ItemStack input;
        private final ItemStack output;
        private final FluidStack fluid;
        private final int chance;

        TransposerRecipe(ItemStack input, ItemStack output, FluidStack fluid, int chance) {
            this.input = input;
            this.output = output;
            this.fluid = fluid;
            this.chance = chance;
        }

        public ItemStack getInput() {
            return input;
        }

        public ItemStack getOutput() {
            return output;
        }

        public FluidStack getFluid() {
            return fluid;
        }

        public int getChance() {
            return chance;
        }
    }
}
