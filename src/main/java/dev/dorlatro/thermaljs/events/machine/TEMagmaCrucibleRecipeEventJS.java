/*
 * Builds and removes Thermal Expansion Magma Crucible recipes, which turn an item into a fluid,
 * from script calls. The event creates MagmaCrucibleRecipe builders. Their fluent setters or
 * set(map) fill the input, the output fluid and the energy, and add() registers the recipe with
 * CrucibleManager. Removal goes straight to CrucibleManager, keyed by the input item stack of each
 * matching recipe.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.CrucibleManager;

import dev.latvian.kubejs.crafting.RecipeEventBaseJS;
import dev.latvian.kubejs.crafting.RecipeJS;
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

public class TEMagmaCrucibleRecipeEventJS extends RecipeEventBaseJS<TEMagmaCrucibleRecipeEventJS.MagmaCrucibleRecipe>
{

    public TEMagmaCrucibleRecipeEventJS()
    {
        super("thermalexpansion");
    }

    @Override
    protected MagmaCrucibleRecipe createRecipe()
    {
        return new MagmaCrucibleRecipe();
    }

    /**
     * Shortcut that fills a fresh builder with input and output fluid; energy stays at the 8000
     * default until power() is called.
     */
    public MagmaCrucibleRecipe create(@P("input") @T(IngredientJS.class) Object in, @P("output") @T(FluidStackJS.class) Object out)
    {
        MagmaCrucibleRecipe recipe = createRecipe();
        recipe.input(in);
        recipe.output(out);
        return recipe;
    }

    /**
     * Matches by FluidStack equality against each recipe's output, so the script's fluid is
     * converted once before the scan.
     */
    public void remove(@P("output") @T(FluidStackJS.class) Object output)
    {
        FluidStack out = FluidStackJS.of(output).getFluidStack();
        removeIf(recipe -> recipe.getOutput().equals(out));
    }

    /**
     * Each stack the ingredient expands to is removed on its own, so an ingredient covering
     * several items removes one recipe per item.
     */
    public void removeInput(@P("input") @T(IngredientJS.class) Object input)
    {
        IngredientJS.of(input).getStacks().forEach(stack -> CrucibleManager.removeRecipe(stack.getItemStack()));
    }

    /**
     * Matching recipes' inputs are gathered into a list first and only then removed, so no removal
     * happens while the stream is still filtering.
     */
    public void removeIf(@P("condition") Predicate<CrucibleManager.CrucibleRecipe> condition)
    {
        CrucibleManager.CrucibleRecipe[] recipes = CrucibleManager.getRecipeList();
        List<ItemStack> toRemove = Arrays.stream(recipes)
                .filter(condition)
                .map(CrucibleManager.CrucibleRecipe::getInput)
                .collect(Collectors.toList());
        toRemove.forEach(CrucibleManager::removeRecipe);
    }


    public static class MagmaCrucibleRecipe implements RecipeJS
    {

        /**
         * Empty defaults keep both fields non-null when add() reads them, even if input or output
         * was never set.
         */
        public IngredientJS input = EmptyItemStackJS.INSTANCE;
        public FluidStackJS output = EmptyFluidStackJS.INSTANCE;
        public float power = 8000;

        public MagmaCrucibleRecipe()
        {
        }

        @Override
        public MagmaCrucibleRecipe set(Map<String, Object> properties)
        {
            if (properties.containsKey("input"))
            {
                input(properties.get("input"));
            }
            if (properties.containsKey("output"))
            {
                output(properties.get("output"));
            }
            // Power is only taken when it is a Number; any other value is ignored and the current
            // energy kept.
            if (properties.get("power") instanceof Number)
            {
                power(((Number) properties.get("power")).floatValue());
            }
            return this;
        }

        public MagmaCrucibleRecipe input(@P("input") @T(IngredientJS.class) Object in)
        {
            input = IngredientJS.of(in);
            return this;
        }

        public MagmaCrucibleRecipe output(@P("output") @T(FluidStackJS.class) Object out)
        {
            output = FluidStackJS.of(out);
            return this;
        }

        public MagmaCrucibleRecipe power(float rf)
        {
            power = rf;
            return this;
        }

        /**
         * Only the first stack of the input ingredient is registered, so an ingredient that
         * matches several items yields a single recipe. Energy is truncated to int: 8000.9 becomes
         * 8000.
         */
        public void add()
        {
            ThermalJS.LOGGER.info("Adding Magma Crucible recipe with properties input: {}, output: {}, energy: {}", input, output, (int) power);
            CrucibleManager.addRecipe((int) power, input.getFirst().getItemStack(), output.getFluidStack());
        }
    }
}
