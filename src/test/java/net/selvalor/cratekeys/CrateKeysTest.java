/*
 * Runs the crate plugin end to end. start() lays out a temporary server folder with a loot-table
 * file and a config holding two saved crates, then loads the compiled plugin classes into a
 * StandInServer. Tests then drive players with text actions and check inventories, chat, sounds,
 * leaderboard counts and the crate registry. The server, its world and its players persist across
 * tests, so each test uses its own player name and its own x coordinate for crates (10, 20 and so
 * on up to 60). The helpers build on one another: play sends actions as one player, op first
 * grants operator, and crate gives and places a placement chest.
 */
package net.selvalor.cratekeys;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.*;
import java.util.Arrays;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.cratekeys.enums.CrateKeyType;
import net.selvalor.cratekeys.items.*;
import net.selvalor.leaderboards.LeaderboardsAPI;

import org.bukkit.*;
import org.bukkit.block.Chest;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;

import standin.*;

// The jobs on the stand-in server, started with two saved crates; the last test stops it.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CrateKeysTest {

    static StandInServer server;
    /**
     * The temporary server folder, kept so that the final test can read config.yml back after the
     * server stops.
     */
    static Path root;

    @BeforeAll
    static void start() throws Exception {
        root = Files.createTempDirectory("server");
        Files.createDirectories(root.resolve("plugins/LootTables"));
        // The loot file goes to plugins/LootTables/tables.yml, the path LootTableAPI reads on
        // every loot call.
        Files.copy(Paths.get("stubs/loot-tables.yml"), root.resolve("plugins/LootTables/tables.yml"));
        Files.createDirectories(root.resolve("plugins/CrankedCrateKeys"));
        // Each saved entry is TYPE:world x y z yaw pitch, the same location text that
        // toStringLocation produces; here that is an abyss crate at x 1 and a mythic crate at x 2,
        // both at y 64 and z 0.
        Files.write(root.resolve("plugins/CrankedCrateKeys/config.yml"), "crates: ['ABYSS_KEY:world 1.0 64.0 0.0 0.0 0.0', 'MYTHIC_KEY:world 2.0 64.0 0.0 0.0 0.0']".getBytes());
        server = new StandInServer(root.toFile());
        // The plugin is loaded from target/classes, so the main code must be compiled before these
        // tests run.
        server.load(new File("target/classes"));
    }

    static StandInPlayer play(String name, String... actions) {
        Arrays.stream(actions).forEach(action -> server.handle("@" + name + " " + action));
        return server.getPlayer(name);
    }

    /**
     * The op line is sent first, so the player's later actions run as an operator; players reached
     * only through play, such as Guest and Onlooker, stay non-operators.
     */
    static StandInPlayer op(String name, String... actions) {
        server.handle("op " + name);
        return play(name, actions);
    }

    // An operator places a crate of the type at x 64 0, then does the actions.
    static StandInPlayer crate(String name, String type, int x, String... actions) {
        // Both steps run through op because givecrate is an admin command; place uses block x, 64,
        // 0, the same spot that at(x) builds.
        op(name, "/acrate givecrate " + type, "place " + x + " 64 0");
        return play(name, actions);
    }

    static ItemStack slot(StandInPlayer player, int slot) {
        return player.getInventory().getItem(slot);
    }

    /**
     * Returns the latest chat line with colour codes stripped; for a player with no messages,
     * get(-1) throws.
     */
    static String said(StandInPlayer player) {
        return ChatColor.stripColor(player.messages.get(player.messages.size() - 1));
    }

    static Location at(double x) {
        return new Location(Bukkit.getWorld("world"), x, 64, 0);
    }

    /**
     * Counts are kept per unique id for the whole run, so each test's own player starts at 0.
     */
    static int opened(StandInPlayer player) {
        return LeaderboardsAPI.getPlayerStats(player.getUniqueId()).getCrateKeysOpened();
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void savedCratesLoadAndDisableWritesBackThoseOnAChest() throws Exception {
        assertEquals(CrateKeyType.MYTHIC_KEY, CrankedCrateKeysAPI.findCrate(at(2)).getCrateType());
        // The crate at x 1 stands on a chest; the chest at x 2 went without a break.
        at(1).getBlock().setType(Material.CHEST);
        crate("Keeper", "season_key", 3);
        // Stopping the server disables the plugin, which writes the crate list back to config.yml
        // before the file is read below.
        server.stop();
        String saved = new String(Files.readAllBytes(root.resolve("plugins/CrankedCrateKeys/config.yml")));
        assertTrue(saved.contains("ABYSS_KEY:world 1.0 64.0") && saved.contains("SEASON_KEY:world 3.0 64.0"));
        assertFalse(saved.contains("MYTHIC_KEY"));
    }

    @Test
    void adminCrateShowsHelp() {
        // The heading is checked at index 1, so it must be the second message the player received.
        assertEquals(CC.RedB + "Admin Crate Commands", op("Helped", "/admincrate").messages.get(1));
    }

    @Test
    void giveKeyStacksKeysForSenderOrNamedPlayerOnly() {
        // gold_key names no crate type, so that command gives nothing and slot 1 stays empty; the
        // three abyss keys arrive as one stack of 3 in slot 0.
        StandInPlayer admin = op("Admin", "/acrate givekey abyss_key 3", "/acrate givekey gold_key 1");
        assertEquals(CrateKeyType.ABYSS_KEY, CrateKeyItem.getCrateType(slot(admin, 0)));
        assertEquals(3, slot(admin, 0).getAmount());
        assertNull(slot(admin, 1));
        // Guest was never made an operator, so the same command gives it nothing.
        StandInPlayer guest = play("Guest", "/acrate givekey abyss_key 1");
        assertNull(slot(guest, 0));
        // This line carries no player prefix and names Guest as its last argument, which makes
        // Guest the receiver of the key.
        server.handle("acrate givekey mythic_key 1 Guest");
        assertEquals(CrateKeyType.MYTHIC_KEY, CrateKeyItem.getCrateType(slot(guest, 0)));
    }

    @Test
    void giveCrateGivesPlacementChestThatIsNoKey() {
        ItemStack crate = slot(op("Builder", "/acrate givecrate season_key"), 0);
        // The two item kinds are told apart both ways: a placement chest reads as no key, and a
        // key reads as no placement chest.
        assertEquals(CrateKeyType.SEASON_KEY, CratePlacementItem.getCrateType(crate));
        assertNull(CrateKeyItem.getCrateType(crate));
        assertNull(CratePlacementItem.getCrateType(CrateKeyItem.getItem(CrateKeyType.SEASON_KEY)));
    }

    @Test
    void placingCrateChestRegistersCrateAndPlainChestOpens() {
        StandInPlayer player = crate("Placer", "abyss_key", 10);
        assertEquals(CrateKeyType.ABYSS_KEY, CrankedCrateKeysAPI.findCrate(at(10)).getCrateType());
        player.getInventory().setItem(0, new ItemStack(Material.CHEST));
        // A chest placed from a plain item is not registered, and right-clicking it opens the
        // chest's own inventory, whose holder is a Chest.
        play("Placer", "place 11 64 0", "right 11 64 0");
        assertNull(CrankedCrateKeysAPI.findCrate(at(11)));
        assertTrue(player.openView.getTopInventory().getHolder() instanceof Chest);
    }

    @Test
    void openingWithMatchingKeyRollsLootAndUsesOneKey() {
        // The two keys land in slot 0 after the placement chest is used up. One right click spends
        // one key, leaving 1, puts the rolled item in slot 1, adds 1 to the opened count and plays
        // LEVEL_UP once.
        StandInPlayer player = crate("Opener", "abyss_key", 20, "/acrate givekey abyss_key 2", "right 20 64 0");
        assertEquals(1, slot(player, 0).getAmount());
        assertNotNull(slot(player, 1));
        assertEquals(1, opened(player));
        assertEquals(Arrays.asList(Sound.LEVEL_UP), player.sounds);
    }

    @Test
    void sneakingOpensTheWholeStack() {
        // With five keys and the player sneaking, all five are spent, so slot 0 empties and five
        // rolls of 16 give 80 items, held in slot 1 or spread into slot 2.
        StandInPlayer player = crate("Sneaker", "season_key", 30, "/acrate givekey season_key 5", "sneak", "right 30 64 0");
        assertNull(slot(player, 0));
        // Each item of the season table is a stack of 16.
        assertEquals(5 * 16, slot(player, 1).getAmount() + (slot(player, 2) == null ? 0 : slot(player, 2).getAmount()));
        assertEquals(5, opened(player));
    }

    @Test
    void openingWithoutKeyWithWrongKeyOrWithFullInventoryOnlyTells() {
        // The three refusals run in order on one player: first with no key, then holding a mythic
        // key at an abyss crate, then with the right key but no empty slot.
        StandInPlayer player = crate("Refused", "abyss_key", 40, "right 40 64 0");
        assertTrue(said(player).contains("Please hold a Abyss Crate Key"));
        play("Refused", "/acrate givekey mythic_key 1", "right 40 64 0");
        assertTrue(said(player).contains("need to click the Mythic Crate"));
        // The abyss key replaces the mythic key in slot 0.
        player.getInventory().setItem(0, CrateKeyItem.getItem(CrateKeyType.ABYSS_KEY));
        // Coal is added until firstEmpty reports -1, so no slot is left free.
        while (player.getInventory().firstEmpty() != -1) {
            player.getInventory().addItem(new ItemStack(Material.COAL, 64));
        }
        play("Refused", "right 40 64 0");
        assertTrue(said(player).contains("inventory is full"));
        // None of the three refusals counts as an opening or opens any view.
        assertEquals(0, opened(player));
        assertNull(player.openView);
    }

    @Test
    void leftClickOpensPagedPreviewWhoseClicksAreCancelled() {
        StandInPlayer player = crate("Viewer", "abyss_key", 50, "left 50 64 0");
        // The preview fills slot 0 with glass and puts a book at 4 and an arrow at 53; clicking
        // that arrow turns to the next page.
        Inventory menu = player.openView.getTopInventory();
        assertEquals(Arrays.asList(Material.STAINED_GLASS_PANE, Material.BOOK, Material.ARROW), Arrays.asList(menu.getItem(0).getType(), menu.getItem(4).getType(), menu.getItem(53).getType()));
        // 28 items a page: the 29th, coal, comes first on the second page.
        play("Viewer", "click 53", "click 10");
        assertEquals(Material.COAL, menu.getItem(10).getType());
        assertEquals(Material.COAL, slot(player, 0).getType());
        // Onlooker, who was never made an operator, gets only a message and no item from a click
        // on slot 10 of its own first page.
        StandInPlayer guest = play("Onlooker", "left 50 64 0", "click 10");
        assertTrue(said(guest).contains("same chance"));
        assertNull(slot(guest, 0));
    }

    @Test
    void breakingCrateUnregistersIt() {
        crate("Breaker", "abyss_key", 60, "break 60 64 0");
        assertNull(CrankedCrateKeysAPI.findCrate(at(60)));
    }

    @Test
    void apiMatchesCratesAsDocumented() {
        // The location text is the world name followed by x y z yaw pitch, and parsing then
        // printing it gives the same text back.
        Location turned = CrankedCrateKeysAPI.fromStringLocation("world 1.0 64.0 0.0 90.0 0.0");
        assertEquals("world 1.0 64.0 0.0 90.0 0.0", CrankedCrateKeysAPI.toStringLocation(turned));
        // findCrate ignores yaw and pitch; removeCrate does not.
        assertNotNull(CrankedCrateKeysAPI.findCrate(turned));
        // x 1.5 falls inside the block at x 1 yet finds nothing, so findCrate compares exact
        // coordinates, not blocks.
        assertNull(CrankedCrateKeysAPI.findCrate(at(1.5)));
        // With yaw 90 this location matches no saved crate, so only the removal at x 2 below takes
        // effect.
        CrankedCrateKeysAPI.removeCrate(turned);
        CrankedCrateKeysAPI.removeCrate(at(2));
        assertEquals(1, CrankedCrateKeysAPI.getCrates().size());
        assertEquals(CrateKeyType.ABYSS_KEY, CrankedCrateKeysAPI.getCrates().get(0).getCrateType());
        assertEquals(CC.translate("&b&lW&3&li&b&ln&3&lt&b&le&3&lr&r&l &f&lCrate Key"), CrateKeyType.SEASON_KEY.getPrefixedName());
    }
}
