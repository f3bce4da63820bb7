/*
 * Runs scripts through the factorizer and coolant events, then reads Thermal Expansion's static
 * managers to see what each add and remove call left behind.
 */
package dev.dorlatro.thermaljs.events.device;

import cofh.thermalexpansion.util.managers.device.CoolantManager;
import cofh.thermalexpansion.util.managers.device.FactorizerManager;

import dev.dorlatro.thermaljs.ThermalJSEvents;

import org.junit.jupiter.api.Test;

import static dev.dorlatro.thermaljs.Scripts.items;
import static dev.dorlatro.thermaljs.Scripts.map;
import static dev.dorlatro.thermaljs.Scripts.run;
import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

class DeviceEventsTest {
    @Test
    void factorizerAddsCombineAndSplitRecipesReversibleOrNotAndRemovesFromBothListsOrOne() {
        run(ThermalJSEvents.FACTORIZER, (TEFactorizerRecipeEventJS e) -> {
            e.addCombine(map("input", "9x factorizer:nugget", "output", "factorizer:ingot", "reversible", true));
            e.addSplit("factorizer:block", "9x factorizer:ingot2");
            e.add(map("input", "factorizer:odd", "output", "factorizer:odd_out", "type", "split"));
            // Both gone and kept end up in both lists. remove without a flag clears both gone
            // recipes, while the true flag below drops only the split recipe z, so w survives in
            // the combine list.
            e.addSplit("factorizer:x", "factorizer:gone");
            e.addCombine("factorizer:y", "factorizer:gone");
            e.addSplit("factorizer:z", "factorizer:kept");
            e.addCombine("factorizer:w", "factorizer:kept");
            e.remove("factorizer:gone");
            e.remove("factorizer:kept", true);
        });

        assertEquals(asList("factorizer:nugget", "factorizer:odd", "factorizer:w"),
                items(FactorizerManager.getRecipeList(false), FactorizerManager.FactorizerRecipe::getInput, "factorizer:"));
        assertEquals(asList("factorizer:ingot", "factorizer:block"),
                items(FactorizerManager.getRecipeList(true), FactorizerManager.FactorizerRecipe::getInput, "factorizer:"));
        // Index 0 of the split list is the reverse of the reversible combine recipe, ingot back to
        // nuggets, so its output carries the 9 from "9x factorizer:nugget".
        assertEquals(9, FactorizerManager.getRecipeList(true)[0].getOutput().getCount());
    }

    @Test
    void coolantAddsAFluidWithCapacityAndAPercentFactorAndRemovesIt() {
        run(ThermalJSEvents.COOLANT, (TECoolantRecipeEventJS e) -> {
            // The capacity is truncated to an int, so 2000000.9 gives 2000000, and the factor 1.25
            // is stored as the percentage 125.
            e.add("water", 2000000.9f, 1.25f);
            e.add("lava", 1000, 0.5f);
            e.add("oil", 1000, 0.5f);
            e.remove("lava");
        });

        assertEquals(asList(2000000, 125), asList(CoolantManager.getCoolantRF("water"), CoolantManager.getCoolantFactor("water")));
        assertEquals(0, CoolantManager.getCoolantRF("lava"));
        // oil is never removed yet reads 0, so its add registered no coolant.
        assertEquals(0, CoolantManager.getCoolantRF("oil"));
    }
}
