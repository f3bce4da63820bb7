// Stand-in for KubeJS's empty script item stack (KubeJS is not served here): lists no stack and matches nothing.
package dev.latvian.kubejs.item;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.item.ItemStack;

public class EmptyItemStackJS extends ItemStackJS {
    public static final EmptyItemStackJS INSTANCE = new EmptyItemStackJS();

    private EmptyItemStackJS() {
        super(ItemStack.EMPTY);
    }

    @Override
    public Collection<ItemStackJS> getStacks() {
        return Collections.emptyList();
    }
}
