/*
 * Lets scripts add and remove Thermal Expansion Fluid Transposer recipes through
 * TransposerManager. The positional addFill and addExtract build a FluidTransposerRecipe with its
 * setters, fix its type and call its add. The map forms write "type" into the map and go through
 * the base class add, which calls createRecipe, set and then add. Each recipe's add picks
 * addFillRecipe or addExtractRecipe by its type. Every removal ends in removeIf, which runs on one
 * list when given the extract flag and on both lists when not.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.TransposerManager;

import dev.latvian.kubejs.crafting.RecipeEventBaseJS;
import dev.latvian.kubejs.crafting.RecipeJS;
import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.fluid.EmptyFluidStackJS;
import dev.latvian.kubejs.fluid.FluidStackJS;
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
import net.minecraftforge.fluids.FluidStack;

import org.apache.commons.lang3.tuple.Pair;

/**
 * The "extract" flag in this class selects the recipe list: true is the EXTRACT list and false is
 * the FILL list, as add() registers them. A fill recipe is keyed by its input item and fluid, an
 * extract recipe by its input item.
 */
public class TEFluidTransposerRecipeEventJS extends RecipeEventBaseJS<TEFluidTransposerRecipeEventJS.FluidTransposerRecipe>
{

    public TEFluidTransposerRecipeEventJS()
    {
        super("thermalexpansion");
    }

    @Override
    protected FluidTransposerRecipe createRecipe()
    {
        return new FluidTransposerRecipe();
    }

    /**
     * The caller's map is changed, so it must accept put. Any "type" already in it is overwritten
     * with FILL, so a map that says EXTRACT still adds a fill recipe.
     */
    public void addFill(Map<String, Object> properties)
    {
        properties.put("type", "FILL");
        add(properties);
    }

    /**
     * Arguments go input, fluid, output, unlike addExtract, which takes the output before the
     * fluid; chance and power keep their defaults of 1 and 400.
     */
    public void addFill(@P("input") @T(IngredientJS.class) Object input, @P("fluid") @T(FluidStackJS.class) Object fluid, @P("output") @T(ItemStackJS.class) Object output)
    {
        FluidTransposerRecipe recipe = createRecipe();
        recipe.input(input);
        recipe.fluid(fluid);
        recipe.output(output);
        recipe.type("FILL");
        recipe.add();
    }

    /**
     * Like addFill(Map), this overwrites any "type" in the caller's map, here with EXTRACT.
     */
    public void addExtract(Map<String, Object> properties)
    {
        properties.put("type", "EXTRACT");
        add(properties);
    }

    /**
     * The output item is the second argument and the fluid the third; chance stays 1, which add
     * passes on as 100.
     */
    public void addExtract(@P("input") @T(IngredientJS.class) Object input, @P("output") @T(ItemStackJS.class) Object output, @P("fluid") @T(FluidStackJS.class) Object fluid)
    {
        FluidTransposerRecipe recipe = createRecipe();
        recipe.input(input);
        recipe.output(output);
        recipe.fluid(fluid);
        recipe.type("EXTRACT");
        recipe.add();
    }

    public void remove(@P("output") @T(ItemStackJS.class) Object output)
    {
        // Without an extract flag, removal runs on both the extract and fill lists.
        remove(output, true);
        remove(output, false);
    }

    /**
     * The output is wrapped as an ingredient and tested against each recipe's getOutput in the
     * list the flag picks; every recipe that passes is removed through removeIf.
     */
    public void remove(@P("output") @T(ItemStackJS.class) Object output, @P("extract") boolean extract)
    {
        IngredientJS out = IngredientJS.of(output);
        removeIf(r -> out.test(r.getOutput()), extract);
    }

    public void removeInput(@P("input") @T(IngredientJS.class) Object input)
    {
        removeInput(input, true);
        removeInput(input, false);
    }

    public void removeInput(@P("input") @T(IngredientJS.class) Object input, @P("extract") boolean extract)
    {
        // A fill recipe is also keyed by its fluid, so inputs are matched through removeIf.
        IngredientJS in = IngredientJS.of(input);
        removeIf(r -> in.test(r.getInput()), extract);
    }

    /**
     * The same predicate is run on the extract list first and then on the fill list, each list
     * gathered and cleared in its own call.
     */
    public void removeIf(@P("condition") Predicate<TransposerManager.TransposerRecipe> condition)
    {
        removeIf(condition, true);
        removeIf(condition, false);
    }

    public void removeIf(@P("condition") Predicate<TransposerManager.TransposerRecipe> condition, @P("extract") boolean extract)
    {
        // Keys are collected before anything is removed, so the filter sees the list as it was on
        // entry.
        TransposerManager.TransposerRecipe[] recipes = extract ? TransposerManager.getExtractRecipeList() : TransposerManager.getFillRecipeList();
        // Each match is reduced to its removal key, input item and fluid; the fluid half is used
        // only for fill recipes.
        List<Pair<ItemStack, FluidStack>> toRemove = Arrays.stream(recipes).filter(condition).map(r -> Pair.of(r.getInput(), r.getFluid())).collect(Collectors.toList());
        toRemove.forEach(key -> {
            if (extract) TransposerManager.removeExtractRecipe(key.getLeft());
            else TransposerManager.removeFillRecipe(key.getLeft(), key.getRight());
        });
    }

    /**
     * The setters convert script values and return this for chaining, and nothing reaches
     * TransposerManager until add is called.
     */
    public static class FluidTransposerRecipe implements RecipeJS
    {

        public IngredientJS input = EmptyItemStackJS.INSTANCE;
        public ItemStackJS output = EmptyItemStackJS.INSTANCE;
        public FluidStackJS fluid = EmptyFluidStackJS.INSTANCE;
        /**
         * The chance of the output item on extraction; 1 means it is always produced.
         */
        public float chance = 1f;
        public float power = 400;
        public Type type = Type.FILL;

        /**
         * Only keys that are present are applied, in this order: input, output, fluid, type,
         * chance, power. A missing key keeps the current value. chance and power are read only
         * when they are numbers, so a string such as "0.5" is ignored.
         */
        @Override
        public FluidTransposerRecipe set(Map<String, Object> properties)
        {
            if(properties.containsKey("input")) input(properties.get("input"));
            if(properties.containsKey("output")) output(properties.get("output"));
            if(properties.containsKey("fluid")) fluid(properties.get("fluid"));
            if(properties.containsKey("type")) type(properties.get("type").toString());
            if(properties.get("chance") instanceof Number) chance(((Number) properties.get("chance")).floatValue());
            if(properties.get("power") instanceof Number) power(((Number) properties.get("power")).floatValue());
            return this;
        }

        public FluidTransposerRecipe input(@P("input") @T(IngredientJS.class) Object input)
        {
            this.input = IngredientJS.of(input);
            return this;
        }

        public FluidTransposerRecipe output(@P("output") @T(ItemStackJS.class) Object output)
        {
            this.output = ItemStackJS.of(output);
            return this;
        }

        public FluidTransposerRecipe fluid(@P("fluid") @T(FluidStackJS.class) Object fluid)
        {
            this.fluid = FluidStackJS.of(fluid);
            return this;
        }

        /**
         * Takes a fraction that add multiplies by 100: 0.25 reaches addExtractRecipe as 25, and
         * 0.004 as 0. It is not passed on for fill recipes.
         */
        public FluidTransposerRecipe chance(@P("chance") float chance)
        {
            this.chance = chance;
            return this;
        }

        public FluidTransposerRecipe power(float rf)
        {
            power = rf;
            return this;
        }

        public FluidTransposerRecipe type(String type)
        {
            try
            {
                // valueOf is case-sensitive and throws on null, so "fill" keeps the previous type.
                this.type = Type.valueOf(type);
            }
            catch (Exception e)
            {
                // The failure is only logged, at info level, and this is still returned, so a
                // script's chain goes on with the old type.
                ThermalJS.LOGGER.info("Invalid Fluid Transposer Recipe Type '" + type + "', nothing has changed!");
            }
            return this;
        }

        public void add()
        {
            // The log shows chance as a percent, for example 0.5 as 50, even for fill recipes,
            // which do not pass it on.
            ThermalJS.LOGGER.info("Adding Fluid Transposer {} recipe with properties input: {}, output: {} @ {}%, fluid: {}, energy: {}", type, input, output, (int) (chance * 100f), fluid, (int) power);
            // Only the first stack of the input ingredient is used; power and chance are
            // truncated to ints.
            if (type == Type.FILL)
                TransposerManager.addFillRecipe((int) power, input.getFirst().getItemStack(), output.getItemStack(), fluid.getFluidStack());
            else
                TransposerManager.addExtractRecipe((int) power, input.getFirst().getItemStack(), output.getItemStack(), fluid.getFluidStack(), (int) (chance * 100f));
        }

        public enum Type {
            FILL,
            EXTRACT
        }
    }
}
