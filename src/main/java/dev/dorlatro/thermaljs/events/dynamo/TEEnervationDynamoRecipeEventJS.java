/*
 * Lets scripts add or drop Enervation Dynamo fuels. An ingredient may expand to several item
 * stacks, and each one is registered or removed in EnervationManager with the same value.
 */
package dev.dorlatro.thermaljs.events.dynamo;

import cofh.thermalexpansion.util.managers.dynamo.EnervationManager;

import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.event.EventJS;
import dev.latvian.kubejs.item.ingredient.IngredientJS;
import dev.dorlatro.thermaljs.ThermalJS;

public class TEEnervationDynamoRecipeEventJS extends EventJS
{

    public void add(@P("input") @T(IngredientJS.class) Object input, @P("energy") float energy)
    {
        IngredientJS in = IngredientJS.of(input);
        ThermalJS.LOGGER.info("Adding Fuel to Enervation Dynamo - {} with output energy {}", in, energy);
        // The ingredient is parsed again here, and in only feeds the log. Energy is truncated, so
        // 1500.5 gives 1500 for every stack.
        IngredientJS.of(input).getStacks().forEach(stack -> EnervationManager.addFuel(stack.getItemStack(), (int)energy));
    }

    public void remove(@P("input") @T(IngredientJS.class) Object input)
    {
        IngredientJS.of(input).getStacks().forEach(stack -> EnervationManager.removeFuel(stack.getItemStack()));
    }

}
