/*
 * Lets scripts add and remove Fractionating Still recipes held in RefineryManager. create or set
 * fills a FractionatingStillRecipe with an input fluid, an output fluid, and a secondary item with
 * its chance. add then registers it, passing the energy and the chance as a whole percentage.
 * remove matches by output fluid, removeInput by input fluid and removeIf by any predicate, and
 * each of them calls RefineryManager.removeRecipe with an input fluid.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.RefineryManager;

import dev.latvian.kubejs.crafting.RecipeEventBaseJS;
import dev.latvian.kubejs.crafting.RecipeJS;
import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.fluid.EmptyFluidStackJS;
import dev.latvian.kubejs.fluid.FluidStackJS;
import dev.latvian.kubejs.item.EmptyItemStackJS;
import dev.latvian.kubejs.item.ItemStackJS;
import dev.dorlatro.thermaljs.ThermalJS;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraftforge.fluids.FluidStack;

/**
 * Script-facing event for Fractionating Still recipes: one fluid in, a fluid out and an optional
 * chance-based item out. A recipe is keyed by its input fluid.
 */
public class TEFractionatingStillRecipeEventJS extends RecipeEventBaseJS<TEFractionatingStillRecipeEventJS.FractionatingStillRecipe>
{

    public TEFractionatingStillRecipeEventJS()
    {
        super("thermalexpansion");
    }

    @Override
    protected FractionatingStillRecipe createRecipe()
    {
        return new FractionatingStillRecipe();
    }

    /**
     * The secondary goes through the one-argument overload, so its chance becomes 1 (100%) rather
     * than the field's 0.1; nothing is registered until add() is called.
     */
    public FractionatingStillRecipe create(@P("input") @T(FluidStackJS.class) Object in, @P("output") @T(FluidStackJS.class) Object out, @P("secondary") @T(ItemStackJS.class) Object secondary)
    {
        FractionatingStillRecipe recipe = createRecipe();
        recipe.input(in);
        recipe.output(out);
        recipe.secondary(secondary);
        return recipe;
    }

    public void remove(@P("output") @T(FluidStackJS.class) Object output)
    {
        FluidStack out = FluidStackJS.of(output).getFluidStack();
        // Each recipe's output fluid is compared with equals against the converted fluid, and
        // removeIf then removes the matches by their input fluids.
        removeIf(recipe -> recipe.getOutputFluid().equals(out));
    }

    public void removeInput(@P("input") @T(FluidStackJS.class) Object input)
    {
        // If the fluid converts to null, nothing is removed.
        FluidStack in = FluidStackJS.of(input).getFluidStack();
        if (in != null)
            RefineryManager.removeRecipe(in);
    }

    public void removeIf(@P("condition") Predicate<RefineryManager.RefineryRecipe> condition)
    {
        // Input fluids are collected before any removal, so the filter sees the list as it was on
        // entry.
        RefineryManager.RefineryRecipe[] recipes = RefineryManager.getRecipeList();
        List<FluidStack> toRemove = Arrays.stream(recipes)
                .filter(condition)
                .map(RefineryManager.RefineryRecipe::getInput)
                .collect(Collectors.toList());
        // Each collected input fluid gets its own removeRecipe call.
        toRemove.forEach(RefineryManager::removeRecipe);
    }

    public static class FractionatingStillRecipe implements RecipeJS
    {

        public FluidStackJS input = EmptyFluidStackJS.INSTANCE;
        public FluidStackJS output = EmptyFluidStackJS.INSTANCE;
        /**
         * This stays empty when no secondary is given, and add passes it along as it is.
         */
        public ItemStackJS secondaryOutput = EmptyItemStackJS.INSTANCE;
        /**
         * 0.1 means 10% when a secondary item is set without a chance through this field.
         */
        public float secondaryOutputChance = 0.1f;
        /**
         * This energy is used unless power() or a numeric power property replaces it.
         */
        public float power = 5000;

        public FractionatingStillRecipe()
        {
        }

        @Override
        public FractionatingStillRecipe set(Map<String, Object> properties)
        {
            // Keys that are absent keep the current values.
            if (properties.containsKey("input"))
            {
                input(properties.get("input"));
            }
            if (properties.containsKey("output"))
            {
                output(properties.get("output"));
            }
            if (properties.containsKey("secondary"))
            {
                Object s = properties.get("secondary");
                // A map with both item and chance takes the two-argument path, so {item: x,
                // chance: 0.25} becomes 25% at add. Its chance must be a Number, because the cast
                // is unchecked.
                if (s instanceof Map && ((Map) s).containsKey("chance") && ((Map) s).containsKey("item"))
                {
                    secondary(((Map) s).get("item"), ((Number) (((Map) s).get("chance"))).floatValue());
                }
                else
                {
                    // Anything else, including a map that lacks chance or item, is passed whole to
                    // the one-argument overload, which sets the chance to 1.
                    secondary(s);
                }
            }
            // A power that is not a Number, such as a string, is skipped.
            if (properties.get("power") instanceof Number)
            {
                power(((Number) properties.get("power")).floatValue());
            }
            return this;
        }

        public FractionatingStillRecipe input(@P("input") @T(FluidStackJS.class) Object in)
        {
            input = FluidStackJS.of(in);
            return this;
        }

        public FractionatingStillRecipe output(@P("output") @T(FluidStackJS.class) Object out)
        {
            output = FluidStackJS.of(out);
            return this;
        }

        /**
         * chance is a fraction here and is turned into a percentage only in add.
         */
        public FractionatingStillRecipe secondary(@P("secondary") @T(ItemStackJS.class) Object out, @P("chance") float chance)
        {
            secondaryOutput = ItemStackJS.of(out);
            secondaryOutputChance = chance;
            return this;
        }

        public FractionatingStillRecipe secondary(@P("secondary") @T(ItemStackJS.class) Object out)
        {
            return secondary(out, 1f);
        }

        public FractionatingStillRecipe power(float rf)
        {
            power = rf;
            return this;
        }

        public void add()
        {
            // The logged and the registered chance use the same expression, so 0.255 gives (int)
            // 25.5, which is 25.
            ThermalJS.LOGGER.info("Adding Fractionating Still recipe with properties input: {}, output: {}, secondary: {} @ {}%, energy: {}", input, output, secondaryOutput, (int) (secondaryOutputChance * 100f), (int) power);
            // Power and chance are truncated to ints.
            RefineryManager.addRecipe((int) power, input.getFluidStack(), output.getFluidStack(), secondaryOutput.getItemStack(), (int) (secondaryOutputChance * 100f));
        }
    }
}
