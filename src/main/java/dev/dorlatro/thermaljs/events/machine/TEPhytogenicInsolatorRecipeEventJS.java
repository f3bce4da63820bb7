/*
 * Builds and removes Thermal Expansion Phytogenic Insolator recipes, which take two input items
 * plus water and energy and give a primary output and a chance-based secondary. The event's
 * create() overloads and the builder's set(map) fill a PhytogenicInsolatorRecipe. Its add()
 * registers with InsolatorManager only once exactly two non-empty inputs have been collected.
 * Removal works on InsolatorManager's list and identifies each recipe by its pair of input stacks.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.InsolatorManager;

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

public class TEPhytogenicInsolatorRecipeEventJS extends RecipeEventBaseJS<TEPhytogenicInsolatorRecipeEventJS.PhytogenicInsolatorRecipe>
{

    public TEPhytogenicInsolatorRecipeEventJS()
    {
        super("thermalexpansion");
    }

    @Override
    protected PhytogenicInsolatorRecipe createRecipe()
    {
        return new PhytogenicInsolatorRecipe();
    }

    /**
     * Inputs are appended in order, so in1 becomes the primary input and in2 the secondary. An
     * empty ingredient is dropped by input(), and the recipe is then not added.
     */
    public PhytogenicInsolatorRecipe create(@P("input1") @T(IngredientJS.class) Object in1, @P("input2") @T(IngredientJS.class) Object in2, @P("output") @T(ItemStackJS.class) Object out)
    {
        PhytogenicInsolatorRecipe recipe = createRecipe();
        recipe.input(in1);
        recipe.input(in2);
        recipe.output(out);
        return recipe;
    }

    /**
     * Takes any number of inputs, but add() only registers when the list ends with exactly two
     * non-empty entries.
     */
    public final PhytogenicInsolatorRecipe create(@P("inputs") @T(IngredientJS[].class) Collection<Object> in, @P("output") @T(ItemStackJS.class) Object out)
    {
        PhytogenicInsolatorRecipe recipe = createRecipe();
        for (Object o : in)
            recipe.input(o);
        recipe.output(out);
        return recipe;
    }

    /**
     * Runs both passes, so a recipe is removed when the item matches either its primary or its
     * secondary output.
     */
    public void remove(@P("output") @T(ItemStackJS.class) Object output)
    {
        removePrimary(output);
        removeSecondary(output);
    }

    /**
     * Only acts when exactly two inputs are given; any other count removes nothing. Each input is
     * read as a single item stack, not an ingredient, so the pair must name the recipe's inputs in
     * primary, secondary order.
     */
    public void removeInput(@P("inputs") @T(IngredientJS[].class) Object input)
    {
        Object[] inputs = UtilsJS.getList(input).toArray();
        if (inputs.length == 2)
            InsolatorManager.removeRecipe(ItemStackJS.of(inputs[0]).getItemStack(), ItemStackJS.of(inputs[1]).getItemStack());
    }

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
     * Recipes are keyed by their two inputs, so each pair is captured before removal. All matches
     * are gathered first, so nothing is removed while the stream filters.
     */
    public void removeIf(@P("condition") Predicate<InsolatorManager.InsolatorRecipe> condition)
    {
        InsolatorManager.InsolatorRecipe[] recipes = InsolatorManager.getRecipeList();
        List<Pair<ItemStack, ItemStack>> toRemove = Arrays.stream(recipes)
                .filter(condition)
                .map(recipe -> Pair.of(recipe.getPrimaryInput(), recipe.getSecondaryInput()))
                .collect(Collectors.toList());
        toRemove.forEach(inputs -> InsolatorManager.removeRecipe(inputs.getLeft(), inputs.getRight()));
    }


    /**
     * Non-static inner class, so each builder is tied to the event instance that made it.
     */
    public class PhytogenicInsolatorRecipe implements RecipeJS
    {

        /**
         * Appended to by input(), and add() reads entries 0 and 1, skipping the recipe unless the
         * size is exactly 2. Calling set(map) with "input" on a builder that already has inputs
         * appends rather than replaces.
         */
        public final List<IngredientJS> input = new ArrayList<>(2);
        public ItemStackJS output = EmptyItemStackJS.INSTANCE;
        public ItemStackJS secondaryOutput = EmptyItemStackJS.INSTANCE;
        /**
         * Fraction from 0 to 1 that add() turns into a whole percent, so 0.1 gives 10.
         */
        public float secondaryOutputChance = 0.1f;
        public int water = 1200;
        public float power = 4800;
        public boolean tree = false;

        public PhytogenicInsolatorRecipe()
        {
        }

        @Override
        public PhytogenicInsolatorRecipe set(Map<String, Object> properties)
        {
            // The "input" value may be a single object or a list; UtilsJS.getList lets both feed
            // input() one entry at a time.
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
                // A map with both "item" and "chance" sets the chance explicitly, so {item: x,
                // chance: 0.25} gives 25 percent. Anything else is treated as the item itself with
                // a 1.0 chance.
                if (s instanceof Map && ((Map) s).containsKey("chance") && ((Map) s).containsKey("item"))
                {
                    secondary(((Map) s).get("item"), ((Number) (((Map) s).get("chance"))).floatValue());
                }
                else
                {
                    secondary(s);
                }
            }
            if (properties.get("water") instanceof Number)
            {
                water(((Number) properties.get("water")).intValue());
            }
            if (properties.get("power") instanceof Number)
            {
                power(((Number) properties.get("power")).floatValue());
            }
            return this;
        }

        /**
         * Empty ingredients are skipped so they do not take one of the two input slots.
         */
        public PhytogenicInsolatorRecipe input(@P("input") @T(IngredientJS.class) Object in)
        {
            IngredientJS ingredient = IngredientJS.of(in);
            if (!ingredient.isEmpty())
                input.add(ingredient);
            return this;
        }

        public PhytogenicInsolatorRecipe output(@P("output") @T(ItemStackJS.class) Object out)
        {
            output = ItemStackJS.of(out);
            return this;
        }

        public PhytogenicInsolatorRecipe secondary(@P("output") @T(ItemStackJS.class) Object out, @P("chance") float chance)
        {
            secondaryOutput = ItemStackJS.of(out);
            secondaryOutputChance = chance;
            return this;
        }

        public PhytogenicInsolatorRecipe secondary(@P("output") @T(ItemStackJS.class) Object out)
        {
            // Without a chance the secondary output is given 1.0, unlike the 0.1 field default
            // used when secondary is never set.
            return secondary(out, 1f);
        }

        public PhytogenicInsolatorRecipe water(int mb)
        {
            water = mb;
            return this;
        }

        public PhytogenicInsolatorRecipe power(float rf)
        {
            power = rf;
            return this;
        }

        /**
         * Makes add() register with InsolatorManager.Type.TREE instead of STANDARD.
         */
        public PhytogenicInsolatorRecipe tree(boolean isTree)
        {
            tree = isTree;
            return this;
        }

        public void add()
        {
            // Fewer or more than two inputs means add() does nothing, not even a log line.
            if (input.size() == 2)
            {
                // Energy is truncated to int, so 4800.9 becomes 4800. The chance is truncated the
                // same way, so 0.555 gives 55.
                int effectiveEnergy = (int) power;
                ThermalJS.LOGGER.info("Adding Phytogenic Insolator recipe with properties input: {}, output: {}, " +
                                "secondary: {} @ {}%, water: {}, energy: {}, type: {}",
                        input, output, secondaryOutput, (int) (secondaryOutputChance * 100f),
                        water, effectiveEnergy, tree ? "TREE" : "STANDARD");
                // Only the first stack of each input ingredient is registered, so a multi-item
                // ingredient does not create several recipes.
                InsolatorManager.addRecipe(effectiveEnergy, water, input.get(0).getFirst().getItemStack(),
                        input.get(1).getFirst().getItemStack(), output.getItemStack(), secondaryOutput.getItemStack(),
                        (int) (secondaryOutputChance * 100f), tree ? InsolatorManager.Type.TREE : InsolatorManager.Type.STANDARD);
            }
        }
    }
}
