// Stand-in for Thermal Expansion's Reactant Dynamo manager (Thermal Expansion is not served here): stores each reaction's energy by item and fluid.
package cofh.thermalexpansion.util.managers.dynamo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.Fluid;

public class ReactantManager {
    private static final Map<List<Object>, Integer> REACTIONS = new HashMap<>();

    /** Stores nothing when the catalyst is null. */
    public static void addReaction(ItemStack reactant, Fluid catalyst, int energy) {
        if (catalyst == null) {
            return;
        }
        REACTIONS.put(Arrays.asList(reactant, catalyst), energy);
    }

    public static void removeReaction(ItemStack reactant, Fluid catalyst) {
        REACTIONS.remove(Arrays.asList(reactant, catalyst));
    }

    /** 0 when the pair is no reaction. */
    public static int getReactionEnergy(ItemStack reactant, Fluid catalyst) {
        return REACTIONS.getOrDefault(Arrays.asList(reactant, catalyst), 0);
    }
}
