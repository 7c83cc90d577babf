/*
 * Declares the two vanish operations that menu clicks and player joins call.
 */
package me.dramerio.admintools;

import org.bukkit.entity.Player;

public abstract class VersionHandler {

    public abstract void confirmVanish(Player player);

    public abstract void vanishOnJoin(Player player);
}
