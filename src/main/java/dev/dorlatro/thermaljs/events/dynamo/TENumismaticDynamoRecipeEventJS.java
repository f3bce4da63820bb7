/*
 * Lets scripts edit Numismatic Dynamo fuels in NumismaticManager through two pairs of calls: add
 * and remove use the regular fuel methods, while addGem and removeGem use the gem fuel methods.
 * Each ingredient is expanded to its item stacks, and every stack is handled on its own, with the
 * energy truncated to int.
 */
package dev.dorlatro.thermaljs.events.dynamo;

import cofh.thermalexpansion.util.managers.dynamo.NumismaticManager;

import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.event.EventJS;
import dev.latvian.kubejs.item.ingredient.IngredientJS;
import dev.dorlatro.thermaljs.ThermalJS;

public class TENumismaticDynamoRecipeEventJS extends EventJS
{

    public void add(@P("input") @T(IngredientJS.class) Object input, @P("energy") float energy)
    {
        IngredientJS in = IngredientJS.of(input);
        ThermalJS.LOGGER.info("Adding Fuel to Numismatic Dynamo - {} with output energy {}", in, energy);
        // An ingredient that matches three items creates three entries with the same energy, and
        // 3000.9 becomes 3000 for each.
        in.getStacks().forEach(stack -> NumismaticManager.addFuel(stack.getItemStack(), (int)energy));
    }

    public void remove(@P("input") @T(IngredientJS.class) Object input)
    {
        IngredientJS.of(input).getStacks().forEach(stack -> NumismaticManager.removeFuel(stack.getItemStack()));
    }

    public void addGem(@P("input") @T(IngredientJS.class) Object input, @P("energy") float energy) // for Lapidary Calibration Augment
    {
        IngredientJS in = IngredientJS.of(input);
        ThermalJS.LOGGER.info("Adding Gem Fuel to Numismatic Dynamo (Lapidary Calibration Augment) - {} with output energy {}", in, energy);
        // Registers through addGemFuel, so pair it with removeGem, which calls removeGemFuel,
        // rather than with remove.
        in.getStacks().forEach(stack -> NumismaticManager.addGemFuel(stack.getItemStack(), (int)energy));
    }

    public void removeGem(@P("input") @T(IngredientJS.class) Object input) // for Lapidary Calibration Augment
    {
        IngredientJS.of(input).getStacks().forEach(stack -> NumismaticManager.removeGemFuel(stack.getItemStack()));
    }

}
