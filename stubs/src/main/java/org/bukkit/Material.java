// Stand-in (stubs/): the Bukkit API type the plugin builds against; no registry here serves the Bukkit API.
package org.bukkit;

/** Only the materials the plugin, its menus and the flat world use. */
public enum Material {
    AIR, BEDROCK, STONE, DIRT, GRASS_BLOCK, COBWEB, APPLE, WITHER_SKELETON_SKULL, DIAMOND_AXE, IRON_SWORD, BOOK,
    CHEST, TNT, BARRIER, PLAYER_HEAD, COMPASS, COOKED_BEEF, FIRE_CHARGE, DIAMOND, BLACK_STAINED_GLASS,
    WHITE_STAINED_GLASS_PANE, GRAY_STAINED_GLASS_PANE, BLACK_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE,
    GREEN_STAINED_GLASS_PANE, LIGHT_BLUE_STAINED_GLASS_PANE;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) return material;
        }
        return null;
    }
}
