/*
 * Lets scripts register or drop Thermal Expansion coolant fluids by turning each script value into
 * a fluid stack and passing that fluid's name to CoolantManager.
 */
package dev.dorlatro.thermaljs.events.device;

import cofh.thermalexpansion.util.managers.device.CoolantManager;

import dev.latvian.kubejs.documentation.P;
import dev.latvian.kubejs.documentation.T;
import dev.latvian.kubejs.event.EventJS;
import dev.latvian.kubejs.fluid.FluidStackJS;
import dev.dorlatro.thermaljs.ThermalJS;

public class TECoolantRecipeEventJS extends EventJS
{

    /**
     * Both numbers are truncated to int, and factor is scaled by 100 first, so capacity 250000.9
     * with factor 1.5 registers 250000 and 150. The log line runs before the null check, so an
     * unresolved fluid is logged but never added.
     */
    public void add(@P("coolant") @T(FluidStackJS.class) Object coolant, @P("capacity") float capacity, @P("factor") float factor)
    {
        FluidStackJS cool = FluidStackJS.of(coolant);
        ThermalJS.LOGGER.info("Adding Coolant Fluid {} with properties: capacity: {}, factor: {}", cool, capacity, factor);
        if(cool.getFluid() != null) CoolantManager.addCoolant(cool.getFluid().getName(), (int)capacity, (int)(factor * 100.0f));
    }

    /**
     * Removal is keyed by fluid name alone, and an unresolved fluid is ignored.
     */
    public void remove(@P("coolant") @T(FluidStackJS.class) Object coolant)
    {
        FluidStackJS fluid = FluidStackJS.of(coolant);
        if(fluid.getFluid() != null) CoolantManager.removeCoolant(fluid.getFluid().getName());
    }

}
