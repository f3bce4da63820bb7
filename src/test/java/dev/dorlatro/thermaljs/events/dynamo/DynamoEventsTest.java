/*
 * Runs a script through each dynamo fuel event and checks the energy Thermal Expansion's static
 * managers then report, reading 0 as absent. Fractional energy values are truncated, and each
 * removal touches only the table and key it names.
 */
package dev.dorlatro.thermaljs.events.dynamo;

import cofh.thermalexpansion.util.managers.dynamo.CompressionManager;
import cofh.thermalexpansion.util.managers.dynamo.EnervationManager;
import cofh.thermalexpansion.util.managers.dynamo.MagmaticManager;
import cofh.thermalexpansion.util.managers.dynamo.NumismaticManager;
import cofh.thermalexpansion.util.managers.dynamo.ReactantManager;
import cofh.thermalexpansion.util.managers.dynamo.SteamManager;

import dev.dorlatro.thermaljs.ThermalJSEvents;

import net.minecraftforge.fluids.FluidRegistry;

import org.junit.jupiter.api.Test;

import static dev.dorlatro.thermaljs.Scripts.run;
import static dev.dorlatro.thermaljs.Scripts.stack;
import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

class DynamoEventsTest {
    @Test
    void steamDynamoAddsOneFuelPerStackOfTheIngredientAndRemovesThem() {
        run(ThermalJSEvents.STEAM_DYNAMO, (TESteamDynamoRecipeEventJS e) -> {
            // One call with a list of two items registers a separate fuel for each. Removing
            // charcoal leaves coal at 48000, the truncated 48000.7.
            e.add(asList("steam:coal", "steam:charcoal"), 48000.7f);
            e.remove("steam:charcoal");
        });

        assertEquals(48000, SteamManager.getFuelEnergy(stack("steam:coal")));
        assertEquals(0, SteamManager.getFuelEnergy(stack("steam:charcoal")));
    }

    @Test
    void magmaticDynamoAddsAndRemovesFluidFuelsAndAnUnknownFluidAddsNothing() {
        run(ThermalJSEvents.MAGMATIC_DYNAMO, (TEMagmaticDynamoRecipeEventJS e) -> {
            e.add("lava", 100000.5f);
            e.add("water", 10);
            e.add("oil", 50000);
            // oil reads 0 though it is never removed, so an add for that fluid registers nothing,
            // while water shows a real removal.
            e.remove("water");
        });

        assertEquals(asList(100000, 0, 0), asList(MagmaticManager.getFuelEnergy("lava"), MagmaticManager.getFuelEnergy("water"), MagmaticManager.getFuelEnergy("oil")));
    }

    @Test
    void compressionDynamoAddsAndRemovesFluidFuelsAndAnUnknownFluidAddsNothing() {
        run(ThermalJSEvents.COMPRESSION_DYNAMO, (TECompressionDynamoRecipeEventJS e) -> {
            e.add("water", 150.9f);
            e.add("lava", 10);
            e.add("fuel", 50000);
            // This follows the magmatic pattern: 150.9 truncates to 150, lava is removed, and fuel
            // is never registered.
            e.remove("lava");
        });

        assertEquals(asList(150, 0, 0), asList(CompressionManager.getFuelEnergy("water"), CompressionManager.getFuelEnergy("lava"), CompressionManager.getFuelEnergy("fuel")));
    }

    @Test
    void reactantDynamoAddsAndRemovesItemAndFluidReactions() {
        run(ThermalJSEvents.REACTANT_DYNAMO, (TEReactantDynamoRecipeEventJS e) -> {
            e.add("reactant:sugar", "water", 16000);
            e.add("reactant:powder", "lava", 5);
            // Reactions are keyed by item and fluid together. This call removes powder with lava,
            // while the next names sugar with oil, matches nothing, and leaves sugar with water at
            // 16000.
            e.remove("reactant:powder", "lava");
            e.remove("reactant:sugar", "oil");
        });

        assertEquals(16000, ReactantManager.getReactionEnergy(stack("reactant:sugar"), FluidRegistry.WATER));
        assertEquals(0, ReactantManager.getReactionEnergy(stack("reactant:powder"), FluidRegistry.LAVA));
    }

    @Test
    void enervationDynamoAddsAndRemovesItemFuels() {
        run(ThermalJSEvents.ENERVATION_DYNAMO, (TEEnervationDynamoRecipeEventJS e) -> {
            e.add("enervation:redstone", 64000);
            e.add("enervation:block", 576000);
            // Only the block fuel is removed, so redstone keeps 64000.
            e.remove("enervation:block");
        });

        assertEquals(64000, EnervationManager.getFuelEnergy(stack("enervation:redstone")));
        assertEquals(0, EnervationManager.getFuelEnergy(stack("enervation:block")));
    }

    @Test
    void numismaticDynamoKeepsFuelsAndGemFuelsApart() {
        run(ThermalJSEvents.NUMISMATIC_DYNAMO, (TENumismaticDynamoRecipeEventJS e) -> {
            e.add("numismatic:coin", 100);
            // coin goes into both the plain and the gem table. removeGem clears only its gem
            // entry, so the plain 100 stays, and remove on the plain table leaves gem's gem entry
            // at 300.
            e.addGem("numismatic:coin", 200);
            e.addGem("numismatic:gem", 300);
            e.removeGem("numismatic:coin");
            e.remove("numismatic:gem");
        });

        assertEquals(asList(100, 0), asList(NumismaticManager.getFuelEnergy(stack("numismatic:coin")), NumismaticManager.getGemFuelEnergy(stack("numismatic:coin"))));
        assertEquals(300, NumismaticManager.getGemFuelEnergy(stack("numismatic:gem")));
    }
}
