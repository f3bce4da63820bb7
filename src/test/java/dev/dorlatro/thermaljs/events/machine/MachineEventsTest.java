/*
 * Drives each machine recipe event through a script, either by builder (create, then add) or by
 * map, and then reads Thermal Expansion's static recipe managers. Every test works in its own item
 * prefix and passes that prefix as the last argument of items and find when reading the shared
 * manager state back. Most tests add several recipes, then remove some by output, input, secondary
 * or predicate, so the survivors show which removal matched which recipe. Fractional power and
 * chance values are truncated, and chances are stored as whole percentages.
 */
package dev.dorlatro.thermaljs.events.machine;

import cofh.thermalexpansion.util.managers.machine.BrewerManager;
import cofh.thermalexpansion.util.managers.machine.CentrifugeManager;
import cofh.thermalexpansion.util.managers.machine.ChargerManager;
import cofh.thermalexpansion.util.managers.machine.CompactorManager;
import cofh.thermalexpansion.util.managers.machine.CompactorManager.Mode;
import cofh.thermalexpansion.util.managers.machine.CrucibleManager;
import cofh.thermalexpansion.util.managers.machine.EnchanterManager;
import cofh.thermalexpansion.util.managers.machine.FurnaceManager;
import cofh.thermalexpansion.util.managers.machine.InsolatorManager;
import cofh.thermalexpansion.util.managers.machine.PulverizerManager;
import cofh.thermalexpansion.util.managers.machine.RefineryManager;
import cofh.thermalexpansion.util.managers.machine.SawmillManager;
import cofh.thermalexpansion.util.managers.machine.SmelterManager;
import cofh.thermalexpansion.util.managers.machine.TransposerManager;

import dev.dorlatro.thermaljs.ThermalJSEvents;

import java.util.Arrays;
import java.util.Collections;

import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

import static dev.dorlatro.thermaljs.Scripts.find;
import static dev.dorlatro.thermaljs.Scripts.items;
import static dev.dorlatro.thermaljs.Scripts.map;
import static dev.dorlatro.thermaljs.Scripts.run;
import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;

class MachineEventsTest {
    /**
     * Reference stacks that recipe fluids given by bare name are compared against with equals.
     */
    private static final FluidStack WATER = new FluidStack(FluidRegistry.WATER, 1000);
    private static final FluidStack LAVA = new FluidStack(FluidRegistry.LAVA, 1000);

    @Test
    void redstoneFurnaceAddsPlainAndPyrolysisRecipesAndRemovesByOutputInputPyrolysisAndCondition() {
        run(ThermalJSEvents.REDSTONE_FURNACE, (TERedstoneFurnaceRecipeEventJS e) -> {
            e.create("furnace:a", "furnace:out_a").add();
            // The builder's power(1600.9f) ends up as energy 1600, checked below once a is gone
            // and b sits at index 0.
            e.create("furnace:b", "furnace:coal").power(1600.9f).add();
            // A creosote entry sends the recipe to the pyrolysis list, the true list below, and
            // entries without it go to the plain list.
            e.add(map("input", "furnace:c", "output", "furnace:coal", "creosote", 250));
            e.add(map("input", "furnace:d", "output", "furnace:tar", "creosote", 100));
            e.add(map("input", "furnace:e", "output", "furnace:out_e"));
            e.add(map("input", "furnace:f", "output", "furnace:out_f", "creosote", 50));
            e.create("furnace:g", "furnace:out_g").add();
            // g now has both a plain recipe and a pyrolysis recipe with output coal.
            // removePyrolysis("furnace:coal") clears this one and c but leaves b's plain coal
            // output, so b and g survive in the plain list.
            e.add(map("input", "furnace:g", "output", "furnace:coal", "creosote", 10));
            e.remove("furnace:out_a");
            e.removeInput("furnace:e");
            e.removePyrolysis("furnace:coal");
            // f exists only as a pyrolysis recipe, so removeIf must reach that list as well as the
            // plain one.
            e.removeIf(r -> r.getInput().getItem().equals("furnace:f"));
        });

        assertEquals(asList("furnace:b", "furnace:g"), items(FurnaceManager.getRecipeList(false), FurnaceManager.FurnaceRecipe::getInput, "furnace:"));
        assertEquals(asList("furnace:d"), items(FurnaceManager.getRecipeList(true), FurnaceManager.FurnaceRecipe::getInput, "furnace:"));
        assertEquals(1600, FurnaceManager.getRecipeList(false)[0].getEnergy());
        FurnaceManager.FurnaceRecipe pyrolysis = find(FurnaceManager.getRecipeList(true), FurnaceManager.FurnaceRecipe::getInput, "furnace:d");
        assertEquals(100, pyrolysis.getCreosote());
        // d was given no power, so the 2000 is the energy a pyrolysis recipe gets by default.
        assertEquals(2000, pyrolysis.getEnergy());
    }

    @Test
    void pulverizerPowerIsEnergyAndRecipesGoByInputPrimarySecondaryAndCondition() {
        run(ThermalJSEvents.PULVERIZER, (TEPulverizerRecipeEventJS e) -> {
            e.add(map("input", "pulverizer:a", "output", "pulverizer:dust_a"));
            // For this event, power is the energy itself, so 2500.9 becomes 2500. The secondary
            // chance 0.255 becomes 25 percent, with 25.5 cut down.
            e.add(map("input", "pulverizer:b", "output", "pulverizer:dust_b", "power", 2500.9,
                    "secondary", map("item", "pulverizer:gem_b", "chance", 0.255)));
            e.add(map("input", "pulverizer:c", "output", "pulverizer:dust_c"));
            e.add(map("input", "pulverizer:d", "output", "pulverizer:dust_d"));
            e.add(map("input", "pulverizer:e", "output", "pulverizer:dust_e", "secondary", "pulverizer:gem_e"));
            e.add(map("input", "pulverizer:f", "output", "pulverizer:dust_f"));
            // c goes by input, d by primary output, e by its plain-string secondary and f by
            // predicate, leaving a and b.
            e.removeInput("pulverizer:c");
            e.removePrimary("pulverizer:dust_d");
            e.removeSecondary("pulverizer:gem_e");
            e.removeIf(r -> r.getInput().getItem().equals("pulverizer:f"));
        });

        PulverizerManager.PulverizerRecipe[] recipes = PulverizerManager.getRecipeList();
        assertEquals(asList("pulverizer:a", "pulverizer:b"), items(recipes, PulverizerManager.PulverizerRecipe::getInput, "pulverizer:"));
        // a set no power and gets 4000.
        assertEquals(4000, find(recipes, PulverizerManager.PulverizerRecipe::getInput, "pulverizer:a").getEnergy());
        PulverizerManager.PulverizerRecipe b = find(recipes, PulverizerManager.PulverizerRecipe::getInput, "pulverizer:b");
        assertEquals(2500, b.getEnergy());
        assertEquals(25, b.getSecondaryOutputChance());
    }

    @Test
    void universalPulverizerPowerIsAMultiplierOf4000() {
        // Posts under the universal alias name rather than a ThermalJSEvents constant, yet the
        // handler still receives a pulverizer event.
        run("recipes.pulverizer", (TEPulverizerRecipeEventJS e) -> {
            // Under the alias, power multiplies 4000: 1.5 times 4000 is the 6000 asserted below,
            // and no power gives 4000.
            e.add(map("input", "alias_pulverizer:a", "output", "alias_pulverizer:dust", "power", 1.5));
            e.add(map("input", "alias_pulverizer:b", "output", "alias_pulverizer:dust"));
        });

        PulverizerManager.PulverizerRecipe[] recipes = PulverizerManager.getRecipeList();
        assertEquals(6000, find(recipes, PulverizerManager.PulverizerRecipe::getInput, "alias_pulverizer:a").getEnergy());
        assertEquals(4000, find(recipes, PulverizerManager.PulverizerRecipe::getInput, "alias_pulverizer:b").getEnergy());
    }

    @Test
    void sawmillAddsASecondaryAtAChanceAndRemovesByEitherOutputInputPrimaryAndSecondary() {
        run(ThermalJSEvents.SAWMILL, (TESawmillRecipeEventJS e) -> {
            // A secondary given as a map carries a chance: 0.255 is stored as 25, and with no
            // power the energy is 2000.
            e.add(map("input", "sawmill:a", "output", "sawmill:plank", "secondary", map("item", "sawmill:dust", "chance", 0.255)));
            e.add(map("input", "sawmill:b", "output", "sawmill:shared"));
            e.add(map("input", "sawmill:c", "output", "sawmill:plank", "secondary", "sawmill:shared"));
            e.create("sawmill:d", "sawmill:plank").add();
            e.create("sawmill:e", "sawmill:plank_e").add();
            e.create("sawmill:f", "sawmill:plank").secondary("sawmill:bark_f").add();
            // shared is b's primary and c's secondary, so this one call removes both. d, e and f
            // then fall to input, primary and secondary removal, leaving only a.
            e.remove("sawmill:shared");
            e.removeInput("sawmill:d");
            e.removePrimary("sawmill:plank_e");
            e.removeSecondary("sawmill:bark_f");
        });

        SawmillManager.SawmillRecipe[] recipes = SawmillManager.getRecipeList();
        assertEquals(asList("sawmill:a"), items(recipes, SawmillManager.SawmillRecipe::getInput, "sawmill:"));
        SawmillManager.SawmillRecipe a = find(recipes, SawmillManager.SawmillRecipe::getInput, "sawmill:a");
        assertEquals(asList(25, 2000), asList(a.getSecondaryOutputChance(), a.getEnergy()));
    }

    @Test
    void inductionSmelterAddsTwoInputRecipesAndRemovesByOutputAndInputPair() {
        run(ThermalJSEvents.INDUCTION_SMELTER, (TEInductionSmelterRecipeEventJS e) -> {
            // create takes primary input, secondary input and output, while the map form takes the
            // two inputs as a list.
            e.create("smelter:a1", "smelter:sand", "smelter:ingot_a").add();
            e.add(map("input", asList("smelter:b1", "smelter:sand"), "output", "smelter:ingot_b"));
            e.add(map("input", asList("smelter:c1", "smelter:sand"), "output", "smelter:ingot_c",
                    "secondary", map("item", "smelter:slag", "chance", 0.5)));
            e.removeInput(asList("smelter:b1", "smelter:sand"));
            // This matches c through its secondary output. b went by its input pair just before,
            // leaving a with sand as secondary input and the 4000 default energy.
            e.remove("smelter:slag");
        });

        SmelterManager.SmelterRecipe[] recipes = SmelterManager.getRecipeList();
        assertEquals(asList("smelter:a1"), items(recipes, SmelterManager.SmelterRecipe::getPrimaryInput, "smelter:"));
        SmelterManager.SmelterRecipe a = find(recipes, SmelterManager.SmelterRecipe::getPrimaryInput, "smelter:a1");
        assertEquals(asList("smelter:sand", "smelter:ingot_a"), asList(a.getSecondaryInput().getItem(), a.getPrimaryOutput().getItem()));
        assertEquals(4000, a.getEnergy());
    }

    @Test
    void universalAlloySmelterPowerIsAMultiplierOf4000() {
        run("recipes.alloy_smelter", (TEInductionSmelterRecipeEventJS e) -> {
            // As with the universal pulverizer, power 1.5 means 1.5 times 4000, or 6000; the
            // builder recipe without power gets 4000.
            e.add(map("input", asList("alloy:a", "alloy:tin"), "output", "alloy:bronze", "power", 1.5));
            e.create("alloy:b", "alloy:tin", "alloy:bronze").add();
        });

        SmelterManager.SmelterRecipe[] recipes = SmelterManager.getRecipeList();
        assertEquals(6000, find(recipes, SmelterManager.SmelterRecipe::getPrimaryInput, "alloy:a").getEnergy());
        assertEquals(4000, find(recipes, SmelterManager.SmelterRecipe::getPrimaryInput, "alloy:b").getEnergy());
    }

    @Test
    void phytogenicInsolatorAddsStandardAndTreeRecipesWithWaterAndRemovesByOutputAndInputPair() {
        run(ThermalJSEvents.PHYTOGENIC_INSOLATOR, (TEPhytogenicInsolatorRecipeEventJS e) -> {
            e.create("insolator:seed_a", "insolator:fertilizer", "insolator:crop_a").add();
            // The list form takes both inputs. water(2000) replaces the 1200 the plain seed recipe
            // gets, and tree(true) sets type TREE instead of STANDARD.
            e.create(asList("insolator:sapling_b", "insolator:fertilizer"), "insolator:log_b").water(2000).tree(true).add();
            e.add(map("input", asList("insolator:seed_c", "insolator:fertilizer"), "output", "insolator:crop_c"));
            e.create("insolator:seed_d", "insolator:fertilizer", "insolator:crop_d").add();
            e.remove("insolator:crop_c");
            // c goes by output and d by its input pair, leaving seed_a and sapling_b.
            e.removeInput(asList("insolator:seed_d", "insolator:fertilizer"));
        });

        InsolatorManager.InsolatorRecipe[] recipes = InsolatorManager.getRecipeList();
        assertEquals(asList("insolator:seed_a", "insolator:sapling_b"), items(recipes, InsolatorManager.InsolatorRecipe::getPrimaryInput, "insolator:"));
        InsolatorManager.InsolatorRecipe crop = find(recipes, InsolatorManager.InsolatorRecipe::getPrimaryInput, "insolator:seed_a");
        InsolatorManager.InsolatorRecipe tree = find(recipes, InsolatorManager.InsolatorRecipe::getPrimaryInput, "insolator:sapling_b");
        assertEquals(asList(InsolatorManager.Type.STANDARD, 1200), asList(crop.getType(), crop.getWater()));
        assertEquals(asList(InsolatorManager.Type.TREE, 2000), asList(tree.getType(), tree.getWater()));
        assertEquals("insolator:fertilizer", tree.getSecondaryInput().getItem());
    }

    @Test
    void compactorAddsUnderAModeAndRemovesInEveryModeOrInOne() {
        run(ThermalJSEvents.COMPACTOR, (TECompactorRecipeEventJS e) -> {
            e.createCoin("compactor:coin_in", "compactor:coin").add();
            e.createPlate("compactor:plate_in", "compactor:plate").add();
            e.add(map("input", "compactor:gear_in", "output", "compactor:gear", "mode", "GEAR"));
            // Mode "GEAR" selects the gear list, but lowercase "coin" does not select the coin
            // list: odd_in lands in ALL, like recipes given no mode.
            e.add(map("input", "compactor:odd_in", "output", "compactor:odd", "mode", "coin"));
            e.createCoin("compactor:gone_coin", "compactor:gone").add();
            e.createGear("compactor:gone_gear", "compactor:gone").add();
            e.add(map("input", "compactor:kept_all", "output", "compactor:kept"));
            e.createGear("compactor:gone_gear2", "compactor:kept").add();
            e.remove("compactor:gone");
            // Without a mode, remove clears gone from both the coin and gear lists. With "GEAR" it
            // drops only gone_gear2, so kept_all stays in ALL.
            e.remove("compactor:kept", "GEAR");
        });

        assertEquals(asList("compactor:coin_in"), items(CompactorManager.getRecipeList(Mode.COIN), CompactorManager.CompactorRecipe::getInput, "compactor:"));
        assertEquals(asList("compactor:plate_in"), items(CompactorManager.getRecipeList(Mode.PLATE), CompactorManager.CompactorRecipe::getInput, "compactor:"));
        assertEquals(asList("compactor:gear_in"), items(CompactorManager.getRecipeList(Mode.GEAR), CompactorManager.CompactorRecipe::getInput, "compactor:"));
        assertEquals(asList("compactor:odd_in", "compactor:kept_all"), items(CompactorManager.getRecipeList(Mode.ALL), CompactorManager.CompactorRecipe::getInput, "compactor:"));
        assertEquals(4000, find(CompactorManager.getRecipeList(Mode.COIN), CompactorManager.CompactorRecipe::getInput, "compactor:coin_in").getEnergy());
    }

    @Test
    void universalCompressorPowerIsAMultiplierOf4000AlwaysInModeAll() {
        run("recipes.compressor", (TECompactorRecipeEventJS e) -> {
            e.createCoin("compressor:a", "compressor:coin").add();
            // Through the compressor alias, every recipe lands in ALL whatever createCoin or mode
            // says, and power 1.5 gives 6000.
            e.add(map("input", "compressor:b", "output", "compressor:gear", "mode", "GEAR", "power", 1.5));
        });

        CompactorManager.CompactorRecipe[] all = CompactorManager.getRecipeList(Mode.ALL);
        assertEquals(asList("compressor:a", "compressor:b"), items(all, CompactorManager.CompactorRecipe::getInput, "compressor:"));
        assertEquals(4000, find(all, CompactorManager.CompactorRecipe::getInput, "compressor:a").getEnergy());
        assertEquals(6000, find(all, CompactorManager.CompactorRecipe::getInput, "compressor:b").getEnergy());
    }

    @Test
    void magmaCrucibleAddsItemToFluidAndRemovesByOutputFluidAndInput() {
        run(ThermalJSEvents.MAGMA_CRUCIBLE, (TEMagmaCrucibleRecipeEventJS e) -> {
            e.create("crucible:ice", "water").add();
            e.add(map("input", "crucible:stone", "output", "lava"));
            // This input carries a count of 2, yet removeInput("crucible:snow") below still
            // removes it, so input matching ignores the count.
            e.create("2x crucible:snow", "water").add();
            // typo is never removed but is absent afterwards, so an add with the fluid name
            // pyrotheum registers nothing.
            e.create("crucible:typo", "pyrotheum").add();
            // Removes by output fluid, taking stone's lava recipe and leaving only ice to water.
            e.remove("lava");
            e.removeInput("crucible:snow");
        });

        CrucibleManager.CrucibleRecipe[] recipes = CrucibleManager.getRecipeList();
        assertEquals(asList("crucible:ice"), items(recipes, CrucibleManager.CrucibleRecipe::getInput, "crucible:"));
        assertEquals(WATER, recipes[0].getOutput());
    }

    @Test
    void fractionatingStillAddsFluidToFluidAndItemAndRemovesByOutputAndInput() {
        run(ThermalJSEvents.FRACTIONATING_STILL, (TEFractionatingStillRecipeEventJS e) -> {
            e.create("water", "lava", "still:tar").add();
            // This recipe outputs water and falls to remove("water"), which matches output fluid.
            // The survivor is water to lava plus tar, whose item chance is 100 when create gives
            // no chance.
            e.add(map("input", "lava", "output", "water", "secondary", map("item", "still:slag", "chance", 0.3)));
            e.remove("water");
        });

        RefineryManager.RefineryRecipe[] recipes = RefineryManager.getRecipeList();
        assertEquals(1, recipes.length);
        assertEquals(asList(WATER, LAVA, "still:tar", 100),
                asList(recipes[0].getInput(), recipes[0].getOutputFluid(), recipes[0].getOutputItem().getItem(), recipes[0].getChance()));

        // A second run removes by input fluid, and the assertion expects the whole refinery list
        // to be empty afterwards.
        run(ThermalJSEvents.FRACTIONATING_STILL, (TEFractionatingStillRecipeEventJS e) -> e.removeInput("water"));
        assertEquals(0, RefineryManager.getRecipeList().length);
    }

    @Test
    void fluidTransposerAddsFillAndExtractRecipesAndRemovesFromBothListsOrOne() {
        run(ThermalJSEvents.FLUID_TRANSPOSER, (TEFluidTransposerRecipeEventJS e) -> {
            e.addFill("transposer:bucket", "water", "transposer:water_bucket");
            e.addFill(map("input", "transposer:bucket", "fluid", "lava", "output", "transposer:lava_bucket"));
            e.addExtract(map("input", "transposer:wet_sponge", "output", "transposer:sponge", "fluid", "water", "chance", 0.5));
            e.addExtract("transposer:full_cell", "transposer:cell", "lava");
            e.addExtract("transposer:lava_bucket", "transposer:bucket", "lava");
            // Removes the fill recipe whose output is lava_bucket. The extract recipe with that
            // item as input is untouched because its output is bucket.
            e.remove("transposer:lava_bucket");
            e.removeInput("transposer:full_cell");
            // removeInput without a flag drops full_cell from the extract list. With false, the
            // extract recipe whose input is lava_bucket survives, so false keeps this removal off
            // the extract list.
            e.removeInput("transposer:lava_bucket", false);
        });

        TransposerManager.TransposerRecipe[] fill = TransposerManager.getFillRecipeList();
        TransposerManager.TransposerRecipe[] extract = TransposerManager.getExtractRecipeList();
        assertEquals(asList("transposer:water_bucket"), items(fill, TransposerManager.TransposerRecipe::getOutput, "transposer:"));
        assertEquals(WATER, fill[0].getFluid());
        assertEquals(asList("transposer:wet_sponge", "transposer:lava_bucket"), items(extract, TransposerManager.TransposerRecipe::getInput, "transposer:"));
        // wet_sponge's chance of 0.5 is stored as 50.
        assertEquals(asList(WATER, 50), asList(extract[0].getFluid(), extract[0].getChance()));
    }

    @Test
    void energeticInfuserAddsItemToItemAndRemovesByOutputAndInput() {
        run(ThermalJSEvents.ENERGETIC_INFUSER, (TEEnergeticInfuserRecipeEventJS e) -> {
            e.create("infuser:a", "infuser:charged_a").add();
            // Here power is direct energy, so 1000.5 becomes 1000, while a builder recipe without
            // power gets 4000.
            e.add(map("input", "infuser:b", "output", "infuser:charged_b", "power", 1000.5));
            e.create("infuser:c", "infuser:charged_c").add();
            e.create("infuser:d", "infuser:charged_d").add();
            e.remove("infuser:charged_c");
            // c goes by output and d by input, leaving a and b in order.
            e.removeInput("infuser:d");
        });

        ChargerManager.ChargerRecipe[] recipes = ChargerManager.getRecipeList();
        assertEquals(asList("infuser:a", "infuser:b"), items(recipes, ChargerManager.ChargerRecipe::getInput, "infuser:"));
        assertEquals(asList(4000, 1000), asList(recipes[0].getEnergy(), recipes[1].getEnergy()));
        assertEquals("infuser:charged_a", recipes[0].getOutput().getItem());
    }

    @Test
    void centrifugalSeparatorAddsOutputsWithChancesAndAFluidAndRemovesByAnyOutputAndInput() {
        run(ThermalJSEvents.CENTRIFUGAL_SEPARATOR, (TECentrifugalSeparatorRecipeEventJS e) -> {
            // Outputs are maps with an optional chance: dust without one gets 100, gem's 0.25
            // becomes 25, and fluid("water") attaches the fluid output.
            e.create("centrifuge:ore", asList(map("item", "centrifuge:dust"), map("item", "centrifuge:gem", "chance", 0.25))).fluid("water").add();
            e.create("centrifuge:b", "centrifuge:shared").add();
            e.add(map("input", "centrifuge:c", "output", asList("centrifuge:x", "centrifuge:shared")));
            e.create("centrifuge:d", "centrifuge:x").add();
            // shared is b's only output and one of c's two, so both recipes go; d then goes by
            // input, leaving ore.
            e.remove("centrifuge:shared");
            e.removeInput("centrifuge:d");
        });

        CentrifugeManager.CentrifugeRecipe[] recipes = CentrifugeManager.getRecipeList();
        assertEquals(asList("centrifuge:ore"), items(recipes, CentrifugeManager.CentrifugeRecipe::getInput, "centrifuge:"));
        // getChance yields one percentage per output, in the same order as the outputs.
        assertEquals(asList(100, 25), recipes[0].getChance());
        assertEquals("[1x centrifuge:dust, 1x centrifuge:gem]", recipes[0].getOutput().toString());
        assertEquals(WATER, recipes[0].getFluid());
    }

    @Test
    void alchemicalImbuerAddsFluidAndCatalystToFluidAndRemovesByOutputAndByFluidAndCatalyst() {
        run(ThermalJSEvents.ALCHEMICAL_IMBUER, (TEAlchemicalImbuerRecipeEventJS e) -> {
            // create takes input fluid, catalyst item and output fluid, and items reads the
            // catalyst through getInput.
            e.create("water", "imbuer:herb", "lava").add();
            e.add(map("input", "lava", "catalyst", "imbuer:salt", "output", "water"));
            e.create("water", "imbuer:ash", "lava").add();
            // Removes by output fluid, so only the salt recipe, lava to water, goes.
            e.remove("water");
            e.removeInput("water", "imbuer:ash");
            // Fluid and catalyst must both match: ash with water goes, but herb is named with oil
            // and stays.
            e.removeInput("oil", "imbuer:herb");
        });

        BrewerManager.BrewerRecipe[] recipes = BrewerManager.getRecipeList();
        assertEquals(asList("imbuer:herb"), items(recipes, BrewerManager.BrewerRecipe::getInput, "imbuer:"));
        assertEquals(asList(WATER, LAVA), asList(recipes[0].getInputFluid(), recipes[0].getOutputFluid()));
    }

    @Test
    void arcaneEnsorcellatorAddsStandardAndEmpoweredRecipesAndRemovesByOutputAndInputPair() {
        run(ThermalJSEvents.ARCANE_ENSORCELLATOR, (TEArcaneEnsorcellatorRecipeEventJS e) -> {
            e.create("enchanter:book", "enchanter:gem", "enchanter:out").add();
            // empowered true sets type EMPOWERED and xp sets experience 50. Builder recipes are
            // STANDARD and take the manager's DEFAULT_EXPERIENCE entry at index 1.
            e.add(map("input", asList("enchanter:book2", "enchanter:gem"), "output", "enchanter:out2", "empowered", true, "xp", 50));
            e.create("enchanter:book3", "enchanter:gem", "enchanter:out3").add();
            e.create(asList("enchanter:book4", "enchanter:gem"), "enchanter:out4").add();
            e.remove("enchanter:out3");
            // book3 goes by output and book4 by its input pair.
            e.removeInput(asList("enchanter:book4", "enchanter:gem"));
        });

        EnchanterManager.EnchanterRecipe[] recipes = EnchanterManager.getRecipeList();
        assertEquals(asList("enchanter:book", "enchanter:book2"), items(recipes, EnchanterManager.EnchanterRecipe::getPrimaryInput, "enchanter:"));
        EnchanterManager.EnchanterRecipe standard = find(recipes, EnchanterManager.EnchanterRecipe::getPrimaryInput, "enchanter:book");
        EnchanterManager.EnchanterRecipe empowered = find(recipes, EnchanterManager.EnchanterRecipe::getPrimaryInput, "enchanter:book2");
        assertEquals(asList(EnchanterManager.Type.STANDARD, EnchanterManager.DEFAULT_EXPERIENCE[1]), asList(standard.getType(), standard.getExperience()));
        assertEquals(asList(EnchanterManager.Type.EMPOWERED, 50, "enchanter:gem"), asList(empowered.getType(), empowered.getExperience(), empowered.getSecondaryInput().getItem()));
    }

    @Test
    void removeIfFiltersTheRecipeListAsItWasOnEntry() {
        run(ThermalJSEvents.SAWMILL, (TESawmillRecipeEventJS e) -> {
            for (String log : asList("entry:a", "entry:b", "entry:c"))
                e.create(log, "entry:plank").add();
            int onEntry = SawmillManager.getRecipeList().length;
            // The predicate matches only while the list still has its entry length. If each match
            // were removed at once, the list would shrink by one after entry:a, and entry:b and
            // entry:c would fail the length check. All three must be gone, so the list stays as it
            // was on entry until every recipe has been tested.
            e.removeIf(r -> r.getInput().getItem().startsWith("entry:") && SawmillManager.getRecipeList().length == onEntry);
        });

        assertEquals(Collections.emptyList(), items(SawmillManager.getRecipeList(), SawmillManager.SawmillRecipe::getInput, "entry:"));
    }

    @Test
    void emptyInputsAreDroppedAndInputCountsOtherThanTwoAreIgnored() {
        run(ThermalJSEvents.PHYTOGENIC_INSOLATOR, (TEPhytogenicInsolatorRecipeEventJS e) -> {
            // The empty secondary is dropped, leaving a single input, so no recipe for count:seed
            // is registered.
            e.create("count:seed", "", "count:crop").add();
            e.create("count:seed2", "count:fertilizer", "count:crop2").add();
            // Three items do not form an input pair, so this removes nothing and count:seed2
            // survives.
            e.removeInput(asList("count:seed2", "count:fertilizer", "count:crop2"));
        });
        run(ThermalJSEvents.ARCANE_ENSORCELLATOR, (TEArcaneEnsorcellatorRecipeEventJS e) ->
                e.add(map("input", asList("count:a", "count:b", "count:c"), "output", "count:out")));
        run(ThermalJSEvents.INDUCTION_SMELTER, (TEInductionSmelterRecipeEventJS e) ->
                e.create("count:ore", null, "count:ingot").add());

        assertEquals(asList("count:seed2"), items(InsolatorManager.getRecipeList(), InsolatorManager.InsolatorRecipe::getPrimaryInput, "count:"));
        assertEquals(Collections.emptyList(), items(EnchanterManager.getRecipeList(), EnchanterManager.EnchanterRecipe::getPrimaryInput, "count:"));
        assertEquals(Collections.emptyList(), items(SmelterManager.getRecipeList(), SmelterManager.SmelterRecipe::getPrimaryInput, "count:"));
    }
}
