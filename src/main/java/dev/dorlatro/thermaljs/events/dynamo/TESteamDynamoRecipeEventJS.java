/*
 * Lets scripts add or drop Steam Dynamo fuels, and each item stack from the ingredient is
 * registered or removed in SteamManager on its own.
 */
package dev.dorlatro.thermaljs.events.dynamo;

import cofh.thermalexpansion.util.managers.dynamo.SteamManager;

import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.event.EventJS;
import dev.latvian.kubejs.item.ingredient.IngredientJS;
import dev.dorlatro.thermaljs.ThermalJS;

public class TESteamDynamoRecipeEventJS extends EventJS
{

    public void add(@P("input") @T(IngredientJS.class) Object input, @P("energy") float energy)
    {
        IngredientJS in = IngredientJS.of(input);
        ThermalJS.LOGGER.info("Adding Fuel to Steam Dynamo - {} with output energy {}", in, energy);
        // Every stack gets the same energy, truncated to int, so 6000.4 becomes 6000.
        in.getStacks().forEach(stack -> SteamManager.addFuel(stack.getItemStack(), (int)energy));
    }

    public void remove(@P("input") @T(IngredientJS.class) Object input)
    {
        // Removal likewise expands the ingredient and drops each stack separately.
        IngredientJS.of(input).getStacks().forEach(stack -> SteamManager.removeFuel(stack.getItemStack()));
    }
}
