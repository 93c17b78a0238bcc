// Towny stand-in.
package com.palmergames.bukkit.towny.exceptions;

/**
 * Extends Exception directly, unlike Towny's, which extends TownyException.
 */
public class NotRegisteredException extends Exception {}
