// Stand-in for Bukkit's Location: a place in a world, where the stand-in's player stands.
package org.bukkit;

public class Location {
}
