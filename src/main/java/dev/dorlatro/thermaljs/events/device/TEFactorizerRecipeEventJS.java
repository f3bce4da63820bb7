/*
 * Exposes Thermal Expansion Factorizer recipes to scripts. Additions go through FactorizerRecipe,
 * which is filled from a map or from builder calls and then registers itself with
 * FactorizerManager in add(). The manager keeps two lists chosen by a boolean flag: add() uses
 * false for COMBINE and true for SPLIT. Every removal method takes the same flag, and the
 * one-argument overloads clear both lists. Removals always work through the manager's input key,
 * so output and predicate removals first collect the inputs of matching recipes and then remove by
 * input.
 */
package dev.dorlatro.thermaljs.events.device;

import cofh.thermalexpansion.util.managers.device.FactorizerManager;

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

@SuppressWarnings("unused")
public class TEFactorizerRecipeEventJS extends RecipeEventBaseJS<TEFactorizerRecipeEventJS.FactorizerRecipe>
{

    public TEFactorizerRecipeEventJS()
    {
        super("thermalexpansion");
    }

    @Override
    protected FactorizerRecipe createRecipe()
    {
        return new FactorizerRecipe();
    }

    public void addCombine(Map<String, Object> properties)
    {
        // Overwrites any type already in the caller's map, changing that map before handing it to
        // the inherited add.
        properties.put("type", "COMBINE");
        add(properties);
    }

    /**
     * On the builder route the type is set after input and output, and recipe.add() registers the
     * recipe straight away.
     */
    public void addCombine(@P("input") @T(IngredientJS.class) Object input, @P("output") @T(ItemStackJS.class) Object output)
    {
        FactorizerRecipe recipe = createRecipe();
        recipe.input(input);
        recipe.output(output);
        recipe.type("COMBINE");
        recipe.add();
    }

    public void addSplit(Map<String, Object> properties)
    {
        properties.put("type", "SPLIT");
        add(properties);
    }

    public void addSplit(@P("input") @T(IngredientJS.class) Object input, @P("output") @T(ItemStackJS.class) Object output)
    {
        FactorizerRecipe recipe = createRecipe();
        recipe.input(input);
        recipe.output(output);
        recipe.type("SPLIT");
        recipe.add();
    }

    /**
     * Searches the list that SPLIT uses (true) and then the COMBINE list (false), so a matching
     * output is removed from either list.
     */
    public void remove(@P("output") @T(ItemStackJS.class) Object output)
    {
        remove(output, true); // Remove Split Output
        remove(output, false); // Remove Combine Output
    }

    public void remove(@P("output") @T(ItemStackJS.class) Object output, @P("reverse") boolean reverse)
    {
        IngredientJS out = IngredientJS.of(output);
        // Matching goes through an ingredient test, so any recipe output that test accepts, not
        // only an equal stack, marks the recipe for removal.
        removeIf(r -> out.test(r.getOutput()), reverse);
    }

    public void removeInput(@P("input") @T(IngredientJS.class) Object input)
    {
        removeInput(input, true); // Remove Split Recipe
        removeInput(input, false); // Remove Combine Recipe
    }

    public void removeInput(@P("input") @T(IngredientJS.class) Object input, @P("reverse") boolean reverse)
    {
        // Each stack the ingredient expands to is removed separately from the chosen list.
        IngredientJS.of(input).getStacks().forEach(stack -> FactorizerManager.removeRecipe(stack.getItemStack(), reverse));
    }

    public void removeIf(@P("condition") Predicate<FactorizerManager.FactorizerRecipe> condition)
    {
        removeIf(condition, true); // Remove Split Output
        removeIf(condition, false); // Remove Combine Output
    }

    public void removeIf(@P("condition") Predicate<FactorizerManager.FactorizerRecipe> condition, @P("reverse") boolean reverse)
    {
        // Matching inputs are gathered into a list before any removal, so removeRecipe never runs
        // while the stream over the array is still being read.
        FactorizerManager.FactorizerRecipe[] recipes = FactorizerManager.getRecipeList(reverse);
        List<ItemStack> toRemove = Arrays.stream(recipes).filter(condition).map(FactorizerManager.FactorizerRecipe::getInput).collect(Collectors.toList());
        toRemove.forEach(input -> FactorizerManager.removeRecipe(input, reverse));
    }

    public static class FactorizerRecipe implements RecipeJS
    {

        /**
         * The defaults are empty stacks and a one-way COMBINE recipe, and add() uses them as they
         * are if the script never sets them.
         */
        public IngredientJS input = EmptyItemStackJS.INSTANCE;
        public ItemStackJS output = EmptyItemStackJS.INSTANCE;
        public Type type = Type.COMBINE;
        public boolean isReversible = false;

        @Override
        public FactorizerRecipe set(Map<String, Object> properties)
        {
            if(properties.containsKey("input")) input(properties.get("input"));
            if(properties.containsKey("output")) output(properties.get("output"));
            if(properties.containsKey("type")) type(properties.get("type").toString());
            // Only a real Boolean counts, so a string such as "true" or a missing key leaves
            // isReversible as it was.
            if(properties.get("reversible") instanceof Boolean) reversible((Boolean)properties.get("reversible"));
            return this;
        }

        public FactorizerRecipe input(@P("input") @T(IngredientJS.class) Object input)
        {
            this.input = IngredientJS.of(input);
            return this;
        }

        public FactorizerRecipe output(@P("output") @T(ItemStackJS.class) Object output)
        {
            this.output = ItemStackJS.of(output);
            return this;
        }
        public FactorizerRecipe type(String type)
        {
            try
            {
                // valueOf is case-sensitive and needs an exact constant name, so "split" or a null
                // name lands in the catch, gets logged and keeps the previous type.
                this.type = Type.valueOf(type);
            }
            catch (Exception e)
            {
                ThermalJS.LOGGER.info("Invalid Factorizer Recipe Type '" + type + "', nothing has changed!");
            }
            return this;
        }

        public FactorizerRecipe reversible(boolean reverse)
        {
            isReversible = reverse;
            return this;
        }

        public void add()
        {
            ThermalJS.LOGGER.info("Adding {}Factorizer {} recipe with properties input: {}, output: {}", isReversible ? "REVERSIBLE " : "", type, input, output);
            switch(type)
            {
                case COMBINE: {
                    // Only the first stack of the input ingredient is used. With reversible set, a
                    // second recipe is added the other way round on the opposite list: input A and
                    // output B add A to B with false and B to A with true.
                    FactorizerManager.addRecipe(input.getFirst().getItemStack(), output.getItemStack(), false);
                    if(isReversible) FactorizerManager.addRecipe(output.getItemStack(), input.getFirst().getItemStack(), true);
                    break;
                }
                case SPLIT: {
                    FactorizerManager.addRecipe(input.getFirst().getItemStack(), output.getItemStack(), true);
                    if(isReversible) FactorizerManager.addRecipe(output.getItemStack(), input.getFirst().getItemStack(), false);
                    break;
                }
                default: ThermalJS.LOGGER.warn("Invalid Type specified for Factorizer Recipe! Honestly, this should never even happen, so please report this to my GitHub immediately!");
            }
        }

        private enum Type {
            COMBINE,
            SPLIT
        }
    }

}
