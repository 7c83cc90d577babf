// Stand-in (stubs/): an online player of the stand-in server, with the state the plugin reads and changes.
package org.bukkit.craftbukkit.v1_15_R1;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;

public class CraftPlayer extends CraftOfflinePlayer implements Player {
    private final CraftServer server;
    private final boolean op;
    private final String locale;
    private double health = 20;
    private int foodLevel = 20;
    private int level;
    private int fireTicks;
    private Location location;
    private final CraftPlayerInventory inventory;
    private final Set<String> hidden = new LinkedHashSet<>();
    private InventoryView openView;

    public CraftPlayer(CraftServer server, String name, boolean op, String locale) {
        super(name, uuidOf(name));
        this.server = server;
        this.op = op;
        this.locale = locale;
        this.location = new Location(server.world, 0.5, 64, 0.5);
        this.inventory = new CraftPlayerInventory(this);
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + getName() + "] " + message);
    }

    @Override
    public Server getServer() {
        return server;
    }

    /** Ops hold every permission, others none. */
    @Override
    public boolean hasPermission(String name) {
        // Bukkit also grants non-ops any permission whose default is true; here only op counts.
        return op;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        this.health = health;
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int value) {
        this.foodLevel = value;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setFireTicks(int ticks) {
        this.fireTicks = ticks;
    }

    @Override
    public GameMode getGameMode() {
        return GameMode.SURVIVAL;
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    /** No one has a bed spawn on this server. */
    @Override
    public Location getBedSpawnLocation() {
        return null;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public boolean teleport(Location location) {
        // No PlayerTeleportEvent is fired and the teleport always succeeds, unlike Bukkit, where a
        // cancelled event makes it return false.
        this.location = location.clone();
        return true;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        ItemStack hand = inventory.getItem(0);
        return hand == null ? new ItemStack(Material.AIR) : hand;
    }

    /** Picks up items into the first empty slots. */
    public void give(Material type, int amount) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) == null) {
                inventory.setItem(slot, new ItemStack(type, amount));
                server.print(getName() + " picks up " + amount + " " + type + ".");
                return;
            }
        }
        server.print(getName() + "'s inventory is full.");
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        CraftInventory opened = (CraftInventory) inventory;
        // Bukkit fires InventoryOpenEvent and closes any view already open first; here the new
        // view just replaces the old one with no event.
        openView = new InventoryView() {
            @Override
            public Inventory getTopInventory() {
                return opened;
            }

            @Override
            public HumanEntity getPlayer() {
                return CraftPlayer.this;
            }

            @Override
            public String getTitle() {
                return opened.getTitle();
            }
        };
        server.print("[" + getName() + "] opens \"" + opened.getTitle() + "\" (" + opened.getSize() + " slots)");
        opened.describe(server);
        return openView;
    }

    public InventoryView getOpenView() {
        return openView;
    }

    @Override
    public void closeInventory() {
        if (openView == null) return;
        server.print("[" + getName() + "] closes \"" + openView.getTitle() + "\"");
        openView = null;
    }

    /** The player leaves the server with the message. */
    @Override
    public void kickPlayer(String message) {
        // Bukkit fires PlayerKickEvent and PlayerQuitEvent; this stub fires neither.
        openView = null;
        server.leave(this);
        server.print(getName() + " was kicked: " + message);
    }

    @Override
    public void hidePlayer(Player player) {
        hidden.add(player.getName());
    }

    @Override
    public void showPlayer(Player player) {
        hidden.remove(player.getName());
    }

    @Override
    public void hidePlayer(Plugin plugin, Player player) {
        // The plugin argument is ignored, while Bukkit keeps hides per plugin, so a player stays
        // hidden until every hiding plugin shows them.
        hidePlayer(player);
    }

    @Override
    public void showPlayer(Plugin plugin, Player player) {
        showPlayer(player);
    }

    /** What the console's look prints. */
    public String describe() {
        return getName() + ": health " + health + ", food " + foodLevel + ", level " + level + ", fire ticks " + fireTicks
                + ", location " + location.getX() + " " + location.getY() + " " + location.getZ() + ", world "
                + getWorld().getName() + ", game mode " + getGameMode().name().toLowerCase() + ", "
                + (server.isOnline(this) ? "online" : "offline") + ", can't see: "
                + (hidden.isEmpty() ? "nobody" : String.join(", ", hidden));
    }
}
