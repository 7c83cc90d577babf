// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

/** A mutable position: add changes this location and returns it. */
public class Location {
    private World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Block getBlock() {
        return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    /** Same world and coordinates. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Location)) return false;
        Location location = (Location) other;
        return world == location.world && x == location.x && y == location.y && z == location.z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, z);
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }
}
