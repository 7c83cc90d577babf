// Stand-in (stubs/): the stand-in server's one flat world "world": bedrock at y 0, stone 1-59, dirt 60-62,
// grass 63, air above.
package org.bukkit.craftbukkit.v1_15_R1;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike CraftBukkit, which reads blocks from loaded chunks, block types here come from a fixed
 * layer rule by height, overridden by a map of set types keyed by "x,y,z" strings.
 */
public class CraftWorld implements World {
    private final CraftServer server;
    private final Map<String, Material> changed = new HashMap<>();

    CraftWorld(CraftServer server) {
        this.server = server;
    }

    @Override
    public String getName() {
        return "world";
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new CraftBlock(this, x, y, z);
    }

    Material getType(int x, int y, int z) {
        Material type = changed.get(x + "," + y + "," + z);
        if (type != null) return type;
        if (y == 0) return Material.BEDROCK;
        if (y >= 1 && y <= 59) return Material.STONE;
        if (y >= 60 && y <= 62) return Material.DIRT;
        return y == 63 ? Material.GRASS_BLOCK : Material.AIR;
    }

    void setType(int x, int y, int z, Material type) {
        changed.put(x + "," + y + "," + z, type);
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        // Bukkit spawns an item entity in the world; this stub only prints a line and returns an
        // Item wrapping the given stack.
        server.print("A " + item.getType() + " x" + item.getAmount() + " drops at " + location.getX() + " "
                + location.getY() + " " + location.getZ() + " in " + getName() + ".");
        return () -> item;
    }
}

class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x;
    private final int y;
    private final int z;

    CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public Material getType() {
        return world.getType(x, y, z);
    }

    @Override
    public void setType(Material type) {
        world.setType(x, y, z, type);
    }

    @Override
    public Block getRelative(int modX, int modY, int modZ) {
        return new CraftBlock(world, x + modX, y + modY, z + modZ);
    }

    /** Saves the type; update puts it back. */
    @Override
    public BlockState getState() {
        Material saved = getType();
        return new BlockState() {
            @Override
            public Location getLocation() {
                return CraftBlock.this.getLocation();
            }

            @Override
            public boolean update(boolean force) {
                if (!force && getType() != saved) return false;
                setType(saved);
                return true;
            }
        };
    }

    @Override
    public Location getLocation() {
        return new Location(world, x, y, z);
    }
}
