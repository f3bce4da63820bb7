/*
 * Lets scripts add and remove Thermal Expansion compactor recipes on top of KubeJS's compressor
 * recipe event, whose recipe supplies the input, output and power fields. Each recipe also carries
 * a compactor Mode. getMode resolves any script value to a Mode and falls back to ALL. The
 * isUniversal flag chosen at construction passes into every recipe: universal recipes ignore the
 * mode, register under ALL, and scale a base energy of 4000. Removal methods without a mode repeat
 * the mode-specific version once for every Mode value.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.CompactorManager;
import cofh.thermalexpansion.util.managers.machine.CompactorManager.Mode;

import dev.latvian.kubejs.crafting.CompressorRecipeEventJS;
import dev.latvian.kubejs.crafting.CompressorRecipeEventJS.CompressorRecipe;
import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.item.ItemStackJS;
import dev.latvian.kubejs.item.ingredient.IngredientJS;
import dev.dorlatro.thermaljs.ThermalJS;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;

public class TECompactorRecipeEventJS extends CompressorRecipeEventJS<CompressorRecipe> {

    /**
     * Fixed at construction and copied into each CompactorRecipe by createRecipe.
     */
    boolean isUniversal;

    public TECompactorRecipeEventJS() {
        this(false);
    }

    public TECompactorRecipeEventJS(boolean isUniversal) {
        super("thermalexpansion");
        this.isUniversal = isUniversal;
    }

    @Override
    protected CompactorRecipe createRecipe() {
        return new CompactorRecipe(isUniversal);
    }

    /**
     * Mode instances are returned as they are. Anything else is looked up by its toString name,
     * which is case-sensitive, so "coin" falls back to ALL. A null value throws on toString, is
     * caught, and also falls back to ALL.
     */
    public static Mode getMode(@P("mode") @T(CompactorManager.Mode.class) Object mode) {
        if (mode instanceof Mode) {
            return (Mode) mode;
        } else {
            try {
                return Mode.valueOf(mode.toString());
            } catch (Exception e) {
                ThermalJS.LOGGER.info("Invalid Comparator Mode '" + mode + "', defaulting to ALL");
                return Mode.ALL;
            }
        }
    }

    public CompressorRecipe createCoin(@P("input") @T(IngredientJS.class) Object in, @P("output") @T(ItemStackJS.class) Object out) {
        CompactorRecipe recipe = createRecipe();
        recipe.input(in);
        recipe.output(out);
        // The mode is passed as a name and resolved through getMode. For a universal event, mode
        // ignores it and the recipe stays in ALL.
        recipe.mode("COIN");
        return recipe;
    }

    public CompressorRecipe createGear(@P("input") @T(IngredientJS.class) Object in, @P("output") @T(ItemStackJS.class) Object out) {
        CompactorRecipe recipe = createRecipe();
        recipe.input(in);
        recipe.output(out);
        recipe.mode("GEAR");
        return recipe;
    }

    public CompressorRecipe createPlate(@P("input") @T(IngredientJS.class) Object in, @P("output") @T(ItemStackJS.class) Object out) {
        CompactorRecipe recipe = createRecipe();
        recipe.input(in);
        recipe.output(out);
        recipe.mode("PLATE");
        return recipe;
    }

    public void remove(@P("output") @T(ItemStackJS.class) Object output) {
        for (CompactorManager.Mode m : CompactorManager.Mode.values()) {
            remove(output, m);
        }
    }

    public void remove(@P("output") @T(ItemStackJS.class) Object output, @P("mode") @T(CompactorManager.Mode.class) Object mode) {
        IngredientJS out = IngredientJS.of(output);
        // The output is turned into an ingredient and tested against each recipe output that the
        // given mode lists.
        removeIf(recipe -> out.test(recipe.getOutput()), getMode(mode));
    }

    public void removeInput(Object input) {
        for (CompactorManager.Mode m : CompactorManager.Mode.values()) {
            removeInput(input, m);
        }
    }

    public void removeInput(Object input, @P("mode") @T(CompactorManager.Mode.class) Object mode) {
        // Makes one removeRecipe call per stack that the ingredient expands to, all in the same
        // resolved mode.
        IngredientJS.of(input).getStacks().forEach(stack -> CompactorManager.removeRecipe(stack.getItemStack(), getMode(mode)));
    }

    public void removeIf(@P("condition") Predicate<CompactorManager.CompactorRecipe> condition) {
        for (CompactorManager.Mode m : CompactorManager.Mode.values()) {
            removeIf(condition, m);
        }
    }

    public void removeIf(@P("condition") Predicate<CompactorManager.CompactorRecipe> condition, @P("mode") @T(CompactorManager.Mode.class) Object mode) {
        // getMode is called again for each removal, but it resolves the same value to the same
        // Mode each time.
        CompactorManager.CompactorRecipe[] recipes = CompactorManager.getRecipeList(getMode(mode));
        List<ItemStack> toRemove = Arrays.stream(recipes).filter(condition).map(CompactorManager.CompactorRecipe::getInput).collect(Collectors.toList());

        toRemove.forEach((input) -> CompactorManager.removeRecipe(input, getMode(mode)));
    }

    public static class CompactorRecipe extends CompressorRecipe {

        /**
         * A recipe starts in ALL mode unless mode or set changes it.
         */
        Mode mode = Mode.ALL;
        boolean isUniversal;

        public CompactorRecipe(boolean isUniversal) {
            super();
            this.isUniversal = isUniversal;
            // Non-universal recipes replace the inherited power with an absolute 4000. Universal
            // ones keep the inherited value, which add then treats as a multiplier.
            if (!isUniversal) power = 4000.0F;
        }

        @Override
        public CompressorRecipe set(Map<String, Object> properties) {
            // The superclass handles the shared keys first, and the "mode" key is applied
            // afterwards.
            super.set(properties);

            if (properties.containsKey("mode")) {
                mode(properties.get("mode"));
            }

            return this;
        }

        public void mode(@P("mode") @T(CompactorManager.Mode.class) Object mode) {
            // For universal recipes the call does nothing, so their mode stays ALL.
            if (!isUniversal) this.mode = getMode(mode);
        }

        public void add() {
            // universal recipes treat power as a multiplier of the base energy
            int effectiveEnergy = isUniversal ? (int) (4000.0F * power) : (int) power;

            ThermalJS.LOGGER.info("Adding Compactor recipe with properties input: {}, output: {}, energy: {}, mode: {}", input, output, effectiveEnergy, mode);

            // A universal recipe with power 1.5 registers 6000 energy under Mode.ALL. A
            // non-universal recipe with power 4000.7 registers 4000 under its own mode. Only the
            // first stack of the input ingredient is used.
            CompactorManager.addRecipe(effectiveEnergy, input.getFirst().getItemStack(), output.getItemStack(), isUniversal ? Mode.ALL : mode);
        }
    }
}
