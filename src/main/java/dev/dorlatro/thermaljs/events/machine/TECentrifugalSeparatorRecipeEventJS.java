/*
 * Lets scripts add and remove Thermal Expansion centrifugal separator recipes, where one item
 * input yields several item outputs with per-output chances, plus an optional fluid. A recipe
 * keeps two parallel lists, outputs and chances, which both create and set fill through the output
 * overloads. add converts the chances to whole percentages and registers everything with
 * CentrifugeManager. Removal filters CentrifugeManager's recipe list, or expands an input
 * ingredient, and removes entries keyed by their input item.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.CentrifugeManager;

import dev.latvian.kubejs.crafting.RecipeEventBaseJS;
import dev.latvian.kubejs.crafting.RecipeJS;
import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.fluid.EmptyFluidStackJS;
import dev.latvian.kubejs.fluid.FluidStackJS;
import dev.latvian.kubejs.item.EmptyItemStackJS;
import dev.latvian.kubejs.item.ItemStackJS;
import dev.latvian.kubejs.item.ingredient.IngredientJS;
import dev.latvian.kubejs.util.UtilsJS;
import dev.dorlatro.thermaljs.ThermalJS;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;

public class TECentrifugalSeparatorRecipeEventJS extends RecipeEventBaseJS<TECentrifugalSeparatorRecipeEventJS.CentrifugalSeparatorRecipe> {

    public TECentrifugalSeparatorRecipeEventJS() {
        super("thermalexpansion");
    }

    @Override
    protected CentrifugalSeparatorRecipe createRecipe() {
        return new CentrifugalSeparatorRecipe();
    }

    /**
     * Each element of the outputs value is logged, then added either with an explicit chance or
     * with the default chance of 1.
     */
    public CentrifugalSeparatorRecipe create(@P("input") @T(IngredientJS.class) Object in, @P("outputs") @T(ItemStackJS.class) Object out) {
        CentrifugalSeparatorRecipe recipe = createRecipe();
        recipe.input(in);

        UtilsJS.getList(out).forEach(o -> {
            ThermalJS.LOGGER.info(o);
            // A map needs both "item" and "chance" to take the chance path, and a chance that is
            // not a Number throws ClassCastException at the cast. A map missing either key is
            // passed whole to output.
            if (o instanceof Map && ((Map) o).containsKey("item") && ((Map) o).containsKey("chance")) {
                recipe.output(((Map) o).get("item"), ((Number) ((Map) o).get("chance")).floatValue());
            } else {
                recipe.output(o);
            }
        });

        return recipe;
    }

    public void remove(@P("outputs") @T(ItemStackJS.class) Object output) {
        IngredientJS out = IngredientJS.of(output);
        // The ingredient serves as a predicate over each recipe's output list, so a recipe is
        // removed when any of its outputs matches.
        removeIf(recipe -> recipe.getOutput().stream().anyMatch(out));
    }

    public void removeInput(@P("input") @T(IngredientJS.class) Object input) {
        // Makes one removeRecipe call per stack that the input ingredient expands to.
        IngredientJS.of(input).getStacks().forEach(stack -> CentrifugeManager.removeRecipe(stack.getItemStack()));
    }

    public void removeIf(@P("condition") Predicate<CentrifugeManager.CentrifugeRecipe> condition) {
        CentrifugeManager.CentrifugeRecipe[] recipes = CentrifugeManager.getRecipeList();
        // Only the input item of each matching recipe is kept, because CentrifugeManager removes
        // recipes by input alone.
        List<ItemStack> toRemove = Arrays.stream(recipes).filter(condition).map(CentrifugeManager.CentrifugeRecipe::getInput).collect(Collectors.toList());

        toRemove.forEach(CentrifugeManager::removeRecipe);
    }

    public static class CentrifugalSeparatorRecipe implements RecipeJS {

        public IngredientJS input;
        /**
         * Parallel to chances: the chance at index i belongs to the output at index i, and the
         * output overloads are the only code that appends to either list.
         */
        public List<ItemStackJS> outputs;
        public List<Float> chances;
        /**
         * Starts empty. set never reads a fluid key, so the fluid setter is the only way to change
         * it.
         */
        public FluidStackJS fluid;
        /**
         * Defaults to 2000; set does not read a power key, so only the power setter changes it.
         */
        public float power;

        public CentrifugalSeparatorRecipe() {
            this.input = EmptyItemStackJS.INSTANCE;
            this.outputs = new ArrayList<>(4);
            this.chances = new ArrayList<>(4);
            this.fluid = EmptyFluidStackJS.INSTANCE;
            this.power = 2000.0F;
        }

        @Override
        public CentrifugalSeparatorRecipe set(Map<String, Object> properties) {
            if (properties.containsKey("input")) {
                input(properties.get("input"));
            }

            Object out;
            if ((out = properties.get("output")) != null) {
                UtilsJS.getList(out).forEach(o -> {
                    if (o instanceof Map && ((Map) o).containsKey("item") && ((Map) o).containsKey("chance")) {
                        output(((Map) o).get("item"), ((Number) ((Map) o).get("chance")).floatValue());
                    } else {
                        output(o);
                    }
                });
            }

            return this;
        }

        public CentrifugalSeparatorRecipe input(@P("input") @T(IngredientJS.class) Object in) {
            input = IngredientJS.of(in);

            return this;
        }

        public CentrifugalSeparatorRecipe output(@P("outputs") @T(ItemStackJS.class) Object out) {
            // Outputs given without a chance always drop, with chance 1.
            return output(out, 1f);
        }

        public CentrifugalSeparatorRecipe output(@P("outputs") @T(ItemStackJS.class) Object out, @P("chance") float chance) {
            outputs.add(ItemStackJS.of(out));
            chances.add(chance);

            return this;
        }

        public CentrifugalSeparatorRecipe fluid(@P("fluid") @T(FluidStackJS.class) Object fluid) {
            this.fluid = FluidStackJS.of(fluid);

            return this;
        }

        public CentrifugalSeparatorRecipe power(float rf) {
            power = rf;

            return this;
        }

        public void add() {
            List<ItemStack> outStacks = outputs.stream().map(ItemStackJS::getItemStack).collect(Collectors.toList());
            // Chances become whole percentages by truncation, for example 0.25 becomes 25, 1
            // becomes 100 and 0.333 becomes 33.
            List<Integer> outChances = chances.stream().map((f) -> (int) (f * 100.0f)).collect(Collectors.toList());
            ThermalJS.LOGGER.info("Adding Centrifugal Separator recipe with properties input: {}, outputs: {}, chances: {} fluid: {}, energy: {}", input, outputs, chances, fluid, (int) power);
            // Only the first stack of the input ingredient is registered, and power is truncated
            // to an int.
            CentrifugeManager.addRecipe((int) power, input.getFirst().getItemStack(), outStacks, outChances, fluid.getFluidStack());
        }
    }
}
