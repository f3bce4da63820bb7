// Stand-in for KubeJS's script fluid stack (KubeJS is not served here): a fluid name, a bucket of it, looked up in the fluid registry.
package dev.latvian.kubejs.fluid;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

public class FluidStackJS {
    private final String name;
    private final int amount;

    FluidStackJS(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }

    public static FluidStackJS of(Object o) {
        if (o instanceof FluidStackJS) {
            return (FluidStackJS) o;
        }
        return o == null ? EmptyFluidStackJS.INSTANCE : new FluidStackJS(o.toString(), 1000);
    }

    /** Null when the name does not resolve. */
    public Fluid getFluid() {
        return FluidRegistry.getFluid(name);
    }

    /** Null when the name does not resolve. */
    public FluidStack getFluidStack() {
        Fluid fluid = getFluid();
        return fluid == null ? null : new FluidStack(fluid, amount);
    }

    @Override
    public String toString() {
        return amount + "mB " + name;
    }
}
