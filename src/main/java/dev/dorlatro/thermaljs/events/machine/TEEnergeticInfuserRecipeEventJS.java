/*
 * Lets scripts add and remove Energetic Infuser recipes, which live in ChargerManager. create
 * builds an EnergeticInfuserRecipe from an input and an output, set fills one from a property map,
 * and add writes it straight to ChargerManager with its power as the energy. Removal works by
 * output, by input or by any predicate, and every path ends in ChargerManager.removeRecipe keyed
 * on an input item stack.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.ChargerManager;

import dev.latvian.kubejs.crafting.RecipeEventBaseJS;
import dev.latvian.kubejs.crafting.RecipeJS;
import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.item.EmptyItemStackJS;
import dev.latvian.kubejs.item.ItemStackJS;
import dev.latvian.kubejs.item.ingredient.IngredientJS;
import dev.dorlatro.thermaljs.ThermalJS;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;

/**
 * Script-facing event for Energetic Infuser recipes: one item in, one item out.
 */
public class TEEnergeticInfuserRecipeEventJS extends RecipeEventBaseJS<TEEnergeticInfuserRecipeEventJS.EnergeticInfuserRecipe>
{

    public TEEnergeticInfuserRecipeEventJS()
    {
        super("thermalexpansion");
    }

    @Override
    protected EnergeticInfuserRecipe createRecipe()
    {
        // Each call returns a new recipe with an empty input and output and 4000 power.
        return new EnergeticInfuserRecipe();
    }

    /**
     * Builds the recipe but does not register it: the script must call add() on the returned
     * recipe, optionally after power().
     */
    public EnergeticInfuserRecipe create(@P("input") @T(IngredientJS.class) Object in, @P("output") @T(ItemStackJS.class) Object out)
    {
        EnergeticInfuserRecipe recipe = createRecipe();
        recipe.input(in);
        recipe.output(out);
        return recipe;
    }

    public void remove(@P("output") @T(ItemStackJS.class) Object output)
    {
        IngredientJS out = IngredientJS.of(output);
        // Wrapping the output as an IngredientJS lets one argument match every recipe whose output
        // it tests true against.
        removeIf(recipe -> out.test(recipe.getOutput()));
    }

    public void removeInput(@P("input") @T(IngredientJS.class) Object input)
    {
        // Every stack the ingredient expands to gets its own removeRecipe call, so an ingredient
        // that covers several items removes the recipe for each of them.
        IngredientJS.of(input).getStacks().forEach(stack -> ChargerManager.removeRecipe(stack.getItemStack()));
    }

    public void removeIf(@P("condition") Predicate<ChargerManager.ChargerRecipe> condition)
    {
        // Inputs are collected before any removal, so the filter sees the list unchanged.
        ChargerManager.ChargerRecipe[] recipes = ChargerManager.getRecipeList();
        List<ItemStack> toRemove = Arrays.stream(recipes)
                .filter(condition)
                .map(ChargerManager.ChargerRecipe::getInput)
                .collect(Collectors.toList());
        toRemove.forEach(ChargerManager::removeRecipe);
    }

    public static class EnergeticInfuserRecipe implements RecipeJS
    {

        public IngredientJS input = EmptyItemStackJS.INSTANCE;
        public ItemStackJS output = EmptyItemStackJS.INSTANCE;
        /**
         * This is the energy used when neither power() nor a numeric power property sets it.
         */
        public float power = 4000;

        public EnergeticInfuserRecipe()
        {
        }

        @Override
        public EnergeticInfuserRecipe set(Map<String, Object> properties)
        {
            // Keys that are absent leave the current values in place.
            if (properties.containsKey("input"))
            {
                input(properties.get("input"));
            }
            if (properties.containsKey("output"))
            {
                output(properties.get("output"));
            }
            // Only a Number is taken, so a power given as the string "1600" is ignored and the
            // previous value stays.
            if (properties.get("power") instanceof Number)
            {
                power(((Number) properties.get("power")).floatValue());
            }
            return this;
        }

        public EnergeticInfuserRecipe input(@P("input") @T(IngredientJS.class) Object in)
        {
            input = IngredientJS.of(in);
            return this;
        }

        public EnergeticInfuserRecipe output(@P("output") @T(ItemStackJS.class) Object out)
        {
            output = ItemStackJS.of(out);
            return this;
        }

        public EnergeticInfuserRecipe power(float rf)
        {
            power = rf;
            return this;
        }

        public void add()
        {
            // The logged energy is the same truncated int that gets registered, so power 1600.9
            // both logs and registers as 1600.
            ThermalJS.LOGGER.info("Adding Energetic Infuser recipe with properties input: {}, output: {}, energy: {}", input, output, (int) power);
            // Power is truncated to an int, and only the first stack of the input is used.
            ChargerManager.addRecipe((int) power, input.getFirst().getItemStack(), output.getItemStack());
        }
    }
}
