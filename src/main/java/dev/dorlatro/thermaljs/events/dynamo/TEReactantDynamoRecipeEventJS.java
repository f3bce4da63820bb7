/*
 * Lets scripts add or drop Reactant Dynamo reactions, each pairing one item stack with one
 * catalyst fluid in ReactantManager.
 */
package dev.dorlatro.thermaljs.events.dynamo;

import cofh.thermalexpansion.util.managers.dynamo.ReactantManager;

import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.event.EventJS;
import dev.latvian.kubejs.fluid.FluidStackJS;
import dev.latvian.kubejs.item.ItemStackJS;
import dev.latvian.kubejs.item.ingredient.IngredientJS;
import dev.dorlatro.thermaljs.ThermalJS;

public class TEReactantDynamoRecipeEventJS extends EventJS
{

    public void add(@P("reactant") @T(IngredientJS.class) Object reactant, @P("catalyst") @T(FluidStackJS.class) Object catalyst, @P("energy") float energy)
    {
        // The reactant becomes a single item stack, not an ingredient list, so only one item is
        // registered per call.
        ItemStackJS item = ItemStackJS.of(reactant);
        FluidStackJS fluid = FluidStackJS.of(catalyst);
        ThermalJS.LOGGER.info("Adding Reaction to Reactant Dynamo - Reactant: {}, Catalyst: {}, outputs {} RF", item, fluid, energy);
        // Energy is truncated to int, so 20000.7 is passed as 20000.
        ReactantManager.addReaction(item.getItemStack(), fluid.getFluid(), (int)energy);
    }

    public void remove(@P("reactant") @T(IngredientJS.class) Object reactant, @P("catalyst") @T(FluidStackJS.class) Object catalyst)
    {
        ItemStackJS item = ItemStackJS.of(reactant);
        FluidStackJS fluid = FluidStackJS.of(catalyst);
        // A reaction is removed only by the same item and fluid pair, and an unresolved fluid
        // skips removal.
        if(fluid.getFluid() != null) ReactantManager.removeReaction(item.getItemStack(), fluid.getFluid());
    }

}
