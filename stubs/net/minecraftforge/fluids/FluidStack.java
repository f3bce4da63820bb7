// Stand-in for Forge's FluidStack (Minecraft Forge is not served here): a fluid and an amount in mB.
package net.minecraftforge.fluids;

public class FluidStack {
    private final int amount;
    private final Fluid fluid;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public Fluid getFluid() {
        return fluid;
    }

    /** Two stacks are equal when they hold the same fluid, whatever their amounts. */
    @Override
    public boolean equals(Object o) {
        return o instanceof FluidStack && fluid == ((FluidStack) o).fluid;
    }

    @Override
    public int hashCode() {
        return fluid.hashCode();
    }

    @Override
    public String toString() {
        return amount + "mB " + fluid;
    }
}
