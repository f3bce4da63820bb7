/*
 * Lets scripts add or drop Magmatic Dynamo fuels by fluid name in MagmaticManager, truncating the
 * float energy to int.
 */
package dev.dorlatro.thermaljs.events.dynamo;

import cofh.thermalexpansion.util.managers.dynamo.MagmaticManager;

import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.event.EventJS;
import dev.latvian.kubejs.fluid.FluidStackJS;
import dev.dorlatro.thermaljs.ThermalJS;

public class TEMagmaticDynamoRecipeEventJS extends EventJS
{

    public void add(@P("input") @T(FluidStackJS.class) Object input, @P("energy") float energy)
    {
        FluidStackJS in = FluidStackJS.of(input);
        ThermalJS.LOGGER.info("Adding Fuel to Magmatic Dynamo - {} with output energy {}", in, energy);
        // Logging comes before the null check, so an unresolved fluid is reported as added but is
        // skipped. Energy 100000.6 is passed as 100000.
        if(in.getFluid() != null) MagmaticManager.addFuel(in.getFluid().getName(), (int)energy);
    }

    public void remove(@P("input") @T(FluidStackJS.class) Object input)
    {
        FluidStackJS in = FluidStackJS.of(input);
        // Unresolved fluids are ignored.
        if(in.getFluid() != null) MagmaticManager.removeFuel(in.getFluid().getName());
    }
}
