/*
 * Adds and removes Thermal Expansion Sawmill recipes, which turn one input into a primary output
 * and an optional chance-based secondary output. create() or set(map) fills a SawmillRecipe
 * builder. Its add() registers with SawmillManager, converting power to int RF and the chance to a
 * whole percent. Each removal variant builds a condition for removeIf, which deletes matching
 * recipes by their input stack.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.SawmillManager;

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

public class TESawmillRecipeEventJS extends RecipeEventBaseJS<TESawmillRecipeEventJS.SawmillRecipe>
{

    public TESawmillRecipeEventJS()
    {
        super("thermalexpansion");
    }

    @Override
    protected SawmillRecipe createRecipe()
    {
        return new SawmillRecipe();
    }

    /**
     * The secondary output stays empty and energy stays at 2000 unless set afterwards.
     */
    public SawmillRecipe create(@P("input") @T(IngredientJS.class) Object in, @P("output") @T(ItemStackJS.class) Object out)
    {
        SawmillRecipe recipe = createRecipe();
        recipe.input(in);
        recipe.output(out);
        return recipe;
    }

    /**
     * Removes a recipe if the item matches its primary or its secondary output, in one pass rather
     * than two.
     */
    public void remove(@P("output") @T(ItemStackJS.class) Object output)
    {
        IngredientJS out = IngredientJS.of(output);
        removeIf(recipe -> out.test(recipe.getPrimaryOutput()) || out.test(recipe.getSecondaryOutput()));
    }

    /**
     * Each item the ingredient expands to is removed on its own, one recipe per item.
     */
    public void removeInput(@P("input") @T(IngredientJS.class) Object input)
    {
        IngredientJS.of(input).getStacks().forEach(stack -> SawmillManager.removeRecipe(stack.getItemStack()));
    }

    /**
     * Only the primary output is tested, so a recipe that gives the item only as its secondary
     * output stays.
     */
    public void removePrimary(@P("output") @T(ItemStackJS.class) Object output)
    {
        IngredientJS out = IngredientJS.of(output);
        removeIf(recipe -> out.test(recipe.getPrimaryOutput()));
    }

    public void removeSecondary(@P("output") @T(ItemStackJS.class) Object output)
    {
        IngredientJS out = IngredientJS.of(output);
        removeIf(recipe -> out.test(recipe.getSecondaryOutput()));
    }

    /**
     * Matching inputs are all collected before any removal, so SawmillManager changes only after
     * filtering ends.
     */
    public void removeIf(@P("condition") Predicate<SawmillManager.SawmillRecipe> condition)
    {
        SawmillManager.SawmillRecipe[] recipes = SawmillManager.getRecipeList();
        List<ItemStack> toRemove = Arrays.stream(recipes)
                .filter(condition)
                .map(SawmillManager.SawmillRecipe::getInput)
                .collect(Collectors.toList());
        toRemove.forEach(SawmillManager::removeRecipe);
    }

    public static class SawmillRecipe implements RecipeJS
    {

        public IngredientJS input = EmptyItemStackJS.INSTANCE;
        public ItemStackJS output = EmptyItemStackJS.INSTANCE;
        public ItemStackJS secondaryOutput = EmptyItemStackJS.INSTANCE;
        /**
         * Fraction from 0 to 1 that add() converts to a whole percent, with the 0.1 default giving
         * 10.
         */
        public float secondaryOutputChance = 0.1f;
        public float power = 2000;

        public SawmillRecipe()
        {
        }

        @Override
        public SawmillRecipe set(Map<String, Object> properties)
        {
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
                // Needs both "item" and "chance". A map missing either is passed whole to
                // secondary(s) as the item, with a 1.0 chance.
                if (s instanceof Map && ((Map) s).containsKey("chance") && ((Map) s).containsKey("item"))
                {
                    secondary(((Map) s).get("item"), ((Number) (((Map) s).get("chance"))).floatValue());
                }
                else
                {
                    secondary(s);
                }
            }
            // Non-number power values are ignored, and the 2000 default or an earlier value is
            // kept.
            if (properties.get("power") instanceof Number)
            {
                power(((Number) properties.get("power")).floatValue());
            }
            return this;
        }

        public SawmillRecipe input(@P("input") @T(IngredientJS.class) Object in)
        {
            input = IngredientJS.of(in);
            return this;
        }

        public SawmillRecipe output(@P("output") @T(ItemStackJS.class) Object out)
        {
            output = ItemStackJS.of(out);
            return this;
        }

        public SawmillRecipe secondary(@P("output") @T(ItemStackJS.class) Object out, @P("chance") float chance)
        {
            secondaryOutput = ItemStackJS.of(out);
            secondaryOutputChance = chance;
            return this;
        }

        public SawmillRecipe secondary(@P("output") @T(ItemStackJS.class) Object out)
        {
            // With no chance given the secondary is set to 1.0, which add() turns into 100
            // percent.
            return secondary(out, 1f);
        }

        public SawmillRecipe power(float rf)
        {
            power = rf;
            return this;
        }

        /**
         * Float values are truncated, not rounded, so power 2000.9 registers 2000 RF and chance
         * 0.337 registers 33 percent. Only the first stack of the input ingredient is registered.
         */
        public void add()
        {
            ThermalJS.LOGGER.info("Adding sawmill recipe with properties input: {}, output: {}, secondary: {} @ {}%, energy: {}", input, output, secondaryOutput, (int) (secondaryOutputChance * 100f), (int) power);
            SawmillManager.addRecipe((int) power, input.getFirst().getItemStack(), output.getItemStack(), secondaryOutput.getItemStack(), (int) (secondaryOutputChance * 100f));
        }

    }

}
