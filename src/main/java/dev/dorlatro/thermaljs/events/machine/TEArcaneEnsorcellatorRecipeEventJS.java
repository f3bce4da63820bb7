/*
 * Lets scripts add and remove Thermal Expansion arcane ensorcellator recipes, where two item
 * inputs produce an item with an experience cost. Recipes are assembled through the create
 * overloads or through set, and they collect ingredients in order, so the first becomes the
 * primary input and the second the secondary. add registers with EnchanterManager only when
 * exactly two inputs are present. Removal by output or by predicate filters EnchanterManager's
 * recipe list, then removes each match by its primary and secondary input pair.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.EnchanterManager;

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

public class TEArcaneEnsorcellatorRecipeEventJS extends RecipeEventBaseJS<TEArcaneEnsorcellatorRecipeEventJS.ArcaneEnsorcellatorRecipe> {

    public TEArcaneEnsorcellatorRecipeEventJS() {
        super("thermalexpansion");
    }

    @Override
    protected ArcaneEnsorcellatorRecipe createRecipe() {
        return new ArcaneEnsorcellatorRecipe();
    }

    /**
     * Adds the two inputs in argument order, so in1 becomes the primary input and in2 the
     * secondary.
     */
    public ArcaneEnsorcellatorRecipe create(@P("input1") @T(IngredientJS.class) Object in1, @P("input2") @T(IngredientJS.class) Object in2, @P("output") @T(ItemStackJS.class) Object out) {
        ArcaneEnsorcellatorRecipe recipe = createRecipe();
        recipe.input(in1);
        recipe.input(in2);
        recipe.output(out);
        return recipe;
    }

    /**
     * Walks the collection in iteration order. Empty ingredients are dropped by input, so a list
     * of three items with one empty still yields two inputs.
     */
    public final ArcaneEnsorcellatorRecipe create(@P("inputs") @T(IngredientJS[].class) Collection<Object> in, @P("output") @T(ItemStackJS.class) Object out) {
        ArcaneEnsorcellatorRecipe recipe = createRecipe();

        for (Object o : in) {
            recipe.input(o);
        }

        recipe.output(out);

        return recipe;
    }

    public void remove(@P("output") @T(ItemStackJS.class) Object output) {
        IngredientJS out = IngredientJS.of(output);
        // The output is turned into an ingredient and tested against each recipe's output stack.
        removeIf(recipe -> out.test(recipe.getOutput()));
    }

    public void removeInput(@P("inputs") @T(IngredientJS[].class) Object input) {
        // Removal happens only when the value converts to exactly two elements, taken as primary
        // then secondary; any other length does nothing.
        Object[] inputs = UtilsJS.getList(input).toArray();

        if (inputs.length == 2) {
            EnchanterManager.removeRecipe(ItemStackJS.of(inputs[0]).getItemStack(), ItemStackJS.of(inputs[1]).getItemStack());
        }
    }

    public void removeIf(@P("condition") Predicate<EnchanterManager.EnchanterRecipe> condition) {
        EnchanterManager.EnchanterRecipe[] recipes = EnchanterManager.getRecipeList();
        // Matching recipes are collected as (primary, secondary) pairs first, and removal runs
        // after filtering is complete.
        List<Pair<ItemStack, ItemStack>> toRemove = Arrays.stream(recipes).filter(condition).map((recipe) -> Pair.of(recipe.getPrimaryInput(), recipe.getSecondaryInput())).collect(Collectors.toList());

        toRemove.forEach(inputs -> {
            EnchanterManager.removeRecipe(inputs.getLeft(), inputs.getRight());
        });
    }

    /**
     * This is a non-static inner class, so each instance is bound to an event, and createRecipe
     * builds it there.
     */
    public class ArcaneEnsorcellatorRecipe implements RecipeJS {

        /**
         * Ingredients are kept in insertion order. Index 0 becomes the primary input and index 1
         * the secondary; further entries are kept but add never uses them.
         */
        public final List<IngredientJS> input;
        public ItemStackJS output;
        public int xp;
        public float power;
        public boolean empowered;

        public ArcaneEnsorcellatorRecipe() {
            this.input = new ArrayList<>(2);
            this.output = EmptyItemStackJS.INSTANCE;
            // The experience and energy defaults both come from index 1 of EnchanterManager's
            // default arrays.
            this.xp = EnchanterManager.DEFAULT_EXPERIENCE[1];
            this.power = EnchanterManager.DEFAULT_ENERGY[1];
            this.empowered = false;
        }

        @Override
        public ArcaneEnsorcellatorRecipe set(Map<String, Object> properties) {
            Object in = properties.get("input");
            if (in != null) {
                // Each element of the converted list goes through input, so a single value and a
                // list are both accepted.
                for (Object o : UtilsJS.getList(in)) {
                    input(o);
                }
            }

            if (properties.containsKey("output")) {
                output(properties.get("output"));
            }

            // "xp" takes precedence over "experience" when both are numbers. Fractions are
            // truncated by intValue, so 2.7 becomes 2.
            if (properties.get("xp") instanceof Number) {
                xp(((Number) properties.get("xp")).intValue());
            } else if (properties.get("experience") instanceof Number) {
                xp(((Number) properties.get("experience")).intValue());
            }

            if (properties.get("power") instanceof Number) {
                power(((Number) properties.get("power")).floatValue());
            }

            // Only a real Boolean changes the flag; strings such as "true" are ignored.
            if (properties.get("empowered") instanceof Boolean) {
                empowered((Boolean) properties.get("empowered"));
            }

            return this;
        }

        public ArcaneEnsorcellatorRecipe input(@P("input") @T(IngredientJS.class) Object in) {
            IngredientJS ingredient = IngredientJS.of(in);
            // Empty ingredients are skipped and take up no slot, which keeps the primary and
            // secondary positions for real items.
            if (!ingredient.isEmpty()) {
                input.add(ingredient);
            }

            return this;
        }

        public ArcaneEnsorcellatorRecipe output(@P("output") @T(ItemStackJS.class) Object out) {
            output = ItemStackJS.of(out);

            return this;
        }

        public ArcaneEnsorcellatorRecipe xp(int mb) {
            xp = mb;

            return this;
        }

        public ArcaneEnsorcellatorRecipe power(float rf) {
            power = rf;

            return this;
        }

        public ArcaneEnsorcellatorRecipe empowered(boolean isEmpowered) {
            empowered = isEmpowered;

            return this;
        }

        public void add() {
            // Unless exactly two inputs were collected, nothing is registered and nothing is
            // logged.
            if (input.size() == 2) {
                ThermalJS.LOGGER.info("Adding Arcane Ensorcellator recipe with properties input: {}, output: {}, xp: {}, energy: {}, type: {}", input, output, xp, (int) power, (empowered) ? "EMPOWERED" : "STANDARD");
                // Only the first stack of each ingredient is used. Power is truncated to an int,
                // and the empowered flag chooses between the EMPOWERED and STANDARD types.
                EnchanterManager.addRecipe((int) power, input.get(0).getFirst().getItemStack(), input.get(1).getFirst().getItemStack(), output.getItemStack(), xp, (empowered) ? EnchanterManager.Type.EMPOWERED : EnchanterManager.Type.STANDARD);
            }
        }
    }
}
