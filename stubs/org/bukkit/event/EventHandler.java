// Stand-in for Bukkit's EventHandler: marks a listener's handler methods.
package org.bukkit.event;

import java.lang.annotation.*;

/**
 * Bukkit's version also carries priority and ignoreCancelled.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {}
