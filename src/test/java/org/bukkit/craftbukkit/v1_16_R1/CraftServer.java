package org.bukkit.craftbukkit.v1_16_R1;

import java.io.File;
import java.io.PrintStream;

/** Test helper: the stand-in server presenting a version that has no vanish adapter. */
public class CraftServer extends org.bukkit.craftbukkit.v1_15_R1.CraftServer {
    public CraftServer(File pluginsFolder, PrintStream out) {
        super(pluginsFolder, out);
    }
}
