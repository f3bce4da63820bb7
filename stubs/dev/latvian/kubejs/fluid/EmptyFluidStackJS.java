// Stand-in for KubeJS's empty script fluid stack (KubeJS is not served here): no fluid.
package dev.latvian.kubejs.fluid;

public class EmptyFluidStackJS extends FluidStackJS {
    public static final EmptyFluidStackJS INSTANCE = new EmptyFluidStackJS();

    private EmptyFluidStackJS() {
        super("", 0);
    }
}
