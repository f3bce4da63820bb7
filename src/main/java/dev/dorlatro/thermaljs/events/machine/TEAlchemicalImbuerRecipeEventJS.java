/*
 * Lets scripts add and remove Thermal Expansion alchemical imbuer recipes, where a fluid and a
 * catalyst item produce a fluid. The event builds AlchemicalImbuerRecipe objects either through
 * create or through the property map handled by set. Each recipe registers itself with
 * BrewerManager only when its add method runs. Removal calls BrewerManager directly: by output
 * fluid, by a fluid-and-catalyst pair, or by any predicate over the registered recipes. Every
 * removal path ends in removeRecipe, keyed by the recipe's catalyst item and input fluid.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.BrewerManager;

import dev.latvian.kubejs.crafting.RecipeEventBaseJS;
import dev.latvian.kubejs.crafting.RecipeJS;
import dev.latvian.kubejs.documentation.Ignore;
import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.fluid.EmptyFluidStackJS;
import dev.latvian.kubejs.fluid.FluidStackJS;
import dev.latvian.kubejs.item.EmptyItemStackJS;
import dev.latvian.kubejs.item.ingredient.IngredientJS;
import dev.dorlatro.thermaljs.ThermalJS;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

import org.apache.commons.lang3.tuple.Pair;

public class TEAlchemicalImbuerRecipeEventJS extends RecipeEventBaseJS<TEAlchemicalImbuerRecipeEventJS.AlchemicalImbuerRecipe> {

    public TEAlchemicalImbuerRecipeEventJS() {
        super("thermalexpansion");
    }

    @Override
    protected AlchemicalImbuerRecipe createRecipe() {
        return new AlchemicalImbuerRecipe();
    }

    /**
     * Uses the same setters as set, so each argument is converted by FluidStackJS.of or
     * IngredientJS.of. The recipe is only returned here and is not registered until its add runs.
     */
    public AlchemicalImbuerRecipe create(@P("fluid") @T(FluidStackJS.class) Object fluid, @P("catalyst") @T(IngredientJS.class) Object catalyst, @P("output") @T(FluidStackJS.class) Object out) {
        AlchemicalImbuerRecipe recipe = createRecipe();
        recipe.input(fluid);
        recipe.catalyst(catalyst);
        recipe.output(out);
        return recipe;
    }

    public void remove(@P("output") @T(FluidStackJS.class) Object output) {
        FluidStack out = FluidStackJS.of(output).getFluidStack();
        // Goes through removeIf, so every registered recipe whose output FluidStack equals the
        // converted stack is removed.
        removeIf(recipe -> recipe.getOutputFluid().equals(out));
    }

    public void removeInput(@P("fluid") @T(FluidStackJS.class) Object fluid, @P("catalyst") @T(IngredientJS.class) Object catalyst) {
        FluidStack in = FluidStackJS.of(fluid).getFluidStack();
        IngredientJS item = IngredientJS.of(catalyst);

        // A null fluid skips removal entirely. Otherwise each stack that the catalyst ingredient
        // expands to is removed together with that fluid, so an ingredient covering three items
        // makes three removeRecipe calls.
        if (in != null) {
            item.getStacks().forEach(stack -> BrewerManager.removeRecipe(stack.getItemStack(), in));
        }
    }

    @Ignore
    public void removeInput(Object input) {
        // do nothing
    }

    public void removeIf(@P("condition") Predicate<BrewerManager.BrewerRecipe> condition) {
        BrewerManager.BrewerRecipe[] recipes = BrewerManager.getRecipeList();
        // Matching recipes are first reduced to their (item, fluid) input pairs and collected into
        // a list. Removal runs only after the filter pass over the recipe array has finished.
        List<Pair<ItemStack, FluidStack>> toRemove = Arrays.stream(recipes).filter(condition).map((recipe) -> Pair.of(recipe.getInput(), recipe.getInputFluid())).collect(Collectors.toList());

        toRemove.forEach(inputs -> BrewerManager.removeRecipe(inputs.getLeft(), inputs.getRight()));
    }

    /**
     * Holds one pending imbuer recipe. Every field starts as an empty stack, and energy starts at
     * 4800, until the setters fill them in.
     */
    public static class AlchemicalImbuerRecipe implements RecipeJS {

        public FluidStackJS input;
        public IngredientJS catalyst;
        public FluidStackJS output;
        public float power;

        public AlchemicalImbuerRecipe() {
            this.input = EmptyFluidStackJS.INSTANCE;
            this.catalyst = EmptyItemStackJS.INSTANCE;
            this.output = EmptyFluidStackJS.INSTANCE;
            this.power = 4800.0F;
        }

        @Override
        public AlchemicalImbuerRecipe set(Map<String, Object> properties) {
            if (properties.containsKey("input")) {
                input(properties.get("input"));
            }

            if (properties.containsKey("catalyst")) {
                catalyst(properties.get("catalyst"));
            }

            if (properties.containsKey("output")) {
                output(properties.get("output"));
            }

            // Power is read only when the value is a Number; any other type keeps the current
            // value.
            if (properties.get("power") instanceof Number) {
                power(((Number)properties.get("power")).floatValue());
            }

            return this;
        }

        /**
         * The parameter is annotated as IngredientJS, but the value is converted as a fluid
         * through FluidStackJS.of.
         */
        public AlchemicalImbuerRecipe input(@P("input") @T(IngredientJS.class) Object in) {
            input = FluidStackJS.of(in);

            return this;
        }

        public AlchemicalImbuerRecipe catalyst(@P("catalyst") @T(IngredientJS.class) Object catalyst) {
            this.catalyst = IngredientJS.of(catalyst);

            return this;
        }

        public AlchemicalImbuerRecipe output(@P("output") @T(FluidStackJS.class) Object out) {
            output = FluidStackJS.of(out);

            return this;
        }

        public AlchemicalImbuerRecipe power(float rf) {
            power = rf;

            return this;
        }

        public void add() {
            ThermalJS.LOGGER.info("Adding Alchemical Imbuer recipe with properties input: {}, output: {}, catalyst: {}, energy: {}", input, output, catalyst, (int) power);
            // Only the first stack of the catalyst ingredient is registered. Power is truncated to
            // an int, so 4800.9 becomes 4800.
            BrewerManager.addRecipe((int) power, catalyst.getFirst().getItemStack(), input.getFluidStack(), output.getFluidStack());
        }
    }
}
