// Stand-in for Bukkit's Command; the plugin reads the label, not this.
package org.bukkit.command;

public class Command {
}
