/*
 * Adds and removes Thermal Expansion Redstone Furnace recipes, covering both plain smelting and
 * the pyrolysis variant that also yields creosote. A RedstoneFurnaceRecipe builder collects input,
 * output, creosote and energy. Its add() picks pyrolysis when creosote is positive and plain
 * smelting otherwise. Removal searches both FurnaceManager lists together and sends each match to
 * the removal call for the list it came from.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.FurnaceManager;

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

import org.apache.commons.lang3.ArrayUtils;

public class TERedstoneFurnaceRecipeEventJS extends RecipeEventBaseJS<TERedstoneFurnaceRecipeEventJS.RedstoneFurnaceRecipe>
{

    public TERedstoneFurnaceRecipeEventJS()
    {
        super("thermalexpansion");
    }

    @Override
    protected RedstoneFurnaceRecipe createRecipe()
    {
        return new RedstoneFurnaceRecipe();
    }

    public RedstoneFurnaceRecipe create(@P("input") @T(IngredientJS.class) Object in, @P("output") @T(ItemStackJS.class) Object out)
    {
        RedstoneFurnaceRecipe recipe = createRecipe();
        recipe.input(in);
        recipe.output(out);
        return recipe;
    }

    /**
     * Matches outputs in both the plain and pyrolysis lists, since removeIf scans the two
     * together.
     */
    public void remove(@P("output") @T(ItemStackJS.class) Object output)
    {
        IngredientJS out = IngredientJS.of(output);
        removeIf(recipe -> out.test(recipe.getOutput()));
    }

    /**
     * Only calls FurnaceManager.removeRecipe, so pyrolysis recipes with the same input are not
     * touched here.
     */
    public void removeInput(@P("input") @T(IngredientJS.class) Object input)
    {
        IngredientJS.of(input).getStacks().forEach(stack -> FurnaceManager.removeRecipe(stack.getItemStack()));
    }

    /**
     * A positive creosote amount marks a recipe as pyrolysis, which narrows the output match to
     * that kind.
     */
    public void removePyrolysis(@P("output") @T(ItemStackJS.class) Object output)
    {
        IngredientJS out = IngredientJS.of(output);
        removeIf(recipe -> recipe.getCreosote() > 0 && out.test(recipe.getOutput()));
    }

    public void removeIf(@P("condition") Predicate<FurnaceManager.FurnaceRecipe> condition)
    {
        // Kept as its own array so each match can be checked against it to choose the pyrolysis
        // removal call.
        FurnaceManager.FurnaceRecipe[] pyrolysis = FurnaceManager.getRecipeList(true);
        // Plain recipes come first and pyrolysis recipes after, in one array the condition is
        // applied to.
        FurnaceManager.FurnaceRecipe[] recipes = ArrayUtils.addAll(FurnaceManager.getRecipeList(false), pyrolysis);
        // Recipes are collected before any removal, so the filter sees the combined list unchanged;
        // each is then removed from the list it came from.
        List<FurnaceManager.FurnaceRecipe> toRemove = Arrays.stream(recipes)
                .filter(condition)
                .collect(Collectors.toList());
        toRemove.forEach(recipe -> {
            // Membership is tested with ArrayUtils.contains, which compares with equals against
            // the pyrolysis array.
            if (ArrayUtils.contains(pyrolysis, recipe))
            {
                FurnaceManager.removeRecipePyrolysis(recipe.getInput());
            }
            else
            {
                FurnaceManager.removeRecipe(recipe.getInput());
            }
        });
    }

    public static class RedstoneFurnaceRecipe implements RecipeJS
    {

        public IngredientJS input = EmptyItemStackJS.INSTANCE;
        public ItemStackJS output = EmptyItemStackJS.INSTANCE;
        /**
         * -1 means no creosote. Any value above zero turns add() into a pyrolysis registration,
         * while 0 or below keeps it plain.
         */
        public int creosote = -1;
        public float power = 2000;

        public RedstoneFurnaceRecipe()
        {
        }

        @Override
        public RedstoneFurnaceRecipe set(Map<String, Object> properties)
        {
            if (properties.containsKey("input"))
            {
                input(properties.get("input"));
            }
            if (properties.containsKey("output"))
            {
                output(properties.get("output"));
            }
            // The value is cast straight to Number, so a non-number "creosote" throws
            // ClassCastException here, while a non-number power is simply ignored.
            if (properties.containsKey("creosote"))
            {
                creosote(((Number) properties.get("creosote")).intValue());
            }
            if (properties.get("power") instanceof Number)
            {
                power(((Number) properties.get("power")).floatValue());
            }
            return this;
        }

        public RedstoneFurnaceRecipe input(@P("input") @T(IngredientJS.class) Object in)
        {
            // Stored through ItemStackJS.of, so the input is held as a single item stack even
            // though the field type is IngredientJS.
            input = ItemStackJS.of(in);
            return this;
        }

        public RedstoneFurnaceRecipe output(@P("output") @T(ItemStackJS.class) Object out)
        {
            output = ItemStackJS.of(out);
            return this;
        }

        public RedstoneFurnaceRecipe creosote(int mb)
        {
            creosote = mb;
            return this;
        }

        public RedstoneFurnaceRecipe power(float rf)
        {
            power = rf;
            return this;
        }

        public void add()
        {
            // Pyrolysis path: energy is truncated to int and creosote is passed as the amount, so
            // creosote 250 with power 2000.5 registers 2000 RF and 250.
            if (creosote > 0)
            {
                ThermalJS.LOGGER.info("Adding Redstone Furnace (Pyrolyse Oven) recipe with properties input: {}, output: {}, creosote: {}, energy: {}", input, output, creosote, (int) power);
                FurnaceManager.addRecipePyrolysis((int) power, input.getFirst().getItemStack(), output.getItemStack(), creosote);
            }
            else
            {
                ThermalJS.LOGGER.info("Adding Redstone Furnace recipe with properties input: {}, output: {}, energy: {}", input, output, (int) power);
                // The plain path ignores creosote entirely and uses only the first stack of the
                // input.
                FurnaceManager.addRecipe((int) power, input.getFirst().getItemStack(), output.getItemStack());
            }
        }

    }

}
