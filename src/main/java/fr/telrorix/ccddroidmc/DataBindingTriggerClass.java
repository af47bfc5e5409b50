package fr.telrorix.ccddroidmc;

/**
 * Declares no members; nothing in these files creates or reads it.
 */
public class DataBindingTriggerClass {
}
