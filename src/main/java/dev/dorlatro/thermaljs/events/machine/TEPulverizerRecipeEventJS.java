/*
 * Adds and removes Thermal Expansion Pulverizer recipes through the shared KubeJS pulverizer
 * event. The base event's builder is reused, and only its energy handling and registration are
 * replaced. In universal mode the script's power is a multiplier of 4000 RF; otherwise it is a raw
 * RF value that defaults to 4000. Removal goes through PulverizerManager, keyed by each matching
 * recipe's input stack.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.PulverizerManager;

import dev.latvian.kubejs.crafting.PulverizerRecipeEventJS;
import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.item.ItemStackJS;
import dev.latvian.kubejs.item.ingredient.IngredientJS;
import dev.dorlatro.thermaljs.ThermalJS;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;

public class TEPulverizerRecipeEventJS extends PulverizerRecipeEventJS<PulverizerRecipeEventJS.PulverizerRecipe>
{

    /**
     * Fixed at construction and read both by each recipe's initializer and by its add().
     */
    boolean isUniversal;

    public TEPulverizerRecipeEventJS()
    {
        this(false);
    }

    public TEPulverizerRecipeEventJS(boolean isUniversal)
    {
        super("thermalexpansion");
        this.isUniversal = isUniversal;
    }

    @Override
    protected PulverizerRecipe createRecipe()
    {
        return new PulverizerRecipe()
        {

            {
                // Only the non-universal case overrides the default; a universal recipe keeps
                // whatever power the base recipe starts with.
                if (!isUniversal)
                    power = 4000;
            }

            public void add()
            {
                // Universal: power 1.5 gives 6000 RF. Non-universal: power is already RF and is
                // truncated, so 3200.7 gives 3200.
                int effectiveEnergy = isUniversal ? (int) (4000 * power) : (int) power;
                ThermalJS.LOGGER.info("Adding pulverizer recipe with properties input: {}, output: {}, secondary: {} @ {}%, energy: {}", input, output, secondaryOutput, (int) (secondaryOutputChance * 100f), effectiveEnergy);
                // Only the first stack of the input ingredient is registered, and the chance
                // becomes a whole percent, with 0.25 giving 25.
                PulverizerManager.addRecipe(effectiveEnergy, input.getFirst().getItemStack(), output.getItemStack(), secondaryOutput.getItemStack(), (int) (secondaryOutputChance * 100f));
            }
        };
    }

    /**
     * Each item the ingredient expands to is removed separately by its input stack.
     */
    public void removeInput(@P("input") @T(IngredientJS.class) Object input)
    {
        IngredientJS.of(input).getStacks().forEach(stack -> PulverizerManager.removeRecipe(stack.getItemStack()));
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
     * Matching inputs are collected first and then removed one by one, so no removal runs during
     * filtering.
     */
    public void removeIf(@P("condition") Predicate<PulverizerManager.PulverizerRecipe> condition)
    {
        PulverizerManager.PulverizerRecipe[] recipes = PulverizerManager.getRecipeList();
        List<ItemStack> toRemove = Arrays.stream(recipes)
                .filter(condition)
                .map(PulverizerManager.PulverizerRecipe::getInput)
                .collect(Collectors.toList());
        toRemove.forEach(PulverizerManager::removeRecipe);
    }
}
