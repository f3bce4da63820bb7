/*
 * Sends every Thermal recipe event to KubeJS scripts during Forge post-initialization;
 * ThermalJS.onPostInit is the caller. Each EventsJS.post call builds a new event object and passes
 * it under a name, so scripts listening for that name receive that object. Three machine events
 * are first posted under short names, then all 21 events go out under the full names from
 * ThermalJSEvents.
 */
package dev.dorlatro.thermaljs.events;

import dev.latvian.kubejs.event.EventsJS;
import dev.dorlatro.thermaljs.ThermalJSEvents;
import dev.dorlatro.thermaljs.events.device.TECoolantRecipeEventJS;
import dev.dorlatro.thermaljs.events.device.TEFactorizerRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TECompressionDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TEEnervationDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TEMagmaticDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TENumismaticDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TEReactantDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.dynamo.TESteamDynamoRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEAlchemicalImbuerRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEArcaneEnsorcellatorRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TECentrifugalSeparatorRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TECompactorRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEEnergeticInfuserRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEFluidTransposerRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEFractionatingStillRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEInductionSmelterRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEMagmaCrucibleRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEPhytogenicInsolatorRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TEPulverizerRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TERedstoneFurnaceRecipeEventJS;
import dev.dorlatro.thermaljs.events.machine.TESawmillRecipeEventJS;

public class ThermalRecipeEventJS {
    /**
     * Posts happen in source order: the three short names, then the machines, devices and dynamos.
     * Every post gets its own new instance, so two names never share one event object, even when
     * both use the same class.
     */
    public static void registerRecipes() {
        // The short names "recipes.pulverizer", "recipes.alloy_smelter" and "recipes.compressor"
        // go with the pulverizer, induction smelter and compactor classes. These three are built
        // with a true argument, whose effect is set in each class's constructor.
        EventsJS.post("recipes.pulverizer", new TEPulverizerRecipeEventJS(true));
        EventsJS.post("recipes.alloy_smelter", new TEInductionSmelterRecipeEventJS(true));
        EventsJS.post("recipes.compressor", new TECompactorRecipeEventJS(true));

        // From here on each event uses the no-argument constructor, under a name such as
        // "recipes.thermalexpansion.machine.furnace".
        EventsJS.post(ThermalJSEvents.REDSTONE_FURNACE, new TERedstoneFurnaceRecipeEventJS());
        EventsJS.post(ThermalJSEvents.PULVERIZER, new TEPulverizerRecipeEventJS());
        EventsJS.post(ThermalJSEvents.SAWMILL, new TESawmillRecipeEventJS());
        EventsJS.post(ThermalJSEvents.INDUCTION_SMELTER, new TEInductionSmelterRecipeEventJS());
        EventsJS.post(ThermalJSEvents.PHYTOGENIC_INSOLATOR, new TEPhytogenicInsolatorRecipeEventJS());
        EventsJS.post(ThermalJSEvents.COMPACTOR, new TECompactorRecipeEventJS());
        EventsJS.post(ThermalJSEvents.MAGMA_CRUCIBLE, new TEMagmaCrucibleRecipeEventJS());
        EventsJS.post(ThermalJSEvents.FRACTIONATING_STILL, new TEFractionatingStillRecipeEventJS());
        EventsJS.post(ThermalJSEvents.FLUID_TRANSPOSER, new TEFluidTransposerRecipeEventJS());
        EventsJS.post(ThermalJSEvents.ENERGETIC_INFUSER, new TEEnergeticInfuserRecipeEventJS());
        EventsJS.post(ThermalJSEvents.CENTRIFUGAL_SEPARATOR, new TECentrifugalSeparatorRecipeEventJS());
        EventsJS.post(ThermalJSEvents.ALCHEMICAL_IMBUER, new TEAlchemicalImbuerRecipeEventJS());
        EventsJS.post(ThermalJSEvents.ARCANE_ENSORCELLATOR, new TEArcaneEnsorcellatorRecipeEventJS());

        // The device events use names under "recipes.thermalexpansion.device.".
        EventsJS.post(ThermalJSEvents.FACTORIZER, new TEFactorizerRecipeEventJS());
        EventsJS.post(ThermalJSEvents.COOLANT, new TECoolantRecipeEventJS());

        // The dynamo events use names under "recipes.thermalexpansion.dynamo.", such as
        // "...dynamo.steam".
        EventsJS.post(ThermalJSEvents.STEAM_DYNAMO, new TESteamDynamoRecipeEventJS());
        EventsJS.post(ThermalJSEvents.MAGMATIC_DYNAMO, new TEMagmaticDynamoRecipeEventJS());
        EventsJS.post(ThermalJSEvents.COMPRESSION_DYNAMO, new TECompressionDynamoRecipeEventJS());
        EventsJS.post(ThermalJSEvents.REACTANT_DYNAMO, new TEReactantDynamoRecipeEventJS());
        EventsJS.post(ThermalJSEvents.ENERVATION_DYNAMO, new TEEnervationDynamoRecipeEventJS());
        EventsJS.post(ThermalJSEvents.NUMISMATIC_DYNAMO, new TENumismaticDynamoRecipeEventJS());
    }
}
