/*
 * Lets scripts add and remove Thermal Expansion Induction Smelter recipes through SmelterManager.
 * createRecipe hands the event's isUniversal flag to every InductionSmelterRecipe, which uses it
 * for its starting power and again when add turns power into energy. The create methods only fill
 * a recipe's inputs and output and return it, so a script must still call add on it. The map form
 * goes through the base class, which calls set and then add. Removal works by output in either
 * slot, by an exact pair of input stacks, or by predicate, whose matches are gathered as input
 * pairs before SmelterManager removes them.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.SmelterManager;

import dev.latvian.kubejs.crafting.RecipeEventBaseJS;
import dev.latvian.kubejs.crafting.RecipeJS;
import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.item.EmptyItemStackJS;
import dev.latvian.kubejs.item.ItemStackJS;
import dev.latvian.kubejs.item.ingredient.IngredientJS;
import dev.latvian.kubejs.util.UtilsJS;
import dev.dorlatro.thermaljs.ThermalJS;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Script-facing event for Induction Smelter recipes: exactly two item inputs, a primary output and
 * an optional chance-based secondary output. isUniversal decides whether power is an absolute
 * energy value or a multiplier.
 */
public class TEInductionSmelterRecipeEventJS extends RecipeEventBaseJS<TEInductionSmelterRecipeEventJS.InductionSmelterRecipe>
{

    /**
     * Set only in the constructor and read only by createRecipe, so all recipes from one event
     * share the mode.
     */
    boolean isUniversal;

    public TEInductionSmelterRecipeEventJS()
    {
        // The default mode treats power as absolute energy, starting at 4000.
        this(false);
    }

    public TEInductionSmelterRecipeEventJS(boolean isUniversal)
    {
        super("thermalexpansion");
        this.isUniversal = isUniversal;
    }

    @Override
    protected InductionSmelterRecipe createRecipe()
    {
        return new InductionSmelterRecipe(isUniversal);
    }

    /**
     * Builds a recipe without adding it. input drops an empty ingredient, so with one empty
     * argument the recipe holds fewer than two inputs and its add does nothing.
     */
    public InductionSmelterRecipe create(@P("input1") @T(IngredientJS.class) Object in1, @P("input2") @T(IngredientJS.class) Object in2, @P("output") @T(ItemStackJS.class) Object out)
    {
        InductionSmelterRecipe recipe = createRecipe();
        recipe.input(in1);
        recipe.input(in2);
        recipe.output(out);
        return recipe;
    }

    /**
     * Inputs are added in collection order, the first becoming the primary. Any count is accepted
     * here, but add registers only a recipe left with exactly two non-empty inputs, so three
     * entries give no recipe.
     */
    public final InductionSmelterRecipe create(@P("inputs") @T(IngredientJS[].class) Collection<Object> in, @P("output") @T(ItemStackJS.class) Object out)
    {
        InductionSmelterRecipe recipe = createRecipe();
        for (Object o : in)
            recipe.input(o);
        recipe.output(out);
        return recipe;
    }

    public void remove(@P("output") @T(ItemStackJS.class) Object output)
    {
        IngredientJS out = IngredientJS.of(output);
        // Matches either output slot.
        removeIf(recipe -> out.test(recipe.getPrimaryOutput()) || out.test(recipe.getSecondaryOutput()));
    }

    /**
     * Each entry becomes a single ItemStackJS rather than an ingredient, and the two stacks go to
     * SmelterManager.removeRecipe as the exact key; other lengths are ignored without a log line.
     */
    public void removeInput(@P("inputs") @T(IngredientJS[].class) Object input)
    {
        // Only a list of exactly two entries, primary first, does anything.
        Object[] inputs = UtilsJS.getList(input).toArray();
        if (inputs.length == 2)
            SmelterManager.removeRecipe(ItemStackJS.of(inputs[0]).getItemStack(), ItemStackJS.of(inputs[1]).getItemStack());
    }

    public void removeIf(@P("condition") Predicate<SmelterManager.SmelterRecipe> condition)
    {
        // Input pairs are gathered before any removal, so the filter sees the full list.
        SmelterManager.SmelterRecipe[] recipes = SmelterManager.getRecipeList();
        // Each match is reduced to its primary and secondary input, the pair that
        // SmelterManager.removeRecipe takes as its key.
        List<Pair<ItemStack, ItemStack>> toRemove = Arrays.stream(recipes)
                .filter(condition)
                .map(recipe -> Pair.of(recipe.getPrimaryInput(), recipe.getSecondaryInput()))
                .collect(Collectors.toList());
        toRemove.forEach(inputs -> SmelterManager.removeRecipe(inputs.getLeft(), inputs.getRight()));
    }

    public static class InductionSmelterRecipe implements RecipeJS
    {

        /**
         * The first input added is the primary input and the second the secondary.
         */
        public final List<IngredientJS> input = new ArrayList<>(2);
        public ItemStackJS output = EmptyItemStackJS.INSTANCE;
        public ItemStackJS secondaryOutput = EmptyItemStackJS.INSTANCE;
        /**
         * With no secondary set, add still passes the empty secondary, at chance 10.
         */
        public float secondaryOutputChance = 0.1f;
        public float power;
        boolean isUniversal;

        public InductionSmelterRecipe(boolean isUniversal)
        {
            this.isUniversal = isUniversal;
            // A universal recipe's power is a multiplier, so it starts at 1.
            power = isUniversal ? 1 : 4000;
        }

        /**
         * Entries from "input" are appended, not replaced, so calling set on a recipe that already
         * has inputs adds to them; a single value or a list is accepted through UtilsJS.getList.
         * power is read only when it is a number.
         */
        @Override
        public InductionSmelterRecipe set(Map<String, Object> properties)
        {
            Object in = properties.get("input");
            if (in != null)
            {
                for (Object o : UtilsJS.getList(in))
                {
                    input(o);
                }
            }
            if (properties.containsKey("output"))
            {
                output(properties.get("output"));
            }
            if (properties.containsKey("secondary"))
            {
                Object s = properties.get("secondary");
                // A map without both keys falls to the else branch and is passed whole to
                // ItemStackJS.of at chance 1; a chance that is not a Number throws
                // ClassCastException.
                if (s instanceof Map && ((Map) s).containsKey("chance") && ((Map) s).containsKey("item"))
                {
                    secondary(((Map) s).get("item"), ((Number) (((Map) s).get("chance"))).floatValue());
                }
                else
                {
                    secondary(s);
                }
            }
            if (properties.get("power") instanceof Number)
            {
                power(((Number) properties.get("power")).floatValue());
            }
            return this;
        }

        /**
         * Skipping empty ingredients keeps them out of the primary and secondary slots, but it
         * also lowers the count that add checks.
         */
        public InductionSmelterRecipe input(@P("input") @T(IngredientJS.class) Object in)
        {
            IngredientJS ingredient = IngredientJS.of(in);
            if (!ingredient.isEmpty())
                input.add(ingredient);
            return this;
        }

        public InductionSmelterRecipe output(@P("output") @T(ItemStackJS.class) Object out)
        {
            output = ItemStackJS.of(out);
            return this;
        }

        public InductionSmelterRecipe secondary(@P("output") @T(ItemStackJS.class) Object out, @P("chance") float chance)
        {
            secondaryOutput = ItemStackJS.of(out);
            secondaryOutputChance = chance;
            return this;
        }

        /**
         * With no chance given, the secondary is always produced: 1 reaches SmelterManager as 100.
         */
        public InductionSmelterRecipe secondary(@P("output") @T(ItemStackJS.class) Object out)
        {
            return secondary(out, 1f);
        }

        public InductionSmelterRecipe power(float rf)
        {
            power = rf;
            return this;
        }

        /**
         * A recipe with any other number of inputs is dropped with no log line and no error.
         */
        public void add()
        {
            if (input.size() == 2)
            {
                // In universal mode, power 1.5 gives 6000. The result is truncated to an int.
                int effectiveEnergy = isUniversal ? (int) (4000 * power) : (int) power;
                ThermalJS.LOGGER.info("Adding Induction Smelter recipe with properties input: {}, output: {}, secondary: {} @ {}%, energy: {}", input, output, secondaryOutput, (int) (secondaryOutputChance * 100f), effectiveEnergy);
                // Only the first stack of each ingredient is used, and the secondary chance goes
                // as a percent: 0.25 becomes 25.
                SmelterManager.addRecipe(effectiveEnergy, input.get(0).getFirst().getItemStack(), input.get(1).getFirst().getItemStack(),
                        output.getItemStack(), secondaryOutput.getItemStack(), (int) (secondaryOutputChance * 100f));
            }
        }
    }
}
