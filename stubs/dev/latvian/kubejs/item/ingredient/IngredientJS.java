// Stand-in for KubeJS's script ingredient (KubeJS is not served here): the item stacks it lists, and a match by item.
package dev.latvian.kubejs.item.ingredient;

import dev.latvian.kubejs.item.EmptyItemStackJS;
import dev.latvian.kubejs.item.ItemStackJS;

import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.item.ItemStack;

public interface IngredientJS extends Predicate<ItemStack> {
    /** A list matches any of its items; anything else is read as one item stack. */
    static IngredientJS of(Object o) {
        if (o instanceof IngredientJS) {
            return (IngredientJS) o;
        } else if (o instanceof List) {
            List<ItemStackJS> stacks = ((List<?>) o).stream().map(ItemStackJS::of).filter(s -> !s.isEmpty()).collect(Collectors.toList());
            return new IngredientJS() {
                @Override
                public Collection<ItemStackJS> getStacks() {
                    return stacks;
                }

                @Override
                public String toString() {
                    return stacks.toString();
                }
            };
        }
        return ItemStackJS.of(o);
    }

    Collection<ItemStackJS> getStacks();

    default ItemStackJS getFirst() {
        return isEmpty() ? EmptyItemStackJS.INSTANCE : getStacks().iterator().next();
    }

    default boolean isEmpty() {
        return getStacks().isEmpty();
    }

    /** Matches a stack of any listed item, whatever its count. */
    @Override
    default boolean test(ItemStack stack) {
        return getStacks().stream().anyMatch(s -> s.getItemStack().getItem().equals(stack.getItem()));
    }
}
